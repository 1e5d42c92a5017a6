/*
 * Binds the views of layout item_farming_inspector, whose root is a CardView, to typed fields: an
 * image, eight TextViews and two ShapeTextViews. bind first casts the root itself, then looks up
 * the eleven children in a fixed order. It stops at the first missing ID with a
 * NullPointerException that names it. Both inflate overloads end in bind, and getRoot returns the
 * same CardView that cardView also holds.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemFarmingInspectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the root view itself, not a child; bind fills both this and rootView from the same
   * object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDeleteSelect;

  @NonNull
  public final TextView tvBreed;

  /**
   * Typed as ShapeTextView; bind throws ClassCastException if tv_clear resolves to a view of
   * another class.
   */
  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMateState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvOption;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkRange;

  public ItemFarmingInspectorBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivDeleteSelect, @NonNull TextView tvBreed, @NonNull ShapeTextView tvClear,
      @NonNull TextView tvDate, @NonNull TextView tvMateState, @NonNull TextView tvName,
      @NonNull ShapeTextView tvOption, @NonNull TextView tvPassRate, @NonNull TextView tvProcess,
      @NonNull TextView tvStatus, @NonNull TextView tvWorkRange) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDeleteSelect = ivDeleteSelect;
    this.tvBreed = tvBreed;
    this.tvClear = tvClear;
    this.tvDate = tvDate;
    this.tvMateState = tvMateState;
    this.tvName = tvName;
    this.tvOption = tvOption;
    this.tvPassRate = tvPassRate;
    this.tvProcess = tvProcess;
    this.tvStatus = tvStatus;
    this.tvWorkRange = tvWorkRange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmingInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmingInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that only when asked, and needs a non-null
    // parent then, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_farming_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmingInspectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any child is checked. The root is taken directly because findChildViewById only looks
      // below it.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_delete_select;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ShapeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mate_state;
      TextView tvMateState = ViewBindings.findChildViewById(rootView, id);
      if (tvMateState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_range;
      TextView tvWorkRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRange == null) {
        break missingId;
      }

      // The root is cast again for rootView, yielding the same object as cardView.
      return new ItemFarmingInspectorBinding((CardView) rootView, cardView, ivDeleteSelect, tvBreed,
          tvClear, tvDate, tvMateState, tvName, tvOption, tvPassRate, tvProcess, tvStatus,
          tvWorkRange);
    }
    // Example: with tv_status absent, the nine lookups before it succeed, id is R.id.tv_status,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
