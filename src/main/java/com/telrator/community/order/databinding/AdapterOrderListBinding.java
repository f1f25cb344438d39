/*
 * Gives typed access to the seven child views of one order list item whose root is a CardView, one
 * of them the custom OrderActionView. Inflating ends in bind, which looks up each view by id in
 * turn. bind builds the binding only when all seven are present; the first missing id stops the
 * search and is named in the thrown exception.
 */
package com.telrator.community.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.order.R;
import com.telrator.community.order.widget.OrderActionView;

public final class AdapterOrderListBinding implements ViewBinding {
    /**
     * bind casts the root to CardView, so the item layout's top element must be a CardView.
     */
    private final CardView rootView;

    public final ShapeableImageView ivAvatar;

    public final ShapeableImageView ivIcon;

    public final OrderActionView llAction;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvPrice;

    public final TextView tvState;

    private AdapterOrderListBinding(CardView rootView, ShapeableImageView ivAvatar,
            ShapeableImageView ivIcon, OrderActionView llAction, TextView tvContent, TextView tvName,
            TextView tvPrice, TextView tvState) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.llAction = llAction;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvState = tvState;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static AdapterOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so a given parent only supplies layout params unless
     * attachToParent asks for addView. A null parent with attachToParent true fails at addView.
     */
    public static AdapterOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterOrderListBinding bind(View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // The lookup order decides which id the exception names. With both iv_icon and tv_name
        // missing, id still holds R.id.iv_icon when the block is left.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_action;
            // The variable's type drives the lookup's cast, so a view with this id that is not an
            // OrderActionView throws ClassCastException here instead of being reported as missing.
            OrderActionView llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only once all seven lookups returned non-null; a root that is not a CardView
            // throws ClassCastException at this cast.
            return new AdapterOrderListBinding((CardView) rootView, ivAvatar, ivIcon, llAction,
                    tvContent, tvName, tvPrice, tvState);
        }
        // Produces a readable package:id/entry name for the id left by the break, such as one
        // ending in id/tv_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
