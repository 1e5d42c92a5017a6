/*
 * Binds the activity_add_head_detail layout, whose nine item views are PlantDetailItemView widgets
 * and whose tenth child is a RecyclerView. inflate builds the tree and hands it to bind, which
 * looks up each id in the order the constructor takes them. Any failed lookup leaves the labeled
 * block and ends in a NullPointerException naming the resource. On success the root is cast to
 * LinearLayoutCompat and all ten views are stored in final fields for callers to use directly.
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

public final class ActivityAddHeadDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Nine fields of one type follow, told apart only by their ids, so swapping two lookups in bind
   * would compile and bind the wrong rows.
   */
  @NonNull
  public final PlantDetailItemView itemBase;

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
  public final PlantDetailItemView itemPlantingDate;

  @NonNull
  public final PlantDetailItemView itemRowSide;

  @NonNull
  public final PlantDetailItemView itemSeason;

  /**
   * The only child here that is not a PlantDetailItemView, found under recycler_view within this
   * layout's own tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Argument order must match bind's return statement. Nine arguments share one type, so the
   * compiler cannot catch a swap.
   */
  public ActivityAddHeadDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemEnvArea,
      @NonNull PlantDetailItemView itemGreenhouse, @NonNull PlantDetailItemView itemGreenhouseArea,
      @NonNull PlantDetailItemView itemOperateMan, @NonNull PlantDetailItemView itemOperateTime,
      @NonNull PlantDetailItemView itemPlantingDate, @NonNull PlantDetailItemView itemRowSide,
      @NonNull PlantDetailItemView itemSeason, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemBase = itemBase;
    this.itemEnvArea = itemEnvArea;
    this.itemGreenhouse = itemGreenhouse;
    this.itemGreenhouseArea = itemGreenhouseArea;
    this.itemOperateMan = itemOperateMan;
    this.itemOperateTime = itemOperateTime;
    this.itemPlantingDate = itemPlantingDate;
    this.itemRowSide = itemRowSide;
    this.itemSeason = itemSeason;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. A requested attach is
    // done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_head_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHeadDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Example: if item_season is missing, the first eight lookups succeed, id is left at
    // R.id.item_season, and the throw below names it.
    missingId: {
      id = R.id.item_base;
      // The declared type fixes the cast. A view of another class under item_base throws
      // ClassCastException here rather than returning null.
      PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
      if (itemBase == null) {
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

      id = R.id.item_planting_date;
      PlantDetailItemView itemPlantingDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPlantingDate == null) {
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

      // Reached only when all ten lookups found a view, so every field of the new binding is
      // non-null.
      return new ActivityAddHeadDetailBinding((LinearLayoutCompat) rootView, itemBase, itemEnvArea,
          itemGreenhouse, itemGreenhouseArea, itemOperateMan, itemOperateTime, itemPlantingDate,
          itemRowSide, itemSeason, recyclerView);
    }
    // Resolves the id of the first failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
