/*
 * Gives typed access to the views of layout item_date_weather: a LinearLayoutCompat root with
 * twelve required children. These are two images, a nested LinearLayoutCompat, a FrameLayout and
 * eight TextViews. Both inflate overloads create the tree and delegate to bind, which looks the
 * children up one by one in a fixed order and stops at the first missing ID. The resulting binding
 * only stores the found references, and getRoot hands back the root view.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemDateWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final LinearLayoutCompat llDetail;

  /**
   * Typed as FrameLayout; bind assigns the found view to this type, so a view of another class
   * under ll_main throws ClassCastException rather than a missing-ID error.
   */
  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvSunRise;

  @NonNull
  public final TextView tvSunSet;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvUvIndex;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  public ItemDateWeatherBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUnfold, @NonNull LinearLayoutCompat llDetail,
      @NonNull FrameLayout llMain, @NonNull TextView tvDate, @NonNull TextView tvHumidity,
      @NonNull TextView tvSunRise, @NonNull TextView tvSunSet, @NonNull TextView tvTemp,
      @NonNull TextView tvUvIndex, @NonNull TextView tvWeather, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUnfold = ivUnfold;
    this.llDetail = llDetail;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvHumidity = tvHumidity;
    this.tvSunRise = tvSunRise;
    this.tvSunSet = tvSunSet;
    this.tvTemp = tvTemp;
    this.tvUvIndex = tvUvIndex;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no container supplies layout params, and the caller must add the root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params. The
    // manual addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_date_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when the root is not a ViewGroup, which would report iv_icon as missing.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      ImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_main;
      FrameLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_sun_rise;
      TextView tvSunRise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunRise == null) {
        break missingId;
      }

      id = R.id.tv_sun_set;
      TextView tvSunSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSet == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_uv_index;
      TextView tvUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvUvIndex == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast of the root throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemDateWeatherBinding((LinearLayoutCompat) rootView, ivIcon, ivUnfold, llDetail,
          llMain, tvDate, tvHumidity, tvSunRise, tvSunSet, tvTemp, tvUvIndex, tvWeather, tvWind);
    }
    // Example: with tv_humidity absent, the five lookups before it succeed, id equals
    // R.id.tv_humidity, and the exception message carries its resource name in
    // package:id/tv_humidity form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
