/*
 * Gives typed, final access to the root and 26 child views of the view_farm_work_entry layout.
 * Control runs from either inflate overload into bind and then the constructor: the layout is
 * inflated, optionally added to a parent, and each child is looked up by ID before the full set is
 * handed over. bind either returns a binding whose fields are all non-null or throws, so callers
 * never hold a partly filled binding. The instance keeps no state besides these references, which
 * point at the live views of one inflated tree.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewFarmWorkEntryBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayoutCompat; getRoot hands it out so callers can
   * set it as content or add it to a container.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clBillingType;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout clWorkTime;

  @NonNull
  public final ConstraintLayout clWorkerName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWorkHour;

  @NonNull
  public final FlexboxLayout flWorkScope;

  @NonNull
  public final ImageView ivIconWorker;

  @NonNull
  public final AppCompatImageView ivWorkScopeModify;

  @NonNull
  public final LinearLayoutCompat llWorkScopeCount;

  @NonNull
  public final LinearLayoutCompat llWorkScopeModify;

  @NonNull
  public final RadioButton rbHourly;

  @NonNull
  public final RadioButton rbPiecework;

  @NonNull
  public final RadioGroup rgChargeType;

  @NonNull
  public final TextView sign;

  @NonNull
  public final NestedScrollView svWorkScope;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBillingTypeDesc;

  @NonNull
  public final TextView tvRemarkDesc;

  @NonNull
  public final AppCompatTextView tvRowCount;

  @NonNull
  public final AppCompatTextView tvSideCount;

  @NonNull
  public final TextView tvWorkScopeDesc;

  @NonNull
  public final AppCompatTextView tvWorkScopeModify;

  @NonNull
  public final TextView tvWorkTimeDesc;

  @NonNull
  public final TextView tvWorkerName;

  @NonNull
  public final TextView tvWorkerNameDesc;

  /**
   * Stores the views exactly as given, with no lookups or checks. The promise that they are
   * non-null and belong to one inflated tree comes from bind, so code calling this directly must
   * keep that promise itself.
   */
  public ViewFarmWorkEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clBillingType, @NonNull ConstraintLayout clRemark,
      @NonNull ConstraintLayout clWorkTime, @NonNull ConstraintLayout clWorkerName,
      @NonNull EditText etRemark, @NonNull EditText etWorkHour,
      @NonNull FlexboxLayout flWorkScope, @NonNull ImageView ivIconWorker,
      @NonNull AppCompatImageView ivWorkScopeModify,
      @NonNull LinearLayoutCompat llWorkScopeCount,
      @NonNull LinearLayoutCompat llWorkScopeModify, @NonNull RadioButton rbHourly,
      @NonNull RadioButton rbPiecework, @NonNull RadioGroup rgChargeType, @NonNull TextView sign,
      @NonNull NestedScrollView svWorkScope, @NonNull TextView textView,
      @NonNull TextView tvBillingTypeDesc, @NonNull TextView tvRemarkDesc,
      @NonNull AppCompatTextView tvRowCount, @NonNull AppCompatTextView tvSideCount,
      @NonNull TextView tvWorkScopeDesc, @NonNull AppCompatTextView tvWorkScopeModify,
      @NonNull TextView tvWorkTimeDesc, @NonNull TextView tvWorkerName,
      @NonNull TextView tvWorkerNameDesc) {
    this.rootView = rootView;
    this.clBillingType = clBillingType;
    this.clRemark = clRemark;
    this.clWorkTime = clWorkTime;
    this.clWorkerName = clWorkerName;
    this.etRemark = etRemark;
    this.etWorkHour = etWorkHour;
    this.flWorkScope = flWorkScope;
    this.ivIconWorker = ivIconWorker;
    this.ivWorkScopeModify = ivWorkScopeModify;
    this.llWorkScopeCount = llWorkScopeCount;
    this.llWorkScopeModify = llWorkScopeModify;
    this.rbHourly = rbHourly;
    this.rbPiecework = rbPiecework;
    this.rgChargeType = rgChargeType;
    this.sign = sign;
    this.svWorkScope = svWorkScope;
    this.textView = textView;
    this.tvBillingTypeDesc = tvBillingTypeDesc;
    this.tvRemarkDesc = tvRemarkDesc;
    this.tvRowCount = tvRowCount;
    this.tvSideCount = tvSideCount;
    this.tvWorkScopeDesc = tvWorkScopeDesc;
    this.tvWorkScopeModify = tvWorkScopeModify;
    this.tvWorkTimeDesc = tvWorkTimeDesc;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkerNameDesc = tvWorkerNameDesc;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent, so it has no container from which to build layout params for the
   * root; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static ViewFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachToRoot is
    // false so this call returns the layout root rather than the parent, which is what bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_farm_work_entry, parent, false);
    // When attachToParent is true, parent has to be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 26 children by ID in a fixed order, from cl_billing_type to tv_worker_name_desc.
   * rootView must be the root of this layout, and it must be a LinearLayoutCompat or the final
   * cast throws ClassCastException. If, say, the tv_remark_desc view is absent, every later lookup
   * is skipped and a NullPointerException naming that resource is thrown.
   */
  @NonNull
  public static ViewFarmWorkEntryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is then reported.
    int id;
    // Each step assigns id before its lookup, so after a break the value left in id is exactly the
    // lookup that failed. New views should follow the same assign-then-look-up order.
    missingId: {
      id = R.id.cl_billing_type;
      // The search covers the descendants of rootView but not rootView itself, so an ID set on the
      // root element would not be found here.
      ConstraintLayout clBillingType = ViewBindings.findChildViewById(rootView, id);
      if (clBillingType == null) {
        break missingId;
      }

      id = R.id.cl_remark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.cl_work_time;
      ConstraintLayout clWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (clWorkTime == null) {
        break missingId;
      }

      id = R.id.cl_worker_name;
      ConstraintLayout clWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (clWorkerName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_work_hour;
      EditText etWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (etWorkHour == null) {
        break missingId;
      }

      id = R.id.fl_work_scope;
      FlexboxLayout flWorkScope = ViewBindings.findChildViewById(rootView, id);
      if (flWorkScope == null) {
        break missingId;
      }

      id = R.id.iv_icon_worker;
      ImageView ivIconWorker = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorker == null) {
        break missingId;
      }

      id = R.id.iv_work_scope_modify;
      AppCompatImageView ivWorkScopeModify = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkScopeModify == null) {
        break missingId;
      }

      id = R.id.ll_work_scope_count;
      LinearLayoutCompat llWorkScopeCount = ViewBindings.findChildViewById(rootView, id);
      if (llWorkScopeCount == null) {
        break missingId;
      }

      id = R.id.ll_work_scope_modify;
      LinearLayoutCompat llWorkScopeModify = ViewBindings.findChildViewById(rootView, id);
      if (llWorkScopeModify == null) {
        break missingId;
      }

      id = R.id.rb_hourly;
      RadioButton rbHourly = ViewBindings.findChildViewById(rootView, id);
      if (rbHourly == null) {
        break missingId;
      }

      id = R.id.rb_piecework;
      RadioButton rbPiecework = ViewBindings.findChildViewById(rootView, id);
      if (rbPiecework == null) {
        break missingId;
      }

      id = R.id.rg_charge_type;
      RadioGroup rgChargeType = ViewBindings.findChildViewById(rootView, id);
      if (rgChargeType == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sv_work_scope;
      NestedScrollView svWorkScope = ViewBindings.findChildViewById(rootView, id);
      if (svWorkScope == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_billing_type_desc;
      TextView tvBillingTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_remark_desc;
      TextView tvRemarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDesc == null) {
        break missingId;
      }

      id = R.id.tv_row_count;
      AppCompatTextView tvRowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRowCount == null) {
        break missingId;
      }

      id = R.id.tv_side_count;
      AppCompatTextView tvSideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSideCount == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_desc;
      TextView tvWorkScopeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_modify;
      AppCompatTextView tvWorkScopeModify = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeModify == null) {
        break missingId;
      }

      id = R.id.tv_work_time_desc;
      TextView tvWorkTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_worker_name;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      id = R.id.tv_worker_name_desc;
      TextView tvWorkerNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerNameDesc == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast relies on the layout's root
      // element being a LinearLayoutCompat.
      return new ViewFarmWorkEntryBinding((LinearLayoutCompat) rootView, clBillingType, clRemark,
          clWorkTime, clWorkerName, etRemark, etWorkHour, flWorkScope, ivIconWorker,
          ivWorkScopeModify, llWorkScopeCount, llWorkScopeModify, rbHourly, rbPiecework,
          rgChargeType, sign, svWorkScope, textView, tvBillingTypeDesc, tvRemarkDesc, tvRowCount,
          tvSideCount, tvWorkScopeDesc, tvWorkScopeModify, tvWorkTimeDesc, tvWorkerName,
          tvWorkerNameDesc);
    }
    // getResourceName turns the int ID into a readable name of the form package:type/entry, for
    // example <package>:id/cl_remark. It throws Resources.NotFoundException if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
