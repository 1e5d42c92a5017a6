/*
 * Holds typed references to the views of the item_work layout: a CardView root with image, text,
 * layout and divider children. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an existing root straight to bind. bind looks up
 * each required child by id in a fixed order. It then either builds the binding from all of them
 * or throws, naming the first id it could not find, so every field of a returned binding is
 * non-null. The fields are final and set once in the constructor, and getRoot exposes the card.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemWorkBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same CardView object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivCurrency;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llCategory;

  @NonNull
  public final LinearLayoutCompat llWorkRound;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final ShapeTextView tvChargeType;

  @NonNull
  public final AppCompatTextView tvSalary;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWorkCount;

  @NonNull
  public final AppCompatTextView tvWorkCountUnit;

  @NonNull
  public final AppCompatTextView tvWorkCountUnitHour;

  @NonNull
  public final AppCompatTextView tvWorkCountUnitSalary;

  @NonNull
  public final AppCompatTextView tvWorkDate;

  @NonNull
  public final AppCompatTextView tvWorkHour;

  @NonNull
  public final AppCompatTextView tvWorkRound;

  @NonNull
  public final AppCompatTextView tvWorkerName;

  @NonNull
  public final AppCompatTextView tvWorkflow;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found, so a direct caller carries the non-null contract itself.
   */
  public ItemWorkBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AppCompatImageView ivClock, @NonNull AppCompatImageView ivCurrency,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayoutCompat llCategory,
      @NonNull LinearLayoutCompat llWorkRound, @NonNull AppCompatTextView tvCategoryName,
      @NonNull ShapeTextView tvChargeType, @NonNull AppCompatTextView tvSalary,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvWorkCount,
      @NonNull AppCompatTextView tvWorkCountUnit,
      @NonNull AppCompatTextView tvWorkCountUnitHour,
      @NonNull AppCompatTextView tvWorkCountUnitSalary,
      @NonNull AppCompatTextView tvWorkDate, @NonNull AppCompatTextView tvWorkHour,
      @NonNull AppCompatTextView tvWorkRound, @NonNull AppCompatTextView tvWorkerName,
      @NonNull AppCompatTextView tvWorkflow, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.card = card;
    this.ivClock = ivClock;
    this.ivCurrency = ivCurrency;
    this.ivSelect = ivSelect;
    this.llCategory = llCategory;
    this.llWorkRound = llWorkRound;
    this.tvCategoryName = tvCategoryName;
    this.tvChargeType = tvChargeType;
    this.tvSalary = tvSalary;
    this.tvStatus = tvStatus;
    this.tvWorkCount = tvWorkCount;
    this.tvWorkCountUnit = tvWorkCountUnit;
    this.tvWorkCountUnitHour = tvWorkCountUnitHour;
    this.tvWorkCountUnitSalary = tvWorkCountUnitSalary;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkHour = tvWorkHour;
    this.tvWorkRound = tvWorkRound;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkflow = tvWorkflow;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type from View to CardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not resolved against any
   * parent's layout params.
   */
  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching, so the returned view is the layout root
    // rather than the parent; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_work, parent, false);
    // Requires a non-null parent when attachToParent is true, since the view is added here after
    // inflation and bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      // The root itself is the card, so it is cast rather than looked up; a root that is not a
      // CardView throws ClassCastException here, before any child lookup.
      CardView card = (CardView) rootView;

      // Lookups search the views under rootView. Their order decides which id is reported when
      // several are absent: if both iv_clock and tv_status are missing, the error names iv_clock.
      id = R.id.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayoutCompat llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_work_round;
      LinearLayoutCompat llWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (llWorkRound == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_charge_type;
      // tv_charge_type must be a ShapeTextView; a view of another class under this id fails with
      // ClassCastException on assignment rather than reaching the null check.
      ShapeTextView tvChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      AppCompatTextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      AppCompatTextView tvWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_work_count_unit;
      AppCompatTextView tvWorkCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_work_count_unit_hour;
      AppCompatTextView tvWorkCountUnitHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCountUnitHour == null) {
        break missingId;
      }

      id = R.id.tv_work_count_unit_salary;
      AppCompatTextView tvWorkCountUnitSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCountUnitSalary == null) {
        break missingId;
      }

      id = R.id.tv_work_date;
      AppCompatTextView tvWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDate == null) {
        break missingId;
      }

      id = R.id.tv_work_hour;
      AppCompatTextView tvWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHour == null) {
        break missingId;
      }

      id = R.id.tv_work_round;
      AppCompatTextView tvWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRound == null) {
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

      id = R.id.view_divider;
      // Declared only as View, so a view of any class with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, and the same object also fills card.
      return new ItemWorkBinding((CardView) rootView, card, ivClock, ivCurrency, ivSelect,
          llCategory, llWorkRound, tvCategoryName, tvChargeType, tvSalary, tvStatus, tvWorkCount,
          tvWorkCountUnit, tvWorkCountUnitHour, tvWorkCountUnitSalary, tvWorkDate, tvWorkHour,
          tvWorkRound, tvWorkerName, tvWorkflow, viewDivider);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message shows a
    // readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception needs no try block at call sites and signals a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
