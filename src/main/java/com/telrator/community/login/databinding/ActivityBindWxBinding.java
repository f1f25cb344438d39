/*
 * Inflates or wraps the WeChat binding screen: a tip, phone and code fields, the send-code button
 * and the bind button. bind looks the five views up in layout order and throws on the first absent
 * one, so every field of a built binding is non-null.
 */
package com.telrator.community.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.login.R;

/**
 * Binding for activity_bind_wx: the phone and SMS code that a new WeChat account is bound to.
 */
public final class ActivityBindWxBinding implements ViewBinding {
    public final EditText etCode;
    public final EditText etPhone;
    public final TextView tvBind;
    public final TextView tvSendCode;
    public final TextView tvTips;
    /**
     * The LinearLayout root, returned by getRoot.
     */
    private final LinearLayout rootView;

    private ActivityBindWxBinding(LinearLayout rootView, TextView tvTips, EditText etPhone, EditText etCode, TextView tvSendCode, TextView tvBind) {
        this.rootView = rootView;
        this.tvTips = tvTips;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvSendCode = tvSendCode;
        this.tvBind = tvBind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBindWxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes layout params during inflation; attaching is done afterwards by
     * addView and only on request.
     */
    public static ActivityBindWxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is tv_tips, et_phone, et_code, tv_send_code, tv_bind; id is reassigned before each
     * lookup, so the exception names the one that failed, e.g. et_code when the phone field exists
     * but the code field does not.
     */
    public static ActivityBindWxBinding bind(View rootView) {
        int id = R.id.tv_tips;
        TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTips != null) {
            id = R.id.et_phone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone != null) {
                id = R.id.et_code;
                EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etCode != null) {
                    id = R.id.tv_send_code;
                    TextView tvSendCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSendCode != null) {
                        id = R.id.tv_bind;
                        TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBind != null) {
                            // The cast needs the layout root to be a LinearLayout.
                            return new ActivityBindWxBinding((LinearLayout) rootView, tvTips, etPhone, etCode, tvSendCode, tvBind);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
