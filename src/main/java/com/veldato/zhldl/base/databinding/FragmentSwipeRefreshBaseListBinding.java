/*
 * Binds fragment_swipe_refresh_base_list, whose root view is a GYSwipeRefreshLayout containing a
 * RecyclerView. inflate creates the tree and hands the root to bind, which finds recycler_view
 * below it or throws with that id's resource name. The root and swipeRefreshLayout are the same
 * object, so either field reaches the layout.
 */
package com.veldato.zhldl.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.base.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

/**
 * Holds the views of fragment_swipe_refresh_base_list; every child listed here is required and
 * bind throws when one is absent.
 */
public final class FragmentSwipeRefreshBaseListBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  public FragmentSwipeRefreshBaseListBinding(@NonNull GYSwipeRefreshLayout rootView, @NonNull
      RecyclerView recyclerView, @NonNull GYSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeRefreshBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeRefreshBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swipe_refresh_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeRefreshBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by a lookup, because findChildViewById never
      // searches the root. A root of another type throws ClassCastException here.
      GYSwipeRefreshLayout swipeRefreshLayout = (GYSwipeRefreshLayout) rootView;

      return new FragmentSwipeRefreshBaseListBinding((GYSwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only when recycler_view is absent, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
