/*
 * Gives typed access to the activity_debug layout: six Buttons, one ImageView and four TextViews,
 * each held in a final field. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves all eleven children and fails with the first missing one's resource name.
 * bind also accepts a tree inflated elsewhere if its root is a LinearLayout.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCopyDeviceToken;

  @NonNull
  public final Button btnDev;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnPrd;

  @NonNull
  public final Button btnTest1;

  @NonNull
  public final Button btnUat;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDeviceToken;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvVersion;

  /**
   * Assigns each view unchanged; only bind ties them to one root, so a direct caller is
   * responsible for passing views from the same tree.
   */
  public ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyDeviceToken,
      @NonNull Button btnDev, @NonNull Button btnJump, @NonNull Button btnPrd,
      @NonNull Button btnTest1, @NonNull Button btnUat, @NonNull ImageView ivImage,
      @NonNull TextView tvDeviceToken, @NonNull TextView tvEnv, @NonNull TextView tvHost,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCopyDeviceToken = btnCopyDeviceToken;
    this.btnDev = btnDev;
    this.btnJump = btnJump;
    this.btnPrd = btnPrd;
    this.btnTest1 = btnTest1;
    this.btnUat = btnUat;
    this.ivImage = ivImage;
    this.tvDeviceToken = tvDeviceToken;
    this.tvEnv = tvEnv;
    this.tvHost = tvHost;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, which leaves the returned root detached
   * from any view.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so the returned View is the layout's
    // own root. A non-null parent still supplies its layout params, and attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, but only once every child lookup
   * has passed.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks to the code after this block, with id naming the
    // failed view, so the order here decides which view is reported. Example: if btn_prd and
    // tv_host are both absent, the fourth check breaks first and btn_prd is reported.
    missingId: {
      id = R.id.btn_copy_device_token;
      Button btnCopyDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDeviceToken == null) {
        break missingId;
      }

      id = R.id.btn_dev;
      Button btnDev = ViewBindings.findChildViewById(rootView, id);
      if (btnDev == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_prd;
      Button btnPrd = ViewBindings.findChildViewById(rootView, id);
      if (btnPrd == null) {
        break missingId;
      }

      id = R.id.btn_test1;
      Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btn_uat;
      Button btnUat = ViewBindings.findChildViewById(rootView, id);
      if (btnUat == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_device_token;
      TextView tvDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceToken == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, btnCopyDeviceToken, btnDev, btnJump,
          btnPrd, btnTest1, btnUat, ivImage, tvDeviceToken, tvEnv, tvHost, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null result, so bind never returns a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
