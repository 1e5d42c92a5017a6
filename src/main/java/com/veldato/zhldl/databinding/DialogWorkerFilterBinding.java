/*
 * Binds R.layout.dialog_worker_filter, a FrameLayout root holding a container, three RecyclerViews
 * (department, worker status, worker type), cancel and confirm texts, and a
 * WorkerPositionFilterView from the app's widget package. inflate creates the tree and passes its
 * root to bind. bind resolves the seven child IDs in order and either returns a binding with all
 * fields set or throws NullPointerException naming the first absent view.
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
import com.veldato.zhldl.widget.WorkerPositionFilterView;

public final class DialogWorkerFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerViewDepartment;

  @NonNull
  public final RecyclerView recyclerViewWorkerStatus;

  @NonNull
  public final RecyclerView recyclerViewWorkerType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WorkerPositionFilterView workPositionFilterView;

  /**
   * Fields are assigned in parameter order with no null checks.
   */
  public DialogWorkerFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout llContainer, @NonNull RecyclerView recyclerViewDepartment,
      @NonNull RecyclerView recyclerViewWorkerStatus, @NonNull RecyclerView recyclerViewWorkerType,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WorkerPositionFilterView workPositionFilterView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerViewDepartment = recyclerViewDepartment;
    this.recyclerViewWorkerStatus = recyclerViewWorkerStatus;
    this.recyclerViewWorkerType = recyclerViewWorkerType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.workPositionFilterView = workPositionFilterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view stays the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_worker_filter, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkerFilterBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the first missing ID. For example,
    // with ll_container present but recycler_view_department absent, the message names
    // recycler_view_department.
    int id;
    missingId: {
      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_department;
      RecyclerView recyclerViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDepartment == null) {
        break missingId;
      }

      id = R.id.recycler_view_worker_status;
      RecyclerView recyclerViewWorkerStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkerStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view_worker_type;
      RecyclerView recyclerViewWorkerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkerType == null) {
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

      id = R.id.work_position_filter_view;
      // The custom WorkerPositionFilterView is the last check. If the layout had another view type
      // under that ID, the assignment would throw ClassCastException instead of reaching the null
      // test.
      WorkerPositionFilterView workPositionFilterView = ViewBindings.findChildViewById(rootView, id);
      if (workPositionFilterView == null) {
        break missingId;
      }

      // All seven views are non-null here; the root must be a FrameLayout for the cast.
      return new DialogWorkerFilterBinding((FrameLayout) rootView, llContainer,
          recyclerViewDepartment, recyclerViewWorkerStatus, recyclerViewWorkerType, tvCancel,
          tvConfirm, workPositionFilterView);
    }
    // getResourceName expands the int ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
