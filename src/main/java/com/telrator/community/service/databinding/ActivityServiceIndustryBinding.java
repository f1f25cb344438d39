/*
 * Binds the service-industry layout, a LinearLayout root holding two lists and a title bar. Both
 * inflate overloads end in bind. bind requires the three children in a fixed order and reports the
 * first one that is missing.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.service.R;

public final class ActivityServiceIndustryBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView rvLeft;

    public final RecyclerView rvRight;

    public final TitleBarLayout toolbar;

    /**
     * Private, so instances come only from bind after all three views have been found.
     */
    private ActivityServiceIndustryBinding(LinearLayout rootView, RecyclerView rvLeft, RecyclerView rvRight, TitleBarLayout toolbar) {
        this.rootView = rootView;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityServiceIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done explicitly next, and it
        // requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_service_industry, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ActivityServiceIndustryBinding bind(@NonNull View view) {
        // The lookup order is rv_left, rv_right, then toolbar. If both lists are missing, the
        // error names rv_left, because viewId is not advanced past the first failure.
        int viewId = R.id.rv_left;
        RecyclerView rvLeft = ViewBindings.<RecyclerView>findChildViewById(view, viewId);
        if (rvLeft != null) {
            viewId = R.id.rv_right;
            RecyclerView rvRight = ViewBindings.<RecyclerView>findChildViewById(view, viewId);
            if (rvRight != null) {
                viewId = R.id.toolbar;
                TitleBarLayout toolbar = ViewBindings.<TitleBarLayout>findChildViewById(view, viewId);
                // The root is cast to LinearLayout only once all three children exist.
                if (toolbar != null)
                    return new ActivityServiceIndustryBinding((LinearLayout)view, rvLeft, rvRight, toolbar);
            }
        }
        // viewId holds the first required child that was not found
        String str = view.getResources().getResourceName(viewId);
        // Resolves the id to its full resource name so the exception message identifies the
        // missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
