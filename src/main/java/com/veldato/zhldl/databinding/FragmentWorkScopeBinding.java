/*
 * Gives typed access to the legend container, the RecyclerView and the three count TextViews of
 * the fragment_work_scope layout, whose root is a LinearLayout. inflate builds the layout,
 * optionally adds it to a parent, then calls bind; bind can also take a root inflated elsewhere.
 * bind finds the five children in a fixed order and throws on the first one absent, so a returned
 * binding has every field set.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class FragmentWorkScopeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinishedCount;

  @NonNull
  public final TextView tvUnfinishedCount;

  @NonNull
  public final TextView tvUnplannedCount;

  public FragmentWorkScopeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLegend,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFinishedCount,
      @NonNull TextView tvUnfinishedCount, @NonNull TextView tvUnplannedCount) {
    this.rootView = rootView;
    this.llLegend = llLegend;
    this.recyclerView = recyclerView;
    this.tvFinishedCount = tvFinishedCount;
    this.tvUnfinishedCount = tvUnfinishedCount;
    this.tvUnplannedCount = tvUnplannedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes get no parent-made
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_scope, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkScopeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The search stops at the first gap, so with ll_legend and tv_unplanned_count both absent,
      // only ll_legend is named.
      id = R.id.ll_legend;
      LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_finished_count;
      TextView tvFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedCount == null) {
        break missingId;
      }

      id = R.id.tv_unfinished_count;
      TextView tvUnfinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinishedCount == null) {
        break missingId;
      }

      id = R.id.tv_unplanned_count;
      TextView tvUnplannedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnplannedCount == null) {
        break missingId;
      }

      // This is reached only with all five children found; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new FragmentWorkScopeBinding((LinearLayout) rootView, llLegend, recyclerView,
          tvFinishedCount, tvUnfinishedCount, tvUnplannedCount);
    }
    // id holds the value from the failed lookup, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
