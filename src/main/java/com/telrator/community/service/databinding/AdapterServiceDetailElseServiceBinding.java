/*
 * Holds the views of one "other service" item: a LinearLayout root with a ShapeableImageView and
 * three TextViews for address, content and price. An instance comes from inflate or bind. bind
 * either returns a binding with every field set or throws, so adapter code can write to the fields
 * without null checks.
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
 * 服务详情活动：其它服务
 */
public final class AdapterServiceDetailElseServiceBinding implements ViewBinding {
  /**
   * bind casts the incoming view to this type, so the layout root must be a LinearLayout or
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 图片
   */
  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * 地址
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * 服务详情
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 服务价格
   */
  @NonNull
  public final TextView tvPrice;

  private AdapterServiceDetailElseServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceDetailElseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the item root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceDetailElseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching stays false here so
    // that inflate returns the item root itself, which bind requires.
    View root = inflater.inflate(R.layout.adapter_service_detail_else_service, parent, false);
    // A true flag with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceDetailElseServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks iv_image, tv_address, tv_content and tv_price in that order and stops at the first
    // miss. If tv_content is absent, id ends as R.id.tv_content and tv_price is never looked up.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterServiceDetailElseServiceBinding((LinearLayout) rootView, ivImage, tvAddress,
          tvContent, tvPrice);
    }
    // Resolves the id captured at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
