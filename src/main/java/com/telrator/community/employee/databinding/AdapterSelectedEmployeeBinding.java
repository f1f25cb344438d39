/*
 * Binds an item layout made of a LinearLayout root, a shaped icon image and a name text. inflate
 * builds the item from its layout, optionally attaching it to the given parent, and then defers to
 * bind. bind resolves both children by id and constructs the holder, so a holder can be made
 * either for a freshly inflated view or for an existing one.
 */
package com.telrator.community.employee.databinding;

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
import com.telrator.community.employee.R;

public final class AdapterSelectedEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private AdapterSelectedEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectedEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectedEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout parameters apply to the root even though the root is not
    // yet attached.
    View root = inflater.inflate(R.layout.adapter_selected_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectedEmployeeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // The icon is looked up before the name, so with iv_icon found and tv_name absent the
    // exception carries the tv_name resource name.
    missingId: {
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

      // The cast requires the bound view to be the LinearLayout root itself, not a child of it.
      return new AdapterSelectedEmployeeBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // Callers see a NullPointerException, not a null holder, whenever the layout lacks a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
