/*
 * Gives typed access to the activity_density_operate_detail layout: fourteen PlantDetailItemView
 * rows plus one TextView, stored as final fields. The inflate overloads inflate the layout and
 * pass its root to bind, which resolves all fifteen children in a fixed order before building the
 * binding. If any child is absent, bind throws with that child's resource name instead of
 * returning. The fields are set once in the constructor and never reassigned, so each binding
 * refers to the single tree it was built from. bind may also be used on a tree inflated elsewhere
 * whose root is a LinearLayoutCompat.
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

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.PlantDetailItemView;

public final class ActivityDensityOperateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PlantDetailItemView itemBase;

  @NonNull
  public final PlantDetailItemView itemCreateDate;

  @NonNull
  public final PlantDetailItemView itemEndRow;

  @NonNull
  public final PlantDetailItemView itemEnvArea;

  @NonNull
  public final PlantDetailItemView itemGreenhouse;

  @NonNull
  public final PlantDetailItemView itemGreenhouseArea;

  @NonNull
  public final PlantDetailItemView itemHeadCount;

  @NonNull
  public final PlantDetailItemView itemOperateMan;

  @NonNull
  public final PlantDetailItemView itemOperateTime;

  @NonNull
  public final PlantDetailItemView itemPlantCount;

  @NonNull
  public final PlantDetailItemView itemRowType;

  @NonNull
  public final PlantDetailItemView itemSeason;

  @NonNull
  public final PlantDetailItemView itemSort;

  @NonNull
  public final PlantDetailItemView itemStartRow;

  /**
   * tvInfoTitle is the only child here that is not a PlantDetailItemView, and it is looked up
   * last.
   */
  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Takes the fifteen children in the same order bind finds them. It only assigns and checks
   * nothing, so views passed here directly must come from one tree.
   */
  public ActivityDensityOperateDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemCreateDate,
      @NonNull PlantDetailItemView itemEndRow, @NonNull PlantDetailItemView itemEnvArea,
      @NonNull PlantDetailItemView itemGreenhouse,
      @NonNull PlantDetailItemView itemGreenhouseArea,
      @NonNull PlantDetailItemView itemHeadCount, @NonNull PlantDetailItemView itemOperateMan,
      @NonNull PlantDetailItemView itemOperateTime, @NonNull PlantDetailItemView itemPlantCount,
      @NonNull PlantDetailItemView itemRowType, @NonNull PlantDetailItemView itemSeason,
      @NonNull PlantDetailItemView itemSort, @NonNull PlantDetailItemView itemStartRow,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.itemBase = itemBase;
    this.itemCreateDate = itemCreateDate;
    this.itemEndRow = itemEndRow;
    this.itemEnvArea = itemEnvArea;
    this.itemGreenhouse = itemGreenhouse;
    this.itemGreenhouseArea = itemGreenhouseArea;
    this.itemHeadCount = itemHeadCount;
    this.itemOperateMan = itemOperateMan;
    this.itemOperateTime = itemOperateTime;
    this.itemPlantCount = itemPlantCount;
    this.itemRowType = itemRowType;
    this.itemSeason = itemSeason;
    this.itemSort = itemSort;
    this.itemStartRow = itemStartRow;
    this.tvInfoTitle = tvInfoTitle;
  }

  /**
   * Returns the stored root, already typed as LinearLayoutCompat, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so the root comes back unattached and
   * without parent-derived layout params.
   */
  @NonNull
  public static ActivityDensityOperateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDensityOperateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent. A non-null parent is still passed so the root gets matching layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_density_operate_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayoutCompat happens only after all fifteen lookups pass, so a root of
   * another type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityDensityOperateDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // On a null lookup the break leaves this labelled block with id holding the failed ID, and the
    // code after the block runs; the success path returns inside the block. Example: if
    // item_head_count, item_sort and tv_info_title are all absent, the seventh check breaks first.
    // Only item_head_count is reported, and the other two are never checked.
    missingId: {
      id = R.id.item_base;
      PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
      if (itemBase == null) {
        break missingId;
      }

      id = R.id.item_create_date;
      PlantDetailItemView itemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateDate == null) {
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

      id = R.id.item_head_count;
      PlantDetailItemView itemHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadCount == null) {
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

      id = R.id.item_plant_count;
      PlantDetailItemView itemPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPlantCount == null) {
        break missingId;
      }

      id = R.id.item_row_type;
      PlantDetailItemView itemRowType = ViewBindings.findChildViewById(rootView, id);
      if (itemRowType == null) {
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

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new ActivityDensityOperateDetailBinding((LinearLayoutCompat) rootView, itemBase,
          itemCreateDate, itemEndRow, itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemHeadCount,
          itemOperateMan, itemOperateTime, itemPlantCount, itemRowType, itemSeason, itemSort,
          itemStartRow, tvInfoTitle);
    }
    // getResourceName maps the int ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so bind never returns a binding with a view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
