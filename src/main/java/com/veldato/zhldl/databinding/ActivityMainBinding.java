/*
 * Binds the activity_main layout, whose LinearLayout root holds a FrameLayout container and a
 * TabLayout. bind looks up the two children and reuses the root itself as llMain. It then either
 * builds the binding from all four references or throws, naming the first child it could not find.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veldato.zhldl.R;

/**
 * Holds the views of activity_main; every child listed here is required and bind throws when one
 * is absent.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TabLayout tabLayoutMain;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMainContainer,
      @NonNull LinearLayout llMain, @NonNull TabLayout tabLayoutMain) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.llMain = llMain;
    this.tabLayoutMain = tabLayoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      // llMain needs no lookup because it is the root view itself, so llMain and rootView always
      // refer to the same object. id is not changed here, so this step can never be named in the
      // error message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tab_layout_main;
      TabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already thrown ClassCastException at the earlier
      // cast, before this constructor is reached.
      return new ActivityMainBinding((LinearLayout) rootView, flMainContainer, llMain,
          tabLayoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
