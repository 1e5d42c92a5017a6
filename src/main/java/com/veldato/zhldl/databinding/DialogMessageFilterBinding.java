/*
 * Gives callers typed references to the seventeen views of the dialog_message_filter layout, from
 * its ShapeConstraintLayout root down to a plain divider View. Both inflate overloads create the
 * tree and pass its root to bind. bind looks up sixteen descendants by id, alphabetically by id
 * name, and throws on the first one that is missing. A successful bind returns an object that only
 * holds these references, with getRoot giving the root.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeConstraintLayout;
import com.common.lib.widget.ShapeLinearLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class DialogMessageFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeLinearLayout llDateSelect;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ShapeTextView tvReset;

  @NonNull
  public final ShapeTextView tvRework;

  @NonNull
  public final ShapeTextView tvReworkQuality;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final ShapeTextView tvStep1;

  @NonNull
  public final ShapeTextView tvStep2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View viewDivider;

  /**
   * The sixteen child arguments come in alphabetical order of their ids, and many neighbours share
   * a type (tvReset, tvRework and tvReworkQuality are all ShapeTextView, tvStartDate and tvEndDate
   * both TextView), so a swapped pair compiles silently and binds the wrong view; keep this order
   * matched with the call in bind.
   */
  public DialogMessageFilterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull ImageView ivClose,
      @NonNull ShapeLinearLayout llDateSelect, @NonNull ShapeTextView tvAll,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvDateTitle, @NonNull TextView tvEndDate,
      @NonNull ShapeTextView tvReset, @NonNull ShapeTextView tvRework,
      @NonNull ShapeTextView tvReworkQuality, @NonNull TextView tvStartDate,
      @NonNull ShapeTextView tvStep1, @NonNull ShapeTextView tvStep2, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clType = clType;
    this.ivClose = ivClose;
    this.llDateSelect = llDateSelect;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvDateTitle = tvDateTitle;
    this.tvEndDate = tvEndDate;
    this.tvReset = tvReset;
    this.tvRework = tvRework;
    this.tvReworkQuality = tvReworkQuality;
    this.tvStartDate = tvStartDate;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation means the root's layout params come only from the layout file, not from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; inflating with false lets the parent supply layout params
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_message_filter, parent, false);
    // Passing true with a null parent ends in NullPointerException at addView, before any view is
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because the checks stop at the first null, a layout missing both tv_reset and tv_title
    // reports only R.id.tv_reset; after renaming it, a rerun would then report tv_title.
    missingId: {
      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      ShapeLinearLayout llDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_rework;
      ShapeTextView tvRework = ViewBindings.findChildViewById(rootView, id);
      if (tvRework == null) {
        break missingId;
      }

      id = R.id.tv_rework_quality;
      ShapeTextView tvReworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvReworkQuality == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Ids tv_step_1 and tv_step_2 are looked up separately, so each must exist on its own; one
      // present does not stand in for the other.
      id = R.id.tv_step_1;
      ShapeTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      ShapeTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have returned non-null; the cast on the root can
      // still throw ClassCastException here.
      return new DialogMessageFilterBinding((ShapeConstraintLayout) rootView, clType, ivClose,
          llDateSelect, tvAll, tvConfirm, tvDateTitle, tvEndDate, tvReset, tvRework, tvReworkQuality,
          tvStartDate, tvStep1, tvStep2, tvTitle, tvTypeTitle, viewDivider);
    }
    // At this point id holds the value from the last assignment before the break, that is, the
    // first missing view, and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
