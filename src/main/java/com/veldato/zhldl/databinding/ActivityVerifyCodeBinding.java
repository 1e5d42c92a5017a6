/*
 * Turns the activity_verify_code layout into an object that holds typed references to its root and
 * six required child views. inflate builds the view tree, and bind then looks up each child by id
 * and passes them all, with the root, to the constructor. The layout's root must be a
 * ConstraintLayout and every listed id must be present, or bind throws and no binding is created.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYToolbar;
import com.veldato.zhldl.widget.VerifyCodeView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GYToolbar toolbar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoneNumTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as VerifyCodeView, so the view found under verify_code_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  public ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GYToolbar toolbar, @NonNull TextView tvCountDown, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPhoneNumTitle, @NonNull TextView tvTitle,
      @NonNull VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCountDown = tvCountDown;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneNumTitle = tvPhoneNumTitle;
    this.tvTitle = tvTitle;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is done by hand below, so bind sees the same root either way. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_title;
      TextView tvPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, toolbar, tvCountDown,
          tvPhoneNum, tvPhoneNumTitle, tvTitle, verifyCodeView);
    }
    // Example: if both tv_title and verify_code_view are absent, id still holds tv_title's value
    // because its check runs first, so the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
