/*
 * Gives callers typed references to the views of the dialog_green_house_select layout so they can
 * be used without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds six child views by id in a fixed order and stops at the first one that
 * is missing. The finished object only holds these references, and getRoot returns the top
 * ConstraintLayout.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

public final class DialogGreenHouseSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvSelectBase;

  @NonNull
  public final ShapeTextView tvSelectCompany;

  @NonNull
  public final ShapeTextView tvSelectGreenHouse;

  /**
   * Stores the references without checking them; only bind guarantees that none is null.
   */
  public DialogGreenHouseSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llDialog,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvSelectBase,
      @NonNull ShapeTextView tvSelectCompany, @NonNull ShapeTextView tvSelectGreenHouse) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llDialog = llDialog;
    this.recyclerView = recyclerView;
    this.tvSelectBase = tvSelectBase;
    this.tvSelectCompany = tvSelectCompany;
    this.tvSelectGreenHouse = tvSelectGreenHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGreenHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreenHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // params; attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_green_house_select, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGreenHouseSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run alphabetically by id name, so when several views are absent the earliest is
    // reported; with recycler_view and tv_select_base both missing, id holds R.id.recycler_view at
    // the break.
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayoutCompat llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_select_base;
      ShapeTextView tvSelectBase = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBase == null) {
        break missingId;
      }

      id = R.id.tv_select_company;
      ShapeTextView tvSelectCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCompany == null) {
        break missingId;
      }

      id = R.id.tv_select_green_house;
      ShapeTextView tvSelectGreenHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGreenHouse == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogGreenHouseSelectBinding((ConstraintLayout) rootView, llContainer, llDialog,
          recyclerView, tvSelectBase, tvSelectCompany, tvSelectGreenHouse);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
