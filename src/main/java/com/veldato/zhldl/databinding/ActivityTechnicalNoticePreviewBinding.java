/*
 * Binds the activity_technical_notice_preview layout. It shares the cl_option, tv_allow and
 * tv_deny ids with the technical notice binding, but has a FrameLayout at fl_container where that
 * binding has tab and pager views. inflate builds the tree and passes the root to bind. bind looks
 * up four ids in order and either builds the binding or throws for the first id that is missing.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class ActivityTechnicalNoticePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clOption;

  /**
   * The only FrameLayout bound here; the binding itself adds nothing to it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ShapeTextView tvAllow;

  @NonNull
  public final ShapeTextView tvDeny;

  public ActivityTechnicalNoticePreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clOption, @NonNull FrameLayout flContainer,
      @NonNull ShapeTextView tvAllow, @NonNull ShapeTextView tvDeny) {
    this.rootView = rootView;
    this.clOption = clOption;
    this.flContainer = flContainer;
    this.tvAllow = tvAllow;
    this.tvDeny = tvDeny;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalNoticePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalNoticePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_technical_notice_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayoutCompat with these four ids, whether or not it
   * came from inflate.
   */
  @NonNull
  public static ActivityTechnicalNoticePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with cl_option found and fl_container missing, the break leaves id at
    // R.id.fl_container and the tv_allow and tv_deny lookups never run.
    missingId: {
      id = R.id.cl_option;
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      ShapeTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      ShapeTextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      // All four locals are non-null here; the root cast runs last, so a root of the wrong type
      // fails only after every child was found.
      return new ActivityTechnicalNoticePreviewBinding((LinearLayoutCompat) rootView, clOption,
          flContainer, tvAllow, tvDeny);
    }
    // Turns the failing id into its resource name for the exception text, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
