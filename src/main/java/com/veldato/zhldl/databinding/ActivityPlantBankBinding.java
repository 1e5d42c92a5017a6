/*
 * Gives typed access to the views of the activity_plant_bank layout, so callers need no lookups of
 * their own. A caller either inflates the layout through one of the two inflate methods or passes
 * an already inflated root to bind. Both paths end in bind, which resolves each required child by
 * id and passes them all to the constructor. Every field is final and set once, so the binding
 * keeps pointing at the views that existed at bind time, even if the tree is later changed. If any
 * listed id is missing, bind throws instead of returning a partial binding.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * As a ViewBinding, getRoot is the one method that generic code uses to reach the top-level view.
 */
public final class ActivityPlantBankBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it is given to this type, so the layout's top
   * element must be a LinearLayoutCompat or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView infoRecyclerView;

  /**
   * llLevel1 to llLevel5 are five separate containers, each resolved by its own id; none is
   * derived from another.
   */
  @NonNull
  public final LinearLayoutCompat llLevel1;

  @NonNull
  public final LinearLayoutCompat llLevel2;

  @NonNull
  public final LinearLayoutCompat llLevel3;

  @NonNull
  public final LinearLayoutCompat llLevel4;

  @NonNull
  public final LinearLayoutCompat llLevel5;

  /**
   * rbFace and rbRow are bound separately from rgSwitch; bind only checks that each id exists, not
   * that these buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbFace;

  @NonNull
  public final RadioButton rbRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final GYSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvEnvArea;

  @NonNull
  public final TextView tvGreenhouse;

  @NonNull
  public final ShapeTextView tvGreenhouseArea;

  @NonNull
  public final ShapeTextView tvSortInfo;

  /**
   * Stores the given views as they are, with no null checks of its own. bind is the path that
   * guarantees every argument is non-null, so a direct caller must supply real views in this
   * parameter order.
   */
  public ActivityPlantBankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView infoRecyclerView, @NonNull LinearLayoutCompat llLevel1,
      @NonNull LinearLayoutCompat llLevel2, @NonNull LinearLayoutCompat llLevel3,
      @NonNull LinearLayoutCompat llLevel4, @NonNull LinearLayoutCompat llLevel5,
      @NonNull RadioButton rbFace, @NonNull RadioButton rbRow, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgSwitch, @NonNull GYSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ShapeTextView tvAdd, @NonNull ShapeTextView tvEnvArea,
      @NonNull TextView tvGreenhouse, @NonNull ShapeTextView tvGreenhouseArea,
      @NonNull ShapeTextView tvSortInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.infoRecyclerView = infoRecyclerView;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.llLevel4 = llLevel4;
    this.llLevel5 = llLevel5;
    this.rbFace = rbFace;
    this.rbRow = rbRow;
    this.recyclerView = recyclerView;
    this.rgSwitch = rgSwitch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvEnvArea = tvEnvArea;
    this.tvGreenhouse = tvGreenhouse;
    this.tvGreenhouseArea = tvGreenhouseArea;
    this.tvSortInfo = tvSortInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPlantBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own top view rather than
    // the parent. The parent only supplies layout params here, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_plant_bank, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up the eighteen required children in a fixed order and returns a binding only when all
   * are found. rootView must be the layout's top view, because it is cast to LinearLayoutCompat.
   */
  @NonNull
  public static ActivityPlantBankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that failed,
      // and the checks after it never run.
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none carries the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.info_recycler_view;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_level_1;
      LinearLayoutCompat llLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_level_2;
      LinearLayoutCompat llLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_level_3;
      LinearLayoutCompat llLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.ll_level_4;
      LinearLayoutCompat llLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel4 == null) {
        break missingId;
      }

      // Example: if ll_level_5 is absent, the break leaves id equal to R.id.ll_level_5 and the
      // code after the block reports that name; rb_face and the later ids are never checked.
      id = R.id.ll_level_5;
      LinearLayoutCompat llLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel5 == null) {
        break missingId;
      }

      id = R.id.rb_face;
      RadioButton rbFace = ViewBindings.findChildViewById(rootView, id);
      if (rbFace == null) {
        break missingId;
      }

      id = R.id.rb_row;
      RadioButton rbRow = ViewBindings.findChildViewById(rootView, id);
      if (rbRow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_switch;
      RadioGroup rgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgSwitch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_env_area;
      ShapeTextView tvEnvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvArea == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse;
      TextView tvGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse_area;
      ShapeTextView tvGreenhouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouseArea == null) {
        break missingId;
      }

      id = R.id.tv_sort_info;
      ShapeTextView tvSortInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSortInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order.
      return new ActivityPlantBankBinding((LinearLayoutCompat) rootView, appBarLayout,
          coordinatorLayout, infoRecyclerView, llLevel1, llLevel2, llLevel3, llLevel4, llLevel5,
          rbFace, rbRow, recyclerView, rgSwitch, swipeRefreshLayout, tvAdd, tvEnvArea, tvGreenhouse,
          tvGreenhouseArea, tvSortInfo);
    }
    // Turns the numeric id held at the break into its resource name, so the message names the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
