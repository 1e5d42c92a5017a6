/*
 * Binds the activity_phone_login layout: a LinearLayout root and eleven children, namely an
 * EditText, two ImageViews, three LinearLayouts (one a ShapeLinearLayout), a ProgressBar and four
 * TextViews. bind resolves each child by id in a fixed order and calls the constructor only after
 * all eleven are found, so a returned binding never holds a null field. inflate applies the same
 * check to a freshly inflated tree.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

/**
 * Holds the views of activity_phone_login; every child listed here is required and bind throws
 * when one is absent.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final ShapeLinearLayout llVerifyCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkipLogin;

  /**
   * Performs no lookups or checks; bind is the path that guarantees every argument is non-null.
   */
  public ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivAgree, @NonNull ImageView ivClear, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llDebug, @NonNull ShapeLinearLayout llVerifyCode, @NonNull ProgressBar
      progressBar, @NonNull TextView tvAccountLogin, @NonNull TextView tvDebug, @NonNull TextView
      tvPrivacy, @NonNull TextView tvSkipLogin) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.llAgreement = llAgreement;
    this.llDebug = llDebug;
    this.llVerifyCode = llVerifyCode;
    this.progressBar = progressBar;
    this.tvAccountLogin = tvAccountLogin;
    this.tvDebug = tvDebug;
    this.tvPrivacy = tvPrivacy;
    this.tvSkipLogin = tvSkipLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params,
    // while the explicit branch below does the adding. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so at the break id holds the failing one. If
    // iv_clear and tv_debug are both missing, iv_clear is checked third and the exception names
    // it, not tv_debug.
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      // The lookup returns whatever type is assigned, so a view under ll_verify_code that is not a
      // ShapeLinearLayout fails here with ClassCastException rather than through the missing-view
      // path.
      ShapeLinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The remaining four TextView lookups follow the same pattern. Adding a child means adding a
      // lookup here, a field and a constructor parameter, all kept in the same order.
      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      TextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((LinearLayout) rootView, etPhoneNum, ivAgree, ivClear,
          llAgreement, llDebug, llVerifyCode, progressBar, tvAccountLogin, tvDebug, tvPrivacy,
          tvSkipLogin);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id, such
    // as id/tv_skip_login, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
