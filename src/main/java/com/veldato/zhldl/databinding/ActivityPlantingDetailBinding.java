/*
 * Wraps the inflated activity_planting_detail layout, holding direct references to its root
 * LinearLayoutCompat and seventeen PlantDetailItemView rows so callers need no further view
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every row by id and only then calls the constructor, and it can also be called alone on a view
 * tree inflated elsewhere. Every field is final and set once, so a binding instance stays tied to
 * one view tree. If any row id is absent, bind throws before an instance exists and names the
 * first id it could not find.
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

public final class ActivityPlantingDetailBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to LinearLayoutCompat; getRoot returns
     * it.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Resolved from R.id.item_base; every item field follows this rule, its id being the field
     * name in snake case, so itemSeason comes from R.id.item_season.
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
    public final PlantDetailItemView itemHeadChange;

    @NonNull
    public final PlantDetailItemView itemOperateMan;

    @NonNull
    public final PlantDetailItemView itemOperateTime;

    @NonNull
    public final PlantDetailItemView itemPlantChange;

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

    public ActivityPlantingDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemEndRow,
            @NonNull PlantDetailItemView itemEnvArea, @NonNull PlantDetailItemView itemGreenhouse,
            @NonNull PlantDetailItemView itemGreenhouseArea,
            @NonNull PlantDetailItemView itemHeadChange, @NonNull PlantDetailItemView itemOperateMan,
            @NonNull PlantDetailItemView itemOperateTime,
            @NonNull PlantDetailItemView itemPlantChange, @NonNull PlantDetailItemView itemPlantingDate,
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
        this.itemHeadChange = itemHeadChange;
        this.itemOperateMan = itemOperateMan;
        this.itemOperateTime = itemOperateTime;
        this.itemPlantChange = itemPlantChange;
        this.itemPlantingDate = itemPlantingDate;
        this.itemRealHeadCount = itemRealHeadCount;
        this.itemRealPlantCount = itemRealPlantCount;
        this.itemSeason = itemSeason;
        this.itemSort = itemSort;
        this.itemStartRow = itemStartRow;
        this.itemTheoreticHeadCount = itemTheoreticHeadCount;
        this.itemTheoreticPlantCount = itemTheoreticPlantCount;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot, so callers get the LinearLayoutCompat
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so the layout_
     * attributes on the layout's root element are ignored; use the three-argument form to keep
     * them.
     */
    @NonNull
    public static ActivityPlantingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlantingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs; parent is still passed so that LayoutParams of its kind are generated
        // for root.
        View root = inflater.inflate(R.layout.activity_planting_detail, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each row with ViewBindings.findChildViewById, which searches the views below
     * rootView and returns null when rootView is not a ViewGroup, so in that case the very first
     * lookup fails.
     */
    @NonNull
    public static ActivityPlantingDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a failed lookup it still holds that id,
        // which the code after the block turns into the error message.
        int id;
        // A labeled block used as an early exit: any break skips the return and lands on the
        // throw, so success means falling through every check to the constructor call.
        missingId: {
            id = R.id.item_base;
            PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in the order written and stop at the first null, so if both item_season
            // and item_sort are absent, only item_season is reported.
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

            id = R.id.item_head_change;
            PlantDetailItemView itemHeadChange = ViewBindings.findChildViewById(rootView, id);
            if (itemHeadChange == null) {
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

            id = R.id.item_plant_change;
            PlantDetailItemView itemPlantChange = ViewBindings.findChildViewById(rootView, id);
            if (itemPlantChange == null) {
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

            // Reached only when all seventeen lookups succeeded; the cast throws
            // ClassCastException if the root is not a LinearLayoutCompat, and this happens after
            // all children were already found.
            return new ActivityPlantingDetailBinding((LinearLayoutCompat) rootView, itemBase,
                    itemEndRow, itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemHeadChange,
                    itemOperateMan, itemOperateTime, itemPlantChange, itemPlantingDate,
                    itemRealHeadCount, itemRealPlantCount, itemSeason, itemSort, itemStartRow,
                    itemTheoreticHeadCount, itemTheoreticPlantCount);
        }
        // getResourceName returns the package:type/entry form, so an absent item_sort yields a
        // message ending in ":id/item_sort".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout that lacks a required row fails at the first bind
        // call instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
