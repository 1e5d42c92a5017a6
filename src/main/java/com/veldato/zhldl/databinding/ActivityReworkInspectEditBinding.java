/*
 * Binds the rework inspect edit layout, which holds three editable fields and the detail labels,
 * list and shaped option view alongside them. inflate builds the layout without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind finds each of the 24 required
 * children in a fixed order and throws at the first absent id, naming it. Otherwise it builds the
 * binding with every view it found. The fields are final, so a binding always refers to the one
 * tree it was bound to.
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

public final class ActivityReworkInspectEditBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the root it is given to LinearLayoutCompat, so the layout must
   * start with that element.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * etBadCount, etRemark and etTotalCount are the only EditText fields here; bind finds them
   * first, before any read-only view.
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

  @NonNull
  public final TextView tvNo;

  /**
   * The only ShapeTextView in this binding, looked up under tv_option.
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
   * Stores each reference as given with no checks; bind is the path that ensures they all came
   * from one tree and none is null.
   */
  public ActivityReworkInspectEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etBadCount, @NonNull EditText etRemark, @NonNull EditText etTotalCount,
      @NonNull LinearLayout llNoReworkInstruction, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountAsterisk,
      @NonNull TextView tvBadAsterisk, @NonNull TextView tvBadCount,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName,
      @NonNull TextView tvGroup, @NonNull TextView tvInstruction, @NonNull TextView tvNo,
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
    this.tvNo = tvNo;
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

  /**
   * Returns the same root that bind cast and that the other views sit beneath.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivityReworkInspectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkInspectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return the parent instead of the layout root, so attachment
    // is always off here and any adding to a parent is done separately.
    View root = inflater.inflate(R.layout.activity_rework_inspect_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only beneath the root, never the root itself, so each of these ids
   * must belong to a descendant view.
   */
  @NonNull
  public static ActivityReworkInspectEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks out of this labeled block, skipping the constructor and reaching the
    // throw with id still holding the view that was not found.
    missingId: {
      // For example, if et_bad_count and et_remark are found but et_total_count is not, id equals
      // R.id.et_total_count at the break and the message names that view.
      id = R.id.et_bad_count;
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

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      // Reached only after all 24 lookups succeed; a root that is not a LinearLayoutCompat makes
      // this cast throw ClassCastException.
      return new ActivityReworkInspectEditBinding((LinearLayoutCompat) rootView, etBadCount,
          etRemark, etTotalCount, llNoReworkInstruction, recyclerView, tvAmount, tvAmountAsterisk,
          tvBadAsterisk, tvBadCount, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction, tvNo,
          tvOption, tvPassRate, tvQualityUserName, tvRemark, tvReworkConfirmUserName, tvRowSide,
          tvTemplate, tvTotalCount, tvWorkFlow, tvWorkerName);
    }
    // The resource name replaces the bare integer id so the message points to the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
