/*
 * Binds the header_farming_inspect_info layout, whose root is itself a TextView with no child
 * views to look up. inflate builds the view, optionally adds it to parent and passes it to bind,
 * which only checks for null and casts.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.zhldl.R;

public final class HeaderFarmingInspectInfoBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HeaderFarmingInspectInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFarmingInspectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFarmingInspectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_farming_inspect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFarmingInspectInfoBinding bind(@NonNull View rootView) {
    // The check is explicit because there is no child lookup that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new HeaderFarmingInspectInfoBinding((TextView) rootView);
  }
}
