/*
 * Binds dialog_farm_work_entry_list: a FrameLayout root with a container, an empty-state layout, a
 * RecyclerView, an add-worker button, a cancel image, a confirm text and a title. inflate builds
 * the tree and hands it to bind, which checks seven ids in order and constructs the binding only
 * when all of them resolve. Both the list and the empty-state view are always bound, so the
 * binding itself does not choose which of them is shown.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class DialogFarmWorkEntryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeLinearLayout llContainer;

  /**
   * Required like the list; bind throws if ll_empty_view is absent, even when the recycler exists.
   */
  @NonNull
  public final LinearLayoutCompat llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvAddWorker;

  /**
   * tv_cancel is an AppCompatImageView here, as in the single-entry dialog's binding.
   */
  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogFarmWorkEntryListBinding(@NonNull FrameLayout root,
      @NonNull ShapeLinearLayout llContainer, @NonNull LinearLayoutCompat llEmptyView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvAddWorker,
      @NonNull AppCompatImageView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogTitle) {
    this.root = root;
    this.llContainer = llContainer;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.tvAddWorker = tvAddWorker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFarmWorkEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarmWorkEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true needs a non-null parent,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.dialog_farm_work_entry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarmWorkEntryListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      // This id is recyclerView in camel case, unlike the snake-case ids around it; renaming it in
      // the layout to recycler_view would make this lookup return null and bind throw.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_worker;
      // tv_add_worker must be a ShapeTextView; a plain TextView under that id makes this
      // assignment throw ClassCastException.
      ShapeTextView tvAddWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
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

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogFarmWorkEntryListBinding((FrameLayout) rootView, llContainer, llEmptyView,
          recyclerView, tvAddWorker, tvCancel, tvConfirm, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id, for example package:id/ll_container when the
    // container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
