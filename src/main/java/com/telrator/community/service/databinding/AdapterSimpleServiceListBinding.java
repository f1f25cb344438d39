/*
 * Binds a compact service list item: a ConstraintLayout root with a ShapeableImageView, a
 * RecyclerView for tags, a StarView and three TextViews. inflate builds the layout and passes its
 * root to bind. bind resolves all six children by id in a fixed order and returns a binding only
 * when every one exists. Otherwise it throws, naming the first missing id.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.base.widget.StarView;
import com.telrator.community.service.R;

/**
 * 简单的服务列表item
 */
public final class AdapterSimpleServiceListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 图片
   */
  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * 标签列表
   */
  @NonNull
  public final RecyclerView rvTag;

  /**
   * 星星
   */
  @NonNull
  public final StarView star;

  /**
   * Resolved from id tv_apply. Like every child field here, it is non-null on any instance because
   * bind throws before constructing with a missing view.
   */
  @NonNull
  public final TextView tvApply;

  /**
   * 价格
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterSimpleServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull RecyclerView rvTag, @NonNull StarView star,
      @NonNull TextView tvApply, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvTag = rvTag;
    this.star = star;
    this.tvApply = tvApply;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSimpleServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the item root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSimpleServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the attach argument false makes inflate return the item root for bind. parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.adapter_simple_service_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSimpleServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in the order iv_image, rv_tag, star, tv_apply, tv_price, tv_title. For
    // example, if star is missing, id becomes R.id.star and the three TextViews after it are never
    // searched.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSimpleServiceListBinding((ConstraintLayout) rootView, ivImage, rvTag, star,
          tvApply, tvPrice, tvTitle);
    }
    // Maps the captured id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
