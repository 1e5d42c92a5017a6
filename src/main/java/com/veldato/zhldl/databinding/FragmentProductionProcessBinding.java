/*
 * Holds typed references to the views of the production process layout: a swipe-refresh root
 * containing a RecyclerView and a title TextView. inflate builds the tree and defers to bind. bind
 * checks recycler_view and then tv_title and throws on the first one that is missing. The root
 * object is stored in both rootView and swipeRefresh.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class FragmentProductionProcessBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  public FragmentProductionProcessBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GYSwipeRefreshLayout swipeRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductionProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductionProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that any attaching is done only by the addView branch
    // below.
    View root = inflater.inflate(R.layout.fragment_production_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductionProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root serves as swipeRefresh. This cast runs between the two lookups, so a root of the
      // wrong type throws ClassCastException before tv_title is checked.
      GYSwipeRefreshLayout swipeRefresh = (GYSwipeRefreshLayout) rootView;

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentProductionProcessBinding((GYSwipeRefreshLayout) rootView, recyclerView,
          swipeRefresh, title);
    }
    // This is reached only through a break. The NullPointerException carries the resource name of
    // the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
