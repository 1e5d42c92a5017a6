/*
 * Holds typed references to the views of the rework detail layout, so callers reach them without
 * repeated lookups. The inflate methods build the layout and hand its root to bind; a caller can
 * also call bind directly on a root inflated elsewhere. bind looks up each required child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it passes every found view to the constructor. All fields are final and set once, so
 * one instance stays tied to one view tree.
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

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class ActivityReworkDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to this type, so the layout's top
   * element must be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llNoReworkInstruction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A project-specific refresh widget, looked up under swipe_refresh_layout in the same way as the
   * plain views.
   */
  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBadCount;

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
  public final TextView tvNo;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvQualityUserName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * The only ShapeTextView in this binding; the other labels are plain TextViews.
   */
  @NonNull
  public final ShapeTextView tvReworkConfirm;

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
   * Only stores the references it is given and checks none of them; going through bind is what
   * guarantees each one was found in the same tree.
   */
  public ActivityReworkDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llNoReworkInstruction, @NonNull RecyclerView recyclerView,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBadCount, @NonNull TextView tvBadCountTitle,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName, @NonNull TextView tvGroup,
      @NonNull TextView tvInstruction, @NonNull TextView tvNo, @NonNull TextView tvPassRate,
      @NonNull TextView tvQualityUserName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull ShapeTextView tvReworkConfirm,
      @NonNull TextView tvReworkConfirmUserName, @NonNull TextView tvRowSide,
      @NonNull TextView tvTemplate, @NonNull TextView tvTotalCount,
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
    this.tvNo = tvNo;
    this.tvPassRate = tvPassRate;
    this.tvQualityUserName = tvQualityUserName;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReworkConfirm = tvReworkConfirm;
    this.tvReworkConfirmUserName = tvReworkConfirmUserName;
    this.tvRowSide = tvRowSide;
    this.tvTemplate = tvTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvWorkFlow = tvWorkFlow;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Returns the root that bind cast, the top of the tree whose descendants the other fields point
   * to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's declared layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityReworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, because inflating with attachment would return the parent
    // rather than the layout root, and bind needs the root itself; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_rework_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's children rather
   * than the root itself, so every id here must sit below the root.
   */
  @NonNull
  public static ActivityReworkDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the exception below with id still set to the view that was absent.
    missingId: {
      // For example, if ll_no_rework_instruction is found but recycler_view is not, id equals
      // R.id.recycler_view at the break and the error names that view; the view already found is
      // dropped.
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

      id = R.id.swipe_refresh_layout;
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

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_rework_confirm;
      ShapeTextView tvReworkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvReworkConfirm == null) {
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

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityReworkDetailBinding((LinearLayoutCompat) rootView,
          llNoReworkInstruction, recyclerView, swipeRefreshLayout, tvAmount, tvBadCount,
          tvBadCountTitle, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction, tvNo,
          tvPassRate, tvQualityUserName, tvRemark, tvRemarkTitle, tvReworkConfirm,
          tvReworkConfirmUserName, tvRowSide, tvTemplate, tvTotalCount, tvTotalCountTitle,
          tvWorkFlow, tvWorkerName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
