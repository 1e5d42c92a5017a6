/*
 * Binds the activity_uproot_detail layout: sixteen PlantDetailItemView children under a
 * LinearLayoutCompat root, each kept in its own final field. inflate builds the tree from that
 * layout and passes the root to bind. bind finds the sixteen ids in a fixed order and hands all of
 * them to the constructor, or throws naming the first id it could not find. All sixteen children
 * share one class, so the lookups check only that each id is present and holds that type; they
 * cannot tell one item from another.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.PlantDetailItemView;

/**
 * The class sets no values on its items; it only exposes them through final fields that are set
 * once.
 */
public final class ActivityUprootDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Fields are declared in alphabetical order of their names, the same order the constructor takes
   * them in and bind looks them up.
   */
  @NonNull
  public final PlantDetailItemView itemBase;

  @NonNull
  public final PlantDetailItemView itemEndRow;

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
  public final PlantDetailItemView itemPlantPercentage;

  @NonNull
  public final PlantDetailItemView itemPlantingDate;

  @NonNull
  public final PlantDetailItemView itemRealHeadCount;

  @NonNull
  public final PlantDetailItemView itemRealPlantCount;

  @NonNull
  public final PlantDetailItemView itemSeason;

  @NonNull
  public final PlantDetailItemView itemSort;

  @NonNull
  public final PlantDetailItemView itemStartRow;

  @NonNull
  public final PlantDetailItemView itemTheoreticHeadCount;

  @NonNull
  public final PlantDetailItemView itemTheoreticPlantCount;

  /**
   * Every parameter after the root has the same type, so the compiler cannot catch two arguments
   * in each other's places; callers must follow the field order, as the call in bind does.
   */
  public ActivityUprootDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemEndRow,
      @NonNull PlantDetailItemView itemEnvArea, @NonNull PlantDetailItemView itemGreenhouse,
      @NonNull PlantDetailItemView itemGreenhouseArea, @NonNull PlantDetailItemView itemOperateMan,
      @NonNull PlantDetailItemView itemOperateTime,
      @NonNull PlantDetailItemView itemPlantPercentage,
      @NonNull PlantDetailItemView itemPlantingDate,
      @NonNull PlantDetailItemView itemRealHeadCount,
      @NonNull PlantDetailItemView itemRealPlantCount, @NonNull PlantDetailItemView itemSeason,
      @NonNull PlantDetailItemView itemSort, @NonNull PlantDetailItemView itemStartRow,
      @NonNull PlantDetailItemView itemTheoreticHeadCount,
      @NonNull PlantDetailItemView itemTheoreticPlantCount) {
    this.rootView = rootView;
    this.itemBase = itemBase;
    this.itemEndRow = itemEndRow;
    this.itemEnvArea = itemEnvArea;
    this.itemGreenhouse = itemGreenhouse;
    this.itemGreenhouseArea = itemGreenhouseArea;
    this.itemOperateMan = itemOperateMan;
    this.itemOperateTime = itemOperateTime;
    this.itemPlantPercentage = itemPlantPercentage;
    this.itemPlantingDate = itemPlantingDate;
    this.itemRealHeadCount = itemRealHeadCount;
    this.itemRealPlantCount = itemRealPlantCount;
    this.itemSeason = itemSeason;
    this.itemSort = itemSort;
    this.itemStartRow = itemStartRow;
    this.itemTheoreticHeadCount = itemTheoreticHeadCount;
    this.itemTheoreticPlantCount = itemTheoreticPlantCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root carries no
   * layout params from a container.
   */
  @NonNull
  public static ActivityUprootDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUprootDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; with false the inflater returns the new root, not
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_uproot_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other means, provided it is a LinearLayoutCompat containing
   * all sixteen ids.
   */
  @NonNull
  public static ActivityUprootDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if every item exists except item_season, eleven lookups succeed. The twelfth
    // breaks with id equal to R.id.item_season, and the remaining four ids are never checked.
    missingId: {
      id = R.id.item_base;
      PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
      if (itemBase == null) {
        break missingId;
      }

      id = R.id.item_end_row;
      PlantDetailItemView itemEndRow = ViewBindings.findChildViewById(rootView, id);
      if (itemEndRow == null) {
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

      id = R.id.item_plant_percentage;
      PlantDetailItemView itemPlantPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemPlantPercentage == null) {
        break missingId;
      }

      id = R.id.item_planting_date;
      PlantDetailItemView itemPlantingDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPlantingDate == null) {
        break missingId;
      }

      id = R.id.item_real_head_count;
      PlantDetailItemView itemRealHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemRealHeadCount == null) {
        break missingId;
      }

      id = R.id.item_real_plant_count;
      PlantDetailItemView itemRealPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemRealPlantCount == null) {
        break missingId;
      }

      id = R.id.item_season;
      PlantDetailItemView itemSeason = ViewBindings.findChildViewById(rootView, id);
      if (itemSeason == null) {
        break missingId;
      }

      id = R.id.item_sort;
      PlantDetailItemView itemSort = ViewBindings.findChildViewById(rootView, id);
      if (itemSort == null) {
        break missingId;
      }

      id = R.id.item_start_row;
      PlantDetailItemView itemStartRow = ViewBindings.findChildViewById(rootView, id);
      if (itemStartRow == null) {
        break missingId;
      }

      id = R.id.item_theoretic_head_count;
      PlantDetailItemView itemTheoreticHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTheoreticHeadCount == null) {
        break missingId;
      }

      id = R.id.item_theoretic_plant_count;
      PlantDetailItemView itemTheoreticPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTheoreticPlantCount == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast of rootView runs last, so a wrongly typed
      // root fails with ClassCastException only after all children were found.
      return new ActivityUprootDetailBinding((LinearLayoutCompat) rootView, itemBase, itemEndRow,
          itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemOperateMan, itemOperateTime,
          itemPlantPercentage, itemPlantingDate, itemRealHeadCount, itemRealPlantCount, itemSeason,
          itemSort, itemStartRow, itemTheoreticHeadCount, itemTheoreticPlantCount);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
