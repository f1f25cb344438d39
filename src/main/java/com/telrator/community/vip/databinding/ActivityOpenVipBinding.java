/*
 * Each handle is filled in by bind, which the inflate methods call right after inflating
 * activity_open_vip; bind also accepts a root that was inflated elsewhere. The lookups run in
 * field order and stop at the first view that is not found, which is reported by its resource name
 * in a NullPointerException. After that the private constructor only copies references. An
 * instance keeps no state beyond those references, so a caller needs one binding per inflated
 * root.
 */
package com.telrator.community.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.vip.R;

/**
 * Typed handles to the views of activity_open_vip, rooted at a LinearLayout, with IDs resolved
 * against com.telrator.community.vip.R. bind builds an instance only when all twenty views are found,
 * so every field is non-null.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
    /**
     * The root is taken from the view handed to bind rather than searched for, and it is exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final ImageView ivInviteScan;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivWxPay;

    @NonNull
    public final ImageView ivZfbPay;

    @NonNull
    public final LinearLayout llInviteCode;

    @NonNull
    public final LinearLayout llInviteCodeGroup;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    public final LinearLayout llPayGroup;

    @NonNull
    public final LinearLayout llWxPay;

    @NonNull
    public final LinearLayout llZfbPay;

    @NonNull
    public final RecyclerView rvEquity;

    /**
     * Typed as the base widget TitleBarLayout, so the element with this ID in the layout must be
     * that class or a subclass.
     */
    @NonNull
    public final TitleBarLayout toolbar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvVip;

    /**
     * Private, so an instance can only come from bind, after every lookup has succeeded; the
     * arguments are stored as given.
     */
    private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull EditText etInviteCode,
            @NonNull ShapeableImageView ivIcon, @NonNull ImageView ivInviteScan, @NonNull ImageView ivVip,
            @NonNull ImageView ivWxPay, @NonNull ImageView ivZfbPay, @NonNull LinearLayout llInviteCode,
            @NonNull LinearLayout llInviteCodeGroup, @NonNull LinearLayout llPay, @NonNull LinearLayout llPayGroup,
            @NonNull LinearLayout llWxPay, @NonNull LinearLayout llZfbPay, @NonNull RecyclerView rvEquity,
            @NonNull TitleBarLayout toolbar, @NonNull TextView tvName, @NonNull TextView tvPay,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceTip, @NonNull TextView tvProtocol,
            @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.etInviteCode = etInviteCode;
        this.ivIcon = ivIcon;
        this.ivInviteScan = ivInviteScan;
        this.ivVip = ivVip;
        this.ivWxPay = ivWxPay;
        this.ivZfbPay = ivZfbPay;
        this.llInviteCode = llInviteCode;
        this.llInviteCodeGroup = llInviteCodeGroup;
        this.llPay = llPay;
        this.llPayGroup = llPayGroup;
        this.llWxPay = llWxPay;
        this.llZfbPay = llZfbPay;
        this.rvEquity = rvEquity;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.tvPriceTip = tvPriceTip;
        this.tvProtocol = tvProtocol;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout every time; the narrowed return type lets callers use it
        // as a LinearLayout without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is neither attached anywhere nor sized by
        // a parent's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, because attaching during inflate would make the call
        // return the parent instead of the layout root; the parent, when given, only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenVipBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so whichever break fires leaves it holding the ID just
        // searched for; for example, if tv_price is the first view absent, the exception names
        // tv_price even when later views are also missing.
        missingId: {
            id = R.id.et_invite_code;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_invite_scan;
            ImageView ivInviteScan = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteScan == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_wx_pay;
            ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
            if (ivWxPay == null) {
                break missingId;
            }

            id = R.id.iv_zfb_pay;
            ImageView ivZfbPay = ViewBindings.findChildViewById(rootView, id);
            if (ivZfbPay == null) {
                break missingId;
            }

            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCode == null) {
                break missingId;
            }

            id = R.id.ll_invite_code_group;
            LinearLayout llInviteCodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCodeGroup == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_pay_group;
            LinearLayout llPayGroup = ViewBindings.findChildViewById(rootView, id);
            if (llPayGroup == null) {
                break missingId;
            }

            id = R.id.ll_wx_pay;
            LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
            if (llWxPay == null) {
                break missingId;
            }

            id = R.id.ll_zfb_pay;
            LinearLayout llZfbPay = ViewBindings.findChildViewById(rootView, id);
            if (llZfbPay == null) {
                break missingId;
            }

            id = R.id.rv_equity;
            RecyclerView rvEquity = ViewBindings.findChildViewById(rootView, id);
            if (rvEquity == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; an element with this ID that is not a TitleBarLayout fails with a
            // ClassCastException rather than a break.
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_tip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a root of another type
            // throws a ClassCastException here after all twenty lookups have passed.
            return new ActivityOpenVipBinding((LinearLayout) rootView, etInviteCode, ivIcon, ivInviteScan, ivVip,
                    ivWxPay, ivZfbPay, llInviteCode, llInviteCodeGroup, llPay, llPayGroup, llWxPay, llZfbPay, rvEquity,
                    toolbar, tvName, tvPay, tvPrice, tvPriceTip, tvProtocol, tvVip);
        }
        // Only a break reaches this point. getResourceName expands the int into the full
        // package:id/name form, which is clearer in logs than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
