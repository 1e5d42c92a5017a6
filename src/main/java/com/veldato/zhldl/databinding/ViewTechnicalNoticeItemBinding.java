/*
 * Wraps the view_technical_notice_item layout: a ConstraintLayout root with tv_desc, tv_info and
 * view_divider. inflate creates the tree and optionally adds it to a parent, bind resolves the
 * three children in order, and the constructor stores them. A missing child ends binding with a
 * NullPointerException naming its resource ID.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ViewTechnicalNoticeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  /**
   * Typed as plain View because only the base class is required of it; any widget carrying the
   * view_divider ID will bind here.
   */
  @NonNull
  public final View viewDivider;

  public ViewTechnicalNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvInfo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTechnicalNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTechnicalNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_technical_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves tv_desc, tv_info and view_divider in that order; the first one not found stops the
   * search, and its ID is the one reported. rootView must be a ConstraintLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static ViewTechnicalNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is then reported.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view, so every field of the new binding is
      // non-null.
      return new ViewTechnicalNoticeItemBinding((ConstraintLayout) rootView, tvDesc, tvInfo,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
