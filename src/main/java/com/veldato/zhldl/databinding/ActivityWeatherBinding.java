/*
 * Binds the activity_weather layout, whose root must be a FrameLayout, to twelve typed child
 * views. These are a card, a linear layout, a scroll container, two RecyclerViews, the toolbar,
 * five TextViews and one plain View. inflate creates the tree and hands its root to bind. bind
 * finds each child by id in field order and passes the full set to the constructor, so callers get
 * either a complete binding or an exception naming the first absent id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYToolbar;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardDateWeather;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Two separate RecyclerViews, recyclerDateWeather and recyclerTodayWeatherInfo, are held under
   * different ids. Each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerDateWeather;

  @NonNull
  public final RecyclerView recyclerTodayWeatherInfo;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  /**
   * Typed as plain View, so any widget carrying view_status_bar_cover satisfies the lookup.
   * Changing its type in the layout does not affect bind.
   */
  @NonNull
  public final View viewStatusBarCover;

  /**
   * Stores the given references without any lookup or check. Callers that already hold the views
   * can build a binding directly, but every argument must match the layout or later use of the
   * fields will act on the wrong views.
   */
  public ActivityWeatherBinding(@NonNull FrameLayout rootView, @NonNull CardView cardDateWeather,
      @NonNull LinearLayout llLocation, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerDateWeather, @NonNull RecyclerView recyclerTodayWeatherInfo,
      @NonNull GYToolbar toolbar, @NonNull TextView tvCity, @NonNull TextView tvHumidity,
      @NonNull TextView tvPressure, @NonNull TextView tvTemperature, @NonNull TextView tvWind,
      @NonNull View viewStatusBarCover) {
    this.rootView = rootView;
    this.cardDateWeather = cardDateWeather;
    this.llLocation = llLocation;
    this.nestedScrollView = nestedScrollView;
    this.recyclerDateWeather = recyclerDateWeather;
    this.recyclerTodayWeatherInfo = recyclerTodayWeatherInfo;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
    this.viewStatusBarCover = viewStatusBarCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller owns attaching the returned root, as with
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params suited to that
    // container without adding it. The addView below then attaches it only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. That order decides which id is reported when
      // several are absent.
      id = R.id.card_date_weather;
      CardView cardDateWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardDateWeather == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_date_weather;
      RecyclerView recyclerDateWeather = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDateWeather == null) {
        break missingId;
      }

      id = R.id.recycler_today_weather_info;
      RecyclerView recyclerTodayWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTodayWeatherInfo == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant the verify-code binding uses, because ids are named
      // app-wide. Each binding searches only under its own rootView, so the two do not clash.
      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.view_status_bar_cover;
      // Each lookup searches below rootView rather than matching rootView itself. The root's own
      // id therefore never satisfies a child lookup.
      View viewStatusBarCover = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarCover == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The FrameLayout cast throws ClassCastException if the
      // layout's root element is a different type.
      return new ActivityWeatherBinding((FrameLayout) rootView, cardDateWeather, llLocation,
          nestedScrollView, recyclerDateWeather, recyclerTodayWeatherInfo, toolbar, tvCity,
          tvHumidity, tvPressure, tvTemperature, tvWind, viewStatusBarCover);
    }
    // Example: if tv_humidity and tv_wind are both absent, the chain stops at tv_humidity, because
    // it is checked first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
