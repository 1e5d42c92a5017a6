/*
 * Holds typed references to the views of R.layout.dialog_triple_pick_with_search: a search row,
 * three RecyclerViews inside one container, a title, cancel and confirm texts, and a top view. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and hands
 * its root to bind. bind looks up all twelve child views by ID and builds the instance only when
 * every one is present. The object keeps no state beyond these final references, so a binding
 * always matches the view tree it was built from.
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

public final class DialogTriplePickWithSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llRecyclersContainer;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees none of them is
   * null.
   */
  public DialogTriplePickWithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull RecyclerView firstRecycler, @NonNull ImageView ivClear,
      @NonNull LinearLayoutCompat llRecyclersContainer, @NonNull ShapeLinearLayout llSearch,
      @NonNull RecyclerView secondRecycler, @NonNull RecyclerView thirdRecycler,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.firstRecycler = firstRecycler;
    this.ivClear = ivClear;
    this.llRecyclersContainer = llRecyclersContainer;
    this.llSearch = llSearch;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTriplePickWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTriplePickWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself. Attaching here would
    // hand back parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_triple_pick_with_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTriplePickWithSearchBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null. The checks run in field
    // order, so if both et_search and iv_clear are absent, the error reports et_search.
    missingId: {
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

      id = R.id.third_recycler;
      RecyclerView thirdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecycler == null) {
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

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogTriplePickWithSearchBinding((LinearLayout) rootView, etSearch, firstRecycler,
          ivClear, llRecyclersContainer, llSearch, secondRecycler, thirdRecycler, tvCancel,
          tvConfirm, tvSearch, tvTitle, viewTop);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
