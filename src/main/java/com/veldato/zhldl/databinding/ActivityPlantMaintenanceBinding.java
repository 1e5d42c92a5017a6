/*
 * Gathers into one object of final fields the views of the activity_plant_maintenance layout: a
 * search field, several image and text views, a list and a swipe refresh container. inflate builds
 * the view tree from that layout and then calls bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks twelve children in a set order. It either builds the binding
 * from all of them or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class ActivityPlantMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  /**
   * A ShapeLinearLayout from the common widget library, so the layout must declare that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout llListTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShapeTextView tvDateRange;

  @NonNull
  public final TextView tvGreenhouse;

  @NonNull
  public final TextView tvHeadCountChanged;

  @NonNull
  public final ShapeTextView tvOperationType;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores each argument unchanged; the parameter order must match the call in bind.
   */
  public ActivityPlantMaintenanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivAdd, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilter, @NonNull ShapeLinearLayout llListTop,
      @NonNull RecyclerView recyclerView, @NonNull GYSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ShapeTextView tvDateRange, @NonNull TextView tvGreenhouse,
      @NonNull TextView tvHeadCountChanged, @NonNull ShapeTextView tvOperationType,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.llListTop = llListTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateRange = tvDateRange;
    this.tvGreenhouse = tvGreenhouse;
    this.tvHeadCountChanged = tvHeadCountChanged;
    this.tvOperationType = tvOperationType;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout's own root, which bind needs for
    // its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_plant_maintenance, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantMaintenanceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id tracks the lookup in progress; whatever it holds at a break is the id that the error
      // reports.
      id = R.id.et_search;
      // The lookup is generic, so if the view with this id is not an EditText, the assignment
      // throws a ClassCastException rather than returning null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_list_top;
      ShapeLinearLayout llListTop = ViewBindings.findChildViewById(rootView, id);
      if (llListTop == null) {
        break missingId;
      }

      // Lookups are limited to the children of this rootView, so the id matches only views inside
      // this layout's tree.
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

      id = R.id.tv_date_range;
      ShapeTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse;
      TextView tvGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_head_count_changed;
      TextView tvHeadCountChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCountChanged == null) {
        break missingId;
      }

      id = R.id.tv_operation_type;
      ShapeTextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      // Example: if only tv_search is missing, all eleven earlier lookups succeed, the break fires
      // here, and the message names tv_search.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityPlantMaintenanceBinding((LinearLayoutCompat) rootView, etSearch, ivAdd,
          ivClear, ivFilter, llListTop, recyclerView, swipeRefreshLayout, tvDateRange, tvGreenhouse,
          tvHeadCountChanged, tvOperationType, tvSearch);
    }
    // Converts the failing id into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
