/*
 * Wraps the activity_search_location layout: a LinearLayout root with a text input, a RecyclerView
 * and a TitleBarLayout toolbar. inflate creates the tree and hands it to bind, which finds each
 * child by id and only then calls the private constructor. A binding therefore exists only when
 * all three views were found, and its fields never change afterwards.
 */
package com.telrator.community.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.map.R;

public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * Typed as the TitleBarLayout widget, so the view behind R.id.toolbar must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TitleBarLayout toolbar;

  private ActivitySearchLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull RecyclerView rvLocation, @NonNull TitleBarLayout toolbar) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rvLocation = rvLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent, but attaching is left to the addView below;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched when a break happens, so the message after the block names
    // the missing view. For example, if et_input is found and rv_location is absent, the message
    // carries R.id.rv_location's resource name and toolbar is not looked up.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ActivitySearchLocationBinding((LinearLayout) rootView, etInput, rvLocation,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
