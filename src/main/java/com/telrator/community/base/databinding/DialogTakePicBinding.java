/*
 * Binds a dialog layout with two text views, tvSelector and tvTake, under a LinearLayout root;
 * inflate leads to bind, which requires both to be present before a binding is returned.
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

public final class DialogTakePicBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvSelector;
    public final TextView tvTake;

    private DialogTakePicBinding(LinearLayout rootView, TextView tvSelector, TextView tvTake) {
        this.rootView = rootView;
        this.tvSelector = tvSelector;
        this.tvTake = tvTake;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogTakePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same pattern as the other bindings: inflate without attaching, add to parent only when
     * asked, then bind.
     */
    public static DialogTakePicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_take_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTakePicBinding bind(View rootView) {
        // If tv_selector is missing, tv_take is never looked up and the exception names
        // tv_selector.
        int id = R.id.tv_selector;
        TextView tvSelector = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSelector != null) {
            id = R.id.tv_take;
            TextView tvTake = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTake != null) {
                return new DialogTakePicBinding((LinearLayout) rootView, tvSelector, tvTake);
            }
        }
        // Thrown as NullPointerException carrying the resource name of the missing id, such as the
        // name for tv_take when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
