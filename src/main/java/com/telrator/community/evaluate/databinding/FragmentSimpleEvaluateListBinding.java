/*
 * Binds the fragment_simple_evaluate_list layout: a LinearLayout root holding one RecyclerView and
 * two TextViews. inflate creates the tree and passes it to bind, which finds the three children in
 * order and either returns a fully set instance or throws naming the first missing id.
 */
package com.telrator.community.evaluate.databinding;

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

import com.telrator.community.evaluate.R;

public final class FragmentSimpleEvaluateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvEvaluate;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHpl;

    private FragmentSimpleEvaluateListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvEvaluate, @NonNull TextView tvCount, @NonNull TextView tvHpl) {
        this.rootView = rootView;
        this.rvEvaluate = rvEvaluate;
        this.tvCount = tvCount;
        this.tvHpl = tvHpl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params while attachToParent decides
        // attachment; with true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_simple_evaluate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleEvaluateListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // rv_evaluate is also used by the activity list layout; each binding searches only
            // below its own root, so the two do not clash.
            id = R.id.rv_evaluate;
            RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (rvEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Checked last, so it is reported only if rv_evaluate and tv_count were both found.
            id = R.id.tv_hpl;
            TextView tvHpl = ViewBindings.findChildViewById(rootView, id);
            if (tvHpl == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FragmentSimpleEvaluateListBinding((LinearLayout) rootView, rvEvaluate, tvCount,
                    tvHpl);
        }
        // getResourceName turns the failing id into readable text, for example a missing tv_count
        // ends the message in id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
