/*
 * Inflates or wraps a layout whose root is the comment RecyclerView itself, with no child views to
 * resolve; getRoot is the list.
 */
package com.telrator.community.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrator.community.comment.R;

/**
 * Binding for fragment_comment_list, whose root is the list of comments itself.
 */
public final class FragmentCommentListBinding implements ViewBinding {
    private final RecyclerView rootView;

    private FragmentCommentListBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentCommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params only; the list is added by hand if
     * attachToParent is true.
     */
    public static FragmentCommentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only a null root is rejected here; a root of another type throws ClassCastException on the
     * cast.
     */
    public static FragmentCommentListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentCommentListBinding((RecyclerView) rootView);
    }
}
