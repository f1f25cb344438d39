/*
 * Holds typed references to the views of the order payment layout, so callers reach each view
 * through a field instead of looking it up by id. Both inflate overloads end in bind, and a caller
 * can also pass an already inflated root straight to bind. bind looks up fifteen child views by id
 * in a fixed order. It builds the binding through the private constructor only when every one is
 * found, and otherwise throws naming the first id it could not find. All fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.telrator.community.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.order.R;

public final class ActivityOrderPayBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    private final LinearLayout rootView;

    public final ShapeableImageView ivServiceImage;

    public final LinearLayout llOrderInfo;

    public final TitleBarLayout toolbar;

    public final TextView tvBuyer;

    public final TextView tvConfirmedPay;

    public final TextView tvConfirmedUnPay;

    public final TextView tvCopy;

    public final TextView tvHomePrice;

    public final TextView tvOrderCreateTime;

    public final TextView tvOrderNo;

    public final TextView tvServiceCompleteTime;

    public final TextView tvServiceNowPrice;

    public final TextView tvServiceOldPrice;

    public final TextView tvServicePrice;

    public final TextView tvServiceTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityOrderPayBinding(LinearLayout rootView, ShapeableImageView ivServiceImage,
            LinearLayout llOrderInfo, TitleBarLayout toolbar, TextView tvBuyer,
            TextView tvConfirmedPay, TextView tvConfirmedUnPay, TextView tvCopy,
            TextView tvHomePrice, TextView tvOrderCreateTime, TextView tvOrderNo,
            TextView tvServiceCompleteTime, TextView tvServiceNowPrice, TextView tvServiceOldPrice,
            TextView tvServicePrice, TextView tvServiceTitle) {
        this.rootView = rootView;
        this.ivServiceImage = ivServiceImage;
        this.llOrderInfo = llOrderInfo;
        this.toolbar = toolbar;
        this.tvBuyer = tvBuyer;
        this.tvConfirmedPay = tvConfirmedPay;
        this.tvConfirmedUnPay = tvConfirmedUnPay;
        this.tvCopy = tvCopy;
        this.tvHomePrice = tvHomePrice;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderNo = tvOrderNo;
        this.tvServiceCompleteTime = tvServiceCompleteTime;
        this.tvServiceNowPrice = tvServiceNowPrice;
        this.tvServiceOldPrice = tvServiceOldPrice;
        this.tvServicePrice = tvServicePrice;
        this.tvServiceTitle = tvServiceTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither attached nor
     * given layout params by a container.
     */
    public static ActivityOrderPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below; a given
        // parent still supplies the layout params. With attachToParent true the parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only once the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any inflated root of this layout; if the root is not a LinearLayout, the final cast
     * throws ClassCastException after all lookups have succeeded.
     */
    public static ActivityOrderPayBinding bind(View rootView) {
        // Leaves the block at the first missing view, with its id kept for the error message.
        int id;
        // The checks run in the order below, so when several ids are missing only the first is
        // reported. For example, with tv_buyer and tv_copy both absent, id still holds
        // R.id.tv_buyer when the block is left, and tv_copy is never looked up.
        missingId: {
            id = R.id.iv_service_image;
            // findChildViewById searches below the root, not the root itself, and returns null
            // rather than throwing when no view has the id.
            ShapeableImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceImage == null) {
                break missingId;
            }

            id = R.id.ll_order_info;
            LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (llOrderInfo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_buyer;
            TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyer == null) {
                break missingId;
            }

            id = R.id.tv_confirmed_pay;
            TextView tvConfirmedPay = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmedPay == null) {
                break missingId;
            }

            id = R.id.tv_confirmed_un_pay;
            TextView tvConfirmedUnPay = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmedUnPay == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_home_price;
            TextView tvHomePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePrice == null) {
                break missingId;
            }

            id = R.id.tv_order_create_time;
            TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_service_complete_time;
            TextView tvServiceCompleteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCompleteTime == null) {
                break missingId;
            }

            id = R.id.tv_service_now_price;
            TextView tvServiceNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_service_old_price;
            TextView tvServiceOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_service_price;
            TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePrice == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null, so every public field is
            // set; this cast is the only check on the root's type.
            return new ActivityOrderPayBinding((LinearLayout) rootView, ivServiceImage, llOrderInfo,
                    toolbar, tvBuyer, tvConfirmedPay, tvConfirmedUnPay, tvCopy, tvHomePrice,
                    tvOrderCreateTime, tvOrderNo, tvServiceCompleteTime, tvServiceNowPrice,
                    tvServiceOldPrice, tvServicePrice, tvServiceTitle);
        }
        // getResourceName turns the int id back into a name of the form package:id/entry, so the
        // message names the layout entry, such as tv_service_title, instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
