/*
 * Binds empty_layout_staging, an icon and a message text under a LinearLayout root. inflate builds
 * the tree and passes its root to bind, which requires both children and throws naming the first
 * one missing.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holds the views of empty_layout_staging; every child listed here is required and bind throws
 * when one is absent.
 */
public final class EmptyLayoutStagingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvMsg;

  public EmptyLayoutStagingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutStagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutStagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.empty_layout_staging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutStagingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the child that failed. When iv_empty is
    // present and tv_msg absent, the message names tv_msg; when both are absent, only iv_empty is
    // named.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Both children found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new EmptyLayoutStagingBinding((LinearLayout) rootView, ivEmpty, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
