/*
 * Binds the item_technical_notice_quality_item layout, a container with four column text views, to
 * final fields. Both inflate methods inflate the layout and pass the root to bind, and bind can
 * also be called on a view inflated elsewhere. Bind checks the five child IDs in order and returns
 * an instance only when all are found; otherwise it throws with the missing ID's name.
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

public final class ItemTechnicalNoticeQualityItemBinding implements ViewBinding {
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

  public ItemTechnicalNoticeQualityItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemTechnicalNoticeQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalNoticeQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The manual addView
    // below is what attaches it, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_technical_notice_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalNoticeQualityItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the ID currently being searched. Because it is assigned before each
    // lookup, a break leaves it pointing at the view that was not found. For example, a missing
    // tv_column_2 makes the exception name tv_column_2 after ll_container and tv_column_1 have
    // succeeded.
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

      // This point is reached after all five lookups succeed. The cast requires the layout's top
      // view to be a LinearLayoutCompat.
      return new ItemTechnicalNoticeQualityItemBinding((LinearLayoutCompat) rootView, llContainer,
          tvColumn1, tvColumn2, tvColumn3, tvColumn4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
