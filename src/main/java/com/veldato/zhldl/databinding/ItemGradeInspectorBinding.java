/*
 * Holds typed views of layout item_grade_inspector: a CardView root with an image, four TextViews
 * and a ShapeTextView below it. bind casts the root first, then finds the six children in order,
 * leaving at the first missing ID with a NullPointerException that names it. cardView and rootView
 * both point at the root, which getRoot returns.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ItemGradeInspectorBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The root itself rather than a child; bind sets both this and rootView from one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivDeleteSelect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeTextView tvOption;

  @NonNull
  public final TextView tvPassRate;

  @NonNull
  public final TextView tvProcess;

  public ItemGradeInspectorBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivDeleteSelect, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull ShapeTextView tvOption, @NonNull TextView tvPassRate, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDeleteSelect = ivDeleteSelect;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOption = tvOption;
    this.tvPassRate = tvPassRate;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grade_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeInspectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block carries id out on any failed lookup so the error names that ID.
    missingId: {
      // The root is cast up front, so a non-CardView root throws ClassCastException before any
      // child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_delete_select;
      ImageView ivDeleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSelect == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option;
      ShapeTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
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

      // All six children were found; rootView receives the same object as cardView.
      return new ItemGradeInspectorBinding((CardView) rootView, cardView, ivDeleteSelect, tvDate,
          tvName, tvOption, tvPassRate, tvProcess);
    }
    // Example: if tv_option is absent, the three lookups before it succeed, id is R.id.tv_option,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
