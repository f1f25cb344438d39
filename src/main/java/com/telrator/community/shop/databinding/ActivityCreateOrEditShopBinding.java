/*
 * Binds the create-or-edit shop layout to typed view references under a LinearLayout root: two
 * EditTexts, three RecyclerViews, a TitleBarLayout and fourteen TextViews. Both inflate overloads
 * end in bind, and a caller holding an already inflated tree can call bind directly. bind looks up
 * all twenty children in a fixed order and either builds an instance holding every reference or
 * throws at the first one it cannot find, so a returned instance never carries a null view.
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

public final class ActivityCreateOrEditShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShopAddress;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final RecyclerView rvLicense;

  @NonNull
  public final RecyclerView rvLogo;

  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIndustryCategory;

  @NonNull
  public final TextView tvIndustryCategoryTip;

  @NonNull
  public final TextView tvShopLocation;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCreateOrEditShopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShopAddress, @NonNull EditText etShopName, @NonNull RecyclerView rvCover,
      @NonNull RecyclerView rvLicense, @NonNull RecyclerView rvLogo,
      @NonNull TitleBarLayout toolbar, @NonNull TextView tvBeginTime, @NonNull TextView tvEdit,
      @NonNull TextView tvEndTime, @NonNull TextView tvIndustryCategory,
      @NonNull TextView tvIndustryCategoryTip, @NonNull TextView tvShopLocation,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.etShopAddress = etShopAddress;
    this.etShopName = etShopName;
    this.rvCover = rvCover;
    this.rvLicense = rvLicense;
    this.rvLogo = rvLogo;
    this.toolbar = toolbar;
    this.tvBeginTime = tvBeginTime;
    this.tvEdit = tvEdit;
    this.tvEndTime = tvEndTime;
    this.tvIndustryCategory = tvIndustryCategory;
    this.tvIndustryCategoryTip = tvIndustryCategoryTip;
    this.tvShopLocation = tvShopLocation;
    this.tvSubmit = tvSubmit;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvWeek = tvWeek;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityCreateOrEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // always left false here and done separately below.
    View root = inflater.inflate(R.layout.activity_create_or_edit_shop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw, and that exception reaches the caller of inflate
    // unchanged.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrEditShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw after it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both et_shop_address and
      // tv_week were absent, only et_shop_address would be reported.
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

      id = R.id.rv_cover;
      RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.rv_license;
      RecyclerView rvLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvLicense == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      RecyclerView rvLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_industry_category;
      TextView tvIndustryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryCategory == null) {
        break missingId;
      }

      id = R.id.tv_industry_category_tip;
      TextView tvIndustryCategoryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryCategoryTip == null) {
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

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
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

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException even when every child was found.
      return new ActivityCreateOrEditShopBinding((LinearLayout) rootView, etShopAddress, etShopName,
          rvCover, rvLicense, rvLogo, toolbar, tvBeginTime, tvEdit, tvEndTime, tvIndustryCategory,
          tvIndustryCategoryTip, tvShopLocation, tvSubmit, tvTitle1, tvTitle2, tvTitle3, tvTitle4,
          tvTitle5, tvTitle6, tvWeek);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
