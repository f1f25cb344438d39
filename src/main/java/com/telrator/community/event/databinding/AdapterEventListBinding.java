/*
 * Binds one row of the full event list, built from adapter_event_list, to typed fields. The root
 * is a ConstraintLayout, and it holds eight children: an image, a shop container, and text views
 * for address, delete, edit, shop name, time and title. inflate creates the row and passes it to
 * bind, which finds each child by id in a fixed order and throws on the first one it cannot find.
 * The fields never change after construction, so a holder can keep one instance for the row's
 * lifetime and refill the views on each bind.
 */
package com.telrator.community.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.event.R;

public final class AdapterEventListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final LinearLayout llShop;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance exists only once bind has found all eight views.
     */
    private AdapterEventListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llShop,
            @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
            @NonNull TextView tvShopName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llShop = llShop;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvShopName = tvShopName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form inflates with no parent; the row then gets no layout params from a list
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets inflate build layout params from that container while
        // still returning the row itself. Attaching, when wanted, happens just after, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterEventListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block holds the success path; any null lookup breaks out of it, skipping
        // the return, with id still set to that lookup.
        missingId: {
            id = R.id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // ll_shop is looked up as a LinearLayout, so a view of another class under this id
            // fails at the assignment instead of returning null.
            id = R.id.ll_shop;
            LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
            if (llShop == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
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

            // A root that is not a ConstraintLayout throws ClassCastException here, even when all
            // eight children were found.
            return new AdapterEventListBinding((ConstraintLayout) rootView, ivImage, llShop,
                    tvAddress, tvDelete, tvEdit, tvShopName, tvTime, tvTitle);
        }
        // If both tv_delete and tv_edit are missing, only tv_delete is named, because it is
        // checked first and the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
