/*
 * Binds one row of the simple event list, built from adapter_simple_event_list, to typed fields.
 * The row has a ConstraintLayout root holding an image and four text views for address, tag, time
 * and title. inflate creates the tree and passes it to bind. bind checks the children one at a
 * time and either returns a complete object or throws, naming the first missing id.
 */
package com.telrator.community.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.event.R;

public final class AdapterSimpleEventListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind once all five lookups have succeeded, so no field is ever null.
     */
    private AdapterSimpleEventListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull TextView tvAddress, @NonNull TextView tvTag,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvAddress = tvAddress;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterSimpleEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSimpleEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is never attached by inflate itself, so the view returned is the row, not
        // parent. It is added to parent only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.adapter_simple_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSimpleEventListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so the error path after the block always knows
        // which view was absent.
        missingId: {
            id = R.id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout.
            return new AdapterSimpleEventListBinding((ConstraintLayout) rootView, ivImage, tvAddress,
                    tvTag, tvTime, tvTitle);
        }
        // For example, if only tv_tag is missing, iv_image and tv_address pass, id is left at
        // tv_tag, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
