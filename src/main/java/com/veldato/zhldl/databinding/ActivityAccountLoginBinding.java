/*
 * Gives typed access to the account-login layout: a ConstraintLayout root plus fourteen required
 * child views, among them two EditTexts, three ImageViews, a ProgressBar and four TextViews.
 * Instances come from bind, directly or through either inflate method; when built by bind, every
 * field holds a non-null view, because bind refuses to construct the object while any lookup
 * fails.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPsdClear;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDebug;

  @NonNull
  public final ShapeLinearLayout llLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSkipLogin;

  /**
   * The constructor stores the views as given without checking them; bind is what ensures each one
   * was found.
   */
  public ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPsd, @NonNull ImageView ivAgree,
      @NonNull ImageView ivClear, @NonNull ImageView ivPsdClear,
      @NonNull LinearLayoutCompat llAgreement, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llDebug, @NonNull ShapeLinearLayout llLogin,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDebug, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSkipLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPsd = etPsd;
    this.ivAgree = ivAgree;
    this.ivClear = ivClear;
    this.ivPsdClear = ivPsdClear;
    this.llAgreement = llAgreement;
    this.llContainer = llContainer;
    this.llDebug = llDebug;
    this.llLogin = llLogin;
    this.progressBar = progressBar;
    this.tvDebug = tvDebug;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvSkipLogin = tvSkipLogin;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root gets matching
    // layout parameters, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.et_account;
      // findChildViewById searches the root's descendants, not the root itself; a root that is not
      // a ViewGroup finds nothing and fails on et_account.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_psd;
      EditText etPsd = ViewBindings.findChildViewById(rootView, id);
      if (etPsd == null) {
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

      id = R.id.iv_psd_clear;
      ImageView ivPsdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPsdClear == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayoutCompat llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      // The declared type here is ShapeLinearLayout, so the view with this ID must be one or the
      // assignment throws ClassCastException.
      id = R.id.ll_login;
      ShapeLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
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

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException after all fourteen lookups succeed.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, etAccount, etPsd, ivAgree,
          ivClear, ivPsdClear, llAgreement, llContainer, llDebug, llLogin, progressBar, tvDebug,
          tvPhoneLogin, tvPrivacy, tvSkipLogin);
    }
    // Lookups run in field order and stop at the first failure; e.g. if ll_debug and tv_debug are
    // both absent, the message names only ll_debug, since tv_debug is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
