/*
 * Ties the dialog_double_pick layout to typed fields. inflate builds the view tree and always
 * passes its root to bind. bind looks up each required child by id before building one holder
 * whose fields never change. The lookups run in a fixed order and stop at the first absent view,
 * and that view's resource name goes into the thrown exception. The root must itself be a
 * LinearLayout, because bind casts it without a check.
 */
package com.veldato.zhldl.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.base.R;

/**
 * Holds the views of dialog_double_pick; every child listed here is required and bind throws when
 * one is absent.
 */
public final class DialogDoublePickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DialogDoublePickBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      firstRecycler, @NonNull RecyclerView secondRecycler, @NonNull TextView tvCancel, @NonNull
      TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoublePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoublePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still reads layout params from parent but
    // the add happens below. parent must be non-null whenever attachToParent is true, or the call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_double_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoublePickBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.first_recycler;
      // findChildViewById searches below the root, not the root itself, and yields null when
      // nothing with that id is found.
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.second_recycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDoublePickBinding((LinearLayout) rootView, firstRecycler, secondRecycler,
          tvCancel, tvConfirm, tvTitle);
    }
    // Reached only through a break. getResourceName turns the id into a name of the form
    // package:id/tv_confirm for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
