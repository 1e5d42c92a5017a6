/*
 * Binds the thirty required child views of the activity_work_modify layout to public final fields.
 * These include three EditText inputs, a RadioGroup, two RadioButton fields and eight
 * ConstraintLayout containers. Both inflate methods end in bind, which walks the IDs in a fixed
 * order and throws for the first one it cannot find. Otherwise it passes the root and all found
 * views to the constructor in one call. Several IDs, such as btn_add_worker, cl_greenhouse and
 * tv_work_submit, are also bound by ActivityWorkEntryBinding, but the lookups here search only
 * this layout's own root.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkModifyBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a FrameLayout after the cast at the end of bind; getRoot
   * returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnAddWorker;

  @NonNull
  public final ConstraintLayout clChargeType;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout clWorkCount;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ConstraintLayout clWorkHour;

  @NonNull
  public final ConstraintLayout clWorkerName;

  @NonNull
  public final ConstraintLayout clWorkflow;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWorkCount;

  @NonNull
  public final EditText etWorkHour;

  /**
   * rbHourly, rbPiecework and rgChargeType come from separate ID lookups, each required on its
   * own; bind does not check how they relate in the layout.
   */
  @NonNull
  public final RadioButton rbHourly;

  @NonNull
  public final RadioButton rbPiecework;

  @NonNull
  public final RadioGroup rgChargeType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitleBillingType;

  @NonNull
  public final TextView tvTitleRemark;

  @NonNull
  public final TextView tvTitleWorkCount;

  @NonNull
  public final TextView tvTitleWorkHour;

  @NonNull
  public final TextView tvTitleWorker;

  @NonNull
  public final TextView tvTitleWorkflow;

  @NonNull
  public final TextView tvValueWorker;

  @NonNull
  public final TextView tvValueWorkflow;

  @NonNull
  public final TextView tvWorkDate;

  @NonNull
  public final TextView tvWorkDateDesc;

  @NonNull
  public final TextView tvWorkGreenhouse;

  @NonNull
  public final TextView tvWorkGreenhouseDesc;

  @NonNull
  public final TextView tvWorkSave;

  @NonNull
  public final ShapeTextView tvWorkSubmit;

  /**
   * Takes thirty-one views by position and copies them into the fields without checks; fourteen of
   * the parameters are TextView, so two swapped in a call still compile and silently bind the
   * wrong text.
   */
  public ActivityWorkModifyBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnAddWorker, @NonNull ConstraintLayout clChargeType,
      @NonNull ConstraintLayout clGreenhouse, @NonNull ConstraintLayout clRemark,
      @NonNull ConstraintLayout clWorkCount, @NonNull ConstraintLayout clWorkDate,
      @NonNull ConstraintLayout clWorkHour, @NonNull ConstraintLayout clWorkerName,
      @NonNull ConstraintLayout clWorkflow, @NonNull EditText etRemark,
      @NonNull EditText etWorkCount, @NonNull EditText etWorkHour, @NonNull RadioButton rbHourly,
      @NonNull RadioButton rbPiecework, @NonNull RadioGroup rgChargeType, @NonNull TextView textView,
      @NonNull TextView tvTitleBillingType, @NonNull TextView tvTitleRemark,
      @NonNull TextView tvTitleWorkCount, @NonNull TextView tvTitleWorkHour,
      @NonNull TextView tvTitleWorker, @NonNull TextView tvTitleWorkflow,
      @NonNull TextView tvValueWorker, @NonNull TextView tvValueWorkflow,
      @NonNull TextView tvWorkDate, @NonNull TextView tvWorkDateDesc,
      @NonNull TextView tvWorkGreenhouse, @NonNull TextView tvWorkGreenhouseDesc,
      @NonNull TextView tvWorkSave, @NonNull ShapeTextView tvWorkSubmit) {
    this.rootView = rootView;
    this.btnAddWorker = btnAddWorker;
    this.clChargeType = clChargeType;
    this.clGreenhouse = clGreenhouse;
    this.clRemark = clRemark;
    this.clWorkCount = clWorkCount;
    this.clWorkDate = clWorkDate;
    this.clWorkHour = clWorkHour;
    this.clWorkerName = clWorkerName;
    this.clWorkflow = clWorkflow;
    this.etRemark = etRemark;
    this.etWorkCount = etWorkCount;
    this.etWorkHour = etWorkHour;
    this.rbHourly = rbHourly;
    this.rbPiecework = rbPiecework;
    this.rgChargeType = rgChargeType;
    this.textView = textView;
    this.tvTitleBillingType = tvTitleBillingType;
    this.tvTitleRemark = tvTitleRemark;
    this.tvTitleWorkCount = tvTitleWorkCount;
    this.tvTitleWorkHour = tvTitleWorkHour;
    this.tvTitleWorker = tvTitleWorker;
    this.tvTitleWorkflow = tvTitleWorkflow;
    this.tvValueWorker = tvValueWorker;
    this.tvValueWorkflow = tvValueWorkflow;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkDateDesc = tvWorkDateDesc;
    this.tvWorkGreenhouse = tvWorkGreenhouse;
    this.tvWorkGreenhouseDesc = tvWorkGreenhouseDesc;
    this.tvWorkSave = tvWorkSave;
    this.tvWorkSubmit = tvWorkSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so it returns the layout's root rather than the
    // parent, while a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_work_modify, parent, false);
    // The explicit add replaces the inflater's own attachment; with attachToParent true a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws while the root is already a child
    // of the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkModifyBinding bind(@NonNull View rootView) {
    // Always overwritten before a lookup, so when the block is left by break it names the view
    // that was null.
    int id;
    // Thirty lookups in a row, each breaking to the error path on null; the constructor call at
    // the end of the block is reached only when none of them fails.
    missingId: {
      id = R.id.btn_add_worker;
      // findChildViewById searches the views below the root, and its result is cast to the
      // declared local type on assignment, so a wrong widget class throws ClassCastException
      // instead of breaking out.
      ShapeTextView btnAddWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWorker == null) {
        break missingId;
      }

      id = R.id.cl_charge_type;
      ConstraintLayout clChargeType = ViewBindings.findChildViewById(rootView, id);
      if (clChargeType == null) {
        break missingId;
      }

      id = R.id.cl_greenhouse;
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      id = R.id.cl_remark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.cl_work_count;
      ConstraintLayout clWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (clWorkCount == null) {
        break missingId;
      }

      id = R.id.cl_work_date;
      ConstraintLayout clWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDate == null) {
        break missingId;
      }

      id = R.id.cl_work_hour;
      ConstraintLayout clWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (clWorkHour == null) {
        break missingId;
      }

      id = R.id.cl_worker_name;
      ConstraintLayout clWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (clWorkerName == null) {
        break missingId;
      }

      id = R.id.cl_workflow;
      ConstraintLayout clWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (clWorkflow == null) {
        break missingId;
      }

      // The three EditText lookups come after the eight containers, so a layout missing both
      // cl_work_hour and et_work_hour reports cl_work_hour.
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_work_count;
      EditText etWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (etWorkCount == null) {
        break missingId;
      }

      id = R.id.et_work_hour;
      EditText etWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (etWorkHour == null) {
        break missingId;
      }

      id = R.id.rb_hourly;
      RadioButton rbHourly = ViewBindings.findChildViewById(rootView, id);
      if (rbHourly == null) {
        break missingId;
      }

      id = R.id.rb_piecework;
      RadioButton rbPiecework = ViewBindings.findChildViewById(rootView, id);
      if (rbPiecework == null) {
        break missingId;
      }

      id = R.id.rg_charge_type;
      RadioGroup rgChargeType = ViewBindings.findChildViewById(rootView, id);
      if (rgChargeType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ID keeps its mixed-case name as it stands, while the matching field is
      // tvTitleBillingType.
      id = R.id.tv_title_billingType;
      TextView tvTitleBillingType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBillingType == null) {
        break missingId;
      }

      id = R.id.tv_title_remark;
      TextView tvTitleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_workCount;
      TextView tvTitleWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_title_workHour;
      TextView tvTitleWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkHour == null) {
        break missingId;
      }

      id = R.id.tv_title_worker;
      TextView tvTitleWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorker == null) {
        break missingId;
      }

      id = R.id.tv_title_workflow;
      TextView tvTitleWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkflow == null) {
        break missingId;
      }

      id = R.id.tv_value_worker;
      TextView tvValueWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorker == null) {
        break missingId;
      }

      id = R.id.tv_value_workflow;
      TextView tvValueWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkflow == null) {
        break missingId;
      }

      // From here to the end the IDs and their order match the last six lookups in
      // ActivityWorkEntryBinding.bind.
      id = R.id.tv_work_date;
      TextView tvWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDate == null) {
        break missingId;
      }

      id = R.id.tv_work_date_desc;
      TextView tvWorkDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_greenhouse;
      TextView tvWorkGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_work_greenhouse_desc;
      TextView tvWorkGreenhouseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGreenhouseDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_save;
      TextView tvWorkSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSave == null) {
        break missingId;
      }

      id = R.id.tv_work_submit;
      ShapeTextView tvWorkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout; every argument must
      // stay in constructor order, since the compiler checks only types.
      return new ActivityWorkModifyBinding((FrameLayout) rootView, btnAddWorker, clChargeType,
          clGreenhouse, clRemark, clWorkCount, clWorkDate, clWorkHour, clWorkerName, clWorkflow,
          etRemark, etWorkCount, etWorkHour, rbHourly, rbPiecework, rgChargeType, textView,
          tvTitleBillingType, tvTitleRemark, tvTitleWorkCount, tvTitleWorkHour, tvTitleWorker,
          tvTitleWorkflow, tvValueWorker, tvValueWorkflow, tvWorkDate, tvWorkDateDesc,
          tvWorkGreenhouse, tvWorkGreenhouseDesc, tvWorkSave, tvWorkSubmit);
    }
    // Example: if only tv_value_worker is missing, the first twenty-two lookups succeed, the
    // twenty-third returns null, id still holds R.id.tv_value_worker, and getResourceName yields a
    // name ending in id/tv_value_worker.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the ID's resource name rather than its number, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
