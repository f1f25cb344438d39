/*
 * Binds the simple event list, built from fragment_simple_event_list, to typed fields: a
 * LinearLayout root holding a RecyclerView and one TextView. inflate creates the tree and bind
 * finds both children by id, throwing if either is missing.
 */
package com.telrator.community.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.event.R;

public final class FragmentSimpleEventListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDynamic;

    @NonNull
    public final TextView tvEditEvent;

    /**
     * Private; bind calls it only after both lookups have returned views.
     */
    private FragmentSimpleEventListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDynamic, @NonNull TextView tvEditEvent) {
        this.rootView = rootView;
        this.rvDynamic = rvDynamic;
        this.tvEditEvent = tvEditEvent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSimpleEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root with no parent, so it gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns this layout's root, since attachToRoot is false. The root is added to
        // parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_simple_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleEventListBinding bind(@NonNull View rootView) {
        int id;
        // rv_dynamic is checked before tv_edit_event, so if both are missing the error names
        // rv_dynamic.
        missingId: {
            id = R.id.rv_dynamic;
            RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
            if (rvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_edit_event;
            TextView tvEditEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEditEvent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentSimpleEventListBinding((LinearLayout) rootView, rvDynamic, tvEditEvent);
        }
        // Reached only by a break; id still holds the view that was not found, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
