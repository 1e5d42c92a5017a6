/*
 * Turns the item_worker_add layout into a holder of typed view references. Either inflate overload
 * builds the view tree from the layout resource, optionally adds it to a parent, and passes the
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind searches below
 * the root for twenty-two child ids in a fixed order. Only when all of them are present does it
 * build the holder; otherwise it throws, naming the first missing id. The fields are final and set
 * once by the constructor, so the holder keeps the views found at bind time.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding, so callers get the root through getRoot and reach each child through a
 * public field without repeating id lookups.
 */
public final class ItemWorkerAddBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayoutCompat, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayoutCompat requireSignLayout;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final LinearLayoutCompat valueLayout;

  @NonNull
  public final RadioButton hourlyRadio;

  @NonNull
  public final RadioButton pieceworkRadio;

  @NonNull
  public final RadioGroup chargeTypeGroup;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView billingTypeTitle;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView workCountTitle;

  @NonNull
  public final TextView workHourTitle;

  @NonNull
  public final TextView workerTitle;

  @NonNull
  public final TextView workflowTitle;

  @NonNull
  public final TextInputEditText remarkValue;

  @NonNull
  public final TextInputEditText workCountValue;

  @NonNull
  public final TextInputEditText workHourValue;

  @NonNull
  public final TextView workerValue;

  @NonNull
  public final TextView workflowValue;

  @NonNull
  public final TextView workNoText;

  @NonNull
  public final View dividerView;

  /**
   * Stores each reference as given, with no checks; bind is the path that verifies every view is
   * non-null, so direct callers of this constructor must keep that rule themselves.
   */
  public ItemWorkerAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LinearLayoutCompat requireSignLayout, @NonNull LinearLayoutCompat titleLayout,
      @NonNull LinearLayoutCompat valueLayout, @NonNull RadioButton hourlyRadio,
      @NonNull RadioButton pieceworkRadio, @NonNull RadioGroup chargeTypeGroup,
      @NonNull TextView deleteText, @NonNull TextView billingTypeTitle,
      @NonNull TextView remarkTitle, @NonNull TextView workCountTitle,
      @NonNull TextView workHourTitle, @NonNull TextView workerTitle,
      @NonNull TextView workflowTitle, @NonNull TextInputEditText remarkValue,
      @NonNull TextInputEditText workCountValue, @NonNull TextInputEditText workHourValue,
      @NonNull TextView workerValue, @NonNull TextView workflowValue, @NonNull TextView workNoText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.requireSignLayout = requireSignLayout;
    this.titleLayout = titleLayout;
    this.valueLayout = valueLayout;
    this.hourlyRadio = hourlyRadio;
    this.pieceworkRadio = pieceworkRadio;
    this.chargeTypeGroup = chargeTypeGroup;
    this.deleteText = deleteText;
    this.billingTypeTitle = billingTypeTitle;
    this.remarkTitle = remarkTitle;
    this.workCountTitle = workCountTitle;
    this.workHourTitle = workHourTitle;
    this.workerTitle = workerTitle;
    this.workflowTitle = workflowTitle;
    this.remarkValue = remarkValue;
    this.workCountValue = workCountValue;
    this.workHourValue = workHourValue;
    this.workerValue = workerValue;
    this.workflowValue = workflowValue;
    this.workNoText = workNoText;
    this.dividerView = dividerView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat and returns the same object as the
   * rootView field.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build LayoutParams for the root's
   * layout attributes, and the tree stays detached.
   */
  @NonNull
  public static ItemWorkerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root itself rather than the
    // parent; a given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_worker_add, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so on a missing id the exception leaves the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants but not the root itself, so each required id
   * must be on a child view.
   */
  @NonNull
  public static ItemWorkerAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so it always names the view being sought. For example, if
      // gl_end and gl_start are found but ll_require_sign is not, the break leaves id equal to
      // R.id.ll_require_sign, and the message names that resource.
      id = R.id.gl_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ll_require_sign;
      LinearLayoutCompat requireSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (requireSignLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayoutCompat valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.rb_hourly;
      RadioButton hourlyRadio = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRadio == null) {
        break missingId;
      }

      id = R.id.rb_piecework;
      RadioButton pieceworkRadio = ViewBindings.findChildViewById(rootView, id);
      if (pieceworkRadio == null) {
        break missingId;
      }

      id = R.id.rg_charge_type;
      RadioGroup chargeTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (chargeTypeGroup == null) {
        break missingId;
      }

      // tv_delete is also used by other layouts; the search covers only this root's descendants,
      // so a match in another inflated layout is not picked up.
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_title_billingType;
      TextView billingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_remark;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_workCount;
      TextView workCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (workCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_workHour;
      TextView workHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (workHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_worker;
      TextView workerTitle = ViewBindings.findChildViewById(rootView, id);
      if (workerTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_workflow;
      TextView workflowTitle = ViewBindings.findChildViewById(rootView, id);
      if (workflowTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_remark;
      TextInputEditText remarkValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkValue == null) {
        break missingId;
      }

      id = R.id.tv_value_workCount;
      TextInputEditText workCountValue = ViewBindings.findChildViewById(rootView, id);
      if (workCountValue == null) {
        break missingId;
      }

      id = R.id.tv_value_workHour;
      TextInputEditText workHourValue = ViewBindings.findChildViewById(rootView, id);
      if (workHourValue == null) {
        break missingId;
      }

      id = R.id.tv_value_worker;
      TextView workerValue = ViewBindings.findChildViewById(rootView, id);
      if (workerValue == null) {
        break missingId;
      }

      id = R.id.tv_value_workflow;
      TextView workflowValue = ViewBindings.findChildViewById(rootView, id);
      if (workflowValue == null) {
        break missingId;
      }

      id = R.id.tv_work_no;
      TextView workNoText = ViewBindings.findChildViewById(rootView, id);
      if (workNoText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast depends on the layout root
      // being a LinearLayoutCompat.
      return new ItemWorkerAddBinding((LinearLayoutCompat) rootView, guidelineEnd, guidelineStart,
          requireSignLayout, titleLayout, valueLayout, hourlyRadio, pieceworkRadio, chargeTypeGroup,
          deleteText, billingTypeTitle, remarkTitle, workCountTitle, workHourTitle, workerTitle,
          workflowTitle, remarkValue, workCountValue, workHourValue, workerValue, workflowValue,
          workNoText, dividerView);
    }
    // Converts the numeric id to its full resource name in package:type/entry form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, rather
    // than as a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
