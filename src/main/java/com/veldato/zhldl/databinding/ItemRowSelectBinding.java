/*
 * Binds the item_row_select layout, a ConstraintLayout root holding an ImageView and a TextView,
 * as final fields. Both inflate overloads pass the new tree to bind. bind finds the two children
 * in order and throws a NullPointerException naming the missing id if one cannot be found.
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
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_row_select}.
 * @noinspection unused
 */
public final class ItemRowSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvRowSide;

  /**
   * Stores both views without validation, so only bind confirms they belong to the root.
   */
  public ItemRowSelectBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivChecked,
      @NonNull TextView tvRowSide) {
    this.root = root;
    this.ivChecked = ivChecked;
    this.tvRowSide = tvRowSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRowSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root stays detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate on the inflater side; the addView below handles it
    // and needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_row_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Reached only after iv_checked resolved; with both ids missing, iv_checked is the one
      // named.
      id = R.id.tv_row_side;
      TextView tvRowSide = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSide == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise a ClassCastException is thrown after both
      // lookups pass.
      return new ItemRowSelectBinding((ConstraintLayout) rootView, ivChecked, tvRowSide);
    }
    // id holds the failed lookup's value at this point, and is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
