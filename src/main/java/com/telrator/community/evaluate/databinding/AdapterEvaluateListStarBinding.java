/*
 * Wraps the adapter_evaluate_list_star layout, whose root is a single TextView with no child
 * views. bind checks for null and casts the root, and inflate builds the view and hands it to
 * bind.
 */
package com.telrator.community.evaluate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrator.community.evaluate.R;

public final class AdapterEvaluateListStarBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private AdapterEvaluateListStarBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterEvaluateListStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterEvaluateListStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.adapter_evaluate_list_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterEvaluateListStarBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this explicit check throws a
        // NullPointerException naming rootView instead of one arising later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are needed; a root that is not a TextView throws ClassCastException
        // here.
        return new AdapterEvaluateListStarBinding((TextView) rootView);
    }
}
