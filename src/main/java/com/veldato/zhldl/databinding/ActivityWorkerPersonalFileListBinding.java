/*
 * Binds the activity_worker_personal_file_list layout to final typed fields. The layout is a
 * LinearLayoutCompat root with a search field, a clear icon, a list and three text views. inflate
 * builds the tree and passes it to bind, which must find all six children by id before the
 * constructor runs; a missing one ends in a NullPointerException naming it.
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

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkerPersonalFileListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  public ActivityWorkerPersonalFileListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBase, @NonNull ShapeTextView tvFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.tvBase = tvBase;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerPersonalFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerPersonalFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true adds it
    // afterwards and needs a non-null parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_worker_personal_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerPersonalFileListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical id order, from et_search to tv_search, writing id before each
    // search so a break leaves the missing view's id behind.
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ActivityWorkerPersonalFileListBinding((LinearLayoutCompat) rootView, etSearch,
          ivClear, recyclerView, tvBase, tvFilter, tvSearch);
    }
    // Example: with et_search and iv_clear found but recycler_view absent, the message names
    // recycler_view's full resource name and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
