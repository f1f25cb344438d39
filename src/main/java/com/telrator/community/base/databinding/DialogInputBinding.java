/*
 * Binds an input dialog layout made of an EditText and a send text view under a LinearLayout; bind
 * checks both exist and throws naming the first absent one, so a caller reading etInput or wiring
 * tvSend never sees null.
 */
package com.telrator.community.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.R;

public final class DialogInputBinding implements ViewBinding {
    public final EditText etInput;
    private final LinearLayout rootView;
    public final TextView tvSend;

    private DialogInputBinding(LinearLayout rootView, EditText etInput, TextView tvSend) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvSend = tvSend;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater; when attachToParent is true the root is added
     * to parent afterwards, so parent must not be null in that case.
     */
    public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInputBinding bind(View rootView) {
        int id = R.id.et_input;
        EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etInput != null) {
            id = R.id.tv_send;
            TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSend != null) {
                // Reached only when both lookups succeeded; rootView itself must be a LinearLayout
                // or the cast throws.
                return new DialogInputBinding((LinearLayout) rootView, etInput, tvSend);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
