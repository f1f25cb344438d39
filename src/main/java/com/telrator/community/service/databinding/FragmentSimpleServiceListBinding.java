/*
 * Binds the compact service list fragment layout: a LinearLayout root holding a RecyclerView and
 * two TextViews. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves the three children by id once, so the fragment can read the fields directly. bind
 * throws, naming the first missing id, when the layout lacks one of them.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.service.R;

/**
 * 简单服务列表的fragment
 */
public final class FragmentSimpleServiceListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the fragment layout must have that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 服务列表
   */
  @NonNull
  public final RecyclerView rvService;

  /**
   * Resolved from id tv_action. It is non-null on any instance, since bind never constructs a
   * binding with a missing child.
   */
  @NonNull
  public final TextView tvAction;

  /**
   * Resolved from id tv_edit_service, and non-null under the same rule as the other child fields.
   */
  @NonNull
  public final TextView tvEditService;

  private FragmentSimpleServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvService, @NonNull TextView tvAction,
      @NonNull TextView tvEditService) {
    this.rootView = rootView;
    this.rvService = rvService;
    this.tvAction = tvAction;
    this.tvEditService = tvEditService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, which leaves the fragment root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching stays false so that bind receives the
    // fragment root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_simple_service_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks rv_service, then tv_action, then tv_edit_service, and stops at the first miss. If
    // rv_service is absent, id is R.id.rv_service and neither TextView is looked up.
    missingId: {
      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_edit_service;
      TextView tvEditService = ViewBindings.findChildViewById(rootView, id);
      if (tvEditService == null) {
        break missingId;
      }

      return new FragmentSimpleServiceListBinding((LinearLayout) rootView, rvService, tvAction,
          tvEditService);
    }
    // Converts the id captured at the break into a resource name so that the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
