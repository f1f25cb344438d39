/*
 * Binds one image item layout: a FrameLayout holding a ShapeableImageView for the picture and an
 * ImageView used as the delete control. Callers get it through either inflate overload or through
 * bind on an item view inflated elsewhere; both paths require the two children to exist.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.R;

public final class AdapterImageBinding implements ViewBinding {
    public final ImageView ivDelete;
    public final ShapeableImageView ivImage;
    private final FrameLayout rootView;

    private AdapterImageBinding(FrameLayout rootView, ImageView ivDelete, ShapeableImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AdapterImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params from that parent
     * while leaving the adding to the caller.
     */
    public static AdapterImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterImageBinding bind(View rootView) {
        int id = R.id.iv_delete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.iv_image;
            // The cast requires iv_image to be a ShapeableImageView in the layout, not a plain
            // ImageView; a mismatch throws ClassCastException here.
            ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                return new AdapterImageBinding((FrameLayout) rootView, ivDelete, ivImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
