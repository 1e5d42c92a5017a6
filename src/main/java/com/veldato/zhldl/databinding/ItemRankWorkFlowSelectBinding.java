/*
 * Binds the item_rank_work_flow_select layout, a ConstraintLayout holding an ImageView and a
 * TextView, into an immutable holder. Inflation always ends in bind. bind finds both children by
 * id and throws a NullPointerException with the missing id's name if either is absent.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_rank_work_flow_select}.
 * @noinspection unused
 */
public final class ItemRankWorkFlowSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvWorkFlow;

  /**
   * Assigns the two views once with no checks; bind is the route that guarantees both exist.
   */
  public ItemRankWorkFlowSelectBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivChecked, @NonNull TextView tvWorkFlow) {
    this.root = root;
    this.ivChecked = ivChecked;
    this.tvWorkFlow = tvWorkFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankWorkFlowSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankWorkFlowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_rank_work_flow_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankWorkFlowSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Checked only after iv_checked was found; if both are missing, the message names
      // iv_checked.
      id = R.id.tv_work_flow;
      TextView tvWorkFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkFlow == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemRankWorkFlowSelectBinding((ConstraintLayout) rootView, ivChecked, tvWorkFlow);
    }
    // id still names the lookup that broke out, and getResourceName turns it into text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
