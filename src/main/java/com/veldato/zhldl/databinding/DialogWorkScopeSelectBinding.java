/*
 * Maps the view tree of R.layout.dialog_work_scope_select onto typed fields. These are a search
 * row with an edit text and a search text, a FragmentContainerView, a container, an operation row,
 * a title, tvCancel (an AppCompatImageView rather than a TextView) and a confirm text. Both
 * inflate overloads funnel into bind, which runs nine ID lookups in order and constructs the
 * binding only if all succeed. The class holds references to views that belong to the inflated
 * tree and has no logic beyond the lookup.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class DialogWorkScopeSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView fragmentContainerInDialog;

  @NonNull
  public final ShapeLinearLayout llContainer;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llWorkScopeOperation;

  /**
   * Despite its prefix this is an image view, so TextView setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSearch;

  /**
   * Assigns the nine views and the root unchecked; complete instances come from bind.
   */
  public DialogWorkScopeSelectBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull FragmentContainerView fragmentContainerInDialog,
      @NonNull ShapeLinearLayout llContainer, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayoutCompat llWorkScopeOperation, @NonNull AppCompatImageView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainerInDialog = fragmentContainerInDialog;
    this.llContainer = llContainer;
    this.llSearch = llSearch;
    this.llWorkScopeOperation = llWorkScopeOperation;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkScopeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkScopeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Returning the root instead of parent keeps bind
    // working on this layout's own tree.
    View root = inflater.inflate(R.layout.dialog_work_scope_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkScopeSelectBinding bind(@NonNull View rootView) {
    // id records the ID being looked up; when a lookup fails, the break leaves it pointing at that
    // view for the error below.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The fragment container is looked up like any other view; a layout without
      // fragment_container_in_dialog fails here, before ll_container is checked.
      id = R.id.fragment_container_in_dialog;
      FragmentContainerView fragmentContainerInDialog = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerInDialog == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_work_scope_operation;
      LinearLayoutCompat llWorkScopeOperation = ViewBindings.findChildViewById(rootView, id);
      if (llWorkScopeOperation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The declared type must match the view in the layout. An element of another type under
      // tv_cancel would throw ClassCastException on assignment rather than yield null.
      AppCompatImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout root type.
      return new DialogWorkScopeSelectBinding((FrameLayout) rootView, etSearch,
          fragmentContainerInDialog, llContainer, llSearch, llWorkScopeOperation, tvCancel,
          tvConfirm, tvDialogTitle, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
