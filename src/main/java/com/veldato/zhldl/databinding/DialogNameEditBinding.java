/*
 * Gives callers typed references to the dialog_name_edit layout: a ShapeEditText and two TextViews
 * under a ShapeLinearLayout root. inflate creates the views and passes the root to bind. bind
 * finds the three children by id in turn and throws naming the first missing one. The returned
 * object only carries these references.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeEditText;
import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogNameEditBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCancel and tvConfirm share a type, so swapping them compiles but binds each field to the
   * other view; keep the order matched with bind.
   */
  public DialogNameEditBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the flag is handled by the explicit addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run et_name, tv_cancel, tv_confirm, so with et_name and tv_confirm both absent only
    // et_name is reported.
    missingId: {
      id = R.id.et_name;
      ShapeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast may still throw
      // ClassCastException.
      return new DialogNameEditBinding((ShapeLinearLayout) rootView, etName, tvCancel, tvConfirm);
    }
    // id is the one whose lookup failed, turned into a resource name so the error states which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
