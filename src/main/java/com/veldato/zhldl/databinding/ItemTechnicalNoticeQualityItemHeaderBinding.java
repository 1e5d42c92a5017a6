/*
 * Gives typed access to the item_technical_notice_quality_item_header layout: a container and four
 * column text views. Its fields match the quality row binding, while it inflates a different
 * layout resource. Every way to obtain an instance passes through bind, which either yields all
 * five child views or throws naming the first one not found.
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

public final class ItemTechnicalNoticeQualityItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  @NonNull
  public final TextView tvColumn3;

  @NonNull
  public final TextView tvColumn4;

  public ItemTechnicalNoticeQualityItemHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvColumn1,
      @NonNull TextView tvColumn2, @NonNull TextView tvColumn3, @NonNull TextView tvColumn4) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
    this.tvColumn3 = tvColumn3;
    this.tvColumn4 = tvColumn4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalNoticeQualityItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form inflates without a parent and leaves the root detached, so it has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalNoticeQualityItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters;
    // attachToRoot false keeps the layout root as the return value. The addView below then
    // attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_technical_notice_quality_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalNoticeQualityItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ll_container to tv_column_4, and each writes its ID into id first. On the
    // first null, control leaves the labeled block with that ID, so later views are never
    // searched. The message names only that one ID.
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      TextView tvColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tv_column_2;
      TextView tvColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2 == null) {
        break missingId;
      }

      id = R.id.tv_column_3;
      TextView tvColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn3 == null) {
        break missingId;
      }

      id = R.id.tv_column_4;
      TextView tvColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn4 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat here, or the cast throws ClassCastException.
      return new ItemTechnicalNoticeQualityItemHeaderBinding((LinearLayoutCompat) rootView,
          llContainer, tvColumn1, tvColumn2, tvColumn3, tvColumn4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
