/*
 * Binds the dialog_double_pick_with_search layout: a LinearLayout root with a search row, two
 * RecyclerViews in a shared container, and cancel, confirm, search and title texts. Callers
 * inflate it through either inflate overload, both of which end in bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up eleven children by id in alphabetical order and builds
 * the binding only when every lookup succeeds. A caller holding an instance can therefore use any
 * field without a null check.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeEditText;
import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogDoublePickWithSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final ImageView ivClear;

  /**
   * Found by id under rootView like the two recyclers; bind does not check that the recyclers
   * actually sit inside this container.
   */
  @NonNull
  public final LinearLayoutCompat llRecyclersContainer;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so view_top may be any view class in the layout.
   */
  @NonNull
  public final View viewTop;

  public DialogDoublePickWithSearchBinding(@NonNull LinearLayout root,
      @NonNull ShapeEditText etSearch, @NonNull RecyclerView firstRecycler,
      @NonNull ImageView ivClear, @NonNull LinearLayoutCompat llRecyclersContainer,
      @NonNull ShapeLinearLayout llSearch, @NonNull RecyclerView secondRecycler,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.root = root;
    this.etSearch = etSearch;
    this.firstRecycler = firstRecycler;
    this.ivClear = ivClear;
    this.llRecyclersContainer = llRecyclersContainer;
    this.llSearch = llSearch;
    this.secondRecycler = secondRecycler;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDoublePickWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoublePickWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while attachment is done below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_double_pick_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoublePickWithSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports: if both et_search and view_top are
      // absent, et_search is named.
      id = R.id.et_search;
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.first_recycler;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      // Each lookup is also a type check: if iv_clear in the layout is not an ImageView, assigning
      // it here throws ClassCastException rather than reporting a missing view.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_recyclers_container;
      LinearLayoutCompat llRecyclersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclersContainer == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.second_recycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root type throws ClassCastException here,
      // after all eleven children were found.
      return new DialogDoublePickWithSearchBinding((LinearLayout) rootView, etSearch, firstRecycler,
          ivClear, llRecyclersContainer, llSearch, secondRecycler, tvCancel, tvConfirm, tvSearch,
          tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the first missing id, such as
    // package:id/tv_confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
