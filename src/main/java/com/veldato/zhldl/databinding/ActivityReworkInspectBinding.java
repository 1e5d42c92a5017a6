/*
 * Binds the rework inspect layout: a list plus a base label and four shaped text views, all
 * required. Callers get an instance from inflate, which inflates without attaching and then runs
 * bind on the root. bind can also be called on a root inflated elsewhere. bind checks the six
 * children in order and throws, naming the first id it cannot find.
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

public final class ActivityReworkInspectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBase;

  /**
   * tvDateRange, tvFiler, tvProcess and tvStatus are all ShapeTextViews, while tvBase is a plain
   * TextView; bind looks each one up as the type declared here.
   */
  @NonNull
  public final ShapeTextView tvDateRange;

  @NonNull
  public final ShapeTextView tvFiler;

  @NonNull
  public final ShapeTextView tvProcess;

  @NonNull
  public final ShapeTextView tvStatus;

  public ActivityReworkInspectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBase,
      @NonNull ShapeTextView tvDateRange, @NonNull ShapeTextView tvFiler,
      @NonNull ShapeTextView tvProcess, @NonNull ShapeTextView tvStatus) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBase = tvBase;
    this.tvDateRange = tvDateRange;
    this.tvFiler = tvFiler;
    this.tvProcess = tvProcess;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReworkInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReworkInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is the layout root that bind expects;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_rework_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReworkInspectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this block carries the id of the missing view to the exception; with
    // recycler_view present but tv_base absent, for example, the message names tv_base.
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
      ShapeTextView tvFiler = ViewBindings.findChildViewById(rootView, id);
      if (tvFiler == null) {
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

      // Runs only when all six lookups found a view; the root must be a LinearLayoutCompat or the
      // cast fails.
      return new ActivityReworkInspectBinding((LinearLayoutCompat) rootView, recyclerView, tvBase,
          tvDateRange, tvFiler, tvProcess, tvStatus);
    }
    // The numeric id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
