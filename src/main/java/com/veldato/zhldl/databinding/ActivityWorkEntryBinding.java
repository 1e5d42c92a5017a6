/*
 * Binds the views of the activity_work_entry layout to typed final fields so a screen can reach
 * them without its own ID lookups. Either inflate overload leads into bind, or a caller passes an
 * already inflated root straight to bind. bind looks up thirteen required child views in a fixed
 * order, throws at the first one that is absent, and builds the object only when all are found.
 * getRoot then returns the FrameLayout that contains every bound view.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkEntryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is the root of the layout and contains all
   * the other fields.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView btnAddWorker;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ImageView ivIconDate;

  @NonNull
  public final ImageView ivIconGreenhouse;

  @NonNull
  public final RecyclerView rvWorkerList;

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
  public final TextView tvWorkSave;

  @NonNull
  public final ShapeTextView tvWorkSubmit;

  public ActivityWorkEntryBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView btnAddWorker, @NonNull ConstraintLayout clGreenhouse,
      @NonNull ConstraintLayout clWorkDate, @NonNull ImageView ivIconDate,
      @NonNull ImageView ivIconGreenhouse, @NonNull RecyclerView rvWorkerList,
      @NonNull TextView textView, @NonNull TextView tvWorkDate, @NonNull TextView tvWorkDateDesc,
      @NonNull TextView tvWorkGreenhouse, @NonNull TextView tvWorkGreenhouseDesc,
      @NonNull TextView tvWorkSave, @NonNull ShapeTextView tvWorkSubmit) {
    this.rootView = rootView;
    this.btnAddWorker = btnAddWorker;
    this.clGreenhouse = clGreenhouse;
    this.clWorkDate = clWorkDate;
    this.ivIconDate = ivIconDate;
    this.ivIconGreenhouse = ivIconGreenhouse;
    this.rvWorkerList = rvWorkerList;
    this.textView = textView;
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
  public static ActivityWorkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies the root's
    // layout parameters and the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_work_entry, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkEntryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; control reaches
    // the return inside it only when all thirteen lookups succeed.
    missingId: {
      id = R.id.btn_add_worker;
      // findChildViewById searches beneath the root, and the result is cast to ShapeTextView on
      // assignment, so an ID that belongs to another widget class throws ClassCastException
      // instead of breaking out.
      ShapeTextView btnAddWorker = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWorker == null) {
        break missingId;
      }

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

      id = R.id.iv_icon_date;
      ImageView ivIconDate = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDate == null) {
        break missingId;
      }

      id = R.id.iv_icon_greenhouse;
      ImageView ivIconGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenhouse == null) {
        break missingId;
      }

      id = R.id.rv_worker_list;
      RecyclerView rvWorkerList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkerList == null) {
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

      // Throws ClassCastException if the layout's root element is not a FrameLayout; the arguments
      // go by position, so their order must match the constructor's.
      return new ActivityWorkEntryBinding((FrameLayout) rootView, btnAddWorker, clGreenhouse,
          clWorkDate, ivIconDate, ivIconGreenhouse, rvWorkerList, textView, tvWorkDate,
          tvWorkDateDesc, tvWorkGreenhouse, tvWorkGreenhouseDesc, tvWorkSave, tvWorkSubmit);
    }
    // Example: if tv_work_save is absent, the first eleven lookups succeed, the twelfth returns
    // null, id still holds R.id.tv_work_save, and the resource name in the message ends with
    // id/tv_work_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
