/*
 * Holds typed references to the views of the rank layout: a swipe-refresh root holding a top
 * FrameLayout, a RecyclerView and four TextViews. inflate creates the tree and passes it to bind.
 * bind resolves the six children in the order fl_rank_top, recycler_view, tv_rank_name, tv_time,
 * tv_value_name, tv_work_flow and stops at the first one that is missing.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final GYSwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout rankTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView valueName;

  @NonNull
  public final TextView workFlow;

  public FragmentRankBinding(@NonNull GYSwipeRefreshLayout rootView,
      @NonNull FrameLayout rankTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView rankName, @NonNull TextView time, @NonNull TextView valueName,
      @NonNull TextView workFlow) {
    this.rootView = rootView;
    this.rankTop = rankTop;
    this.recyclerView = recyclerView;
    this.rankName = rankName;
    this.time = time;
    this.valueName = valueName;
    this.workFlow = workFlow;
  }

  @Override
  @NonNull
  public GYSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and false keeps the addView
    // branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error message. If both tv_time and tv_work_flow are
    // absent, id is R.id.tv_time when the break happens, so only that view is named.
    missingId: {
      id = R.id.fl_rank_top;
      FrameLayout rankTop = ViewBindings.findChildViewById(rootView, id);
      if (rankTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_value_name;
      TextView valueName = ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      id = R.id.tv_work_flow;
      TextView workFlow = ViewBindings.findChildViewById(rootView, id);
      if (workFlow == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not this swipe-refresh type.
      return new FragmentRankBinding((GYSwipeRefreshLayout) rootView, rankTop, recyclerView,
          rankName, time, valueName, workFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id held at the break, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
