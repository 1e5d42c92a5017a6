/*
 * Binds activity_grade_inspection_list to one holder of thirteen views: a LinearLayoutCompat root
 * with a ConstraintLayout, an EditText, two ImageViews, a RecyclerView, three TextViews and four
 * ShapeTextViews below it. inflate creates the tree and always ends in bind. bind checks the
 * twelve child ids one by one in the order of the fields and either returns the filled holder or
 * throws with the first absent id's resource name. bind never passes a null field, so callers need
 * no null checks on them.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

/**
 * Holds the views of activity_grade_inspection_list; every child listed here is required and bind
 * throws when one is absent.
 */
public final class ActivityGradeInspectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDeleteOption;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final ShapeTextView tvDateRange;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvDeleteCancel;

  @NonNull
  public final ShapeTextView tvProcess;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  public ActivityGradeInspectionListBinding(@NonNull LinearLayoutCompat rootView, @NonNull
      ConstraintLayout clDeleteOption, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivOption, @NonNull RecyclerView recyclerView, @NonNull TextView tvBase,
      @NonNull ShapeTextView tvDateRange, @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView
      tvDeleteCancel, @NonNull ShapeTextView tvProcess, @NonNull TextView tvSearch, @NonNull
      TextView tvSelectAll) {
    this.rootView = rootView;
    this.clDeleteOption = clDeleteOption;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivOption = ivOption;
    this.recyclerView = recyclerView;
    this.tvBase = tvBase;
    this.tvDateRange = tvDateRange;
    this.tvDelete = tvDelete;
    this.tvDeleteCancel = tvDeleteCancel;
    this.tvProcess = tvProcess;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A root returned this way is detached, so the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, which bind
    // needs. parent still supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_grade_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeInspectionListBinding bind(@NonNull View rootView) {
    // Records which lookup is running, so the throw after the block can name the view that failed.
    int id;
    missingId: {
      id = R.id.cl_delete_option;
      ConstraintLayout clDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteOption == null) {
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

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed as RecyclerView, so the view with this id may be any RecyclerView subclass.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      // findChildViewById is generic, so the assignment to ShapeTextView casts the found view. A
      // view with this id of another class throws ClassCastException here rather than yielding
      // null.
      ShapeTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_cancel;
      ShapeTextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_process;
      ShapeTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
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

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // bind was handed a view that is not a LinearLayoutCompat.
      return new ActivityGradeInspectionListBinding((LinearLayoutCompat) rootView, clDeleteOption,
          etSearch, ivClear, ivOption, recyclerView, tvBase, tvDateRange, tvDelete, tvDeleteCancel,
          tvProcess, tvSearch, tvSelectAll);
    }
    // If tv_base and tv_select_all are both missing, the break comes at tv_base, so only that name
    // appears, in the form package:id/tv_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
