/*
 * Binds the item_worker_type_num layout, rooted at a ShapeLinearLayout, to two text views. inflate
 * creates the tree and defers to bind, which requires both tv_count and tv_name beneath the root.
 * bind then either returns the holder or throws with the missing id's resource name.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class ItemWorkerTypeNumBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  public ItemWorkerTypeNumBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView countText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerTypeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies the root's layout parameters; attachToParent true with a null parent
   * throws on addView.
   */
  @NonNull
  public static ItemWorkerTypeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_worker_type_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerTypeNumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run for count first and then name, so when both are absent the error reports
    // tv_count.
    missingId: {
      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ItemWorkerTypeNumBinding((ShapeLinearLayout) rootView, countText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
