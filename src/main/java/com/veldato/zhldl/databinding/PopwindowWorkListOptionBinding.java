/*
 * Binds the popwindow_work_list_option layout, a LinearLayout root with four text views, to typed
 * fields. inflate builds the tree, attaches it only on request, and calls bind. bind looks up the
 * four ids in a fixed order and either builds the holder or throws with the first missing id's
 * resource name. Callers that already hold an inflated view can call bind directly.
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

/**
 * Holder whose public final fields are set once by the constructor; getRoot returns the same
 * LinearLayout as rootView.
 */
public final class PopwindowWorkListOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView batchSubmitText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView farmWorkEntryText;

  @NonNull
  public final TextView workEntryText;

  public PopwindowWorkListOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchSubmitText, @NonNull TextView deleteText,
      @NonNull TextView farmWorkEntryText, @NonNull TextView workEntryText) {
    this.rootView = rootView;
    this.batchSubmitText = batchSubmitText;
    this.deleteText = deleteText;
    this.farmWorkEntryText = farmWorkEntryText;
    this.workEntryText = workEntryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowWorkListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowWorkListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a given parent only
    // provides LayoutParams, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.popwindow_work_list_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowWorkListOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks here with id left at that view. For example, if tv_batch_submit and
    // tv_delete are found but tv_farmWork_entry is not, the message names tv_farmWork_entry and
    // tv_work_entry is never searched.
    missingId: {
      id = R.id.tv_batch_submit;
      TextView batchSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (batchSubmitText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_farmWork_entry;
      TextView farmWorkEntryText = ViewBindings.findChildViewById(rootView, id);
      if (farmWorkEntryText == null) {
        break missingId;
      }

      id = R.id.tv_work_entry;
      TextView workEntryText = ViewBindings.findChildViewById(rootView, id);
      if (workEntryText == null) {
        break missingId;
      }

      return new PopwindowWorkListOptionBinding((LinearLayout) rootView, batchSubmitText, deleteText,
          farmWorkEntryText, workEntryText);
    }
    // getResourceName converts the id into a readable message; the resulting NullPointerException
    // propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
