/*
 * Binds the dialog_confirm_with_tip layout to a LinearLayoutCompat root and six child views:
 * title, message, tip, left and right texts, and a middle divider. Both inflate overloads build
 * the view tree and delegate to bind. bind resolves the children by id in a fixed order and
 * constructs the binding only when all six are found. Every field is final, so a binding always
 * refers to the one tree it was built from.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class DialogConfirmWithTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind accepts any view class under view_middle_divider.
   */
  @NonNull
  public final View viewMiddleDivider;

  public DialogConfirmWithTipBinding(@NonNull LinearLayoutCompat root, @NonNull TextView tvLeft,
      @NonNull TextView tvMsg, @NonNull TextView tvRight, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View viewMiddleDivider) {
    this.root = root;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewMiddleDivider = viewMiddleDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmWithTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmWithTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done by hand below; attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_with_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmWithTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the first
      // one checked, for example tv_left before tv_msg.
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_middle_divider;
      View viewMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException.
      return new DialogConfirmWithTipBinding((LinearLayoutCompat) rootView, tvLeft, tvMsg, tvRight,
          tvTip, tvTitle, viewMiddleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so a missing tv_tip is reported by its
    // package:id/tv_tip form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
