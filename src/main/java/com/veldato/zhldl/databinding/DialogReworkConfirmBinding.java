/*
 * Binds dialog_rework_confirm: a LinearLayout root with an EditText, a RadioGroup, two
 * RadioButtons and two TextViews. bind resolves the six children in order and constructs the
 * binding only when all are present. Otherwise it throws, naming the first id that was not found.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holds the views of dialog_rework_confirm; every child listed here is required and bind throws
 * when one is absent.
 */
public final class DialogReworkConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNoReworkRemark;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDone;

  @NonNull
  public final RadioButton rbNoRework;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores references only; nothing here reads or changes the radio selection or the text. State
   * such as which button is checked comes from the layout or from the caller.
   */
  public DialogReworkConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText
      etNoReworkRemark, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDone, @NonNull
      RadioButton rbNoRework, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNoReworkRemark = etNoReworkRemark;
    this.radioGroup = radioGroup;
    this.rbDone = rbDone;
    this.rbNoRework = rbNoRework;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReworkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReworkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params. The
    // attach happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rework_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReworkConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_no_rework_remark;
      EditText etNoReworkRemark = ViewBindings.findChildViewById(rootView, id);
      if (etNoReworkRemark == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_done;
      // rb_done and rb_no_rework are searched from the root, not from radioGroup, so they are
      // found wherever they sit in the tree. Whether they belong to the group is not checked here.
      RadioButton rbDone = ViewBindings.findChildViewById(rootView, id);
      if (rbDone == null) {
        break missingId;
      }

      id = R.id.rb_no_rework;
      RadioButton rbNoRework = ViewBindings.findChildViewById(rootView, id);
      if (rbNoRework == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogReworkConfirmBinding((LinearLayout) rootView, etNoReworkRemark, radioGroup,
          rbDone, rbNoRework, tvCancel, tvConfirm);
    }
    // Every lookup above shares this error path. With et_no_rework_remark, radio_group and both
    // buttons present but tv_cancel missing, id is tv_cancel and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
