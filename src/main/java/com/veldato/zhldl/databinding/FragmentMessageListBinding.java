/*
 * Holds typed references to the views of the message list layout, whose root is a swipe-refresh
 * container with a RecyclerView inside. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the one required child by id and constructs the binding, and it can also be
 * called on a view inflated elsewhere. rootView and swipeRefresh refer to the same object, because
 * the root itself is cast to that type.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefresh;

  public FragmentMessageListBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GYSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params, so attaching
    // happens once, in the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup it names, so a break out of this block leaves id pointing at the
    // view that was not found, for the message below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the root is reused, and the cast throws ClassCastException if the
      // layout's root has another type.
      GYSwipeRefreshLayout swipeRefresh = (GYSwipeRefreshLayout) rootView;

      return new FragmentMessageListBinding((GYSwipeRefreshLayout) rootView, recyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
