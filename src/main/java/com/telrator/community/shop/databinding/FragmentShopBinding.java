/*
 * Gives typed access to the views of the fragment_shop layout, whose root must be a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind, and both inflate paths end in bind. bind looks up
 * thirteen child views by ID in a fixed order and calls the private constructor only after all of
 * them are found, so a returned instance holds every view. The first lookup that fails aborts the
 * whole bind with an exception naming that ID.
 */
package com.telrator.community.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.shop.R;

public final class FragmentShopBinding implements ViewBinding {
    /**
     * The inflated root itself; it is not looked up by ID but cast from the view passed to bind,
     * and it is exposed only through getRoot.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout flVip;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ShapeableImageView ivShopImage;

    @NonNull
    public final ShapeableImageView ivShopOpen;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final CardView toolbar;

    @NonNull
    public final AppCompatTextView tvShopAddress;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final AppCompatTextView tvShopOpen;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvVipTip;

    /**
     * Private, so bind is the only way to build an instance; the references are stored without
     * checks because bind has already rejected nulls.
     */
    private FragmentShopBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout flVip,
            @NonNull ImageView ivEdit, @NonNull ImageView ivScan, @NonNull ShapeableImageView ivShopImage,
            @NonNull ShapeableImageView ivShopOpen, @NonNull LinearLayout llCode, @NonNull LinearLayout llSetting,
            @NonNull CardView toolbar, @NonNull AppCompatTextView tvShopAddress, @NonNull TextView tvShopName,
            @NonNull AppCompatTextView tvShopOpen, @NonNull TextView tvVip, @NonNull TextView tvVipTip) {
        this.rootView = rootView;
        this.flVip = flVip;
        this.ivEdit = ivEdit;
        this.ivScan = ivScan;
        this.ivShopImage = ivShopImage;
        this.ivShopOpen = ivShopOpen;
        this.llCode = llCode;
        this.llSetting = llSetting;
        this.toolbar = toolbar;
        this.tvShopAddress = tvShopAddress;
        this.tvShopName = tvShopName;
        this.tvShopOpen = tvShopOpen;
        this.tvVip = tvVip;
        this.tvVipTip = tvVipTip;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // Returns the same SwipeRefreshLayout on every call, and the covariant return type spares
        // callers a cast from View.
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because inflating with it true would return the parent rather
        // than the layout's root, which bind could not use; attaching is done by hand below
        // instead.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // ID that was not found. Because the checks run in declaration order, only the earliest
        // missing view in this order is reported when several are absent.
        missingId: {
            id = R.id.fl_vip;
            LinearLayout flVip = ViewBindings.findChildViewById(rootView, id);
            if (flVip == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.iv_shop_image;
            ShapeableImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShopImage == null) {
                break missingId;
            }

            id = R.id.iv_shop_open;
            ShapeableImageView ivShopOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivShopOpen == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CardView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_shop_address;
            AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShopAddress == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shop_open;
            AppCompatTextView tvShopOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvShopOpen == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTip == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a SwipeRefreshLayout; any other root fails
            // here with a ClassCastException even when every child was found.
            return new FragmentShopBinding((SwipeRefreshLayout) rootView, flVip, ivEdit, ivScan, ivShopImage,
                    ivShopOpen, llCode, llSetting, toolbar, tvShopAddress, tvShopName, tvShopOpen, tvVip, tvVipTip);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name, so a missing ivScan gives a message ending in id/iv_scan.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
