/*
 * Wraps the inflated service-detail layout and holds typed references to 24 of its children, so
 * callers can use fields instead of repeated view lookups. Both inflate overloads build the layout
 * and pass the result to bind, so every instance goes through the same checks. bind looks up each
 * required child in a fixed order and only builds the binding once all of them are present. If any
 * child is missing, it throws with the resource name of the first one it could not find.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.service.R;

public final class ActivityServiceDetailBinding implements ViewBinding {

    /**
     * Holds the same view that bind received; getRoot returns it, and bind casts it to FrameLayout
     * before storing it here.
     */
    private final FrameLayout rootView;

    /**
     * Each public field is final and is set once in the private constructor, so it refers to the
     * same child view for the lifetime of the binding.
     */
    public final ImageView ivCover;

    public final LinearLayout llContent;

    public final LinearLayout llInfo;

    /**
     * Although the id is named like a LinearLayout, bind looks this child up as a FrameLayout. If
     * the layout declares this id on another view type, the unchecked generic result fails with a
     * ClassCastException at the assignment in bind.
     */
    public final FrameLayout llItemEvaluate;

    public final LinearLayout llPrice;

    public final LinearLayout llTop;

    public final RecyclerView rvElseService;

    public final RecyclerView rvImage;

    public final RecyclerView rvOption;

    public final NestedScrollView scrollView;

    public final TitleBarLayout toolbar;

    public final TextView tvCallPrice;

    public final TextView tvContent;

    public final TextView tvDistance;

    public final TextView tvIsCall;

    public final TextView tvIsWork;

    public final TextView tvLocation;

    public final TextView tvOrderCount;

    public final TextView tvPrice;

    public final TextView tvShopName;

    public final TextView tvTitle;

    public final TextView tvWorkTime;

    /**
     * This and vRight are typed as plain View, so any view type carrying these ids is accepted.
     */
    public final View vLeft;

    public final View vRight;

    /**
     * Private, so instances come only from bind, which calls this only after every argument has
     * been checked as non-null. Arguments are positional, so bind's call must list the views in
     * this same order or fields of the same type will be swapped.
     */
    private ActivityServiceDetailBinding(FrameLayout rootView, ImageView ivCover, LinearLayout llContent, LinearLayout llInfo, FrameLayout llItemEvaluate, LinearLayout llPrice, LinearLayout llTop, RecyclerView rvElseService, RecyclerView rvImage, RecyclerView rvOption, NestedScrollView scrollView, TitleBarLayout toolbar, TextView tvCallPrice, TextView tvContent, TextView tvDistance, TextView tvIsCall, TextView tvIsWork, TextView tvLocation, TextView tvOrderCount, TextView tvPrice, TextView tvShopName, TextView tvTitle, TextView tvWorkTime, View vLeft, View vRight) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.llInfo = llInfo;
        this.llItemEvaluate = llItemEvaluate;
        this.llPrice = llPrice;
        this.llTop = llTop;
        this.rvElseService = rvElseService;
        this.rvImage = rvImage;
        this.rvOption = rvOption;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCallPrice = tvCallPrice;
        this.tvContent = tvContent;
        this.tvDistance = tvDistance;
        this.tvIsCall = tvIsCall;
        this.tvIsWork = tvIsWork;
        this.tvLocation = tvLocation;
        this.tvOrderCount = tvOrderCount;
        this.tvPrice = tvPrice;
        this.tvShopName = tvShopName;
        this.tvTitle = tvTitle;
        this.tvWorkTime = tvWorkTime;
        this.vLeft = vLeft;
        this.vRight = vRight;
    }

    /**
     * Returns the FrameLayout root that was inflated or passed to bind. It is not a child lookup,
     * so it never fails.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so root-level
     * layout attributes in the XML are not applied until something adds the view to a parent.
     */
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is disabled here so the view is returned itself rather than the parent, and adding it is
        // done explicitly below.
        View view = inflater.inflate(R.layout.activity_service_detail, parent, false);
        // When attachToParent is true, a non-null parent is required. The view is then appended as
        // the last child of that parent.
        if (attachToParent)
            parent.addView(view);
        // Both inflate paths end here, so an inflated layout is validated exactly like a view
        // handed in from elsewhere.
        return bind(view);
    }

    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view) {
        // Children are looked up under the given view one at a time, and viewId is reassigned
        // before each lookup. The first null therefore skips every later lookup and leaves viewId
        // naming the failed id. For example, if only ll_info is absent, iv_cover and ll_content
        // are found, viewId becomes R.id.ll_info, the check fails, and control falls through to
        // the throw.
        int viewId = R.id.iv_cover;
        ImageView ivCover = ViewBindings.<ImageView>findChildViewById(view, viewId);
        if (ivCover != null) {
            viewId = R.id.ll_content;
            LinearLayout llContent = ViewBindings.<LinearLayout>findChildViewById(view, viewId);
            if (llContent != null) {
                viewId = R.id.ll_info;
                LinearLayout llInfo = ViewBindings.<LinearLayout>findChildViewById(view, viewId);
                if (llInfo != null) {
                    viewId = R.id.ll_item_evaluate;
                    FrameLayout llItemEvaluate = ViewBindings.<FrameLayout>findChildViewById(view, viewId);
                    if (llItemEvaluate != null) {
                        viewId = R.id.ll_price;
                        LinearLayout llPrice = ViewBindings.<LinearLayout>findChildViewById(view, viewId);
                        if (llPrice != null) {
                            viewId = R.id.ll_top;
                            LinearLayout llTop = ViewBindings.<LinearLayout>findChildViewById(view, viewId);
                            if (llTop != null) {
                                viewId = R.id.rv_else_service;
                                RecyclerView rvElseService = ViewBindings.<RecyclerView>findChildViewById(view, viewId);
                                if (rvElseService != null) {
                                    viewId = R.id.rv_image;
                                    RecyclerView rvImage = ViewBindings.<RecyclerView>findChildViewById(view, viewId);
                                    if (rvImage != null) {
                                        viewId = R.id.rv_option;
                                        RecyclerView rvOption = ViewBindings.<RecyclerView>findChildViewById(view, viewId);
                                        if (rvOption != null) {
                                            viewId = R.id.scrollView;
                                            NestedScrollView scrollView = ViewBindings.<NestedScrollView>findChildViewById(view, viewId);
                                            if (scrollView != null) {
                                                viewId = R.id.toolbar;
                                                TitleBarLayout toolbar = ViewBindings.<TitleBarLayout>findChildViewById(view, viewId);
                                                if (toolbar != null) {
                                                    viewId = R.id.tv_call_price;
                                                    TextView tvCallPrice = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                    if (tvCallPrice != null) {
                                                        viewId = R.id.tv_content;
                                                        TextView tvContent = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                        if (tvContent != null) {
                                                            viewId = R.id.tv_distance;
                                                            TextView tvDistance = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                            if (tvDistance != null) {
                                                                viewId = R.id.tv_is_call;
                                                                TextView tvIsCall = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                if (tvIsCall != null) {
                                                                    viewId = R.id.tv_is_work;
                                                                    TextView tvIsWork = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                    if (tvIsWork != null) {
                                                                        viewId = R.id.tv_location;
                                                                        TextView tvLocation = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                        if (tvLocation != null) {
                                                                            viewId = R.id.tv_order_count;
                                                                            TextView tvOrderCount = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                            if (tvOrderCount != null) {
                                                                                viewId = R.id.tv_price;
                                                                                TextView tvPrice = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                                if (tvPrice != null) {
                                                                                    viewId = R.id.tv_shop_name;
                                                                                    TextView tvShopName = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                                    if (tvShopName != null) {
                                                                                        viewId = R.id.tv_title;
                                                                                        TextView tvTitle = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                                        if (tvTitle != null) {
                                                                                            viewId = R.id.tv_work_time;
                                                                                            TextView tvWorkTime = ViewBindings.<TextView>findChildViewById(view, viewId);
                                                                                            if (tvWorkTime != null) {
                                                                                                viewId = R.id.v_left;
                                                                                                // With no type argument, the result is inferred as
                                                                                                // View, so no cast to a narrower type can fail here.
                                                                                                View vLeft = ViewBindings.findChildViewById(view, viewId);
                                                                                                if (vLeft != null) {
                                                                                                    viewId = R.id.v_right;
                                                                                                    View vRight = ViewBindings.findChildViewById(view, viewId);
                                                                                                    // Reached only after all 23 earlier lookups
                                                                                                    // succeeded. If v_right is also present, the root is
                                                                                                    // cast to FrameLayout, so a root of another type
                                                                                                    // throws a ClassCastException instead of the
                                                                                                    // missing-view error.
                                                                                                    if (vRight != null)
                                                                                                        return new ActivityServiceDetailBinding((FrameLayout)view, ivCover, llContent, llInfo, llItemEvaluate, llPrice, llTop, rvElseService, rvImage, rvOption, scrollView, toolbar, tvCallPrice, tvContent, tvDistance, tvIsCall, tvIsWork, tvLocation, tvOrderCount, tvPrice, tvShopName, tvTitle, tvWorkTime, vLeft, vRight);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the first required child that was not found
        String str = view.getResources().getResourceName(viewId);
        // getResourceName returns the full package:type/name form. The message therefore names the
        // exact missing child, for example one ending in id/ll_info in the trace above.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
