/*
 * Binds activity_guide, a FrameLayout root holding an ImageView, two TextViews and a ViewPager2,
 * to one holder. inflate builds the tree and passes its root to bind. bind finds iv_indicator,
 * tv_skip, tv_start and view_pager in that order and throws with the first absent id's resource
 * name. The FrameLayout cast on the root is unchecked, so bind accepts only a tree whose root is
 * that type.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldato.zhldl.R;

/**
 * Holds the views of activity_guide; every child listed here is required and bind throws when one
 * is absent.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull TextView tvSkip, @NonNull TextView tvStart, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. When attaching, the
    // code below adds it, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        // Breaking here leaves id at iv_indicator, so the message names that view even if later
        // ones are absent too.
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as ViewPager2, so a view with this id of another class throws ClassCastException on
      // assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((FrameLayout) rootView, ivIndicator, tvSkip, tvStart,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
