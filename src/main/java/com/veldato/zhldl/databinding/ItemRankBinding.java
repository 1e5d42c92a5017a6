/*
 * Binds the item_rank layout: a ConstraintLayout root with one ImageView and four TextViews,
 * exposed as final fields. The inflate overloads build the view tree and hand it to bind. bind
 * resolves the children in a fixed order and constructs the instance only when all are present.
 * Otherwise it throws, naming the first id that was not found.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_rank}.
 * @noinspection unused
 */
public final class ItemRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The only non-text child here; bind looks it up first, under R.id.iv_rank.
   */
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankValue;

  /**
   * Stores the views unchecked; the four TextView parameters share a type, so argument order is
   * what keeps tvName and tvRank from being swapped.
   */
  public ItemRankBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivRank,
      @NonNull TextView tvAnchor, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvRankValue) {
    this.root = root;
    this.ivRank = ivRank;
    this.tvAnchor = tvAnchor;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankValue = tvRankValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and its layout params are not
    // derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below performs attachment when requested, and requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_rank and tv_rank_value are separate ids, each checked and reported on its own.
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_value;
      TextView tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root class fails after every child
      // lookup has passed.
      return new ItemRankBinding((ConstraintLayout) rootView, ivRank, tvAnchor, tvName, tvRank,
          tvRankValue);
    }
    // The first failing lookup decides the message: with iv_rank absent, the check stops at once,
    // and the later TextViews are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
