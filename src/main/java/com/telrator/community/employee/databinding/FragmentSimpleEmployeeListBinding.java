/*
 * Binds a layout with a LinearLayout root holding an employee recycler view and an edit text view.
 * A caller inflates through one of the inflate methods, which pass the new view to bind, or binds
 * a view it already has. The resulting holder returns the root from getRoot and exposes the two
 * children as final fields.
 */
package com.telrator.community.employee.databinding;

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

import com.telrator.community.employee.R;

public final class FragmentSimpleEmployeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmployee;

  @NonNull
  public final TextView tvEditEmployee;

  private FragmentSimpleEmployeeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmployee, @NonNull TextView tvEditEmployee) {
    this.rootView = rootView;
    this.rvEmployee = rvEmployee;
    this.tvEditEmployee = tvEditEmployee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens at most once, below and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_simple_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleEmployeeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // The recycler view is resolved first; if it is absent the edit text view is never searched
    // for and the exception names rv_employee.
    missingId: {
      id = R.id.rv_employee;
      RecyclerView rvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_edit_employee;
      TextView tvEditEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmployee == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout makes this
      // cast throw.
      return new FragmentSimpleEmployeeListBinding((LinearLayout) rootView, rvEmployee,
          tvEditEmployee);
    }
    // getResourceName gives the readable form of the id that was not found, which makes up the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
