/*
 * Turns the create-event layout into one object with typed view fields. inflate builds the view
 * tree from activity_create_event, and bind then finds seven child views by id, stopping at the
 * first one it cannot find. The object keeps the root LinearLayout plus two text inputs, an image
 * RecyclerView, a title bar and three text views, all set once in the constructor. Use inflate to
 * build a new tree, or bind when the tree already exists, then read the public fields and hand
 * getRoot to the host.
 */
package com.telrator.community.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.event.R;

public final class ActivityCreateEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDynamicDetails;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final RecyclerView rvDynamicImage;

    @NonNull
    public final TitleBarLayout toolbar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvMaxInput;

    @NonNull
    public final TextView tvPublish;

    private ActivityCreateEventBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etDynamicDetails, @NonNull EditText etTitle,
            @NonNull RecyclerView rvDynamicImage, @NonNull TitleBarLayout toolbar,
            @NonNull TextView tvAddress, @NonNull TextView tvMaxInput,
            @NonNull TextView tvPublish) {
        this.rootView = rootView;
        this.etDynamicDetails = etDynamicDetails;
        this.etTitle = etTitle;
        this.rvDynamicImage = rvDynamicImage;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvMaxInput = tvMaxInput;
        this.tvPublish = tvPublish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. A given parent only supplies layout params, and attaching is done below; a true
        // attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.activity_create_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateEventBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id holding
        // the first view, in this order, that was not found.
        missingId: {
            id = R.id.et_dynamic_details;
            EditText etDynamicDetails = ViewBindings.findChildViewById(rootView, id);
            if (etDynamicDetails == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.rv_dynamic_image;
            RecyclerView rvDynamicImage = ViewBindings.findChildViewById(rootView, id);
            if (rvDynamicImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_max_input;
            TextView tvMaxInput = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxInput == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityCreateEventBinding((LinearLayout) rootView, etDynamicDetails, etTitle,
                    rvDynamicImage, toolbar, tvAddress, tvMaxInput, tvPublish);
        }
        // Reached only through a break. For example, if tv_address is missing, the message ends
        // with that id's resource name, in the form package:id/tv_address.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
