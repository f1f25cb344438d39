/*
 * Inflates or wraps the tip dialog layout and exposes its message, cancel and confirm views as
 * fields. Both inflate overloads end in bind, which looks each view up under the root and fails
 * fast if one is missing, so a built binding always holds all three.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.R;

/**
 * Binding for dialog_tip: the message and its cancel and confirm buttons.
 */
public final class DialogTipBinding implements ViewBinding {
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvSubmit;
    private final LinearLayout rootView;

    private DialogTipBinding(LinearLayout rootView, TextView tvContent, TextView tvCancel, TextView tvSubmit) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached, with parent used only for layout params; the view is
     * then added by hand when attachToParent is true, so parent must be non-null in that case.
     */
    public static DialogTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the view being looked up, so if tv_cancel is absent the message names
     * tv_cancel and not the view found before it; the root must be a LinearLayout or the cast
     * throws.
     */
    public static DialogTipBinding bind(View rootView) {
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_submit;
                TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubmit != null) {
                    return new DialogTipBinding((LinearLayout) rootView, tvContent, tvCancel, tvSubmit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
