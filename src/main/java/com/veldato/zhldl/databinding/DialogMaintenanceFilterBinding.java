/*
 * Gives callers typed references to the views of the dialog_maintenance_filter layout: a
 * ShapeLinearLayout container, three RecyclerViews and cancel and confirm TextViews under a
 * FrameLayout root. inflate builds the tree and hands its root to bind. bind resolves each child
 * by id one after another and throws as soon as one is missing. The returned object keeps these
 * references for as long as it lives and exposes the root through getRoot.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogMaintenanceFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerOperationType;

  @NonNull
  public final RecyclerView recyclerViewEnvArea;

  @NonNull
  public final RecyclerView recyclerViewGreenhouseArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * All three RecyclerView arguments sit next to each other, so swapping two of them still
   * compiles but binds the wrong list; the call in bind must keep this order.
   */
  public DialogMaintenanceFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout llContainer, @NonNull RecyclerView recyclerOperationType,
      @NonNull RecyclerView recyclerViewEnvArea, @NonNull RecyclerView recyclerViewGreenhouseArea,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerOperationType = recyclerOperationType;
    this.recyclerViewEnvArea = recyclerViewEnvArea;
    this.recyclerViewGreenhouseArea = recyclerViewGreenhouseArea;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params; the root is
    // then added below only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_maintenance_filter, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked alphabetically by name, so if both tv_cancel and tv_confirm are absent, the
    // break happens with id set to R.id.tv_cancel and only that one is reported.
    missingId: {
      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_operation_type;
      RecyclerView recyclerOperationType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOperationType == null) {
        break missingId;
      }

      id = R.id.recycler_view_env_area;
      RecyclerView recyclerViewEnvArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnvArea == null) {
        break missingId;
      }

      id = R.id.recycler_view_greenhouse_area;
      RecyclerView recyclerViewGreenhouseArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGreenhouseArea == null) {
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

      // Every lookup succeeded when control reaches this point; the FrameLayout cast is the last
      // check that can fail.
      return new DialogMaintenanceFilterBinding((FrameLayout) rootView, llContainer,
          recyclerOperationType, recyclerViewEnvArea, recyclerViewGreenhouseArea, tvCancel,
          tvConfirm);
    }
    // getResourceName maps the failed id back to its resource name, so the message names the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
