/*
 * Wraps a dialog layout whose root is a LinearLayout without resolving any child, so bind only
 * checks the root and callers reach children through getRoot.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telrator.community.base.R;

public final class DialogSelectedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogSelectedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSelectedBinding bind(View rootView) {
        // Unlike the other bind methods here there are no id lookups, so a null root is the one
        // case checked, and it throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a LinearLayout fails at this cast.
        return new DialogSelectedBinding((LinearLayout) rootView);
    }
}
