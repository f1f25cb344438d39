/*
 * Binds the event list screen, built from fragment_event_list, to typed fields. The root is a
 * FrameLayout holding an ImageView for creating an entry, a RecyclerView for the list, and a title
 * bar. inflate builds the tree and bind finds the three children by id, throwing if one is absent.
 * The root comes back from getRoot for the host to show.
 */
package com.telrator.community.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.event.R;

public final class FragmentEventListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView fabCreateCard;

    @NonNull
    public final RecyclerView rvDynamic;

    @NonNull
    public final TitleBarLayout toolbar;

    /**
     * Only bind reaches this, after all three lookups have succeeded.
     */
    private FragmentEventListBinding(@NonNull FrameLayout rootView, @NonNull ImageView fabCreateCard,
            @NonNull RecyclerView rvDynamic, @NonNull TitleBarLayout toolbar) {
        this.rootView = rootView;
        this.fabCreateCard = fabCreateCard;
        this.rvDynamic = rvDynamic;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's root; parent only
        // shapes layout params until addView runs, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEventListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order fab_create_card, rv_dynamic, toolbar, and the first null breaks
        // out with id still set to that view.
        missingId: {
            id = R.id.fab_create_card;
            ImageView fabCreateCard = ViewBindings.findChildViewById(rootView, id);
            if (fabCreateCard == null) {
                break missingId;
            }

            id = R.id.rv_dynamic;
            RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
            if (rvDynamic == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FragmentEventListBinding((FrameLayout) rootView, fabCreateCard, rvDynamic,
                    toolbar);
        }
        // For example, if rv_dynamic is missing, the message ends with its resource name, such as
        // package:id/rv_dynamic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
