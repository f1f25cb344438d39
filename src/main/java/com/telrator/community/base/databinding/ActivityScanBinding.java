/*
 * Inflates or wraps the scan screen layout and hands out typed references to its fragment
 * container, two image views and title bar. Both inflate overloads end in bind, which looks up
 * each child by id and fails fast if any is absent, so a binding only exists with every reference
 * non-null. Callers use getRoot as the content view and the public fields for the children.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.R;
import com.telrator.community.base.widget.TitleBarLayout;

public final class ActivityScanBinding implements ViewBinding {
    public final FrameLayout flFragment;
    public final ImageView ivFlashlight;
    public final ImageView ivOpenGalley;
    private final ConstraintLayout rootView;
    public final TitleBarLayout toolbar;

    private ActivityScanBinding(ConstraintLayout rootView, FrameLayout flFragment, ImageView ivFlashlight, ImageView ivOpenGalley, TitleBarLayout toolbar) {
        this.rootView = rootView;
        this.flFragment = flFragment;
        this.ivFlashlight = ivFlashlight;
        this.ivOpenGalley = ivOpenGalley;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false, so layout params come from parent without
     * attaching, then added by hand when asked; passing true with a null parent throws at addView.
     */
    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception below names the first view
        // that was not found.
        int id = R.id.fl_fragment;
        FrameLayout flFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flFragment != null) {
            id = R.id.iv_flashlight;
            ImageView ivFlashlight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlashlight != null) {
                id = R.id.iv_open_galley;
                ImageView ivOpenGalley = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivOpenGalley != null) {
                    id = R.id.toolbar;
                    TitleBarLayout toolbar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // type fails here with ClassCastException.
                        return new ActivityScanBinding((ConstraintLayout) rootView, flFragment, ivFlashlight, ivOpenGalley, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
