/*
 * Wraps layout item_farm_work_entry, binding a FarmWorkEntryView, a delete text view and a
 * work-number text view under a LinearLayoutCompat root. Inflation goes through bind, which checks
 * the three IDs in order and throws NullPointerException naming the first one not found.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.FarmWorkEntryView;

public final class ItemFarmWorkEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Assigned from the lookup of farm_work_entry_view in bind; a view of another class under that
   * ID throws ClassCastException there.
   */
  @NonNull
  public final FarmWorkEntryView farmWorkEntryView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvWorkNo;

  public ItemFarmWorkEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FarmWorkEntryView farmWorkEntryView, @NonNull AppCompatTextView tvDelete,
      @NonNull TextView tvWorkNo) {
    this.rootView = rootView;
    this.farmWorkEntryView = farmWorkEntryView;
    this.tvDelete = tvDelete;
    this.tvWorkNo = tvWorkNo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching is done explicitly below; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_farm_work_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFarmWorkEntryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block reports
    // exactly that one.
    missingId: {
      id = R.id.farm_work_entry_view;
      FarmWorkEntryView farmWorkEntryView = ViewBindings.findChildViewById(rootView, id);
      if (farmWorkEntryView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_work_no;
      TextView tvWorkNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNo == null) {
        break missingId;
      }

      // Every required child was found, but the root must still be a LinearLayoutCompat or this
      // cast throws.
      return new ItemFarmWorkEntryBinding((LinearLayoutCompat) rootView, farmWorkEntryView,
          tvDelete, tvWorkNo);
    }
    // If tv_delete is missing, farm_work_entry_view has already been found, id is R.id.tv_delete,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
