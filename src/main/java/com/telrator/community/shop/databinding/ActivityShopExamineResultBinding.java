/*
 * Holds typed references to the views of the activity_shop_examine_result layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by id and
 * builds an instance only after every lookup succeeds, so any instance has every public field set.
 */
package com.telrator.community.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.shop.R;

public final class ActivityShopExamineResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final TitleBarLayout toolbar;
    @NonNull
    public final TextView tvCall;

    /**
     * Private, so bind is the only place that builds an instance, and it does so only after every
     * lookup has succeeded.
     */
    private ActivityShopExamineResultBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout refresh, @NonNull TitleBarLayout toolbar,
            @NonNull TextView tvCall) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.tvCall = tvCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopExamineResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopExamineResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The returned view is therefore the layout's
        // own root rather than parent, and parent only supplies layout params; the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_shop_examine_result, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopExamineResultBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break leaves it naming the missing view. For
        // example, if refresh is found but toolbar is not, id is R.id.toolbar and tv_call is never
        // looked up.
        missingId: {
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            return new ActivityShopExamineResultBinding((LinearLayout) rootView, refresh, toolbar,
                    tvCall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
