/*
 * Binds item_base_select, a LinearLayoutCompat row with an ImageView and a ShapeTextView from
 * com.common.lib.widget. inflate creates the row and delegates to bind, which requires both
 * children and throws a NullPointerException naming the first one not found.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemBaseSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ShapeTextView tvName;

  public ItemBaseSelectBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView ivSelected,
      @NonNull ShapeTextView tvName) {
    this.root = root;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the row joins it solely through the addView below.
    View root = inflater.inflate(R.layout.item_base_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The found view is assigned as a ShapeTextView, so a plain TextView under tv_name fails
      // with ClassCastException instead of returning null.
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when iv_selected and tv_name both resolve; the root cast throws
      // ClassCastException for any other root type.
      return new ItemBaseSelectBinding((LinearLayoutCompat) rootView, ivSelected, tvName);
    }
    // Example: if iv_selected is absent, tv_name is never looked up and the message names
    // iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
