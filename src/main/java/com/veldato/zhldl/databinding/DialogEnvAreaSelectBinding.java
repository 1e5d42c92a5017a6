/*
 * Binds dialog_env_area_select, whose root is a ShapeConstraintLayout holding a close icon, a
 * selected-items row, environment and greenhouse area texts, a title and a ViewPager2. The inflate
 * overloads create the tree and defer to bind. bind resolves six children by id, stops at the
 * first missing one and only then builds the immutable binding. getRoot returns the root typed as
 * ShapeConstraintLayout, so callers can use its own methods without a cast.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.widget.ShapeConstraintLayout;
import com.veldato.zhldl.R;

public final class DialogEnvAreaSelectBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final TextView tvEnvArea;

  @NonNull
  public final TextView tvGreenhouseArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as ViewPager2; if view_pager in the layout were another class, the typed assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public DialogEnvAreaSelectBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSelected, @NonNull TextView tvEnvArea,
      @NonNull TextView tvGreenhouseArea, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.ivClose = ivClose;
    this.llSelected = llSelected;
    this.tvEnvArea = tvEnvArea;
    this.tvGreenhouseArea = tvGreenhouseArea;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEnvAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and addView below attaches the root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_env_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvAreaSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      // tv_env_area and tv_greenhouse_area are both required, so a layout lacking either one makes
      // bind throw even when every other view exists.
      id = R.id.tv_env_area;
      TextView tvEnvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvArea == null) {
        break missingId;
      }

      id = R.id.tv_greenhouse_area;
      TextView tvGreenhouseArea = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenhouseArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new DialogEnvAreaSelectBinding((ShapeConstraintLayout) rootView, ivClose, llSelected,
          tvEnvArea, tvGreenhouseArea, tvTitle, viewPager);
    }
    // The missing id is reported by its full resource name, for example package:id/view_pager when
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
