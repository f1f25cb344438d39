/*
 * Wraps the service list screen layout in one object that holds direct references to its views: a
 * LinearLayout root with an ImageView, a SwipeRefreshLayout, a RecyclerView and a TitleBarLayout.
 * Both inflate overloads end in bind, which looks up each child by id once. Callers then read the
 * public fields instead of searching the view tree again.
 */
package com.telrator.community.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.service.R;

/**
 * 服务管理活动
 */
public final class ActivityServiceListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the three below are filled only by bind. bind throws rather than construct with
   * a missing view, so none of them is null on any instance.
   */
  @NonNull
  public final ImageView fabCreateCard;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvServiceManage;

  @NonNull
  public final TitleBarLayout toolbar;

  private ActivityServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fabCreateCard, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvServiceManage, @NonNull TitleBarLayout toolbar) {
    this.rootView = rootView;
    this.fabCreateCard = fabCreateCard;
    this.refresh = refresh;
    this.rvServiceManage = rvServiceManage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always receives false for attaching. parent only supplies layout params for the
    // root. Attaching by hand below keeps the returned view the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_service_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out while id still holds its
    // resource id. For example, if fab_create_card is found but refresh is absent, id is
    // R.id.refresh and the later lookups never run.
    missingId: {
      id = R.id.fab_create_card;
      ImageView fabCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateCard == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_service_manage;
      RecyclerView rvServiceManage = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityServiceListBinding((LinearLayout) rootView, fabCreateCard, refresh,
          rvServiceManage, toolbar);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
