/*
 * Binds the activity_fullscreen_statistic layout: a LandscapeStatisticLineChartView, a GYToolbar
 * and a TextView under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * checks that all three children exist before the constructor stores them, so the fields are never
 * null.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYToolbar;
import com.veldato.zhldl.widget.LandscapeStatisticLineChartView;

public final class ActivityFullscreenStatisticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LandscapeStatisticLineChartView statisticLineChart;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvUnit;

  public ActivityFullscreenStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandscapeStatisticLineChartView statisticLineChart, @NonNull GYToolbar toolbar,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.statisticLineChart = statisticLineChart;
    this.toolbar = toolbar;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Adding the root to it is done
   * separately and needs a non-null parent.
   */
  @NonNull
  public static ActivityFullscreenStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fullscreen_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks chart, toolbar and unit text in that order and stops at the first absent one; id then
   * holds its ID for the error below. The final cast requires the given view to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityFullscreenStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statistic_line_chart;
      LandscapeStatisticLineChartView statisticLineChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticLineChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ActivityFullscreenStatisticBinding((ConstraintLayout) rootView,
          statisticLineChart, toolbar, tvUnit);
    }
    // Converts the numeric ID to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
