/*
 * Binds the activity_technical_notice layout: a LinearLayoutCompat root holding a ConstraintLayout
 * at cl_option, a TabLayout, two ShapeTextView views at tv_allow and tv_deny, and a ViewPager2.
 * inflate creates the tree and calls bind. bind looks up the five ids in declaration order and
 * constructs the binding only when all of them are present. The class only holds references;
 * nothing here connects tabLayout to viewPager or sets any view's content.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTechnicalNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tvAllow and tvDeny are typed as ShapeTextView from com.common.lib.widget, so the layout must
   * declare that class at these ids for the typed lookups to succeed.
   */
  @NonNull
  public final ShapeTextView tvAllow;

  @NonNull
  public final ShapeTextView tvDeny;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTechnicalNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clOption, @NonNull TabLayout tabLayout,
      @NonNull ShapeTextView tvAllow, @NonNull ShapeTextView tvDeny,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clOption = clOption;
    this.tabLayout = tabLayout;
    this.tvAllow = tvAllow;
    this.tvDeny = tvDeny;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_technical_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as its root is a LinearLayoutCompat that
   * contains all five ids.
   */
  @NonNull
  public static ActivityTechnicalNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup. For example, with cl_option and tab_layout
    // present but tv_allow absent, the message names tv_allow and tv_deny is never looked up.
    missingId: {
      id = R.id.cl_option;
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      ShapeTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      ShapeTextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast of the root then decides whether a
      // binding is returned or ClassCastException is thrown.
      return new ActivityTechnicalNoticeBinding((LinearLayoutCompat) rootView, clOption, tabLayout,
          tvAllow, tvDeny, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
