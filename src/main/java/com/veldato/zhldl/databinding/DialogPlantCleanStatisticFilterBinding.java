/*
 * Binds dialog_plant_clean_statistic_filter: a LinearLayout root with a date row, two
 * RecyclerViews and four TextViews. inflate produces the tree and passes it to bind, which finds
 * all seven children in order and builds the binding only when none is missing. The fields are
 * final, so each binding keeps the views it was built with for its whole life.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holds the views of dialog_plant_clean_statistic_filter; every child listed here is required and
 * bind throws when one is absent.
 */
public final class DialogPlantCleanStatisticFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  /**
   * recyclerSort and recyclerViewType share a type, so only the id used in bind tells them apart.
   * Swapped ids would still compile and would bind the wrong lists.
   */
  @NonNull
  public final RecyclerView recyclerSort;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  public DialogPlantCleanStatisticFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDate, @NonNull RecyclerView recyclerSort, @NonNull RecyclerView recyclerViewType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.recyclerSort = recyclerSort;
    this.recyclerViewType = recyclerViewType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlantCleanStatisticFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlantCleanStatisticFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. attachToParent true with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.dialog_plant_clean_statistic_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlantCleanStatisticFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the constructor, and id still holds the lookup that returned
    // null. For example, it holds tv_confirm when the first four children exist but the fifth does
    // not.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.recycler_sort;
      RecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      id = R.id.recycler_view_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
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

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new DialogPlantCleanStatisticFilterBinding((LinearLayout) rootView, llDate, recyclerSort,
          recyclerViewType, tvCancel, tvConfirm, tvEndDate, tvStartDate);
    }
    // The failure is an unchecked NullPointerException, so callers need no try block, and a
    // malformed layout fails at bind time instead of at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
