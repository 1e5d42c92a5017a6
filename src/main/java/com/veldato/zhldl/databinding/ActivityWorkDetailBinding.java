/*
 * Binds the activity_work_detail layout, whose root must be a ConstraintLayout, to thirty-one
 * typed child views. These are a FrameLayout, four CardViews, one AppCompatImageView, one
 * ShapeTextView and twenty-four AppCompatTextViews. inflate produces the view tree and delegates
 * to bind. bind resolves every child by id in a fixed sequence and fills the constructor, so no
 * field is ever left null in a binding it returns. Any absent id stops the sequence and raises an
 * exception naming that id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bar is held as a FrameLayout, so the view with id bar must be a FrameLayout or subclass, or
   * bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout bar;

  /**
   * The four CardView fields come from four distinct ids: card_phone, card_status_reason,
   * card_work_content and card_work_worker. Each must exist even if the caller later hides it.
   */
  @NonNull
  public final CardView cardPhone;

  @NonNull
  public final CardView cardStatusReason;

  @NonNull
  public final CardView cardWorkContent;

  @NonNull
  public final CardView cardWorkWorker;

  /**
   * ivStatus is the only image view bound here. Its id must sit on an AppCompatImageView or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSalary;

  @NonNull
  public final AppCompatTextView tvStatusReason;

  /**
   * Seven tvTitle fields pair with the seven tvValue fields of the same suffix: Price, Remark,
   * WorkCount, WorkHour, WorkRound, WorkScope and WorkScopeCount. Keeping both halves of a pair in
   * the layout is required, since each is a separate required lookup.
   */
  @NonNull
  public final AppCompatTextView tvTitlePrice;

  @NonNull
  public final AppCompatTextView tvTitleRemark;

  @NonNull
  public final AppCompatTextView tvTitleWorkCount;

  @NonNull
  public final AppCompatTextView tvTitleWorkHour;

  @NonNull
  public final AppCompatTextView tvTitleWorkRound;

  @NonNull
  public final AppCompatTextView tvTitleWorkScope;

  @NonNull
  public final AppCompatTextView tvTitleWorkScopeCount;

  @NonNull
  public final AppCompatTextView tvValuePrice;

  /**
   * Three value fields, Price, WorkCount and WorkHour, have a matching Unit field. That gives ten
   * tvValue fields in all against seven titles.
   */
  @NonNull
  public final AppCompatTextView tvValuePriceUnit;

  @NonNull
  public final AppCompatTextView tvValueRemark;

  @NonNull
  public final AppCompatTextView tvValueWorkCount;

  @NonNull
  public final AppCompatTextView tvValueWorkCountUnit;

  @NonNull
  public final AppCompatTextView tvValueWorkHour;

  @NonNull
  public final AppCompatTextView tvValueWorkHourUnit;

  @NonNull
  public final AppCompatTextView tvValueWorkRound;

  @NonNull
  public final AppCompatTextView tvValueWorkScope;

  @NonNull
  public final AppCompatTextView tvValueWorkScopeCount;

  @NonNull
  public final AppCompatTextView tvWorkDate;

  /**
   * tvWorkModify is the only field typed ShapeTextView instead of AppCompatTextView. Replacing it
   * in the layout with a plain text view makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvWorkModify;

  @NonNull
  public final AppCompatTextView tvWorkerName;

  @NonNull
  public final AppCompatTextView tvWorkflow;

  /**
   * Thirty-two parameters, twenty-four of them AppCompatTextView side by side. Swapping two of
   * those arguments still compiles but points fields at the wrong views, so argument order must
   * follow the parameter list exactly.
   */
  public ActivityWorkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bar,
      @NonNull CardView cardPhone, @NonNull CardView cardStatusReason,
      @NonNull CardView cardWorkContent, @NonNull CardView cardWorkWorker,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvCategoryName,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvSalary,
      @NonNull AppCompatTextView tvStatusReason, @NonNull AppCompatTextView tvTitlePrice,
      @NonNull AppCompatTextView tvTitleRemark, @NonNull AppCompatTextView tvTitleWorkCount,
      @NonNull AppCompatTextView tvTitleWorkHour, @NonNull AppCompatTextView tvTitleWorkRound,
      @NonNull AppCompatTextView tvTitleWorkScope,
      @NonNull AppCompatTextView tvTitleWorkScopeCount, @NonNull AppCompatTextView tvValuePrice,
      @NonNull AppCompatTextView tvValuePriceUnit, @NonNull AppCompatTextView tvValueRemark,
      @NonNull AppCompatTextView tvValueWorkCount, @NonNull AppCompatTextView tvValueWorkCountUnit,
      @NonNull AppCompatTextView tvValueWorkHour, @NonNull AppCompatTextView tvValueWorkHourUnit,
      @NonNull AppCompatTextView tvValueWorkRound, @NonNull AppCompatTextView tvValueWorkScope,
      @NonNull AppCompatTextView tvValueWorkScopeCount, @NonNull AppCompatTextView tvWorkDate,
      @NonNull ShapeTextView tvWorkModify, @NonNull AppCompatTextView tvWorkerName,
      @NonNull AppCompatTextView tvWorkflow) {
    this.rootView = rootView;
    this.bar = bar;
    this.cardPhone = cardPhone;
    this.cardStatusReason = cardStatusReason;
    this.cardWorkContent = cardWorkContent;
    this.cardWorkWorker = cardWorkWorker;
    this.ivStatus = ivStatus;
    this.tvCategoryName = tvCategoryName;
    this.tvPhone = tvPhone;
    this.tvSalary = tvSalary;
    this.tvStatusReason = tvStatusReason;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleRemark = tvTitleRemark;
    this.tvTitleWorkCount = tvTitleWorkCount;
    this.tvTitleWorkHour = tvTitleWorkHour;
    this.tvTitleWorkRound = tvTitleWorkRound;
    this.tvTitleWorkScope = tvTitleWorkScope;
    this.tvTitleWorkScopeCount = tvTitleWorkScopeCount;
    this.tvValuePrice = tvValuePrice;
    this.tvValuePriceUnit = tvValuePriceUnit;
    this.tvValueRemark = tvValueRemark;
    this.tvValueWorkCount = tvValueWorkCount;
    this.tvValueWorkCountUnit = tvValueWorkCountUnit;
    this.tvValueWorkHour = tvValueWorkHour;
    this.tvValueWorkHourUnit = tvValueWorkHourUnit;
    this.tvValueWorkRound = tvValueWorkRound;
    this.tvValueWorkScope = tvValueWorkScope;
    this.tvValueWorkScopeCount = tvValueWorkScopeCount;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkModify = tvWorkModify;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkflow = tvWorkflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The thirty-one lookups run in field order, and each overwrites id before searching. At any
      // break, id holds exactly the id that was not found.
      id = R.id.bar;
      FrameLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.card_phone;
      CardView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.card_status_reason;
      CardView cardStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusReason == null) {
        break missingId;
      }

      id = R.id.card_work_content;
      CardView cardWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkContent == null) {
        break missingId;
      }

      id = R.id.card_work_worker;
      CardView cardWorkWorker = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkWorker == null) {
        break missingId;
      }

      // Each lookup searches rootView's descendants, not rootView itself. A view with this id
      // placed as the layout root would not be found.
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      AppCompatTextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_status_reason;
      AppCompatTextView tvStatusReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReason == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      AppCompatTextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_remark;
      AppCompatTextView tvTitleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_work_count;
      AppCompatTextView tvTitleWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_title_work_hour;
      AppCompatTextView tvTitleWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkHour == null) {
        break missingId;
      }

      id = R.id.tv_title_work_round;
      AppCompatTextView tvTitleWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkRound == null) {
        break missingId;
      }

      id = R.id.tv_title_work_scope;
      AppCompatTextView tvTitleWorkScope = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkScope == null) {
        break missingId;
      }

      id = R.id.tv_title_work_scope_count;
      AppCompatTextView tvTitleWorkScopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkScopeCount == null) {
        break missingId;
      }

      // The value and unit lookups run before the later tvWork fields. With tv_value_price and
      // tv_work_date both absent, only tv_value_price is reported.
      id = R.id.tv_value_price;
      AppCompatTextView tvValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePrice == null) {
        break missingId;
      }

      id = R.id.tv_value_price_unit;
      AppCompatTextView tvValuePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_remark;
      AppCompatTextView tvValueRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRemark == null) {
        break missingId;
      }

      id = R.id.tv_value_work_count;
      AppCompatTextView tvValueWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_value_work_count_unit;
      AppCompatTextView tvValueWorkCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_work_hour;
      AppCompatTextView tvValueWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkHour == null) {
        break missingId;
      }

      id = R.id.tv_value_work_hour_unit;
      AppCompatTextView tvValueWorkHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_value_work_round;
      AppCompatTextView tvValueWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkRound == null) {
        break missingId;
      }

      id = R.id.tv_value_work_scope;
      AppCompatTextView tvValueWorkScope = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkScope == null) {
        break missingId;
      }

      id = R.id.tv_value_work_scope_count;
      AppCompatTextView tvValueWorkScopeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWorkScopeCount == null) {
        break missingId;
      }

      id = R.id.tv_work_date;
      AppCompatTextView tvWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDate == null) {
        break missingId;
      }

      // Found as ShapeTextView. A view of another type under tv_work_modify throws
      // ClassCastException here rather than the missing-view exception below.
      id = R.id.tv_work_modify;
      ShapeTextView tvWorkModify = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkModify == null) {
        break missingId;
      }

      id = R.id.tv_worker_name;
      AppCompatTextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      id = R.id.tv_workflow;
      AppCompatTextView tvWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflow == null) {
        break missingId;
      }

      // All lookups passed. The ConstraintLayout cast throws ClassCastException if the layout's
      // root element has a different type.
      return new ActivityWorkDetailBinding((ConstraintLayout) rootView, bar, cardPhone,
          cardStatusReason, cardWorkContent, cardWorkWorker, ivStatus, tvCategoryName, tvPhone,
          tvSalary, tvStatusReason, tvTitlePrice, tvTitleRemark, tvTitleWorkCount, tvTitleWorkHour,
          tvTitleWorkRound, tvTitleWorkScope, tvTitleWorkScopeCount, tvValuePrice, tvValuePriceUnit,
          tvValueRemark, tvValueWorkCount, tvValueWorkCountUnit, tvValueWorkHour,
          tvValueWorkHourUnit, tvValueWorkRound, tvValueWorkScope, tvValueWorkScopeCount,
          tvWorkDate, tvWorkModify, tvWorkerName, tvWorkflow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number. The NullPointerException stops the caller from
    // receiving a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
