/*
 * Binds a layout with a SwipeRefreshLayout root that holds two RecyclerViews, rvOrder and
 * rvOrderTab. bind finds both by id, checking rv_order first, and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telrator.community.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.order.R;

public final class FragmentOrderListBinding implements ViewBinding {
    /**
     * bind casts the root to SwipeRefreshLayout, so that must be the layout's top element; getRoot
     * returns it typed as such.
     */
    private final SwipeRefreshLayout rootView;

    public final RecyclerView rvOrder;

    public final RecyclerView rvOrderTab;

    private FragmentOrderListBinding(SwipeRefreshLayout rootView, RecyclerView rvOrder,
            RecyclerView rvOrderTab) {
        this.rootView = rootView;
        this.rvOrder = rvOrder;
        this.rvOrderTab = rvOrderTab;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderListBinding bind(View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // If both lists are missing, id is left at R.id.rv_order and rv_order_tab is never looked
        // up, so the message names rv_order.
        missingId: {
            id = R.id.rv_order;
            RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvOrder == null) {
                break missingId;
            }

            id = R.id.rv_order_tab;
            RecyclerView rvOrderTab = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderTab == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; a root of any other type throws
            // ClassCastException at this cast.
            return new FragmentOrderListBinding((SwipeRefreshLayout) rootView, rvOrder, rvOrderTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
