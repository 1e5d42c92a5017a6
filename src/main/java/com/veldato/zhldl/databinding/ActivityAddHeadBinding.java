/*
 * Wraps the activity_add_head layout: inflate creates the view tree, bind finds its eight required
 * children under the root, and the constructor keeps them in final fields. Lookups run in
 * constructor order and stop at the first absent id, throwing a NullPointerException with that
 * id's resource name. Otherwise the root is cast to LinearLayoutCompat and the binding is
 * returned.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ActivityAddHeadBinding implements ViewBinding {
  /**
   * Holds the root given to bind, so activity_add_head must have a LinearLayoutCompat as its top
   * element.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomExplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvRowDesc;

  /**
   * Takes the views in the same order bind finds them. Three arguments share TextView's type with
   * the next four, so a swapped argument would still compile.
   */
  public ActivityAddHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clRow,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBottomExplain,
      @NonNull TextView tvDate, @NonNull TextView tvDateDesc, @NonNull TextView tvRow,
      @NonNull TextView tvRowDesc) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clRow = clRow;
    this.recyclerView = recyclerView;
    this.tvBottomExplain = tvBottomExplain;
    this.tvDate = tvDate;
    this.tvDateDesc = tvDateDesc;
    this.tvRow = tvRow;
    this.tvRowDesc = tvRowDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching, when asked, happens through
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // If tv_date is absent, the break leaves id at R.id.tv_date, skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_row;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_explain;
      TextView tvBottomExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExplain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tv_row_desc;
      TextView tvRowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDesc == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view. The cast fails if the root is not a
      // LinearLayoutCompat.
      return new ActivityAddHeadBinding((LinearLayoutCompat) rootView, clDate, clRow, recyclerView,
          tvBottomExplain, tvDate, tvDateDesc, tvRow, tvRowDesc);
    }
    // The message carries the full resource name of the first missing id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
