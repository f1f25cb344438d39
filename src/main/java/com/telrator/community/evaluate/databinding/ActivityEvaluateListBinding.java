/*
 * Gives typed access to the activity_evaluate_list layout: a SwipeRefreshLayout root that holds
 * two RecyclerViews and a TitleBarLayout. inflate builds the view tree and passes it to bind,
 * which finds the three children by id in order and fails on the first one missing, so no field of
 * a built instance is null.
 */
package com.telrator.community.evaluate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.evaluate.R;

public final class ActivityEvaluateListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvEvaluate;

    @NonNull
    public final RecyclerView rvStar;

    @NonNull
    public final TitleBarLayout toolbar;

    private ActivityEvaluateListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView rvEvaluate, @NonNull RecyclerView rvStar,
            @NonNull TitleBarLayout toolbar) {
        this.rootView = rootView;
        this.rvEvaluate = rvEvaluate;
        this.rvStar = rvStar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; attaching happens below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvaluateListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run rv_evaluate, rv_star, then toolbar, so if two views are missing only the
            // first in this order is reported.
            id = R.id.rv_evaluate;
            RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (rvEvaluate == null) {
                break missingId;
            }

            id = R.id.rv_star;
            RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
            if (rvStar == null) {
                break missingId;
            }

            // A view with this id that is not a TitleBarLayout fails here with ClassCastException
            // instead of the missing-view error.
            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a SwipeRefreshLayout, or this cast throws ClassCastException.
            return new ActivityEvaluateListBinding((SwipeRefreshLayout) rootView, rvEvaluate, rvStar,
                    toolbar);
        }
        // Turns the failing numeric id into its resource name so the message is readable, for
        // example a missing rv_star ends in id/rv_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
