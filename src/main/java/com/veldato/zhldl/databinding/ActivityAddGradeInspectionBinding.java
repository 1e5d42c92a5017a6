/*
 * Inflates the activity_add_grade_inspection layout, or wraps one already inflated, and keeps
 * direct references to its 24 child views plus the root. Control runs from inflate to bind to the
 * constructor. bind looks up every required id in a fixed order and builds the binding only when
 * all are found; the first absent id ends the lookup with a NullPointerException naming that
 * resource. The references are final and set at construction, so a binding always points at one
 * view tree, and the accessors at the end return some of those same views under other names.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Implements ViewBinding so callers can reach the top view through getRoot without knowing this
 * concrete class.
 */
public final class ActivityAddGradeInspectionBinding implements ViewBinding {
  /**
   * Holds the view bind was given, after a cast, so the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Each view field is filled from the lookup of the id with the same name in snake case, for
   * example clGreenhouse from R.id.cl_greenhouse. When the binding is built through bind, none of
   * them is null.
   */
  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clNo;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ConstraintLayout clWorkFlow;

  /**
   * getBadCountInput, getTotalCountInput, getNoInput and getRemarkInput return these same EditText
   * objects, not copies.
   */
  @NonNull
  public final EditText etBadCount;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalCount;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llLinkContainer;

  /**
   * recycler_view is also used as an id in the other layouts bound in this package. A lookup
   * searches only under the root it is given, so each binding gets the list from its own layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBadCount;

  @NonNull
  public final TextView tvInspectProcess;

  @NonNull
  public final TextView tvInspectProcessDesc;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvPlantAmount;

  @NonNull
  public final TextView tvPlantAmountDesc;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWorkDate;

  @NonNull
  public final TextView tvWorkDateDesc;

  @NonNull
  public final TextView tvWorkGreenhouse;

  @NonNull
  public final TextView tvWorkGreenhouseDesc;

  /**
   * Stores the views as given, with no checks of its own. bind is the path that ensures every
   * argument was found, so a direct caller must supply matching views itself.
   */
  public ActivityAddGradeInspectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clGreenhouse, @NonNull ConstraintLayout clNo,
      @NonNull ConstraintLayout clWorkDate, @NonNull ConstraintLayout clWorkFlow,
      @NonNull EditText etBadCount, @NonNull EditText etNo, @NonNull EditText etRemark,
      @NonNull EditText etTotalCount, @NonNull LinearLayoutCompat llDetail,
      @NonNull LinearLayoutCompat llLinkContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBadCount, @NonNull TextView tvInspectProcess,
      @NonNull TextView tvInspectProcessDesc, @NonNull TextView tvNo, @NonNull TextView tvPassRate,
      @NonNull TextView tvPlantAmount, @NonNull TextView tvPlantAmountDesc, @NonNull TextView tvRemark,
      @NonNull TextView tvTotalCount, @NonNull TextView tvWorkDate, @NonNull TextView tvWorkDateDesc,
      @NonNull TextView tvWorkGreenhouse, @NonNull TextView tvWorkGreenhouseDesc) {
    this.rootView = rootView;
    this.clGreenhouse = clGreenhouse;
    this.clNo = clNo;
    this.clWorkDate = clWorkDate;
    this.clWorkFlow = clWorkFlow;
    this.etBadCount = etBadCount;
    this.etNo = etNo;
    this.etRemark = etRemark;
    this.etTotalCount = etTotalCount;
    this.llDetail = llDetail;
    this.llLinkContainer = llLinkContainer;
    this.recyclerView = recyclerView;
    this.tvBadCount = tvBadCount;
    this.tvInspectProcess = tvInspectProcess;
    this.tvInspectProcessDesc = tvInspectProcessDesc;
    this.tvNo = tvNo;
    this.tvPassRate = tvPassRate;
    this.tvPlantAmount = tvPlantAmount;
    this.tvPlantAmountDesc = tvPlantAmountDesc;
    this.tvRemark = tvRemark;
    this.tvTotalCount = tvTotalCount;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkDateDesc = tvWorkDateDesc;
    this.tvWorkGreenhouse = tvWorkGreenhouse;
    this.tvWorkGreenhouseDesc = tvWorkGreenhouseDesc;
  }

  /**
   * Returns the narrower LinearLayoutCompat type, which the ViewBinding contract allows because it
   * only asks for a View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAddGradeInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGradeInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // any attach is done by hand below. A true attachToParent therefore needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_add_grade_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root may already
    // be inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddGradeInspectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Every failed lookup does break missingId, which skips the return and reaches the throw with
    // id still holding the failed resource. For example, if et_no is absent, id equals R.id.et_no
    // when the message is built.
    missingId: {
      // Lookups follow the constructor's parameter order. id is reassigned before each lookup so
      // the error reports the one that failed.
      id = R.id.cl_greenhouse;
      // findChildViewById returns null when no descendant carries the id. A view of another class
      // under that id instead throws ClassCastException at this assignment.
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      id = R.id.cl_no;
      ConstraintLayout clNo = ViewBindings.findChildViewById(rootView, id);
      if (clNo == null) {
        break missingId;
      }

      id = R.id.cl_work_date;
      ConstraintLayout clWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDate == null) {
        break missingId;
      }

      id = R.id.cl_work_flow;
      ConstraintLayout clWorkFlow = ViewBindings.findChildViewById(rootView, id);
      if (clWorkFlow == null) {
        break missingId;
      }

      id = R.id.et_bad_count;
      EditText etBadCount = ViewBindings.findChildViewById(rootView, id);
      if (etBadCount == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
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

      id = R.id.ll_detail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_link_container;
      LinearLayoutCompat llLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinkContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bad_count;
      TextView tvBadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCount == null) {
        break missingId;
      }

      id = R.id.tv_inspect_process;
      TextView tvInspectProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectProcess == null) {
        break missingId;
      }

      id = R.id.tv_inspect_process_desc;
      TextView tvInspectProcessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectProcessDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_plant_amount;
      TextView tvPlantAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAmount == null) {
        break missingId;
      }

      id = R.id.tv_plant_amount_desc;
      TextView tvPlantAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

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

      // Reached only when all 24 lookups succeeded. The cast throws ClassCastException if the
      // given root is another kind of view.
      return new ActivityAddGradeInspectionBinding((LinearLayoutCompat) rootView, clGreenhouse,
          clNo, clWorkDate, clWorkFlow, etBadCount, etNo, etRemark, etTotalCount, llDetail,
          llLinkContainer, recyclerView, tvBadCount, tvInspectProcess, tvInspectProcessDesc, tvNo,
          tvPassRate, tvPlantAmount, tvPlantAmountDesc, tvRemark, tvTotalCount, tvWorkDate,
          tvWorkDateDesc, tvWorkGreenhouse, tvWorkGreenhouseDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type a later dereference of a missing view would
    // raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The views under the names GradeInspectionAddActivity uses. */
  public TextView getWorkGreenhouseText() { return tvWorkGreenhouse; }
  /**
   * Returns the same object as the field tvInspectProcess. clNo, recyclerView, tvBadCount, tvNo,
   * tvRemark and the four Desc text views have no getter and are reachable only as fields.
   */
  public TextView getInspectProcessText() { return tvInspectProcess; }
  public LinearLayoutCompat getLinkContainer() { return llLinkContainer; }
  public LinearLayoutCompat getDetailLayout() { return llDetail; }
  public TextView getPlantAmountText() { return tvPlantAmount; }
  public EditText getBadCountInput() { return etBadCount; }
  /**
   * getTotalCountInput returns the EditText etTotalCount, while getTotalCountText returns the
   * TextView tvTotalCount. The names differ only in suffix, so choose by the type needed.
   */
  public EditText getTotalCountInput() { return etTotalCount; }
  public TextView getPassRateText() { return tvPassRate; }
  public TextView getTotalCountText() { return tvTotalCount; }
  public ConstraintLayout getWorkDateLayout() { return clWorkDate; }
  public TextView getWorkDateText() { return tvWorkDate; }
  public ConstraintLayout getGreenhouseLayout() { return clGreenhouse; }
  public ConstraintLayout getWorkFlowLayout() { return clWorkFlow; }
  /**
   * Returns the EditText etNo; the TextView tvNo has no accessor of its own.
   */
  public EditText getNoInput() { return etNo; }
  public EditText getRemarkInput() { return etRemark; }
}
