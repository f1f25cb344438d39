/*
 * Binds the scan result layout, exposing its title bar and a text view for the result; inflate
 * delegates to bind, which requires both children and returns the binding rooted at a
 * LinearLayout.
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
import com.telrator.community.base.widget.TitleBarLayout;

public final class ActivityScanResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarLayout toolbar;
    public final TextView tvResult;

    private ActivityScanResultBinding(LinearLayout rootView, TitleBarLayout toolbar, TextView tvResult) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvResult = tvResult;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so root layout params declared in the layout are not resolved
     * against any container until the caller adds the view somewhere.
     */
    public static ActivityScanResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanResultBinding bind(View rootView) {
        // Lookups run in a fixed order, toolbar then tv_result; if toolbar is missing the error
        // names toolbar even when tv_result is missing too.
        int id = R.id.toolbar;
        TitleBarLayout toolbar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.tv_result;
            TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResult != null) {
                return new ActivityScanResultBinding((LinearLayout) rootView, toolbar, tvResult);
            }
        }
        // getResourceName turns the failing integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
