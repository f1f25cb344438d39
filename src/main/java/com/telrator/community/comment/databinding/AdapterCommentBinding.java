/*
 * Inflates or wraps one comment row and exposes its avatar, name, text, reply preview, time, reply
 * count and like count. inflate always ends in bind, which checks the seven views in a fixed order
 * and throws on the first one absent, so callers never get a partial binding.
 */
package com.telrator.community.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.comment.R;

/**
 * Binding for adapter_comment: one comment with its author, text, reply preview, time, reply count and likes.
 */
public final class AdapterCommentBinding implements ViewBinding {
    public final ShapeableImageView ivIcon;
    public final TextView tvChild;
    public final TextView tvCommentCount;
    public final TextView tvContent;
    public final TextView tvLikeCount;
    public final TextView tvName;
    public final TextView tvTime;
    /**
     * The ConstraintLayout root, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    private AdapterCommentBinding(ConstraintLayout rootView, ShapeableImageView ivIcon, TextView tvName, TextView tvContent, TextView tvChild, TextView tvTime, TextView tvCommentCount, TextView tvLikeCount) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvChild = tvChild;
        this.tvTime = tvTime;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AdapterCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params; when
     * attachToParent is true the row is added afterwards, and a null parent then throws.
     */
    public static AdapterCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the whole tree under rootView, so the views may sit at any depth;
     * id is updated before each lookup so the exception reports the exact missing id, for example
     * tv_child if the reply preview were taken out of the layout.
     */
    public static AdapterCommentBinding bind(View rootView) {
        int id = R.id.iv_icon;
        ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_child;
                    TextView tvChild = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvChild != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTime != null) {
                            id = R.id.tv_comment_count;
                            TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCommentCount != null) {
                                id = R.id.tv_like_count;
                                TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvLikeCount != null) {
                                    // Reached only when all seven lookups found a view; the cast
                                    // requires the layout's root to stay a ConstraintLayout.
                                    return new AdapterCommentBinding((ConstraintLayout) rootView, ivIcon, tvName, tvContent, tvChild, tvTime, tvCommentCount, tvLikeCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the missing id in its package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
