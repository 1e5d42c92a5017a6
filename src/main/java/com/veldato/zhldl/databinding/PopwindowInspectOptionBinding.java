/*
 * Binds the popwindow_inspect_option layout, a LinearLayout root with add and delete text views,
 * to typed fields. inflate builds the tree, attaches it only on request, and calls bind. bind
 * requires tv_add and tv_delete under the root and throws, naming the first one that is absent.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class PopwindowInspectOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView deleteText;

  /**
   * Stores both references without checks; bind guarantees they are non-null before it constructs
   * the holder.
   */
  public PopwindowInspectOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addText, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.addText = addText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowInspectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowInspectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_inspect_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowInspectOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // tv_add is sought before tv_delete, so if both are missing the message names tv_add.
    missingId: {
      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // tv_delete is an id shared with other layouts; the search covers only this root's
      // descendants, so views from other inflated layouts are never matched.
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new PopwindowInspectOptionBinding((LinearLayout) rootView, addText, deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
