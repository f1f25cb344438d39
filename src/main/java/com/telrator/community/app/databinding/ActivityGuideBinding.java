/*
 * Holds the views of the activity_guide layout. inflate turns the layout into views and hands the
 * root to bind, which finds tv_skip and builds the binding only if it exists; callers then use
 * tvSkip and getRoot.
 */
package com.telrator.community.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.app.R;

/**
 * Binding for activity_guide, the splash with its skip button.
 */
public final class ActivityGuideBinding implements ViewBinding {
    public final TextView tvSkip;
    private final RelativeLayout rootView;

    private ActivityGuideBinding(RelativeLayout rootView, TextView tvSkip) {
        this.rootView = rootView;
        this.tvSkip = tvSkip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand, so root is the
        // layout's own root rather than parent. parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGuideBinding bind(View rootView) {
        int id = R.id.tv_skip;
        TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSkip != null) {
            // The root is cast to RelativeLayout, so a layout with any other root type fails here
            // with a ClassCastException.
            return new ActivityGuideBinding((RelativeLayout) rootView, tvSkip);
        }
        // This is reached only when tv_skip is absent, and the message gives its full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
