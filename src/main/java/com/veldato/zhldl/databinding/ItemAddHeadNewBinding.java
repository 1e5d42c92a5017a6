/*
 * Binds item_add_head_new, a LinearLayoutCompat root with an ImageButton, a ConstraintLayout, a
 * RecyclerView and two TextViews. inflate creates the tree and delegates to bind, which resolves
 * the five ids in declaration order and constructs the binding only once every one is present. The
 * first missing id ends the search and becomes the NullPointerException message. The RecyclerView
 * is exposed as found, and no adapter or layout manager is set on it here.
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

public final class ItemAddHeadNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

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

  public ItemAddHeadNewBinding(@NonNull LinearLayoutCompat root, @NonNull ImageButton btnAdd,
      @NonNull ConstraintLayout clRow, @NonNull RecyclerView recyclerView, @NonNull TextView tvRow,
      @NonNull TextView tvRowDesc) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.clRow = clRow;
    this.recyclerView = recyclerView;
    this.tvRow = tvRow;
    this.tvRowDesc = tvRowDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddHeadNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Example: if btn_add and cl_row resolve but recycler_view does not, id stays
    // R.id.recycler_view and the tv_row and tv_row_desc lookups are skipped.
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

      // Reached only after all five lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ItemAddHeadNewBinding((LinearLayoutCompat) rootView, btnAdd, clRow, recyclerView,
          tvRow, tvRowDesc);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
