/*
 * Binds the web view screen: a progress bar, title bar and WebView under a LinearLayout root.
 * inflate builds the view tree and bind resolves the three children by id, so a caller holding the
 * binding can load pages into webView and drive pbLoad without further lookups.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.R;
import com.telrator.community.base.widget.TitleBarLayout;

public final class ActivityWebViewBinding implements ViewBinding {
    public final ProgressBar pbLoad;
    private final LinearLayout rootView;
    public final TitleBarLayout toolbar;
    public final WebView webView;

    private ActivityWebViewBinding(LinearLayout rootView, ProgressBar pbLoad, TitleBarLayout toolbar, WebView webView) {
        this.rootView = rootView;
        this.pbLoad = pbLoad;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false still lets the inflater build layout params for the
     * root from parent; the view is added afterwards only when attachToParent is true, and parent
     * must then be non-null.
     */
    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        // Each nested check must pass before the next lookup; on a miss control falls through with
        // id still holding the missing view, so a layout without webView reports webView.
        int id = R.id.pb_load;
        ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pbLoad != null) {
            id = R.id.toolbar;
            TitleBarLayout toolbar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new ActivityWebViewBinding((LinearLayout) rootView, pbLoad, toolbar, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
