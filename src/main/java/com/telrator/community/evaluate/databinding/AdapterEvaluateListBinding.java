/*
 * Binds the adapter_evaluate_list layout, a ConstraintLayout with sixteen required child views:
 * two image views, three LinearLayouts, an image RecyclerView, a StarView and nine TextViews.
 * Callers either inflate it, which hands the new tree to bind, or call bind on a view that already
 * exists; ActivityEvaluateDetailBinding does the latter for its included item. bind checks each
 * child in a fixed order and either returns an instance with all fields set or throws naming the
 * first id it could not find. No field is reassigned after construction, so a binding stays tied
 * to one view tree.
 */
package com.telrator.community.evaluate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.StarView;
import com.telrator.community.evaluate.R;

/**
 * Each public field points into the tree under rootView; after a RecyclerView recycles that tree,
 * the same binding still refers to the same views.
 */
public final class AdapterEvaluateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivBusinessIcon;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayout llReturn;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final StarView starView;

    @NonNull
    public final TextView tvBusinessContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDoComment;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReturn;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final TextView tvShopReviewCount;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so the only way to get an instance is through bind, and only after all sixteen
     * lookups have succeeded.
     */
    private AdapterEvaluateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivBusinessIcon, @NonNull ShapeableImageView ivIcon,
            @NonNull LinearLayout llInfo, @NonNull LinearLayout llReturn, @NonNull LinearLayout llTop,
            @NonNull RecyclerView rvImage, @NonNull StarView starView,
            @NonNull TextView tvBusinessContent, @NonNull TextView tvContent,
            @NonNull TextView tvDoComment, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
            @NonNull TextView tvReturn, @NonNull TextView tvReviewCount,
            @NonNull TextView tvShopReviewCount, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBusinessIcon = ivBusinessIcon;
        this.ivIcon = ivIcon;
        this.llInfo = llInfo;
        this.llReturn = llReturn;
        this.llTop = llTop;
        this.rvImage = rvImage;
        this.starView = starView;
        this.tvBusinessContent = tvBusinessContent;
        this.tvContent = tvContent;
        this.tvDoComment = tvDoComment;
        this.tvLikeCount = tvLikeCount;
        this.tvName = tvName;
        this.tvReturn = tvReturn;
        this.tvReviewCount = tvReviewCount;
        this.tvShopReviewCount = tvShopReviewCount;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent; the root gets no parent-derived layout params and is
     * left unattached.
     */
    @NonNull
    public static AdapterEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps layout params from parent while leaving
        // attachment to attachToParent; a true flag with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.adapter_evaluate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterEvaluateListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Checks run in declaration order, from iv_business_icon through tv_time, so if
            // several views are missing only the earliest in this list is named.
            id = R.id.iv_business_icon;
            ShapeableImageView ivBusinessIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_return;
            LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
            if (llReturn == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The image RecyclerView is only found here, and nothing in this method gives it an
            // adapter or layout manager.
            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            // This layout uses the star_view id, while the simple list item uses star, so the two
            // layouts cannot share lookups for their StarView.
            id = R.id.star_view;
            StarView starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) {
                break missingId;
            }

            id = R.id.tv_business_content;
            TextView tvBusinessContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_do_comment;
            TextView tvDoComment = ViewBindings.findChildViewById(rootView, id);
            if (tvDoComment == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_return;
            TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvReturn == null) {
                break missingId;
            }

            id = R.id.tv_review_count;
            TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewCount == null) {
                break missingId;
            }

            id = R.id.tv_shop_review_count;
            TextView tvShopReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShopReviewCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout, even when every child was found.
            return new AdapterEvaluateListBinding((ConstraintLayout) rootView, ivBusinessIcon, ivIcon,
                    llInfo, llReturn, llTop, rvImage, starView, tvBusinessContent, tvContent, tvDoComment,
                    tvLikeCount, tvName, tvReturn, tvReviewCount, tvShopReviewCount, tvTime);
        }
        // id holds the last value assigned before the break; for example, if only tv_return is
        // missing, the earlier eleven lookups succeed and the message names tv_return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
