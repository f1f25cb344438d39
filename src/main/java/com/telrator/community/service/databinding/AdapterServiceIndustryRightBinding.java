/*
 * Binds an industry item layout: a LinearLayout root holding a ShapeableImageView and a title
 * TextView. inflate creates the layout and passes its root to bind. bind resolves both children by
 * id and either returns a binding with both fields set or throws, naming the first id it could not
 * find.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.service.R;

/**
 * 服务行业
 */
public final class AdapterServiceIndustryRightBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts to that type and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图片
   */
  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterServiceIndustryRightBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceIndustryRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceIndustryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the row root itself comes back for bind. parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.adapter_service_industry_right, parent, false);
    // Calling addView on a null parent fails, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceIndustryRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_image is looked up before tv_title. If both are absent, the exception names iv_image,
    // because the first miss ends the block.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterServiceIndustryRightBinding((LinearLayout) rootView, ivImage, tvTitle);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
