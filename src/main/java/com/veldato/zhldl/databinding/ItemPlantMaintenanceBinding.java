/*
 * Binds the item_plant_maintenance layout, a ConstraintLayout root with four TextViews, into one
 * object with final fields. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the children in a fixed sequence before constructing the instance, and fails fast with
 * the first unresolved id. Callers then use getRoot for the hierarchy and the named fields for the
 * text views.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_plant_maintenance}.
 * @noinspection unused
 */
public final class ItemPlantMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHeadCountChanged;

  @NonNull
  public final TextView tvRowSide;

  @NonNull
  public final TextView tvType;

  /**
   * Plain field assignment with no validation; instances built directly skip the presence checks
   * that bind performs.
   */
  public ItemPlantMaintenanceBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvHeadCountChanged, @NonNull TextView tvRowSide,
      @NonNull TextView tvType) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvHeadCountChanged = tvHeadCountChanged;
    this.tvRowSide = tvRowSide;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the caller to place the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; if attachToParent is true it is
    // added afterwards, and a null parent then throws from addView.
    View root = inflater.inflate(R.layout.item_plant_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantMaintenanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_head_count_changed;
      TextView tvHeadCountChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCountChanged == null) {
        break missingId;
      }

      // Lookups run in the order tv_delete, tv_head_count_changed, tv_row_side, tv_type; that
      // order decides which id is reported when several are absent.
      id = R.id.tv_row_side;
      TextView tvRowSide = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSide == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after every child was found.
      return new ItemPlantMaintenanceBinding((ConstraintLayout) rootView, tvDelete,
          tvHeadCountChanged, tvRowSide, tvType);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
