/*
 * Gives typed access to the twelve required child views of the activity_work_list layout, among
 * them an EditText, a RecyclerView and several text and image views. The two inflate methods
 * create the layout and pass its root to bind. bind resolves every ID in turn and throws, naming
 * the first one it cannot find. Otherwise it wraps the root and the found views in one object that
 * getRoot exposes.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkListBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, which must be a LinearLayoutCompat or the final cast in
   * bind fails.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBase;

  @NonNull
  public final ShapeTextView tvOperation;

  @NonNull
  public final ShapeTextView tvOperationCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ShapeTextView tvWorkflow;

  /**
   * Plain field assignment in parameter order; several parameters share a type (three
   * ShapeTextView, two ImageView, two TextView), so swapping two of them still compiles and binds
   * the wrong view.
   */
  public ActivityWorkListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clOperation, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull AppCompatImageView ivFilter,
      @NonNull ImageView ivOption, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBase, @NonNull ShapeTextView tvOperation,
      @NonNull ShapeTextView tvOperationCancel, @NonNull TextView tvSearch,
      @NonNull TextView tvSelectAll, @NonNull ShapeTextView tvWorkflow) {
    this.rootView = rootView;
    this.clOperation = clOperation;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.ivOption = ivOption;
    this.recyclerView = recyclerView;
    this.tvBase = tvBase;
    this.tvOperation = tvOperation;
    this.tvOperationCancel = tvOperationCancel;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
    this.tvWorkflow = tvWorkflow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added below, and the
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, after a break, it identifies the missing view for
    // the error message.
    int id;
    // The first null result leaves this block early; the return inside it is reached only when all
    // twelve views are found.
    missingId: {
      id = R.id.cl_operation;
      ConstraintLayout clOperation = ViewBindings.findChildViewById(rootView, id);
      if (clOperation == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      // The found view is cast to AppCompatImageView on assignment, so a plain ImageView under
      // iv_filter would throw ClassCastException here rather than break to the error path.
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_base;
      AppCompatTextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      ShapeTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_operation_cancel;
      ShapeTextView tvOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_workflow;
      ShapeTextView tvWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outer element is not a
      // LinearLayoutCompat.
      return new ActivityWorkListBinding((LinearLayoutCompat) rootView, clOperation, etSearch,
          ivClear, ivFilter, ivOption, recyclerView, tvBase, tvOperation, tvOperationCancel,
          tvSearch, tvSelectAll, tvWorkflow);
    }
    // Example: if iv_option is absent, the first four lookups succeed, the fifth returns null, id
    // keeps R.id.iv_option, and the message ends with id/iv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
