/*
 * Binds a service list card: a CardView root holding an AppCompatImageView, a ShapeableImageView
 * icon and three TextViews for name, opening information and title. Both inflate overloads pass
 * the inflated root to bind. bind resolves all five children by id in a fixed order, so any
 * instance has every field set and a layout missing a view fails with that view's resource name.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.service.R;

/**
 * 服务列表
 */
public final class AdapterServiceListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CardView, so the card must be the layout root.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 更多
   */
  @NonNull
  public final AppCompatImageView iv3Point;

  /**
   * 图标
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  /**
   * 名称
   */
  @NonNull
  public final TextView tvName;

  /**
   * 营业信息
   */
  @NonNull
  public final TextView tvOpen;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterServiceListBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iv3Point, @NonNull ShapeableImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv3Point = iv3Point;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card with no parent and no attaching, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the card itself is what bind receives. parent supplies
    // layout params, and the attaching requested by the caller happens below.
    View root = inflater.inflate(R.layout.adapter_service_list, parent, false);
    // When attaching is requested, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is iv_3_point, iv_icon, tv_name, tv_open, tv_title, and the first miss exits the
    // block. If tv_name is absent, id is R.id.tv_name and the last two views are never looked up.
    missingId: {
      id = R.id.iv_3_point;
      AppCompatImageView iv3Point = ViewBindings.findChildViewById(rootView, id);
      if (iv3Point == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterServiceListBinding((CardView) rootView, iv3Point, ivIcon, tvName, tvOpen,
          tvTitle);
    }
    // Looks up the name of the id that caused the break, so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
