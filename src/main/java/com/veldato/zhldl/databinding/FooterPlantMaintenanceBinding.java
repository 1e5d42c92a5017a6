/*
 * Binds footer_plant_maintenance: a delete frame, an add row with its text, and an explanation
 * text under a LinearLayout root. Both inflate overloads end in bind, which resolves the four
 * children by ID in a fixed order. It returns a binding only when all are found and otherwise
 * throws with the first missing child's name.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holds the views of footer_plant_maintenance; every child listed here is required and bind throws
 * when one is absent.
 */
public final class FooterPlantMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  /**
   * The add row is found by ID from the root, and tvAdd is searched for from the root as well,
   * independently of this row.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBottomExplain;

  public FooterPlantMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout
      flDelete, @NonNull LinearLayout llAdd, @NonNull TextView tvAdd, @NonNull TextView
      tvBottomExplain) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.tvBottomExplain = tvBottomExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only provides layout params, and addView
    // attaches afterwards when asked.
    View root = inflater.inflate(R.layout.footer_plant_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPlantMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Order is fl_delete, ll_add, tv_add, tv_bottom_explain. Each ID is stored in id before its
    // search, so a layout lacking both ll_add and tv_add reports ll_add.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_explain;
      TextView tvBottomExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExplain == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FooterPlantMaintenanceBinding((LinearLayout) rootView, flDelete, llAdd, tvAdd,
          tvBottomExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
