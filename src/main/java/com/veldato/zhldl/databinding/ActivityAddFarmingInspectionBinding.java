/*
 * Gives typed access to the add-farming-inspection layout: a LinearLayoutCompat root and
 * twenty-seven required child views, namely five ConstraintLayouts, three EditTexts, two
 * LinearLayoutCompats, a RecyclerView and sixteen TextViews. Either inflate method inflates the
 * layout and forwards its root to bind, which resolves every child by ID in a fixed order and
 * constructs the binding only when all are present. The getter methods at the end expose a subset
 * of the same fields under other names.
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

public final class ActivityAddFarmingInspectionBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clRowSide;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ConstraintLayout clWorkFlow;

  @NonNull
  public final ConstraintLayout clWorkerName;

  @NonNull
  public final EditText etBadCount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalCount;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayoutCompat llLinkContainer;

  /**
   * Holds the found RecyclerView; bind sets no adapter or layout manager on it.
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
  public final TextView tvInspectRow;

  @NonNull
  public final TextView tvInspectRowDesc;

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

  @NonNull
  public final TextView tvWorkerName;

  @NonNull
  public final TextView tvWorkerNameDesc;

  /**
   * Assigns the twenty-eight arguments to the fields of the same names; it performs no null or
   * type checks, so only an instance built by bind is known to hold views that were actually
   * found.
   */
  public ActivityAddFarmingInspectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clGreenhouse, @NonNull ConstraintLayout clRowSide,
      @NonNull ConstraintLayout clWorkDate, @NonNull ConstraintLayout clWorkFlow,
      @NonNull ConstraintLayout clWorkerName, @NonNull EditText etBadCount,
      @NonNull EditText etRemark, @NonNull EditText etTotalCount,
      @NonNull LinearLayoutCompat llDetail, @NonNull LinearLayoutCompat llLinkContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBadCount,
      @NonNull TextView tvInspectProcess, @NonNull TextView tvInspectProcessDesc,
      @NonNull TextView tvInspectRow, @NonNull TextView tvInspectRowDesc,
      @NonNull TextView tvPassRate, @NonNull TextView tvPlantAmount,
      @NonNull TextView tvPlantAmountDesc, @NonNull TextView tvRemark,
      @NonNull TextView tvTotalCount, @NonNull TextView tvWorkDate,
      @NonNull TextView tvWorkDateDesc, @NonNull TextView tvWorkGreenhouse,
      @NonNull TextView tvWorkGreenhouseDesc, @NonNull TextView tvWorkerName,
      @NonNull TextView tvWorkerNameDesc) {
    this.rootView = rootView;
    this.clGreenhouse = clGreenhouse;
    this.clRowSide = clRowSide;
    this.clWorkDate = clWorkDate;
    this.clWorkFlow = clWorkFlow;
    this.clWorkerName = clWorkerName;
    this.etBadCount = etBadCount;
    this.etRemark = etRemark;
    this.etTotalCount = etTotalCount;
    this.llDetail = llDetail;
    this.llLinkContainer = llLinkContainer;
    this.recyclerView = recyclerView;
    this.tvBadCount = tvBadCount;
    this.tvInspectProcess = tvInspectProcess;
    this.tvInspectProcessDesc = tvInspectProcessDesc;
    this.tvInspectRow = tvInspectRow;
    this.tvInspectRowDesc = tvInspectRowDesc;
    this.tvPassRate = tvPassRate;
    this.tvPlantAmount = tvPlantAmount;
    this.tvPlantAmountDesc = tvPlantAmountDesc;
    this.tvRemark = tvRemark;
    this.tvTotalCount = tvTotalCount;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkDateDesc = tvWorkDateDesc;
    this.tvWorkGreenhouse = tvWorkGreenhouse;
    this.tvWorkGreenhouseDesc = tvWorkGreenhouseDesc;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkerNameDesc = tvWorkerNameDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFarmingInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFarmingInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view, inflate would return parent instead of the layout's root
    // and bind would then search parent; passing false and adding by hand keeps root pointing at
    // the inflated layout.
    View root = inflater.inflate(R.layout.activity_add_farming_inspection, parent, false);
    // Needs parent to be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFarmingInspectionBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to look up into id, so whichever lookup fails leaves its
    // ID here for the error message.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.cl_greenhouse;
      // ViewBindings.findChildViewById checks descendants of rootView only, never rootView itself,
      // and returns null when nothing matches.
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the ID names, so that order, not the position in the
      // layout, decides which missing view is reported.
      id = R.id.cl_row_side;
      ConstraintLayout clRowSide = ViewBindings.findChildViewById(rootView, id);
      if (clRowSide == null) {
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

      id = R.id.cl_worker_name;
      ConstraintLayout clWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (clWorkerName == null) {
        break missingId;
      }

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
      // The view with this ID must be a RecyclerView; a different widget under the same ID fails
      // at this assignment with ClassCastException rather than with the missing-view message.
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

      id = R.id.tv_inspect_row;
      TextView tvInspectRow = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectRow == null) {
        break missingId;
      }

      id = R.id.tv_inspect_row_desc;
      TextView tvInspectRowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectRowDesc == null) {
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

      id = R.id.tv_worker_name;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      id = R.id.tv_worker_name_desc;
      // tv_worker_name_desc is the final lookup; a layout missing only this view still runs all
      // twenty-six earlier lookups before failing.
      TextView tvWorkerNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerNameDesc == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the root cast to LinearLayoutCompat
      // still throws ClassCastException if bind was handed some other root type.
      return new ActivityAddFarmingInspectionBinding((LinearLayoutCompat) rootView, clGreenhouse,
          clRowSide, clWorkDate, clWorkFlow, clWorkerName, etBadCount, etRemark, etTotalCount,
          llDetail, llLinkContainer, recyclerView, tvBadCount, tvInspectProcess,
          tvInspectProcessDesc, tvInspectRow, tvInspectRowDesc, tvPassRate, tvPlantAmount,
          tvPlantAmountDesc, tvRemark, tvTotalCount, tvWorkDate, tvWorkDateDesc, tvWorkGreenhouse,
          tvWorkGreenhouseDesc, tvWorkerName, tvWorkerNameDesc);
    }
    // getResourceName yields a package:type/entry string, so a missing et_remark produces a
    // message ending in id/et_remark; only the first failure is reported, e.g. with both tv_remark
    // and tv_total_count absent only tv_remark appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, an unchecked exception, so callers are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The views under the names FarmingInspectionAddActivity uses. */
  public TextView getPlantAmountText() { return tvPlantAmount; }
  /**
   * Each getter returns the very object held in the matching public field, so reading either gives
   * the same view; e.g. getTotalCountText() == tvTotalCount.
   */
  public TextView getTotalCountText() { return tvTotalCount; }
  public TextView getWorkDateText() { return tvWorkDate; }
  public TextView getWorkerNameText() { return tvWorkerName; }
  public TextView getInspectRowText() { return tvInspectRow; }
  public TextView getPassRateText() { return tvPassRate; }
  public TextView getWorkGreenhouseText() { return tvWorkGreenhouse; }
  public TextView getInspectProcessText() { return tvInspectProcess; }
  /**
   * These two return container layouts rather than TextViews, matching the types of
   * llLinkContainer and llDetail.
   */
  public LinearLayoutCompat getLinkContainer() { return llLinkContainer; }
  /**
   * Like the other accessors, it does no lookup of its own and cannot return null for an instance
   * built by bind.
   */
  public LinearLayoutCompat getDetailLayout() { return llDetail; }
}
