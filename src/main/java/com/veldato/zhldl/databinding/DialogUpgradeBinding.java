/*
 * Binds the R.layout.dialog_upgrade view tree, whose root is a RelativeLayout, to six typed
 * fields: close and icon images, downloading and message containers, a confirm button and a
 * message text. inflate builds the tree and passes its root to bind. bind resolves each ID in a
 * fixed order and throws on the first absent one, so a returned binding never has a null field.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llDownloading;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  public DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat llDownloading,
      @NonNull LinearLayoutCompat llMsg, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llDownloading = llDownloading;
    this.llMsg = llMsg;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the returned view is
    // always the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the block with id still set to the absent view. For
    // example, if ll_msg is missing, then iv_close, iv_icon and ll_downloading were found and id
    // equals R.id.ll_msg.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_downloading;
      LinearLayoutCompat llDownloading = ViewBindings.findChildViewById(rootView, id);
      if (llDownloading == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogUpgradeBinding((RelativeLayout) rootView, ivClose, ivIcon, llDownloading,
          llMsg, tvConfirm, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
