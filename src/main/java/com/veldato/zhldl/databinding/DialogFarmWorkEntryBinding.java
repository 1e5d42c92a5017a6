/*
 * Binds dialog_farm_work_entry: a FrameLayout root with a ShapeLinearLayout container, a
 * FarmWorkEntryView, shape-styled cancel and confirm texts, a tv_cancel image and a title. The
 * inflate overloads create the tree and pass it to bind. bind resolves the six children by id in
 * order and throws naming the first absent id. A returned binding therefore always holds non-null
 * references to views of a single tree.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.FarmWorkEntryView;

public final class DialogFarmWorkEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * FarmWorkEntryView is the app's own widget; if farm_work_entry_view is some other class, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FarmWorkEntryView farmWorkEntryView;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  /**
   * The tv_cancel id resolves to an AppCompatImageView here, separate from the stvCancel text
   * view.
   */
  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogFarmWorkEntryBinding(@NonNull FrameLayout root,
      @NonNull FarmWorkEntryView farmWorkEntryView, @NonNull ShapeLinearLayout llContainer,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvConfirm,
      @NonNull AppCompatImageView tvCancel, @NonNull TextView tvDialogTitle) {
    this.root = root;
    this.farmWorkEntryView = farmWorkEntryView;
    this.llContainer = llContainer;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent supplies only layout params, and addView follows;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_farm_work_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarmWorkEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.farm_work_entry_view;
      FarmWorkEntryView farmWorkEntryView = ViewBindings.findChildViewById(rootView, id);
      if (farmWorkEntryView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // stv_cancel and stv_confirm are checked before tv_cancel, so a layout missing all three
      // reports stv_cancel.
      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogFarmWorkEntryBinding((FrameLayout) rootView, farmWorkEntryView, llContainer,
          stvCancel, stvConfirm, tvCancel, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
