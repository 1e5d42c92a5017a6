/*
 * Binds fragment_message: a LinearLayout root holding a greenhouse row with its name text, a
 * weather text, a filter ShapeTextView, a TabLayout and a ViewPager2. inflate creates the tree and
 * hands its root to bind. bind finds the six children in a fixed order and returns a full binding,
 * or throws naming the first absent one.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.widget.ShapeTextView;
import com.google.android.material.tabs.TabLayout;
import com.veldato.zhldl.R;

/**
 * Holds the views of fragment_message; every child listed here is required and bind throws when
 * one is absent.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGreenHouse;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as ShapeTextView, so in bind the view found at tv_filter is cast to that type on
   * assignment, and a different view class there throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final TextView tvGreenHouseName;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGreenHouse,
      @NonNull TabLayout tabLayout, @NonNull ShapeTextView tvFilter, @NonNull TextView
      tvGreenHouseName, @NonNull TextView tvWeather, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llGreenHouse = llGreenHouse;
    this.tabLayout = tabLayout;
    this.tvFilter = tvFilter;
    this.tvGreenHouseName = tvGreenHouseName;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params.
    // Attaching is done by addView, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the failed child. If
    // ll_green_house, tab_layout and tv_filter are found but tv_green_house_name is not, the
    // exception names tv_green_house_name and tv_weather is never searched.
    missingId: {
      id = R.id.ll_green_house;
      LinearLayout llGreenHouse = ViewBindings.findChildViewById(rootView, id);
      if (llGreenHouse == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six found; the root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, llGreenHouse, tabLayout, tvFilter,
          tvGreenHouseName, tvWeather, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
