/*
 * Holds typed references to the item_work_rework layout: a CardView root whose children are plain
 * TextView and ShapeTextView instances. Both inflate overloads end in bind, which finds nine
 * children by id in a fixed order. bind either returns a binding holding all nine or throws with
 * the resource name of the first id it could not find. Unlike ItemWorkBinding, it has no separate
 * card field, so the card is reachable only as rootView.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemWorkReworkBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ShapeTextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final TextView tvWorkRow;

  /**
   * Assigns fields without validation; only bind checks that each view exists.
   */
  public ItemWorkReworkBinding(@NonNull CardView rootView, @NonNull TextView tvBreed,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvDate, @NonNull ShapeTextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvPassRate, @NonNull TextView tvProcess,
      @NonNull ShapeTextView tvStatus, @NonNull TextView tvWorkRow) {
    this.rootView = rootView;
    this.tvBreed = tvBreed;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPassRate = tvPassRate;
    this.tvProcess = tvProcess;
    this.tvStatus = tvStatus;
    this.tvWorkRow = tvWorkRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkReworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkReworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent afterwards, so bind always gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_rework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkReworkBinding bind(@NonNull View rootView) {
    // Holds the id being searched, which names the missing view in the message if the block is
    // left early.
    int id;
    missingId: {
      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_rate;
      TextView tvPassRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRate == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // tv_status must be a ShapeTextView in this layout; another TextView class under that id
      // fails with ClassCastException on assignment.
      id = R.id.tv_status;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_row;
      TextView tvWorkRow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRow == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found, so a root of the wrong
      // type is reported only once all id checks pass.
      return new ItemWorkReworkBinding((CardView) rootView, tvBreed, tvConfirm, tvDate, tvDetail,
          tvName, tvPassRate, tvProcess, tvStatus, tvWorkRow);
    }
    // Reports the first missing view by resource name; views later in the order are not checked
    // once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
