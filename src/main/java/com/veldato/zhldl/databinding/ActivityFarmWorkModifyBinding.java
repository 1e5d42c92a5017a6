/*
 * Binds the activity_farm_work_modify layout to typed fields, its 19 child views plus the
 * LinearLayoutCompat root. inflate builds the tree, may attach it to a parent and hands it to
 * bind. bind checks every required id in order and either builds the holder or throws naming the
 * first missing id. Unlike the entry screen's binding, this layout holds a FarmWorkEntryView under
 * farm_work_entry_view and has no search, date icon or fragment container views.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.FarmWorkEntryView;

/**
 * Fields are final and set once, so the binding reflects the tree as it was when bind ran.
 */
public final class ActivityFarmWorkModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ConstraintLayout clWorkRound;

  @NonNull
  public final ConstraintLayout clWorkflow;

  /**
   * Typed as the project's FarmWorkEntryView, so the view inflated for farm_work_entry_view must
   * be that class or a subclass, or the lookup's assignment fails.
   */
  @NonNull
  public final FarmWorkEntryView farmWorkEntryView;

  @NonNull
  public final AppCompatImageView ivClearWorkRound;

  @NonNull
  public final ImageView ivIconWorkRound;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvWorkDate;

  @NonNull
  public final TextView tvWorkDateDesc;

  @NonNull
  public final TextView tvWorkGreenhouse;

  @NonNull
  public final TextView tvWorkGreenhouseDesc;

  @NonNull
  public final TextView tvWorkRound;

  @NonNull
  public final TextView tvWorkRoundDesc;

  @NonNull
  public final TextView tvWorkRoundRequire;

  @NonNull
  public final TextView tvWorkSave;

  @NonNull
  public final ShapeTextView tvWorkSubmit;

  @NonNull
  public final TextView tvWorkflow;

  @NonNull
  public final TextView tvWorkflowDesc;

  /**
   * Plain field assignment with no checks. Non-null values are guaranteed only when the binding is
   * built through bind.
   */
  public ActivityFarmWorkModifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clGreenhouse, @NonNull ConstraintLayout clWorkDate,
      @NonNull ConstraintLayout clWorkRound, @NonNull ConstraintLayout clWorkflow,
      @NonNull FarmWorkEntryView farmWorkEntryView, @NonNull AppCompatImageView ivClearWorkRound,
      @NonNull ImageView ivIconWorkRound, @NonNull TextView textView, @NonNull TextView tvWorkDate,
      @NonNull TextView tvWorkDateDesc, @NonNull TextView tvWorkGreenhouse,
      @NonNull TextView tvWorkGreenhouseDesc, @NonNull TextView tvWorkRound,
      @NonNull TextView tvWorkRoundDesc, @NonNull TextView tvWorkRoundRequire,
      @NonNull TextView tvWorkSave, @NonNull ShapeTextView tvWorkSubmit, @NonNull TextView tvWorkflow,
      @NonNull TextView tvWorkflowDesc) {
    this.rootView = rootView;
    this.clGreenhouse = clGreenhouse;
    this.clWorkDate = clWorkDate;
    this.clWorkRound = clWorkRound;
    this.clWorkflow = clWorkflow;
    this.farmWorkEntryView = farmWorkEntryView;
    this.ivClearWorkRound = ivClearWorkRound;
    this.ivIconWorkRound = ivIconWorkRound;
    this.textView = textView;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkDateDesc = tvWorkDateDesc;
    this.tvWorkGreenhouse = tvWorkGreenhouse;
    this.tvWorkGreenhouseDesc = tvWorkGreenhouseDesc;
    this.tvWorkRound = tvWorkRound;
    this.tvWorkRoundDesc = tvWorkRoundDesc;
    this.tvWorkRoundRequire = tvWorkRoundRequire;
    this.tvWorkSave = tvWorkSave;
    this.tvWorkSubmit = tvWorkSubmit;
    this.tvWorkflow = tvWorkflow;
    this.tvWorkflowDesc = tvWorkflowDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityFarmWorkModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityFarmWorkModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params, and the addView below
    // decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_farm_work_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a LinearLayoutCompat and all 19 ids resolve, checked in the
   * order shown.
   */
  @NonNull
  public static ActivityFarmWorkModifyBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept in "id" for the error message.
    int id;
    // Code after this block runs only after a break, with id naming the view that was not found.
    missingId: {
      id = R.id.cl_greenhouse;
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      id = R.id.cl_work_date;
      ConstraintLayout clWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDate == null) {
        break missingId;
      }

      id = R.id.cl_work_round;
      ConstraintLayout clWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (clWorkRound == null) {
        break missingId;
      }

      id = R.id.cl_workflow;
      ConstraintLayout clWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (clWorkflow == null) {
        break missingId;
      }

      // This id must resolve to a FarmWorkEntryView instance. A plain view with this id passes the
      // null test but fails the typed assignment.
      id = R.id.farm_work_entry_view;
      FarmWorkEntryView farmWorkEntryView = ViewBindings.findChildViewById(rootView, id);
      if (farmWorkEntryView == null) {
        break missingId;
      }

      id = R.id.iv_clear_work_round;
      AppCompatImageView ivClearWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (ivClearWorkRound == null) {
        break missingId;
      }

      id = R.id.iv_icon_work_round;
      ImageView ivIconWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorkRound == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tv_work_round;
      TextView tvWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRound == null) {
        break missingId;
      }

      id = R.id.tv_work_round_desc;
      TextView tvWorkRoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRoundDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_round_require;
      TextView tvWorkRoundRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRoundRequire == null) {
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

      id = R.id.tv_workflow;
      TextView tvWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflow == null) {
        break missingId;
      }

      id = R.id.tv_workflow_desc;
      TextView tvWorkflowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowDesc == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a missing child is reported
      // before a wrong root type.
      return new ActivityFarmWorkModifyBinding((LinearLayoutCompat) rootView, clGreenhouse,
          clWorkDate, clWorkRound, clWorkflow, farmWorkEntryView, ivClearWorkRound, ivIconWorkRound,
          textView, tvWorkDate, tvWorkDateDesc, tvWorkGreenhouse, tvWorkGreenhouseDesc, tvWorkRound,
          tvWorkRoundDesc, tvWorkRoundRequire, tvWorkSave, tvWorkSubmit, tvWorkflow, tvWorkflowDesc);
    }
    // Example: if tv_work_save is absent, id is still R.id.tv_work_save, and the message ends with
    // a name of the form package:id/tv_work_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
