/*
 * Holds typed references to the views of the staging layout: a swipe-refresh root with a top
 * ImageView and a ShapeRecyclerView. inflate builds the tree and hands it to bind. bind finds
 * iv_top, then recycler_view, and throws on the first one that is absent. The root is then stored
 * twice, as rootView and as swipeRefresh.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeRecyclerView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class FragmentStagingBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefresh;

  public FragmentStagingBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull ImageView topImage, @NonNull ShapeRecyclerView recyclerView,
      @NonNull GYSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the view is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_staging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStagingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves id naming
    // the first missing view. For example, when only recycler_view is absent, iv_top passes and id
    // is R.id.recycler_view.
    missingId: {
      id = R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ShapeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The swipe-refresh view is the root itself. A root of a different type fails this cast with
      // ClassCastException.
      GYSwipeRefreshLayout swipeRefresh = (GYSwipeRefreshLayout) rootView;

      return new FragmentStagingBinding((GYSwipeRefreshLayout) rootView, topImage, recyclerView,
          swipeRefresh);
    }
    // The resource name, not the int id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
