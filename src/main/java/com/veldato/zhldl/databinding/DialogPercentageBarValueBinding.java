/*
 * Gives callers typed references to the three TextViews of the dialog_percentage_bar_value layout,
 * whose root is a ShapeLinearLayout. inflate builds the views and passes the root to bind. bind
 * finds each TextView by id and throws on the first missing one. The result holds only these four
 * references.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogPercentageBarValueBinding implements ViewBinding {
  /**
   * bind casts its argument to ShapeLinearLayout, so a layout with a different top element fails
   * there with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentage;

  /**
   * All three children are TextViews, so argument order is the only thing pairing each field with
   * its view; swapping tvCount and tvName would compile and display values in the wrong place.
   */
  public DialogPercentageBarValueBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPercentageBarValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with only the layout params written in its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPercentageBarValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only provides layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_percentage_bar_value, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPercentageBarValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is tv_count, tv_name, tv_percentage; if tv_name and tv_percentage are both missing,
    // the exception names tv_name.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new DialogPercentageBarValueBinding((ShapeLinearLayout) rootView, tvCount, tvName,
          tvPercentage);
    }
    // id still holds the failed lookup's value, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
