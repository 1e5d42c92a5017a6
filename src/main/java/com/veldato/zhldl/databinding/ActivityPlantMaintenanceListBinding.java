/*
 * Binds the activity_plant_maintenance_list layout, whose only required child is a RecyclerView,
 * to a typed object. inflate builds the tree and calls bind. bind either finds recycler_view and
 * returns the binding, or throws naming that id.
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

public final class ActivityPlantMaintenanceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps both views as given; bind is the caller that guarantees they are non-null.
   */
  public ActivityPlantMaintenanceListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. When attachToParent is true,
    // the view is added afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantMaintenanceListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // With only one lookup, recycler_view is the only id this method can ever report.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityPlantMaintenanceListBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
