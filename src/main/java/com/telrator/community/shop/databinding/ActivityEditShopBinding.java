/*
 * Binds the edit shop layout to typed references under a LinearLayout root: two EditTexts, one
 * RecyclerView, a TitleBarLayout and six TextViews. inflate loads the layout and passes it to
 * bind, which resolves all ten children in a fixed order. It either returns an instance with every
 * reference set or throws a NullPointerException naming the first missing id.
 */
package com.telrator.community.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.shop.R;

public final class ActivityEditShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShopAddress;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final RecyclerView rvLicense;

  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final TextView tvShopLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private ActivityEditShopBinding(@NonNull LinearLayout rootView, @NonNull EditText etShopAddress,
      @NonNull EditText etShopName, @NonNull RecyclerView rvLicense,
      @NonNull TitleBarLayout toolbar, @NonNull TextView tvShopLocation,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.etShopAddress = etShopAddress;
    this.etShopName = etShopName;
    this.rvLicense = rvLicense;
    this.toolbar = toolbar;
    this.tvShopLocation = tvShopLocation;
    this.tvSubmit = tvSubmit;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only informs the layout params of
    // the new root.
    View root = inflater.inflate(R.layout.activity_edit_shop, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below; only a full run through all ten checks reaches
    // the return.
    missingId: {
      id = R.id.et_shop_address;
      EditText etShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (etShopAddress == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.rv_license;
      RecyclerView rvLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvLicense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_location;
      TextView tvShopLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLocation == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout, even when all
      // ten children were found.
      return new ActivityEditShopBinding((LinearLayout) rootView, etShopAddress, etShopName,
          rvLicense, toolbar, tvShopLocation, tvSubmit, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    // id still holds the first lookup that failed, for example tv_submit when it is missing but
    // everything checked before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
