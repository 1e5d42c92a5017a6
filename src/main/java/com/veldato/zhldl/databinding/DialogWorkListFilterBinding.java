/*
 * Gives typed access to R.layout.dialog_work_list_filter: a FrameLayout root around a container, a
 * date-selection row with start and end date texts, department and work-status RecyclerViews, and
 * cancel and confirm texts. inflate only inflates the layout and forwards the root to bind. bind
 * checks eight child IDs one after another. It either returns a fully populated instance or throws
 * a NullPointerException naming the first missing view, so fields read from a bound instance are
 * never null.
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

public final class DialogWorkListFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final ShapeLinearLayout llDateSelect;

  @NonNull
  public final RecyclerView recyclerViewDepartment;

  @NonNull
  public final RecyclerView recyclerViewWorkStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Takes views already resolved and does not verify them, so only instances from bind are known
   * to be complete.
   */
  public DialogWorkListFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout llContainer, @NonNull ShapeLinearLayout llDateSelect,
      @NonNull RecyclerView recyclerViewDepartment, @NonNull RecyclerView recyclerViewWorkStatus,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llDateSelect = llDateSelect;
    this.recyclerViewDepartment = recyclerViewDepartment;
    this.recyclerViewWorkStatus = recyclerViewWorkStatus;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; with false it returns the layout root, which is what bind has
    // to receive.
    View root = inflater.inflate(R.layout.dialog_work_list_filter, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkListFilterBinding bind(@NonNull View rootView) {
    // Shared across the lookups so the code after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      ShapeLinearLayout llDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelect == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are missing: if both
      // recycler views are absent, recycler_view_department is named.
      id = R.id.recycler_view_department;
      RecyclerView recyclerViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDepartment == null) {
        break missingId;
      }

      id = R.id.recycler_view_work_status;
      RecyclerView recyclerViewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkStatus == null) {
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

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Only reachable once all eight views were found; the root must be a FrameLayout for this
      // cast.
      return new DialogWorkListFilterBinding((FrameLayout) rootView, llContainer, llDateSelect,
          recyclerViewDepartment, recyclerViewWorkStatus, tvCancel, tvConfirm, tvEndDate,
          tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
