/*
 * Inflates or wraps the login screen: logo, phone and SMS-code fields, the send-code and login
 * buttons, the agreement checkbox with its text, and the WeChat sign-in icon. Both inflate
 * overloads route through bind, which checks eight views in order and throws naming the first one
 * missing, so no field of a returned binding is null.
 */
package com.telrator.community.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.login.R;

/**
 * Binding for activity_login: phone and SMS code fields, the agreement and the two ways to sign in.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final CheckBox cbAgreement;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivLoginWx;
    public final ImageView ivLogo;
    public final TextView tvAgreement;
    public final TextView tvLogin;
    public final TextView tvSendCode;
    /**
     * The LinearLayout root, given out by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private ActivityLoginBinding(LinearLayout rootView, ImageView ivLogo, EditText etPhone, EditText etCode, TextView tvSendCode, TextView tvLogin, CheckBox cbAgreement, TextView tvAgreement, ImageView ivLoginWx) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvSendCode = tvSendCode;
        this.tvLogin = tvLogin;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.ivLoginWx = ivLoginWx;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent for layout params without attaching; addView follows only when
     * attachToParent is true, so passing true with a null parent throws.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById walks every descendant of rootView, so the views may be nested; id tracks
     * the lookup in progress, so if cb_agreement is missing the message names cb_agreement even
     * though the five views before it were found.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int id = R.id.iv_logo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.et_phone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPhone != null) {
                id = R.id.et_code;
                EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etCode != null) {
                    id = R.id.tv_send_code;
                    TextView tvSendCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSendCode != null) {
                        id = R.id.tv_login;
                        TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvLogin != null) {
                            id = R.id.cb_agreement;
                            // Like the other casts, this throws ClassCastException if the layout
                            // puts another view type under this id.
                            CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (cbAgreement != null) {
                                id = R.id.tv_agreement;
                                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAgreement != null) {
                                    id = R.id.iv_login_wx;
                                    ImageView ivLoginWx = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivLoginWx != null) {
                                        // All eight views were found; the root cast requires a
                                        // LinearLayout at the top of the layout.
                                        return new ActivityLoginBinding((LinearLayout) rootView, ivLogo, etPhone, etCode, tvSendCode, tvLogin, cbAgreement, tvAgreement, ivLoginWx);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException, with the id printed in package:id/name form via
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
