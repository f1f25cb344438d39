/*
 * Binds the adapter_simple_evaluate_list layout, a ConstraintLayout holding an avatar, three
 * separate image views, a review container, a StarView and four TextViews. inflate builds the tree
 * and calls bind, which finds all ten children in a fixed order and throws on the first one
 * missing, so a returned instance has every field set. Because the fields are final, one binding
 * always refers to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.StarView;
import com.telrator.community.evaluate.R;

/**
 * The three image slots are separate fields rather than a list, so any code that fills them must
 * handle each one, including slots left without an image.
 */
public final class AdapterSimpleEvaluateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivImage1;

    @NonNull
    public final ShapeableImageView ivImage2;

    @NonNull
    public final ShapeableImageView ivImage3;

    @NonNull
    public final LinearLayout llReview;

    @NonNull
    public final StarView star;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRevice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances exist only after bind has found all ten views.
     */
    private AdapterSimpleEvaluateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivImage1,
            @NonNull ShapeableImageView ivImage2, @NonNull ShapeableImageView ivImage3,
            @NonNull LinearLayout llReview, @NonNull StarView star, @NonNull TextView tvContent,
            @NonNull TextView tvNickname, @NonNull TextView tvRevice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.llReview = llReview;
        this.star = star;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
        this.tvRevice = tvRevice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSimpleEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSimpleEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attachment follows, and with attachToParent true
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_simple_evaluate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSimpleEvaluateListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Order of checks: iv_avatar, iv_image1 to iv_image3, ll_review, star, tv_content,
            // tv_nickname, tv_revice, tv_title; only the first missing one is reported.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            ShapeableImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ShapeableImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.iv_image3;
            ShapeableImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage3 == null) {
                break missingId;
            }

            id = R.id.ll_review;
            LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
            if (llReview == null) {
                break missingId;
            }

            // Looked up by the star id, unlike the star_view id used in adapter_evaluate_list.
            id = R.id.star;
            StarView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The field name follows the tv_revice id as it is spelled in R, so renaming the id in
            // the layout also changes the constant used here.
            id = R.id.tv_revice;
            TextView tvRevice = ViewBindings.findChildViewById(rootView, id);
            if (tvRevice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new AdapterSimpleEvaluateListBinding((ConstraintLayout) rootView, ivAvatar, ivImage1,
                    ivImage2, ivImage3, llReview, star, tvContent, tvNickname, tvRevice, tvTitle);
        }
        // For example, if iv_image2 is absent, avatar and iv_image1 are found first and the
        // message then names iv_image2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
