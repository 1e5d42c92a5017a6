/*
 * Gives typed, final references to the root and 23 child views of the activity_farming_inspect
 * layout, so callers reach them without casts or repeated findViewById calls. Both inflate
 * overloads inflate that layout and pass its root to bind, and a caller that already holds an
 * inflated root can call bind directly. bind looks up each required child by id in a fixed order.
 * It either builds the binding from all of them or throws, naming the first id it could not find.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

/**
 * Implements ViewBinding, whose one method is getRoot, so code that accepts any ViewBinding can
 * reach this layout's root without knowing the concrete class.
 */
public final class ActivityFarmingInspectBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayoutCompat only after every child lookup has
   * succeeded, so a layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * etBadCount and tvBadCount are separate views with separate ids, as are the remark and
   * total-count pairs, so text written to one never shows in the other.
   */
  @NonNull
  public final EditText etBadCount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalCount;

  @NonNull
  public final LinearLayout llNoReworkInstruction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountAsterisk;

  @NonNull
  public final TextView tvBadAsterisk;

  @NonNull
  public final TextView tvBadCount;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGreenhouseName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInstruction;

  /**
   * The only ShapeTextView field. findChildViewById is generic, so if tv_option were a plain
   * TextView, the implicit cast in bind would throw ClassCastException instead of returning null.
   */
  @NonNull
  public final ShapeTextView tvOption;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvQualityUserName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReworkConfirmUserName;

  @NonNull
  public final TextView tvRowSide;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWorkFlow;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Stores each reference as given, with no lookup or null check. The non-null guarantee comes
   * from bind, which calls this only after every lookup returned a view, so a direct caller must
   * supply the views in this exact parameter order.
   */
  public ActivityFarmingInspectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etBadCount, @NonNull EditText etRemark, @NonNull EditText etTotalCount,
      @NonNull LinearLayout llNoReworkInstruction, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountAsterisk,
      @NonNull TextView tvBadAsterisk, @NonNull TextView tvBadCount,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName,
      @NonNull TextView tvGroup, @NonNull TextView tvInstruction,
      @NonNull ShapeTextView tvOption, @NonNull TextView tvPassRate,
      @NonNull TextView tvQualityUserName, @NonNull TextView tvRemark,
      @NonNull TextView tvReworkConfirmUserName, @NonNull TextView tvRowSide,
      @NonNull TextView tvTemplate, @NonNull TextView tvTotalCount, @NonNull TextView tvWorkFlow,
      @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.etBadCount = etBadCount;
    this.etRemark = etRemark;
    this.etTotalCount = etTotalCount;
    this.llNoReworkInstruction = llNoReworkInstruction;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvAmountAsterisk = tvAmountAsterisk;
    this.tvBadAsterisk = tvBadAsterisk;
    this.tvBadCount = tvBadCount;
    this.tvDepartment = tvDepartment;
    this.tvGreenhouseName = tvGreenhouseName;
    this.tvGroup = tvGroup;
    this.tvInstruction = tvInstruction;
    this.tvOption = tvOption;
    this.tvPassRate = tvPassRate;
    this.tvQualityUserName = tvQualityUserName;
    this.tvRemark = tvRemark;
    this.tvReworkConfirmUserName = tvReworkConfirmUserName;
    this.tvRowSide = tvRowSide;
    this.tvTemplate = tvTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvWorkFlow = tvWorkFlow;
    this.tvWorkerName = tvWorkerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmingInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmingInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Passing true would hand bind the parent, and the lookups and root cast would run against the
    // wrong view. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_farming_inspect, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this throws
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    // The root is already inside parent when bind runs, so if a view is missing, bind throws while
    // the root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityFarmingInspectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return. id always holds the id
    // just tried, so at the break it names the missing view. Example: et_bad_count is found and
    // et_remark is not, so the block exits with id = R.id.et_remark.
    missingId: {
      id = R.id.et_bad_count;
      // findChildViewById searches the descendants of rootView, not rootView itself. It yields
      // null when no descendant has the id or when rootView is not a ViewGroup.
      EditText etBadCount = ViewBindings.findChildViewById(rootView, id);
      if (etBadCount == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_total_count;
      EditText etTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalCount == null) {
        break missingId;
      }

      id = R.id.ll_no_rework_instruction;
      LinearLayout llNoReworkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llNoReworkInstruction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, and only the first missing view is reported. If
      // tv_amount and tv_worker_name are both absent, the message names tv_amount, and
      // tv_worker_name appears only once tv_amount exists.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_asterisk;
      TextView tvAmountAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_bad_asterisk;
      TextView tvBadAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvBadAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_bad_count;
      TextView tvBadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCount == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse_name;
      TextView tvGreenhouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouseName == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_option;
      ShapeTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_quality_user_name;
      TextView tvQualityUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityUserName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rework_confirm_user_name;
      TextView tvReworkConfirmUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReworkConfirmUserName == null) {
        break missingId;
      }

      id = R.id.tv_row_side;
      TextView tvRowSide = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSide == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_work_flow;
      TextView tvWorkFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkFlow == null) {
        break missingId;
      }

      id = R.id.tv_worker_name;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument here is null.
      return new ActivityFarmingInspectBinding((LinearLayoutCompat) rootView, etBadCount, etRemark,
          etTotalCount, llNoReworkInstruction, recyclerView, tvAmount, tvAmountAsterisk,
          tvBadAsterisk, tvBadCount, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction,
          tvOption, tvPassRate, tvQualityUserName, tvRemark, tvReworkConfirmUserName, tvRowSide,
          tvTemplate, tvTotalCount, tvWorkFlow, tvWorkerName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the root's resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For the et_remark case above, the message ends in id/et_remark.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
