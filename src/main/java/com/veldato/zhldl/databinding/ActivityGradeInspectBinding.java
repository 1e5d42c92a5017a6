/*
 * Binds the activity_grade_inspect layout: four EditText inputs, a LinearLayout, a RecyclerView, a
 * ShapeTextView and seventeen TextViews, all under a LinearLayoutCompat root. The inflate
 * overloads build the view tree and pass it to bind. bind resolves all twenty-four children in
 * alphabetical order of their IDs and hands them to the constructor, which only stores them.
 * Because bind refuses to build the object when any child is missing, every field is non-null once
 * the binding exists. Callers read and write the views through the public fields; the binding
 * holds no other state.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityGradeInspectBinding implements ViewBinding {
  /**
   * Same object bind received, cast to this type. getRoot returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etBadCount;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTotalCount;

  /**
   * The only plain LinearLayout field. Like every child here it is required, so a layout without
   * this ID makes bind throw.
   */
  @NonNull
  public final LinearLayout llNoReworkInstruction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmountAsterisk;

  @NonNull
  public final TextView tvBadAsterisk;

  @NonNull
  public final TextView tvBadCount;

  @NonNull
  public final TextView tvBase;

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
  public final TextView tvNoAsterisk;

  /**
   * The only field typed as ShapeTextView. The lookup result is cast to this type when assigned,
   * so if the view with this ID is of another class, bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvOption;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvQualityUserName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWorkFlow;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Takes twenty-four views in the same order bind passes them. Most share the TextView type, so
   * swapping two arguments still compiles and leaves fields pointing at the wrong views.
   */
  public ActivityGradeInspectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etBadCount, @NonNull EditText etNo, @NonNull EditText etRemark,
      @NonNull EditText etTotalCount, @NonNull LinearLayout llNoReworkInstruction,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAmountAsterisk,
      @NonNull TextView tvBadAsterisk, @NonNull TextView tvBadCount, @NonNull TextView tvBase,
      @NonNull TextView tvDepartment, @NonNull TextView tvGreenhouseName,
      @NonNull TextView tvGroup, @NonNull TextView tvInstruction, @NonNull TextView tvNo,
      @NonNull TextView tvNoAsterisk, @NonNull ShapeTextView tvOption,
      @NonNull TextView tvPassRate, @NonNull TextView tvQualityUserName,
      @NonNull TextView tvRemark, @NonNull TextView tvTemplate, @NonNull TextView tvTotalCount,
      @NonNull TextView tvWorkFlow, @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.etBadCount = etBadCount;
    this.etNo = etNo;
    this.etRemark = etRemark;
    this.etTotalCount = etTotalCount;
    this.llNoReworkInstruction = llNoReworkInstruction;
    this.recyclerView = recyclerView;
    this.tvAmountAsterisk = tvAmountAsterisk;
    this.tvBadAsterisk = tvBadAsterisk;
    this.tvBadCount = tvBadCount;
    this.tvBase = tvBase;
    this.tvDepartment = tvDepartment;
    this.tvGreenhouseName = tvGreenhouseName;
    this.tvGroup = tvGroup;
    this.tvInstruction = tvInstruction;
    this.tvNo = tvNo;
    this.tvNoAsterisk = tvNoAsterisk;
    this.tvOption = tvOption;
    this.tvPassRate = tvPassRate;
    this.tvQualityUserName = tvQualityUserName;
    this.tvRemark = tvRemark;
    this.tvTemplate = tvTemplate;
    this.tvTotalCount = tvTotalCount;
    this.tvWorkFlow = tvWorkFlow;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Returns the root bind received, typed as LinearLayoutCompat rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityGradeInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the root is added to parent only after inflation
   * succeeds. A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ActivityGradeInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grade_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its ID into id first, so a null result breaks out with id naming the
   * missing view. If tv_pass_rate is absent, the first seventeen lookups succeed, id becomes
   * R.id.tv_pass_rate, and the break skips the six remaining lookups and the constructor. Only the
   * first missing view is reported, even when several are absent.
   */
  @NonNull
  public static ActivityGradeInspectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ll_no_rework_instruction;
      LinearLayout llNoReworkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llNoReworkInstruction == null) {
        break missingId;
      }

      // The search covers this root's descendants only, so the recycler_view ID shared with other
      // layouts resolves to this layout's list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount_asterisk;
      TextView tvAmountAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_bad_asterisk;
      TextView tvBadAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvBadAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_bad_count;
      TextView tvBadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCount == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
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

      id = R.id.tv_no_asterisk;
      TextView tvNoAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAsterisk == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred from this declaration, which is where the
      // ShapeTextView cast takes place.
      id = R.id.tv_option;
      ShapeTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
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

      // The cast applies to the root passed in, not to a looked-up child. A view whose top element
      // is not a LinearLayoutCompat therefore throws ClassCastException only after all twenty-four
      // lookups have succeeded.
      return new ActivityGradeInspectBinding((LinearLayoutCompat) rootView, etBadCount, etNo,
          etRemark, etTotalCount, llNoReworkInstruction, recyclerView, tvAmountAsterisk,
          tvBadAsterisk, tvBadCount, tvBase, tvDepartment, tvGreenhouseName, tvGroup, tvInstruction,
          tvNo, tvNoAsterisk, tvOption, tvPassRate, tvQualityUserName, tvRemark, tvTemplate,
          tvTotalCount, tvWorkFlow, tvWorkerName);
    }
    // getResourceName gives a name of the form package:id/entry, which is appended to the fixed
    // message text. The exception type is NullPointerException even though nothing here was
    // dereferenced as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
