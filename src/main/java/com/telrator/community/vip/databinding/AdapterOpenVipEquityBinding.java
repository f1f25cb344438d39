/*
 * Gives typed access to one item of the adapter_open_vip_equity layout, a ConstraintLayout holding
 * an image and three text views. inflate builds the view and hands it to bind, and bind can also
 * be called on an existing root. bind looks up the four children in order and builds an instance
 * only when all of them are found.
 */
package com.telrator.community.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.vip.R;

public final class AdapterOpenVipEquityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTops1;

    @NonNull
    public final TextView tvTops2;

    @NonNull
    public final TextView tvTops3;

    private AdapterOpenVipEquityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvTops1, @NonNull TextView tvTops2, @NonNull TextView tvTops3) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTops1 = tvTops1;
        this.tvTops2 = tvTops2;
        this.tvTops3 = tvTops3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOpenVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOpenVipEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root, not the parent; when
        // attachToParent is true, the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.adapter_open_vip_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOpenVipEquityBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search means a break leaves the first missing ID in id; the
        // lookups run in the order iv_image, tv_tops_1, tv_tops_2, tv_tops_3.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_tops_1;
            TextView tvTops1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTops1 == null) {
                break missingId;
            }

            id = R.id.tv_tops_2;
            TextView tvTops2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTops2 == null) {
                break missingId;
            }

            id = R.id.tv_tops_3;
            TextView tvTops3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTops3 == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; a root of any other type throws a
            // ClassCastException even when all four children were found.
            return new AdapterOpenVipEquityBinding((ConstraintLayout) rootView, ivImage, tvTops1, tvTops2, tvTops3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
