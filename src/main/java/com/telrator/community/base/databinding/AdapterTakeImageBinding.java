/*
 * Binds a small LinearLayout item whose only referenced child is the tv_tips text view; bind
 * either returns a binding holding it or throws naming tv_tips.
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

public final class AdapterTakeImageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTips;

    private AdapterTakeImageBinding(LinearLayout rootView, TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterTakeImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView, since the
     * inflater itself is never asked to attach.
     */
    public static AdapterTakeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_take_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterTakeImageBinding bind(View rootView) {
        int id = R.id.tv_tips;
        TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
        // With a single required child, a lookup miss can only be tv_tips, so that is the name the
        // message below reports.
        if (tvTips != null) {
            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new AdapterTakeImageBinding((LinearLayout) rootView, tvTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
