/*
 * Binds the activity_work_rework layout to typed view fields. inflate builds the view tree and
 * passes it to bind, which finds six required child views by id and hands them to the constructor
 * along with the root. Callers then reach the list and the text controls through these final
 * fields, and getRoot returns the LinearLayoutCompat root.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityWorkReworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final ShapeTextView tvDateRange;

  @NonNull
  public final ShapeTextView tvFilter;

  @NonNull
  public final ShapeTextView tvProcess;

  @NonNull
  public final ShapeTextView tvStatus;

  public ActivityWorkReworkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBase,
      @NonNull ShapeTextView tvDateRange, @NonNull ShapeTextView tvFilter,
      @NonNull ShapeTextView tvProcess, @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBase = tvBase;
    this.tvDateRange = tvDateRange;
    this.tvFilter = tvFilter;
    this.tvProcess = tvProcess;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkReworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done below; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_work_rework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkReworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first miss; each stores its id first,
    // so a break leaves id naming that missing view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      ShapeTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_filer;
      ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_process;
      ShapeTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new ActivityWorkReworkBinding((LinearLayoutCompat) rootView, recyclerView, tvBase,
          tvDateRange, tvFilter, tvProcess, tvStatus);
    }
    // Example: with recycler_view present but tv_base absent, id holds R.id.tv_base and the
    // message ends with its full resource name in package:id/tv_base form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
