/*
 * Binds the views of the activity_rewrok_inspect_detail layout to typed final fields so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * tree from that layout and passes its root to bind, or from bind directly on a tree that is
 * already inflated. bind looks up twenty-two ids in a fixed order. It either passes every view it
 * found to the constructor or throws as soon as one id is absent. The object keeps no state beyond
 * these references, each set once in the constructor.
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
 * Every field is final and assigned once, so a binding stays tied to the single view tree it was
 * built from; inflating again yields a new tree and a new binding.
 */
public final class ActivityRewrokInspectDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed LinearLayoutCompat because bind casts the supplied
   * root to that class.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Fields are declared in alphabetical order of their names, the same order the constructor takes
   * them and bind looks them up; each one is non-null once bind has returned.
   */
  @NonNull
  public final LinearLayout llNoReworkInstruction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the project's GYSwipeRefreshLayout, so the view at swipe_refresh_layout must be of
   * that class or the typed lookup in bind throws ClassCastException.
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

  public ActivityRewrokInspectDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llNoReworkInstruction, @NonNull RecyclerView recyclerView,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBadCount, @NonNull TextView tvBadCountTitle,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName, @NonNull TextView tvGroup,
      @NonNull TextView tvInstruction, @NonNull TextView tvNo, @NonNull TextView tvPassRate,
      @NonNull TextView tvQualityUserName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvReworkConfirmUserName,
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
    this.tvNo = tvNo;
    this.tvPassRate = tvPassRate;
    this.tvQualityUserName = tvQualityUserName;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReworkConfirmUserName = tvReworkConfirmUserName;
    this.tvRowSide = tvRowSide;
    this.tvTemplate = tvTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountTitle = tvTotalCountTitle;
    this.tvWorkFlow = tvWorkFlow;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Returns the very view bind received, so changes made through it act on the bound tree.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRewrokInspectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only supplies layout params during inflation; attachToParent true needs
   * a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ActivityRewrokInspectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the new layout root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_rewrok_inspect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayoutCompat holding these ids, and stops at the first
   * id it cannot find.
   */
  @NonNull
  public static ActivityRewrokInspectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the lookup that failed and skips the
    // return. For example, if the first three views exist but tv_amount does not, id holds
    // R.id.tv_amount and the later nineteen ids are never checked.
    missingId: {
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

      // Reached only after all twenty-two lookups succeed; the cast still throws
      // ClassCastException if the root is another view type.
      return new ActivityRewrokInspectDetailBinding((LinearLayoutCompat) rootView,
          llNoReworkInstruction, recyclerView, swipeRefreshLayout, tvAmount, tvBadCount,
          tvBadCountTitle, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction, tvNo, tvPassRate,
          tvQualityUserName, tvRemark, tvRemarkTitle, tvReworkConfirmUserName, tvRowSide,
          tvTemplate, tvTotalCount, tvTotalCountTitle, tvWorkFlow, tvWorkerName);
    }
    // getResourceName gives the package:type/entry form for the message, such as one ending in
    // id/tv_amount, and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception rather than a null result, so a partly filled
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
