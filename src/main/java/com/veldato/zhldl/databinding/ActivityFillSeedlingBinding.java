/*
 * Gives typed access to the views of the activity_fill_seedling layout, so callers read them as
 * fields instead of looking each one up by ID. Either inflate overload builds the view tree and
 * hands it to bind. bind finds the eight required children and passes them to the constructor,
 * which only stores them. bind stops at the first absent ID with an exception naming it, so a
 * built binding never holds a null field.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ActivityFillSeedlingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it is given to this type, so a layout
   * with any other root element fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomExplain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDesc;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvRowDesc;

  public ActivityFillSeedlingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clRow,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBottomExplain,
      @NonNull TextView tvDate, @NonNull TextView tvDateDesc, @NonNull TextView tvRow,
      @NonNull TextView tvRowDesc) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clRow = clRow;
    this.recyclerView = recyclerView;
    this.tvBottomExplain = tvBottomExplain;
    this.tvDate = tvDate;
    this.tvDateDesc = tvDateDesc;
    this.tvRow = tvRow;
    this.tvRowDesc = tvRowDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container to build layout params from and is left
   * unattached.
   */
  @NonNull
  public static ActivityFillSeedlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root by hand if asked. Passing parent still lets the
   * inflater build layout params that suit it. With attachToParent true, parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityFillSeedlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fill_seedling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so the first null result breaks out of the labelled block with
   * id still naming that view. For example, if tv_date is absent, the first four lookups succeed
   * and id equals R.id.tv_date; the last three lookups and the constructor never run.
   */
  @NonNull
  public static ActivityFillSeedlingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_row;
      ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
      if (clRow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_explain;
      TextView tvBottomExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExplain == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tv_row_desc;
      TextView tvRowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRowDesc == null) {
        break missingId;
      }

      return new ActivityFillSeedlingBinding((LinearLayoutCompat) rootView, clDate, clRow,
          recyclerView, tvBottomExplain, tvDate, tvDateDesc, tvRow, tvRowDesc);
    }
    // The local String shares the label's name without clashing, because Java keeps labels in
    // their own namespace. getResourceName turns the numeric ID into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
