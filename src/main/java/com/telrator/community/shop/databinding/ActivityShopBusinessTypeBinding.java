/*
 * Binds the shop business type layout to typed references under a LinearLayout root: two
 * ImageViews, two nested LinearLayouts, a TitleBarLayout, a TextView and an AppCompatTextView.
 * inflate loads the layout and hands it to bind, which looks up all seven children in order. It
 * returns an instance only when every child is present and otherwise throws, naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.shop.R;

public final class ActivityShopBusinessTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShopClose;

  @NonNull
  public final ImageView ivShopOpen;

  @NonNull
  public final LinearLayout llShopClose;

  @NonNull
  public final LinearLayout llShopOpen;

  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The tip is typed as an AppCompatTextView, so the view carrying tv_tip in the layout must be of
   * that type for the reference to be usable as one.
   */
  @NonNull
  public final AppCompatTextView tvTip;

  private ActivityShopBusinessTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShopClose, @NonNull ImageView ivShopOpen,
      @NonNull LinearLayout llShopClose, @NonNull LinearLayout llShopOpen,
      @NonNull TitleBarLayout toolbar, @NonNull TextView tvSubmit,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivShopClose = ivShopClose;
    this.ivShopOpen = ivShopOpen;
    this.llShopClose = llShopClose;
    this.llShopOpen = llShopOpen;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view is done by hand below.
    View root = inflater.inflate(R.layout.activity_shop_business_type, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBusinessTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks stop at the first missing id in this order; if iv_shop_close and tv_tip were both
      // absent, only iv_shop_close would be reported.
      id = R.id.iv_shop_close;
      ImageView ivShopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShopClose == null) {
        break missingId;
      }

      id = R.id.iv_shop_open;
      ImageView ivShopOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivShopOpen == null) {
        break missingId;
      }

      id = R.id.ll_shop_close;
      LinearLayout llShopClose = ViewBindings.findChildViewById(rootView, id);
      if (llShopClose == null) {
        break missingId;
      }

      id = R.id.ll_shop_open;
      LinearLayout llShopOpen = ViewBindings.findChildViewById(rootView, id);
      if (llShopOpen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Needs the bound root to be a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new ActivityShopBusinessTypeBinding((LinearLayout) rootView, ivShopClose, ivShopOpen,
          llShopClose, llShopOpen, toolbar, tvSubmit, tvTip);
    }
    // Reached only through a break, so id names the lookup that failed and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
