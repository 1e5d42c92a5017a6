/*
 * Binds the activity_worker_statistic layout to final typed fields under a LinearLayoutCompat
 * root. The fields are two StatisticPieChartView, three PercentageBarChartView, one
 * StatisticBarChartView, six ShapeFrameLayout containers, a RecyclerView and a TextView. inflate
 * builds the tree and hands it to bind, which must find all fourteen children by id or throw, and
 * only then calls the constructor. getRoot returns the root the views were found under.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeFrameLayout;
import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.PercentageBarChartView;
import com.veldato.zhldl.widget.StatisticBarChartView;
import com.veldato.zhldl.widget.StatisticPieChartView;

public final class ActivityWorkerStatisticBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The chart views come from this project's widget package; the binding only holds them and sets
   * no data on them.
   */
  @NonNull
  public final StatisticPieChartView agePieChart;

  @NonNull
  public final PercentageBarChartView departPercentageChart;

  @NonNull
  public final StatisticBarChartView departmentBarChart;

  @NonNull
  public final PercentageBarChartView eduPercentageChart;

  /**
   * First of six ShapeFrameLayout fields, each filled from the fl_ id matching its name, such as
   * fl_age here.
   */
  @NonNull
  public final ShapeFrameLayout flAge;

  @NonNull
  public final ShapeFrameLayout flDep;

  @NonNull
  public final ShapeFrameLayout flDepart;

  @NonNull
  public final ShapeFrameLayout flEdu;

  @NonNull
  public final ShapeFrameLayout flPos;

  @NonNull
  public final ShapeFrameLayout flType;

  @NonNull
  public final PercentageBarChartView posPercentageChart;

  @NonNull
  public final RecyclerView recyclerTypeNum;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final StatisticPieChartView typePieChart;

  public ActivityWorkerStatisticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StatisticPieChartView agePieChart,
      @NonNull PercentageBarChartView departPercentageChart,
      @NonNull StatisticBarChartView departmentBarChart,
      @NonNull PercentageBarChartView eduPercentageChart, @NonNull ShapeFrameLayout flAge,
      @NonNull ShapeFrameLayout flDep, @NonNull ShapeFrameLayout flDepart,
      @NonNull ShapeFrameLayout flEdu, @NonNull ShapeFrameLayout flPos,
      @NonNull ShapeFrameLayout flType, @NonNull PercentageBarChartView posPercentageChart,
      @NonNull RecyclerView recyclerTypeNum, @NonNull TextView tvBase,
      @NonNull StatisticPieChartView typePieChart) {
    // Plain assignment; @NonNull is only a lint hint, so nulls from a direct caller are not
    // rejected.
    this.rootView = rootView;
    this.agePieChart = agePieChart;
    this.departPercentageChart = departPercentageChart;
    this.departmentBarChart = departmentBarChart;
    this.eduPercentageChart = eduPercentageChart;
    this.flAge = flAge;
    this.flDep = flDep;
    this.flDepart = flDepart;
    this.flEdu = flEdu;
    this.flPos = flPos;
    this.flType = flType;
    this.posPercentageChart = posPercentageChart;
    this.recyclerTypeNum = recyclerTypeNum;
    this.tvBase = tvBase;
    this.typePieChart = typePieChart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind expects. Attaching happens next and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_worker_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in alphabetical id order. Each sets id before searching, so the first
    // miss breaks out with id still naming it and no later lookup runs.
    missingId: {
      id = R.id.age_pie_chart;
      StatisticPieChartView agePieChart = ViewBindings.findChildViewById(rootView, id);
      if (agePieChart == null) {
        break missingId;
      }

      id = R.id.depart_percentage_chart;
      PercentageBarChartView departPercentageChart = ViewBindings.findChildViewById(rootView, id);
      if (departPercentageChart == null) {
        break missingId;
      }

      // department_bar_chart sorts after depart_percentage_chart, so with both missing the error
      // names depart_percentage_chart.
      id = R.id.department_bar_chart;
      StatisticBarChartView departmentBarChart = ViewBindings.findChildViewById(rootView, id);
      if (departmentBarChart == null) {
        break missingId;
      }

      id = R.id.edu_percentage_chart;
      PercentageBarChartView eduPercentageChart = ViewBindings.findChildViewById(rootView, id);
      if (eduPercentageChart == null) {
        break missingId;
      }

      id = R.id.fl_age;
      ShapeFrameLayout flAge = ViewBindings.findChildViewById(rootView, id);
      if (flAge == null) {
        break missingId;
      }

      id = R.id.fl_dep;
      ShapeFrameLayout flDep = ViewBindings.findChildViewById(rootView, id);
      if (flDep == null) {
        break missingId;
      }

      id = R.id.fl_depart;
      ShapeFrameLayout flDepart = ViewBindings.findChildViewById(rootView, id);
      if (flDepart == null) {
        break missingId;
      }

      id = R.id.fl_edu;
      ShapeFrameLayout flEdu = ViewBindings.findChildViewById(rootView, id);
      if (flEdu == null) {
        break missingId;
      }

      id = R.id.fl_pos;
      ShapeFrameLayout flPos = ViewBindings.findChildViewById(rootView, id);
      if (flPos == null) {
        break missingId;
      }

      id = R.id.fl_type;
      ShapeFrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.pos_percentage_chart;
      PercentageBarChartView posPercentageChart = ViewBindings.findChildViewById(rootView, id);
      if (posPercentageChart == null) {
        break missingId;
      }

      id = R.id.recycler_type_num;
      RecyclerView recyclerTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.type_pie_chart;
      StatisticPieChartView typePieChart = ViewBindings.findChildViewById(rootView, id);
      if (typePieChart == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new ActivityWorkerStatisticBinding((LinearLayoutCompat) rootView, agePieChart,
          departPercentageChart, departmentBarChart, eduPercentageChart, flAge, flDep, flDepart,
          flEdu, flPos, flType, posPercentageChart, recyclerTypeNum, tvBase, typePieChart);
    }
    // Example: if the four charts are found but fl_age is missing, id is R.id.fl_age and the
    // NullPointerException message ends with its full resource name in package:id/fl_age form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
