/*
 * Binds the dialog_audit_deny layout to final typed fields: a ShapeConstraintLayout root with a
 * ShapeEditText and three TextViews. inflate builds the tree and hands it to bind, which must find
 * all four children by id before the constructor runs.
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

import com.common.lib.widget.ShapeConstraintLayout;
import com.common.lib.widget.ShapeEditText;
import com.veldato.zhldl.R;

public final class DialogAuditDenyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etDenyReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DialogAuditDenyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditText etDenyReason, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDenyReason = etDenyReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuditDenyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuditDenyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_audit_deny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuditDenyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and each sets id first, so a break leaves id on the
    // first missing view.
    missingId: {
      id = R.id.et_deny_reason;
      ShapeEditText etDenyReason = ViewBindings.findChildViewById(rootView, id);
      if (etDenyReason == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ShapeConstraintLayout throws ClassCastException here.
      return new DialogAuditDenyBinding((ShapeConstraintLayout) rootView, etDenyReason, tvCancel,
          tvConfirm, tvTitle);
    }
    // Example: if et_deny_reason is found but tv_cancel is not, the thrown message ends with
    // tv_cancel's full resource name, and tv_confirm and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
