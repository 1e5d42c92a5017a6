/*
 * Binds the views of layout item_clean_new to typed final fields so callers skip repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds five required
 * children by ID under a LinearLayoutCompat root and throws at the first one missing. A binding
 * keeps only these view references, and getRoot returns the root that was inflated or passed in.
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

public final class ItemCleanNewBinding implements ViewBinding {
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

  public ItemCleanNewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageButton btnAdd,
      @NonNull ConstraintLayout clRow, @NonNull RecyclerView recyclerView, @NonNull TextView tvRow,
      @NonNull TextView tvRowDesc) {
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
  public static ItemCleanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater uses parent only for layout params. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_clean_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was missing.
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

      // Runs only after every child is found; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ItemCleanNewBinding((LinearLayoutCompat) rootView, btnAdd, clRow, recyclerView,
          tvRow, tvRowDesc);
    }
    // Example: if tv_row is the first child not found, id holds R.id.tv_row and the message ends
    // with its resource name in package:id/tv_row form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
