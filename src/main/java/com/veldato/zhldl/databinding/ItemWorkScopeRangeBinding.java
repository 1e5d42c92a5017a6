/*
 * Holds typed references to the item_work_scope_range layout. Its FrameLayout root is exposed
 * twice, as rootView and root, next to a delete image and a ShapeTextView. bind casts the root
 * first, then finds the two children by id, and throws with the missing id's resource name if
 * either is absent.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemWorkScopeRangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView ivDeleteRange;

  @NonNull
  public final ShapeTextView tvRange;

  public ItemWorkScopeRangeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull AppCompatImageView ivDeleteRange, @NonNull ShapeTextView tvRange) {
    this.rootView = rootView;
    this.root = root;
    this.ivDeleteRange = ivDeleteRange;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkScopeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkScopeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind sees the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_scope_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkScopeRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-id error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.iv_delete_range;
      AppCompatImageView ivDeleteRange = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRange == null) {
        break missingId;
      }

      id = R.id.tv_range;
      // tv_range must be a ShapeTextView; another view class under this id fails on assignment
      // before the null check.
      ShapeTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new ItemWorkScopeRangeBinding((FrameLayout) rootView, root, ivDeleteRange, tvRange);
    }
    // Names the first missing id; if iv_delete_range is absent, tv_range is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
