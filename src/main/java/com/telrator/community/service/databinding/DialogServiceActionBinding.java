/*
 * Binds the action dialog content: a LinearLayout root holding three TextViews, for delete, edit
 * and open. An instance comes from inflate or bind. bind finds the three views by id and either
 * returns a binding with all of them set or throws, naming the first id not present. Click
 * handling is left to the code that uses the fields.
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
 * 服务管理项的打开、编辑或删除对话框
 */
public final class DialogServiceActionBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the dialog layout must use that root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 删除
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * 编辑
   */
  @NonNull
  public final TextView tvEdit;

  /**
   * 打开
   */
  @NonNull
  public final TextView tvOpen;

  private DialogServiceActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching stays false so that the returned view is the
    // content root passed to bind.
    View root = inflater.inflate(R.layout.dialog_service_action, parent, false);
    // A null parent with attachToParent true fails at addView, so callers must give a parent when
    // asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_delete is searched first, then tv_edit, then tv_open. If only tv_open is missing, id ends
    // as R.id.tv_open after the two earlier views are found.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new DialogServiceActionBinding((LinearLayout) rootView, tvDelete, tvEdit, tvOpen);
    }
    // The resource name of the id held at the break becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
