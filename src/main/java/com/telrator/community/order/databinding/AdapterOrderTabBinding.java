/*
 * Wraps a layout whose only content is a single TextView that is itself the root, so the binding
 * has no child fields and getRoot is its only view. inflate ends in bind, which only checks the
 * root for null and casts it.
 */
package com.telrator.community.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telrator.community.order.R;

public final class AdapterOrderTabBinding implements ViewBinding {
    private final TextView rootView;

    private AdapterOrderTabBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static AdapterOrderTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterOrderTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_order_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterOrderTabBinding bind(View rootView) {
        // With no children to look up, nothing else would reject a null root, since casting null
        // succeeds. This check keeps getRoot from ever returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdapterOrderTabBinding((TextView) rootView);
    }
}
