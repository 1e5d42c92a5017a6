/*
 * Keeps typed references to the icon, check-detail text and title views of the item_statistic
 * layout, so callers need no repeated lookups. Each inflate method inflates the layout and hands
 * the root to bind, and bind can also wrap a view inflated elsewhere. Bind either returns every
 * view filled in or throws, naming the first view it could not find.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeConstraintLayout;
import com.veldato.zhldl.R;

public final class ItemStatisticBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvTitle;

  public ItemStatisticBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCheckDetail = tvCheckDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. The addView call below does the attaching and uses parent directly, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result jumps out of the labeled
    // block with that ID still held. For example, if iv_icon resolves but tv_check_detail does
    // not, the exception names tv_check_detail.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ShapeConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemStatisticBinding((ShapeConstraintLayout) rootView, ivIcon, tvCheckDetail,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
