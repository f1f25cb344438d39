/*
 * Inflates or wraps the reply list sheet: a top block, the parent comment's avatar, name, text,
 * time, reply count and like count, and the RecyclerView of replies. bind resolves the eight views
 * in a fixed order and stops at the first one missing, so a binding exists only when the layout
 * holds them all.
 */
package com.telrator.community.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.comment.R;

/**
 * Binding for dialog_fragment_child_comment_list: a comment at the top and the replies to it.
 */
public final class DialogFragmentChildCommentListBinding implements ViewBinding {
    public final ShapeableImageView ivIcon;
    public final RecyclerView rvComment;
    /**
     * A required view in its own right, looked up before the fields, so a layout without it fails
     * on top even if everything else is present.
     */
    public final ConstraintLayout top;
    public final TextView tvCommentCount;
    public final TextView tvContent;
    public final TextView tvLikeCount;
    public final TextView tvName;
    public final TextView tvTime;
    /**
     * LinearLayout root returned by getRoot.
     */
    private final LinearLayout rootView;

    private DialogFragmentChildCommentListBinding(LinearLayout rootView, ConstraintLayout top, ShapeableImageView ivIcon, TextView tvName, TextView tvContent, TextView tvTime, TextView tvCommentCount, TextView tvLikeCount, RecyclerView rvComment) {
        this.rootView = rootView;
        this.top = top;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.rvComment = rvComment;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogFragmentChildCommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so the parent sets only layout params; the view is added here when
     * attachToParent is true, which needs a non-null parent.
     */
    public static DialogFragmentChildCommentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_child_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go top, iv_icon, tv_name, tv_content, tv_time, tv_comment_count, tv_like_count,
     * rv_comment; id always holds the current one, so with both tv_time and rv_comment absent the
     * message names tv_time, the first failure.
     */
    public static DialogFragmentChildCommentListBinding bind(View rootView) {
        int id = R.id.top;
        ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (top != null) {
            id = R.id.iv_icon;
            ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_content;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTime != null) {
                            id = R.id.tv_comment_count;
                            TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCommentCount != null) {
                                id = R.id.tv_like_count;
                                TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvLikeCount != null) {
                                    id = R.id.rv_comment;
                                    RecyclerView rvComment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (rvComment != null) {
                                        // The root cast assumes the layout's root is a
                                        // LinearLayout; any other type throws ClassCastException
                                        // even after all lookups succeed.
                                        return new DialogFragmentChildCommentListBinding((LinearLayout) rootView, top, ivIcon, tvName, tvContent, tvTime, tvCommentCount, tvLikeCount, rvComment);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Rather than handing back a null field, this names the missing view through
        // getResourceName in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
