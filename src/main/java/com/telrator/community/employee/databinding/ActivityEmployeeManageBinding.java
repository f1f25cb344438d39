/*
 * Wraps the employee-manage layout and gives typed access to its progress bar, title bar and
 * bridge web view. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * and builds the holder only when all three are found. The fields are set once in the constructor
 * and never reassigned.
 */
package com.telrator.community.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telrator.community.base.widget.TitleBarLayout;
import com.telrator.community.employee.R;

public final class ActivityEmployeeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final BridgeWebView webView;

  private ActivityEmployeeManageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoad, @NonNull TitleBarLayout toolbar,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; the view
    // is added by hand below only when asked, which means parent must not be null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_employee_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeManageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so the message names only
    // the first missing view: with pb_load present and toolbar absent, it reports toolbar and
    // never searches for webView.
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws a ClassCastException; the
      // lookups above search only its descendants, never the root.
      return new ActivityEmployeeManageBinding((LinearLayout) rootView, pbLoad, toolbar, webView);
    }
    // Turns the numeric id into its readable resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
