/*
 * Binds an industry item layout made of a LinearLayout root with a single title TextView. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds the title by id and
 * returns a binding only if the title exists, otherwise it throws with the resource name of the
 * missing id.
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

import com.telrator.community.service.R;

/**
 * 服务行业
 */
public final class AdapterServiceIndustryLeftBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout must use that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private AdapterServiceIndustryLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterServiceIndustryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceIndustryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left false so that the returned view is the
    // row root, which is what bind expects.
    View root = inflater.inflate(R.layout.adapter_service_industry_left, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceIndustryLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only way to reach the throw below is a missing tv_title, and then
    // id holds R.id.tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterServiceIndustryLeftBinding((LinearLayout) rootView, tvTitle);
    }
    // The resource name makes the exception say which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
