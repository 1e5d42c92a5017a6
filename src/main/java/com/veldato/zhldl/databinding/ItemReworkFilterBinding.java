/*
 * Binds the item_rework_filter layout, a ConstraintLayout root with an ImageView and a TextView.
 * The inflate overloads feed bind. bind resolves both children by id before building the object,
 * and otherwise throws, naming the first absent id.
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
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_rework_filter}.
 * @noinspection unused
 */
public final class ItemReworkFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvItem;

  /**
   * Direct assignment only; a binding built here is not checked against its root's actual
   * children.
   */
  public ItemReworkFilterBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelected,
      @NonNull TextView tvItem) {
    this.root = root;
    this.ivSelected = ivSelected;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReworkFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a root that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReworkFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only; a true attachToParent adds the view
    // afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_rework_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReworkFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Looked up second, so a layout lacking both views reports iv_selected, not tv_item.
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Succeeds only when the root element is a ConstraintLayout; other root types fail this
      // cast.
      return new ItemReworkFilterBinding((ConstraintLayout) rootView, ivSelected, tvItem);
    }
    // The resource name comes from the root's Resources, so the message shows a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
