/*
 * Holds typed references to the activity_shop_setting layout: a LinearLayout root with a
 * TitleBarLayout and six text views. Both inflate overloads end in bind. bind looks up the seven
 * children in field order and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.telrator.community.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.shop.R;

public final class ActivityShopSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBarLayout toolbar;
    @NonNull
    public final AppCompatTextView tvAbout;
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final AppCompatTextView tvSignOut;
    /**
     * Unlike the five AppCompatTextView fields, tvUnLogin is typed as a plain TextView. The view
     * under R.id.tv_unLogin may therefore be either a TextView or an AppCompatTextView.
     */
    @NonNull
    public final TextView tvUnLogin;
    @NonNull
    public final AppCompatTextView tvUserAgreement;
    @NonNull
    public final AppCompatTextView tvVerson;

    /**
     * Parameters follow field order. Five of them share the AppCompatTextView type, so swapped
     * arguments would still compile and bind the wrong views.
     */
    private ActivityShopSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarLayout toolbar, @NonNull AppCompatTextView tvAbout,
            @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvSignOut,
            @NonNull TextView tvUnLogin, @NonNull AppCompatTextView tvUserAgreement,
            @NonNull AppCompatTextView tvVerson) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSignOut = tvSignOut;
        this.tvUnLogin = tvUnLogin;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVerson = tvVerson;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root
        // rather than parent, and parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_shop_setting, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about;
            // A view under R.id.tv_about that exists but is not an AppCompatTextView throws
            // ClassCastException here rather than the missing-view error.
            AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_sign_out;
            AppCompatTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
            if (tvSignOut == null) {
                break missingId;
            }

            // If this lookup fails, id is R.id.tv_unLogin and the four lookups before it have
            // already succeeded; tv_user_agreement and tv_verson are never tried.
            id = R.id.tv_unLogin;
            TextView tvUnLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvUnLogin == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_verson;
            AppCompatTextView tvVerson = ViewBindings.findChildViewById(rootView, id);
            if (tvVerson == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout,
            // even after all seven lookups succeed.
            return new ActivityShopSettingBinding((LinearLayout) rootView, toolbar, tvAbout,
                    tvPrivacyPolicy, tvSignOut, tvUnLogin, tvUserAgreement, tvVerson);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
