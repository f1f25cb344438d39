/*
 * Wraps the fragment_manager layout in typed fields: a LinearLayout root, three LinearLayout
 * containers and four TextViews. inflate builds the tree from the layout resource and hands it to
 * bind, which looks up all seven children in a fixed order and throws on the first one that is
 * absent. The private constructor only runs once every lookup has succeeded, so each public field
 * is non-null for the life of the binding.
 */
package com.telrator.community.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.manager.R;

public final class FragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmployee;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llService;

  /**
   * Four text views but only three containers: tv_evaluate has no matching ll_ field.
   */
  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvService;

  private FragmentManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmployee,
      @NonNull LinearLayout llEvent, @NonNull LinearLayout llService, @NonNull TextView tvEmployee,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvent, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.llEmployee = llEmployee;
    this.llEvent = llEvent;
    this.llService = llService;
    this.tvEmployee = tvEmployee;
    this.tvEvaluate = tvEvaluate;
    this.tvEvent = tvEvent;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater, so the root is added to parent only by
    // the addView below; the parent still supplies layout parameters, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and id is set before each one, so the label's exit
    // leaves id on the first missing view. If ll_employee and ll_event are found but ll_service is
    // not, the exception names R.id.ll_service and the remaining four text views are never
    // searched.
    missingId: {
      id = R.id.ll_employee;
      LinearLayout llEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tv_employee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other view type throws
      // ClassCastException.
      return new FragmentManagerBinding((LinearLayout) rootView, llEmployee, llEvent, llService,
          tvEmployee, tvEvaluate, tvEvent, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
