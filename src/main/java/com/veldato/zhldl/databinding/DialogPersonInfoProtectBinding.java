/*
 * Gives callers typed references to four TextViews of the dialog_person_info_protect layout under
 * a ShapeLinearLayout root. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks each TextView up by id in alphabetical order and throws on the first absent one. A
 * successful bind returns an object that stores only these references.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogPersonInfoProtectBinding implements ViewBinding {
  /**
   * The root must be a ShapeLinearLayout because bind casts to that class without checking it
   * first.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Every child is a TextView, so a swapped pair such as tvAgree and tvDisagree would compile and
   * attach handlers to the wrong text; keep the order matched with bind.
   */
  public DialogPersonInfoProtectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree, @NonNull TextView tvPrivacy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonInfoProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only the layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonInfoProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the root; the parent, when given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.dialog_person_info_protect, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonInfoProtectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go tv_agree, tv_disagree, tv_privacy, tv_user_agreement, so if tv_privacy and
    // tv_user_agreement are both absent the error names tv_privacy.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // All four lookups have succeeded by now; the only remaining failure is a ClassCastException
      // from the root cast.
      return new DialogPersonInfoProtectBinding((ShapeLinearLayout) rootView, tvAgree, tvDisagree,
          tvPrivacy, tvUserAgreement);
    }
    // The name comes from the id left over from the failed check, so the message points at that
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
