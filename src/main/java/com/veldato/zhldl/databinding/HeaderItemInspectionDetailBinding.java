/*
 * Binds the header_item_inspection_detail layout, whose root is a LinearLayout and which exposes
 * no child views. Both inflate overloads build the view and pass it to bind, so the cast in bind
 * is the only check made.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.zhldl.R;

public final class HeaderItemInspectionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public HeaderItemInspectionDetailBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters, while attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.header_item_inspection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemInspectionDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new HeaderItemInspectionDetailBinding((LinearLayout) rootView);
  }
}
