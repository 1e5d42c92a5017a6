/*
 * Binds the activity_fill_seedling_detail layout to typed fields: nine PlantDetailItemView
 * children plus a RecyclerView, all under a LinearLayoutCompat root. Callers either use an inflate
 * overload, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. bind resolves every child before the constructor runs, so each field is set once and is
 * never null. A missing child stops construction with an exception naming its ID. The object keeps
 * no state beyond these final references.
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

public final class ActivityFillSeedlingDetailBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast. Its type must match the layout's top element, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Nine fields share the PlantDetailItemView type, so type checks cannot catch two of them
   * swapped in the constructor's argument list. bind passes them in the same order as the
   * parameters.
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

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores each argument as given. The parameter order must stay in step with the call at the end
   * of bind.
   */
  public ActivityFillSeedlingDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemEnvArea,
      @NonNull PlantDetailItemView itemGreenhouse,
      @NonNull PlantDetailItemView itemGreenhouseArea,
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
  public static ActivityFillSeedlingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and, if asked, added to parent afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityFillSeedlingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fill_seedling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its ID into id, so when a lookup returns null the break leaves id
   * pointing at that view. With item_season absent, the first eight lookups succeed, the message
   * names item_season, and recycler_view is never checked.
   */
  @NonNull
  public static ActivityFillSeedlingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_base;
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

      // The same recycler_view ID name is used by the fill-seedling layout, but the search is
      // confined to this root's descendants, so the two do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFillSeedlingDetailBinding((LinearLayoutCompat) rootView, itemBase,
          itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemOperateMan, itemOperateTime,
          itemPlantingDate, itemRowSide, itemSeason, recyclerView);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
