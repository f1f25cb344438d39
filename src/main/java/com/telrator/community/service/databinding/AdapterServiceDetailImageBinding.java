/*
 * Binds a layout whose root is itself a ShapeableImageView, so there are no child views to
 * resolve. The inflate overloads pass the inflated view to bind, which only null-checks and casts
 * it, and getRoot hands back that same image view.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrator.community.service.R;

/**
 * 服务详情：服务图片
 */
public final class AdapterServiceDetailImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private AdapterServiceDetailImageBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the image gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the image itself. The flag is
    // applied by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_service_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceDetailImageBinding bind(@NonNull View rootView) {
    // Fails at once with an exception naming the parameter, rather than failing later inside the
    // cast or getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeableImageView throws ClassCastException here.
    return new AdapterServiceDetailImageBinding((ShapeableImageView) rootView);
  }
}
