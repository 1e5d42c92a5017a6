/*
 * Wraps the item_technical_notice_planter_item_header layout and exposes its container and five
 * column text views as final fields. It has the same fields as the planter row binding but reads
 * its own layout resource. Instances come from inflate, which defers to bind, or from bind
 * directly; bind either returns all views or throws naming the first one absent.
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

public final class ItemTechnicalNoticePlanterItemHeaderBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvColumn5;

  public ItemTechnicalNoticePlanterItemHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvColumn1,
      @NonNull TextView tvColumn2, @NonNull TextView tvColumn3, @NonNull TextView tvColumn4,
      @NonNull TextView tvColumn5) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
    this.tvColumn3 = tvColumn3;
    this.tvColumn4 = tvColumn4;
    this.tvColumn5 = tvColumn5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalNoticePlanterItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form uses no parent and does no attaching; the caller adds the returned root to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalNoticePlanterItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root rather than the
    // parent. When attachToParent is true, the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_technical_notice_planter_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalNoticePlanterItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if ll_container and tv_column_1 through tv_column_3 resolve but tv_column_4
    // does not, id still holds R.id.tv_column_4 at the break. The thrown message then ends with
    // that view's qualified resource name, and tv_column_5 is never searched.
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

      id = R.id.tv_column_5;
      TextView tvColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn5 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a LinearLayoutCompat; otherwise
      // ClassCastException is raised.
      return new ItemTechnicalNoticePlanterItemHeaderBinding((LinearLayoutCompat) rootView,
          llContainer, tvColumn1, tvColumn2, tvColumn3, tvColumn4, tvColumn5);
    }
    // getResourceName yields the package:id/name form. It throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
