/*
 * Gives typed access to the activity_clean_detail layout: nine PlantDetailItemView rows and one
 * RecyclerView, held as final fields. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up every child once and throws with the missing resource name if any is
 * absent. bind can also be called alone on a tree inflated elsewhere, provided its root is a
 * LinearLayoutCompat. A binding stays tied to the single tree it was built from.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.PlantDetailItemView;

public final class ActivityCleanDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PlantDetailItemView itemBase;

  @NonNull
  public final PlantDetailItemView itemCleanDate;

  @NonNull
  public final PlantDetailItemView itemEnvArea;

  @NonNull
  public final PlantDetailItemView itemGreenhouse;

  @NonNull
  public final PlantDetailItemView itemGreenhouseArea;

  @NonNull
  public final PlantDetailItemView itemOperateMan;

  @NonNull
  public final PlantDetailItemView itemOperateTime;

  @NonNull
  public final PlantDetailItemView itemRowSide;

  @NonNull
  public final PlantDetailItemView itemSeason;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given without any checks; bind is the path that finds them all beneath one
   * root, so a direct caller must supply matching views itself.
   */
  public ActivityCleanDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemCleanDate,
      @NonNull PlantDetailItemView itemEnvArea, @NonNull PlantDetailItemView itemGreenhouse,
      @NonNull PlantDetailItemView itemGreenhouseArea,
      @NonNull PlantDetailItemView itemOperateMan,
      @NonNull PlantDetailItemView itemOperateTime, @NonNull PlantDetailItemView itemRowSide,
      @NonNull PlantDetailItemView itemSeason, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemBase = itemBase;
    this.itemCleanDate = itemCleanDate;
    this.itemEnvArea = itemEnvArea;
    this.itemGreenhouse = itemGreenhouse;
    this.itemGreenhouseArea = itemGreenhouseArea;
    this.itemOperateMan = itemOperateMan;
    this.itemOperateTime = itemOperateTime;
    this.itemRowSide = itemRowSide;
    this.itemSeason = itemSeason;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root given at construction, typed as LinearLayoutCompat so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Inflating with false still lets a non-null parent
    // supply layout params for the root, and the addView below does any attaching. That way bind
    // always receives the layout's own root, not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_clean_detail, parent, false);
    // With attachToParent true, parent has to be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat; the cast happens only after all ten children are found,
   * so a wrong root type throws ClassCastException last.
   */
  @NonNull
  public static ActivityCleanDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that failed,
    // and success returns from inside, so the lines after the block run only on failure. Example:
    // with item_env_area and recycler_view both absent, the third check breaks first and
    // item_env_area is reported.
    missingId: {
      id = R.id.item_base;
      PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
      if (itemBase == null) {
        break missingId;
      }

      id = R.id.item_clean_date;
      PlantDetailItemView itemCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanDate == null) {
        break missingId;
      }

      id = R.id.item_env_area;
      PlantDetailItemView itemEnvArea = ViewBindings.findChildViewById(rootView, id);
      if (itemEnvArea == null) {
        break missingId;
      }

      id = R.id.item_greenhouse;
      PlantDetailItemView itemGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (itemGreenhouse == null) {
        break missingId;
      }

      id = R.id.item_greenhouse_area;
      PlantDetailItemView itemGreenhouseArea = ViewBindings.findChildViewById(rootView, id);
      if (itemGreenhouseArea == null) {
        break missingId;
      }

      id = R.id.item_operate_man;
      PlantDetailItemView itemOperateMan = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateMan == null) {
        break missingId;
      }

      id = R.id.item_operate_time;
      PlantDetailItemView itemOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOperateTime == null) {
        break missingId;
      }

      id = R.id.item_row_side;
      PlantDetailItemView itemRowSide = ViewBindings.findChildViewById(rootView, id);
      if (itemRowSide == null) {
        break missingId;
      }

      id = R.id.item_season;
      PlantDetailItemView itemSeason = ViewBindings.findChildViewById(rootView, id);
      if (itemSeason == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCleanDetailBinding((LinearLayoutCompat) rootView, itemBase, itemCleanDate,
          itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemOperateMan, itemOperateTime,
          itemRowSide, itemSeason, recyclerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
