/*
 * Holds typed references to the views of the activity_evaluate_detail layout: a CoordinatorLayout
 * root with an app bar, a collapsing toolbar, a toolbar, a fragment container and one embedded
 * evaluate-list item. Both inflate overloads end in bind, which looks each view up once, in a
 * fixed order, and throws on the first one it cannot find, so every field of a built instance is
 * set. The embedded item is wrapped through AdapterEvaluateListBinding.bind, so that layout's own
 * required views are checked during this bind too.
 */
package com.telrator.community.evaluate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrator.community.evaluate.R;

public final class ActivityEvaluateDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final FrameLayout flFragment;

    /**
     * Holds a binding for the view found under the included id, not the raw view, and it is built
     * only after that view is found.
     */
    @NonNull
    public final AdapterEvaluateListBinding included;

    @NonNull
    public final Toolbar toolbar;

    private ActivityEvaluateDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout ctl,
            @NonNull FrameLayout flFragment, @NonNull AdapterEvaluateListBinding included,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ctl = ctl;
        this.flFragment = flFragment;
        this.included = included;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards lets parent supply the root's layout
        // params, while attachToParent alone decides attachment; when it is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fl_fragment;
            FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
            if (flFragment == null) {
                break missingId;
            }

            id = R.id.included;
            // Found as a plain View because the included layout's root is bound separately on the
            // next step.
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Can throw its own missing-view NullPointerException, which then names an id inside
            // the included layout rather than one checked in this method.
            AdapterEvaluateListBinding binding_included = AdapterEvaluateListBinding.bind(included);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new ActivityEvaluateDetailBinding((CoordinatorLayout) rootView, appBarLayout, ctl,
                    flFragment, binding_included, toolbar);
        }
        // id still holds whichever lookup failed first; for example, if ctl is absent the message
        // ends with the resource name for ctl, in the package:id/ctl form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
