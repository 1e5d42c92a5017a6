/*
 * Binds the activity_photo_view layout, a FrameLayout root holding a DotIndicatorView and a
 * ViewPager2. bind checks both children before constructing, so callers receive either a complete
 * binding or a NullPointerException naming the absent id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.DotIndicatorView;

/**
 * Holds the views of activity_photo_view; every child listed here is required and bind throws when
 * one is absent.
 */
public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DotIndicatorView dotIndicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull DotIndicatorView
      dotIndicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotIndicatorView = dotIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_indicator_view;
      // The search runs beneath rootView, so the root's own id is never matched.
      // dot_indicator_view is checked first and is the one named when both children are absent.
      DotIndicatorView dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPhotoViewBinding((FrameLayout) rootView, dotIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
