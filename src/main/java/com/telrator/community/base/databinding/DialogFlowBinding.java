/*
 * Binds a dialog layout holding a RecyclerView of content plus cancel and submit text views.
 * inflate creates the tree and bind resolves all three by id before constructing, so callers can
 * attach an adapter to rvContent and click listeners to tvCancel and tvSubmit as soon as they have
 * the binding.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.R;

public final class DialogFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvContent;
    public final TextView tvCancel;
    public final TextView tvSubmit;

    /**
     * The constructor is private; bind is the only path that builds an instance, and it passes
     * only non-null children.
     */
    private DialogFlowBinding(LinearLayout rootView, RecyclerView rvContent, TextView tvCancel, TextView tvSubmit) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attach, so the root gets no
     * parent-derived layout params.
     */
    public static DialogFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFlowBinding bind(View rootView) {
        // Resolves rv_content, tv_cancel and tv_submit in that order, stopping at the first absent
        // one.
        int id = R.id.rv_content;
        RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvContent != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_submit;
                TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubmit != null) {
                    return new DialogFlowBinding((LinearLayout) rootView, rvContent, tvCancel, tvSubmit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
