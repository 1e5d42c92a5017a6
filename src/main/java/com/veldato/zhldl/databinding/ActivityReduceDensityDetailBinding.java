/*
 * Binds the activity_reduce_density_detail layout: a LinearLayoutCompat root and thirteen
 * PlantDetailItemView rows. It shares ten row ids with the planting detail binding. Where that
 * binding has head and plant change, real and theoretic counts and a planting date, this one has
 * itemHeadCount, itemPlantCount and itemReduceDensityDate. inflate creates the tree and passes its
 * root to bind, which resolves every row and calls the constructor only once all are found;
 * otherwise it throws a NullPointerException naming the first id not found.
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

public final class ActivityReduceDensityDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayoutCompat; getRoot returns it.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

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

    /**
     * Resolved from R.id.item_head_count; each item field follows that rule, its id being the
     * field name in snake case.
     */
    @NonNull
    public final PlantDetailItemView itemHeadCount;

    @NonNull
    public final PlantDetailItemView itemOperateMan;

    @NonNull
    public final PlantDetailItemView itemOperateTime;

    @NonNull
    public final PlantDetailItemView itemPlantCount;

    @NonNull
    public final PlantDetailItemView itemReduceDensityDate;

    @NonNull
    public final PlantDetailItemView itemSeason;

    @NonNull
    public final PlantDetailItemView itemSort;

    @NonNull
    public final PlantDetailItemView itemStartRow;

    public ActivityReduceDensityDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull PlantDetailItemView itemBase, @NonNull PlantDetailItemView itemEndRow,
            @NonNull PlantDetailItemView itemEnvArea, @NonNull PlantDetailItemView itemGreenhouse,
            @NonNull PlantDetailItemView itemGreenhouseArea,
            @NonNull PlantDetailItemView itemHeadCount, @NonNull PlantDetailItemView itemOperateMan,
            @NonNull PlantDetailItemView itemOperateTime,
            @NonNull PlantDetailItemView itemPlantCount,
            @NonNull PlantDetailItemView itemReduceDensityDate,
            @NonNull PlantDetailItemView itemSeason, @NonNull PlantDetailItemView itemSort,
            @NonNull PlantDetailItemView itemStartRow) {
        this.rootView = rootView;
        this.itemBase = itemBase;
        this.itemEndRow = itemEndRow;
        this.itemEnvArea = itemEnvArea;
        this.itemGreenhouse = itemGreenhouse;
        this.itemGreenhouseArea = itemGreenhouseArea;
        this.itemHeadCount = itemHeadCount;
        this.itemOperateMan = itemOperateMan;
        this.itemOperateTime = itemOperateTime;
        this.itemPlantCount = itemPlantCount;
        this.itemReduceDensityDate = itemReduceDensityDate;
        this.itemSeason = itemSeason;
        this.itemSort = itemSort;
        this.itemStartRow = itemStartRow;
    }

    /**
     * Returns LinearLayoutCompat rather than View, narrowing the ViewBinding interface method.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root's layout_ attributes have no parent
     * to be resolved against and are dropped.
     */
    @NonNull
    public static ActivityReduceDensityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReduceDensityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so inflate returns the layout root itself; parent only
        // supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.activity_reduce_density_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the thirteen rows; findChildViewById searches below
     * rootView and returns null when rootView is not a ViewGroup, which fails the first lookup.
     */
    @NonNull
    public static ActivityReduceDensityDetailBinding bind(@NonNull View rootView) {
        int id;
        // Any break from this block skips the return and reaches the throw, with id still holding
        // the id that was not found.
        missingId: {
            id = R.id.item_base;
            PlantDetailItemView itemBase = ViewBindings.findChildViewById(rootView, id);
            if (itemBase == null) {
                // Order matters only for the message: if item_plant_count and item_season are both
                // absent, the plant count id is reported because it is checked first.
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

            id = R.id.item_reduce_density_date;
            PlantDetailItemView itemReduceDensityDate = ViewBindings.findChildViewById(rootView, id);
            if (itemReduceDensityDate == null) {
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

            // Only reached when all thirteen rows were found; the cast then throws
            // ClassCastException if the root is not a LinearLayoutCompat.
            return new ActivityReduceDensityDetailBinding((LinearLayoutCompat) rootView, itemBase,
                    itemEndRow, itemEnvArea, itemGreenhouse, itemGreenhouseArea, itemHeadCount,
                    itemOperateMan, itemOperateTime, itemPlantCount, itemReduceDensityDate,
                    itemSeason, itemSort, itemStartRow);
        }
        // getResourceName returns the package:type/entry form, such as a name ending
        // ":id/item_reduce_density_date".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that lacks a row fails at the first bind call rather than leaving
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
