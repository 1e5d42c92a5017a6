/*
 * Binds dialog_record_filter, a LinearLayout root with an ImageView, a LinearLayout and four
 * TextViews. bind checks the six children in a fixed order, stops at the first absent one and
 * throws with its resource name. Only a full set reaches the constructor, and inflate simply runs
 * bind on a freshly inflated tree.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holds the views of dialog_record_filter; every child listed here is required and bind throws
 * when one is absent.
 */
public final class DialogRecordFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Argument order must match the one bind uses. tvConfirm, tvEndDate, tvReset and tvStartDate
   * share a type, so a mix-up would compile and bind the wrong views without any error.
   */
  public DialogRecordFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDateSelect, @NonNull TextView tvConfirm, @NonNull TextView tvEndDate,
      @NonNull TextView tvReset, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDateSelect = llDateSelect;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvReset = tvReset;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: every failed lookup breaks out with id set to the id
    // it searched for. For example, id is tv_reset when iv_close, ll_date_select, tv_confirm and
    // tv_end_date exist but tv_reset does not.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      LinearLayout llDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though all
      // children were found.
      return new DialogRecordFilterBinding((LinearLayout) rootView, ivClose, llDateSelect,
          tvConfirm, tvEndDate, tvReset, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
