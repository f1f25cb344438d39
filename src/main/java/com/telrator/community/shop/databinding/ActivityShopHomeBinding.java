/*
 * Holds typed references to the views of the activity_shop_home layout, whose root is a
 * CoordinatorLayout. The children include an AppBarLayout, a NestedScrollView, a RecyclerView, a
 * StarView, two title widgets, and sets of text views, frames and plain views. Both inflate
 * overloads end in bind, which looks up all 29 children by id in a fixed order and builds the
 * instance only when every lookup succeeds. The first missing id aborts the bind with a
 * NullPointerException that names that id.
 */
package com.telrator.community.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telrator.community.base.widget.StarView;
import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.shop.R;

public final class ActivityShopHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Declared as a LinearLayout, so the view behind R.id.cl_top must be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout clTop;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llItem;
    /**
     * The four llItem* fields are FrameLayouts, unlike llItem itself, which is a LinearLayout.
     */
    @NonNull
    public final FrameLayout llItemEmployee;
    @NonNull
    public final FrameLayout llItemEvaluate;
    @NonNull
    public final FrameLayout llItemEvent;
    @NonNull
    public final FrameLayout llItemService;
    @NonNull
    public final RecyclerView rvTag;
    /**
     * scrollView and rvTag are only held as references here; this class does no setup on either.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Bound from R.id.start and typed as the shared StarView widget.
     */
    @NonNull
    public final StarView start;
    /**
     * titleBar is a TitleBarLayout while toolbar below is the appcompat Toolbar class. The other
     * Activity*Binding classes in this package use the name toolbar for a TitleBarLayout, so code
     * written against their toolbar field will not compile against this one.
     */
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvIm;
    @NonNull
    public final TextView tvIndustry;
    @NonNull
    public final TextView tvIsWork;
    @NonNull
    public final TextView tvItemEmployee;
    @NonNull
    public final TextView tvItemEvaluate;
    @NonNull
    public final TextView tvItemEvent;
    @NonNull
    public final TextView tvItemService;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvWorkTime;
    /**
     * vLine1 to vLine3 are held as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    @NonNull
    public final View vLine3;

    /**
     * Takes the root plus all 29 children in field order. Most parameters share a type with their
     * neighbours, so bind must keep this order; a swapped pair would still compile and silently
     * bind the wrong views.
     */
    private ActivityShopHomeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull LinearLayout clTop, @NonNull ImageView ivCover,
            @NonNull LinearLayout llItem, @NonNull FrameLayout llItemEmployee,
            @NonNull FrameLayout llItemEvaluate, @NonNull FrameLayout llItemEvent,
            @NonNull FrameLayout llItemService, @NonNull RecyclerView rvTag,
            @NonNull NestedScrollView scrollView, @NonNull StarView start,
            @NonNull TitleBarLayout titleBar, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
            @NonNull TextView tvCall, @NonNull TextView tvDistance, @NonNull TextView tvEdit,
            @NonNull TextView tvIm, @NonNull TextView tvIndustry, @NonNull TextView tvIsWork,
            @NonNull TextView tvItemEmployee, @NonNull TextView tvItemEvaluate,
            @NonNull TextView tvItemEvent, @NonNull TextView tvItemService,
            @NonNull TextView tvShopName, @NonNull TextView tvWorkTime, @NonNull View vLine1,
            @NonNull View vLine2, @NonNull View vLine3) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clTop = clTop;
        this.ivCover = ivCover;
        this.llItem = llItem;
        this.llItemEmployee = llItemEmployee;
        this.llItemEvaluate = llItemEvaluate;
        this.llItemEvent = llItemEvent;
        this.llItemService = llItemService;
        this.rvTag = rvTag;
        this.scrollView = scrollView;
        this.start = start;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvCall = tvCall;
        this.tvDistance = tvDistance;
        this.tvEdit = tvEdit;
        this.tvIm = tvIm;
        this.tvIndustry = tvIndustry;
        this.tvIsWork = tvIsWork;
        this.tvItemEmployee = tvItemEmployee;
        this.tvItemEvaluate = tvItemEvaluate;
        this.tvItemEvent = tvItemEvent;
        this.tvItemService = tvItemService;
        this.tvShopName = tvShopName;
        this.tvWorkTime = tvWorkTime;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    /**
     * Returns the CoordinatorLayout itself, so callers can use coordinator-specific methods
     * without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The returned view is therefore the layout
        // root rather than parent, and parent only lends layout params until the addView below
        // runs.
        View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. The
        // label and the String declared after it both use the name missingId without conflict,
        // because Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.appbar;
            // findChildViewById is generic, so a view that exists under this id but is not an
            // AppBarLayout throws ClassCastException at this assignment instead of reaching the
            // missing-view error.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cl_top;
            LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.ll_item_employee;
            FrameLayout llItemEmployee = ViewBindings.findChildViewById(rootView, id);
            if (llItemEmployee == null) {
                break missingId;
            }

            id = R.id.ll_item_evaluate;
            FrameLayout llItemEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (llItemEvaluate == null) {
                break missingId;
            }

            id = R.id.ll_item_event;
            FrameLayout llItemEvent = ViewBindings.findChildViewById(rootView, id);
            if (llItemEvent == null) {
                break missingId;
            }

            id = R.id.ll_item_service;
            FrameLayout llItemService = ViewBindings.findChildViewById(rootView, id);
            if (llItemService == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.start;
            StarView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            // Lookups run top to bottom. With only tv_edit missing, the sixteen lookups before it
            // succeed, id is left as R.id.tv_edit, and the twelve after it never run.
            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_im;
            TextView tvIm = ViewBindings.findChildViewById(rootView, id);
            if (tvIm == null) {
                break missingId;
            }

            id = R.id.tv_industry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tv_is_work;
            TextView tvIsWork = ViewBindings.findChildViewById(rootView, id);
            if (tvIsWork == null) {
                break missingId;
            }

            id = R.id.tv_item_employee;
            TextView tvItemEmployee = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEmployee == null) {
                break missingId;
            }

            id = R.id.tv_item_evaluate;
            TextView tvItemEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_item_event;
            TextView tvItemEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEvent == null) {
                break missingId;
            }

            id = R.id.tv_item_service;
            TextView tvItemService = ViewBindings.findChildViewById(rootView, id);
            if (tvItemService == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_work_time;
            TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTime == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            // The cast assumes rootView is a CoordinatorLayout. Any other root throws
            // ClassCastException here, and only after all 29 lookups have succeeded.
            return new ActivityShopHomeBinding((CoordinatorLayout) rootView, appbar, clTop, ivCover,
                    llItem, llItemEmployee, llItemEvaluate, llItemEvent, llItemService, rvTag,
                    scrollView, start, titleBar, toolbar, tvAddress, tvCall, tvDistance, tvEdit,
                    tvIm, tvIndustry, tvIsWork, tvItemEmployee, tvItemEvaluate, tvItemEvent,
                    tvItemService, tvShopName, tvWorkTime, vLine1, vLine2, vLine3);
        }
        // Reached only via a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message, ending in id/tv_edit for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time instead of leaving a null field for later code to
        // trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
