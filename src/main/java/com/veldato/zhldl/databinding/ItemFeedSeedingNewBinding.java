/*
 * Binds layout item_feed_seeding_new to typed fields: an add button, a ConstraintLayout row, a
 * RecyclerView and two TextViews under a LinearLayoutCompat root. Both inflate overloads funnel
 * into bind. bind resolves the five children in order and throws NullPointerException naming the
 * first one it cannot find; getRoot returns the root unchanged.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemFeedSeedingNewBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvRowDesc;

  /**
   * Takes references as-is; only bind checks that each was found before calling here.
   */
  public ItemFeedSeedingNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton btnAdd, @NonNull ConstraintLayout clRow,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRow, @NonNull TextView tvRowDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clRow = clRow;
    this.recyclerView = recyclerView;
    this.tvRow = tvRow;
    this.tvRowDesc = tvRowDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedSeedingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedSeedingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, addView does it instead,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_feed_seeding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedSeedingNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way so the error path after this block can report which ID was
    // absent.
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_row;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Searches only below the root; a RecyclerView with this ID placed as the root itself would
      // not be found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // All five children exist here; a root of another class than LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new ItemFeedSeedingNewBinding((LinearLayoutCompat) rootView, btnAdd, clRow,
          recyclerView, tvRow, tvRowDesc);
    }
    // Example: if recycler_view is missing, btn_add and cl_row were found, id is
    // R.id.recycler_view, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
