/*
 * Binds header_plant_maintenance, a LinearLayout root with two ConstraintLayout containers and
 * five TextViews. inflate creates the tree and hands it to bind, which resolves the seven ids in
 * the order the fields are declared. The object is built only when all seven resolve, and the
 * first absent id becomes the NullPointerException message. Every field is final, so a binding
 * keeps pointing at the same views for its whole lifetime.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class HeaderPlantMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvGreenhouse;

  @NonNull
  public final TextView tvGreenhouseDesc;

  public HeaderPlantMaintenanceBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clGreenhouse,
      @NonNull TextView tvDate, @NonNull TextView tvDateDesc, @NonNull TextView tvDetailDesc,
      @NonNull TextView tvGreenhouse, @NonNull TextView tvGreenhouseDesc) {
    this.root = root;
    this.clDate = clDate;
    this.clGreenhouse = clGreenhouse;
    this.tvDate = tvDate;
    this.tvDateDesc = tvDateDesc;
    this.tvDetailDesc = tvDetailDesc;
    this.tvGreenhouse = tvGreenhouse;
    this.tvGreenhouseDesc = tvGreenhouseDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlantMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout parameters here even though the root is not
    // attached yet.
    View root = inflater.inflate(R.layout.header_plant_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlantMaintenanceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // The seven lookups run in a fixed order, so when several ids are absent only the earliest
    // one, starting with cl_date, is reported.
    missingId: {
      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_greenhouse;
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // The TextView lookups search from rootView rather than from the ConstraintLayouts found
      // above, so it does not matter which container holds each TextView.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse;
      TextView tvGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse_desc;
      TextView tvGreenhouseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouseDesc == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type fails
      // with ClassCastException here.
      return new HeaderPlantMaintenanceBinding((LinearLayout) rootView, clDate, clGreenhouse,
          tvDate, tvDateDesc, tvDetailDesc, tvGreenhouse, tvGreenhouseDesc);
    }
    // Example: with tv_greenhouse absent, id holds R.id.tv_greenhouse and the message ends with
    // the resource name resolved from it, an entry of the form package:id/tv_greenhouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
