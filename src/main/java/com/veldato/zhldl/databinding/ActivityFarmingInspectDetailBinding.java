/*
 * Gives typed, final references to the root and 19 child views of the
 * activity_farming_inspect_detail layout. The child views are text views, two containers, a list
 * and a swipe-refresh wrapper, and none of them is an EditText. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves every child by id in alphabetical field order. It either returns a complete binding or
 * throws with the resource name of the first missing id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

/**
 * getRoot is the only ViewBinding method, so generic callers see just the LinearLayoutCompat root,
 * and every child view is reached through the public fields.
 */
public final class ActivityFarmingInspectDetailBinding implements ViewBinding {
  /**
   * bind casts the root only when building the result, so a wrong root class surfaces as
   * ClassCastException after all child lookups pass.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llNoReworkInstruction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This project widget type is assigned from the generic lookup, so if the layout declared
   * swipe_refresh_layout as another class, bind would throw ClassCastException at that assignment.
   */
  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBadCount;

  /**
   * Each count has both a title view and a value view, and tvBadCountTitle and tvBadCount carry
   * separate ids, as do the total-count pair.
   */
  @NonNull
  public final TextView tvBadCountTitle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvGreenhouseName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvQualityUserName;

  @NonNull
  public final TextView tvReworkConfirmUserName;

  @NonNull
  public final TextView tvRowSide;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountTitle;

  @NonNull
  public final TextView tvWorkFlow;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Assigns references without checking them. Only bind guarantees that each one was actually
   * found, and a direct caller must match this parameter order.
   */
  public ActivityFarmingInspectDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llNoReworkInstruction, @NonNull RecyclerView recyclerView,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBadCount, @NonNull TextView tvBadCountTitle,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName,
      @NonNull TextView tvGroup, @NonNull TextView tvInstruction, @NonNull TextView tvPassRate,
      @NonNull TextView tvQualityUserName, @NonNull TextView tvReworkConfirmUserName,
      @NonNull TextView tvRowSide, @NonNull TextView tvTemplate, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountTitle, @NonNull TextView tvWorkFlow,
      @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.llNoReworkInstruction = llNoReworkInstruction;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAmount = tvAmount;
    this.tvBadCount = tvBadCount;
    this.tvBadCountTitle = tvBadCountTitle;
    this.tvDepartment = tvDepartment;
    this.tvGreenhouseName = tvGreenhouseName;
    this.tvGroup = tvGroup;
    this.tvInstruction = tvInstruction;
    this.tvPassRate = tvPassRate;
    this.tvQualityUserName = tvQualityUserName;
    this.tvReworkConfirmUserName = tvReworkConfirmUserName;
    this.tvRowSide = tvRowSide;
    this.tvTemplate = tvTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvWorkFlow = tvWorkFlow;
    this.tvWorkerName = tvWorkerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmingInspectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached, so placing it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmingInspectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root and not parent, which bind needs
    // for its lookups and root cast. parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_farming_inspect_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException is
      // thrown before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmingInspectDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks past the return to the throw, with id still set to the view just
    // tried. Example: if ll_no_rework_instruction and recycler_view exist but swipe_refresh_layout
    // does not, id is R.id.swipe_refresh_layout.
    missingId: {
      id = R.id.ll_no_rework_instruction;
      // Searches only below rootView, and a non-ViewGroup root makes every lookup return null, so
      // the first id is reported.
      LinearLayout llNoReworkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llNoReworkInstruction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // If several views are missing, only the earliest in this order is reported, so each missing
      // view shows up on a separate run.
      GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bad_count;
      TextView tvBadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCount == null) {
        break missingId;
      }

      id = R.id.tv_bad_count_title;
      TextView tvBadCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCountTitle == null) {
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

      id = R.id.tv_total_count_title;
      TextView tvTotalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCountTitle == null) {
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

      // Every argument here came from a successful lookup, so the constructor's non-null fields
      // hold.
      return new ActivityFarmingInspectDetailBinding((LinearLayoutCompat) rootView,
          llNoReworkInstruction, recyclerView, swipeRefreshLayout, tvAmount, tvBadCount,
          tvBadCountTitle, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction, tvPassRate,
          tvQualityUserName, tvReworkConfirmUserName, tvRowSide, tvTemplate, tvTotalCount,
          tvTotalCountTitle, tvWorkFlow, tvWorkerName);
    }
    // Converts the numeric id to its package:type/entry name so the message names the view, for
    // example ending in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
