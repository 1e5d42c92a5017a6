/*
 * Binds the activity_clean layout to the same eight view types, under the same ids, as
 * ActivityAddHeadBinding, but from a different layout resource. inflate produces the tree; bind
 * looks up each child and stops at the first absent id with a NullPointerException naming it. The
 * constructor keeps the views found in final fields.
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

public final class ActivityCleanBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, so activity_clean's top element must be a
   * LinearLayoutCompat.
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

  public ActivityCleanBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done by addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even when the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // If recycler_view is absent, clDate and clRow are found, the break leaves id at
    // R.id.recycler_view, and the throw below reports it.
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

      // Reached only when all eight lookups succeeded. The cast to LinearLayoutCompat throws
      // ClassCastException for any other root type.
      return new ActivityCleanBinding((LinearLayoutCompat) rootView, clDate, clRow, recyclerView,
          tvBottomExplain, tvDate, tvDateDesc, tvRow, tvRowDesc);
    }
    // Turns the failed id into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
