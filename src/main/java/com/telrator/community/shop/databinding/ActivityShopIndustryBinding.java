/*
 * Holds typed references to the activity_shop_industry layout: a LinearLayout root with a
 * RecyclerView and a TitleBarLayout. Both inflate overloads end in bind, which looks up
 * rv_shop_type and then toolbar, and builds the instance only if both are found.
 */
package com.telrator.community.shop.databinding;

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
import com.telrator.community.shop.R;

public final class ActivityShopIndustryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvShopType;
    @NonNull
    public final TitleBarLayout toolbar;

    private ActivityShopIndustryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvShopType, @NonNull TitleBarLayout toolbar) {
        this.rootView = rootView;
        this.rvShopType = rvShopType;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopIndustryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root
        // rather than parent, and parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_shop_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopIndustryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both views are missing, the error
            // names rv_shop_type, because the break happens before toolbar is tried.
            id = R.id.rv_shop_type;
            RecyclerView rvShopType = ViewBindings.findChildViewById(rootView, id);
            if (rvShopType == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityShopIndustryBinding((LinearLayout) rootView, rvShopType, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
