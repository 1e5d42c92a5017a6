/*
 * Binds the views of the activity_plant_clean_statistic layout, including a line chart, a
 * percentage bar chart and a shared UI state container, to final fields of one object. Callers
 * inflate through either inflate method or pass an existing root to bind. Every route ends in
 * bind, which checks ten child ids in turn and hands the views it finds to the constructor. One
 * missing id makes bind throw with that id's resource name, so a binding never holds only part of
 * the views.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeFrameLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYCommonUIStateLayout;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;
import com.veldato.zhldl.widget.PercentageBarChartView;
import com.veldato.zhldl.widget.StatisticLineChartView;

public final class ActivityPlantCleanStatisticBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Comes from the base module's resources: bind looks it up through com.veldato.zhldl.base.R.id,
   * not through this module's R.
   */
  @NonNull
  public final GYCommonUIStateLayout commonUiStateLayout;

  @NonNull
  public final ShapeFrameLayout flLine;

  @NonNull
  public final ShapeFrameLayout flPie;

  @NonNull
  public final PercentageBarChartView percentageBarView;

  @NonNull
  public final StatisticLineChartView statisticLineChart;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBaseGreenhouse;

  @NonNull
  public final TextView tvCleanReason;

  /**
   * The field name and its id differ: bind finds this view under R.id.tv_filer, so renaming that
   * id in the layout also means changing that lookup.
   */
  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final TextView tvStatistic;

  /**
   * Does no validation; the arguments are known to be non-null only when the call comes from bind.
   */
  public ActivityPlantCleanStatisticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GYCommonUIStateLayout commonUiStateLayout, @NonNull ShapeFrameLayout flLine,
      @NonNull ShapeFrameLayout flPie, @NonNull PercentageBarChartView percentageBarView,
      @NonNull StatisticLineChartView statisticLineChart,
      @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBaseGreenhouse,
      @NonNull TextView tvCleanReason, @NonNull ShapeTextView tvFilter,
      @NonNull TextView tvStatistic) {
    this.rootView = rootView;
    this.commonUiStateLayout = commonUiStateLayout;
    this.flLine = flLine;
    this.flPie = flPie;
    this.percentageBarView = percentageBarView;
    this.statisticLineChart = statisticLineChart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBaseGreenhouse = tvBaseGreenhouse;
    this.tvCleanReason = tvCleanReason;
    this.tvFilter = tvFilter;
    this.tvStatistic = tvStatistic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantCleanStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantCleanStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs for
    // its cast. Attaching, when asked for, happens in addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_plant_clean_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantCleanStatisticBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The state layout is checked first, so if it and any later view are both missing, the
      // exception names common_ui_state_layout.
      id = com.veldato.zhldl.base.R.id.common_ui_state_layout;
      GYCommonUIStateLayout commonUiStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonUiStateLayout == null) {
        break missingId;
      }

      id = R.id.fl_line;
      ShapeFrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.fl_pie;
      ShapeFrameLayout flPie = ViewBindings.findChildViewById(rootView, id);
      if (flPie == null) {
        break missingId;
      }

      id = R.id.percentage_bar_view;
      PercentageBarChartView percentageBarView = ViewBindings.findChildViewById(rootView, id);
      if (percentageBarView == null) {
        break missingId;
      }

      id = R.id.statistic_line_chart;
      StatisticLineChartView statisticLineChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticLineChart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_base_greenhouse;
      TextView tvBaseGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_clean_reason;
      TextView tvCleanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanReason == null) {
        break missingId;
      }

      // Example: a layout that lacks tv_filer passes the first eight checks, then breaks here with
      // id set to R.id.tv_filer, and tv_statistic is never looked up.
      id = R.id.tv_filer;
      ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_statistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayoutCompat.
      return new ActivityPlantCleanStatisticBinding((LinearLayoutCompat) rootView,
          commonUiStateLayout, flLine, flPie, percentageBarView, statisticLineChart,
          swipeRefreshLayout, tvBaseGreenhouse, tvCleanReason, tvFilter, tvStatistic);
    }
    // Maps the id held at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
