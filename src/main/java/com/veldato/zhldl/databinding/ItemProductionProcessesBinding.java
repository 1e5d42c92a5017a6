/*
 * Binds the item_production_processes layout, rooted at a ShapeLinearLayout. The binding holds
 * eleven children: eight ProcessItemView fields, two LinearLayoutCompat containers and one
 * TextView. Several field names differ from their ids: cycleItem maps to R.id.cycle and nameItem
 * to R.id.name, for example. The usual flow is inflate, then bind, then field access. bind checks
 * all eleven ids before building the object and throws a NullPointerException naming the first one
 * absent. All fields are final, so one instance always refers to the same views.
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

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.ProcessItemView;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_production_processes}.
 * @noinspection unused
 */
public final class ItemProductionProcessesBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts the root view to it; getRoot returns this same
   * object.
   */
  @NonNull
  public final ShapeLinearLayout root;

  /**
   * Found under R.id.cycle; the Item suffix exists only in the field name.
   */
  @NonNull
  public final ProcessItemView cycleItem;

  @NonNull
  public final ProcessItemView execDateItem;

  @NonNull
  public final ProcessItemView firstCycleDateItem;

  @NonNull
  public final ProcessItemView frequencyItem;

  @NonNull
  public final ProcessItemView greenHouseItem;

  /**
   * Found under R.id.ll_cycle_container; it is typed LinearLayoutCompat rather than
   * ProcessItemView.
   */
  @NonNull
  public final LinearLayoutCompat llCycleContainer;

  @NonNull
  public final LinearLayoutCompat llScheduleContainer;

  /**
   * Found under R.id.name; the field name adds the Item suffix, as for the other ProcessItemView
   * fields.
   */
  @NonNull
  public final ProcessItemView nameItem;

  @NonNull
  public final ProcessItemView rangeItem;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final ProcessItemView workScheduleItem;

  /**
   * Takes all eleven children plus the root in one call and stores them unchecked; order matters
   * because several parameters share the type ProcessItemView and a swap would still compile.
   */
  public ItemProductionProcessesBinding(@NonNull ShapeLinearLayout root,
      @NonNull ProcessItemView cycleItem, @NonNull ProcessItemView execDateItem,
      @NonNull ProcessItemView firstCycleDateItem, @NonNull ProcessItemView frequencyItem,
      @NonNull ProcessItemView greenHouseItem, @NonNull LinearLayoutCompat llCycleContainer,
      @NonNull LinearLayoutCompat llScheduleContainer, @NonNull ProcessItemView nameItem,
      @NonNull ProcessItemView rangeItem, @NonNull TextView tvProcess,
      @NonNull ProcessItemView workScheduleItem) {
    this.root = root;
    this.cycleItem = cycleItem;
    this.execDateItem = execDateItem;
    this.firstCycleDateItem = firstCycleDateItem;
    this.frequencyItem = frequencyItem;
    this.greenHouseItem = greenHouseItem;
    this.llCycleContainer = llCycleContainer;
    this.llScheduleContainer = llScheduleContainer;
    this.nameItem = nameItem;
    this.rangeItem = rangeItem;
    this.tvProcess = tvProcess;
    this.workScheduleItem = workScheduleItem;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProductionProcessesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the root's own layout
    // attributes are not applied as container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionProcessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params without
    // adding the view; the manual addView below then needs parent non-null.
    View root = inflater.inflate(R.layout.item_production_processes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionProcessesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Unlike the other lookups, these ids carry no tv_ or ll_ prefix, but each is still matched
      // by exact id, beneath rootView.
      id = R.id.cycle;
      ProcessItemView cycleItem = ViewBindings.findChildViewById(rootView, id);
      if (cycleItem == null) {
        break missingId;
      }

      id = R.id.exec_date;
      ProcessItemView execDateItem = ViewBindings.findChildViewById(rootView, id);
      if (execDateItem == null) {
        break missingId;
      }

      id = R.id.first_cycle_date;
      ProcessItemView firstCycleDateItem = ViewBindings.findChildViewById(rootView, id);
      if (firstCycleDateItem == null) {
        break missingId;
      }

      id = R.id.frequency;
      ProcessItemView frequencyItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyItem == null) {
        break missingId;
      }

      id = R.id.green_house;
      ProcessItemView greenHouseItem = ViewBindings.findChildViewById(rootView, id);
      if (greenHouseItem == null) {
        break missingId;
      }

      // The generic findChildViewById infers LinearLayoutCompat from the assignment, so a view of
      // another class under this id fails with a ClassCastException.
      id = R.id.ll_cycle_container;
      LinearLayoutCompat llCycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCycleContainer == null) {
        break missingId;
      }

      id = R.id.ll_schedule_container;
      LinearLayoutCompat llScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleContainer == null) {
        break missingId;
      }

      id = R.id.name;
      ProcessItemView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.range;
      ProcessItemView rangeItem = ViewBindings.findChildViewById(rootView, id);
      if (rangeItem == null) {
        break missingId;
      }

      // tv_process is the only TextView in this binding and is looked up tenth, after the
      // containers and most items.
      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.work_schedule;
      ProcessItemView workScheduleItem = ViewBindings.findChildViewById(rootView, id);
      if (workScheduleItem == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root must actually be a
      // ShapeLinearLayout for this cast to succeed.
      return new ItemProductionProcessesBinding((ShapeLinearLayout) rootView, cycleItem,
          execDateItem, firstCycleDateItem, frequencyItem, greenHouseItem, llCycleContainer,
          llScheduleContainer, nameItem, rangeItem, tvProcess, workScheduleItem);
    }
    // If, say, only work_schedule is missing, the ten earlier lookups pass and the message names
    // the work_schedule resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
