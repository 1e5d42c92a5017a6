/*
 * Holds typed references to the item_work_scope layout: a FrameLayout root with one
 * LinearLayoutCompat and three AppCompatTextView children. Both inflate overloads end in bind.
 * bind looks up the four children by id in order and returns a binding only when all of them are
 * found. Otherwise it throws with the resource name of the first missing id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemWorkScopeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView tvWorkScopeRow;

  @NonNull
  public final AppCompatTextView tvWorkScopeSideA;

  @NonNull
  public final AppCompatTextView tvWorkScopeSideB;

  /**
   * Stores the views as passed; bind is what ensures none is null.
   */
  public ItemWorkScopeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llBg, @NonNull AppCompatTextView tvWorkScopeRow,
      @NonNull AppCompatTextView tvWorkScopeSideA,
      @NonNull AppCompatTextView tvWorkScopeSideB) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvWorkScopeRow = tvWorkScopeRow;
    this.tvWorkScopeSideA = tvWorkScopeSideA;
    this.tvWorkScopeSideB = tvWorkScopeSideB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps bind working on the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_work_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkScopeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the throw below can name the exact missing view.
    int id;
    missingId: {
      // If ll_bg is missing, the error names ll_bg even when the text views are also absent,
      // because the search stops at the first failure.
      id = R.id.ll_bg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_row;
      AppCompatTextView tvWorkScopeRow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeRow == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_side_a;
      AppCompatTextView tvWorkScopeSideA = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeSideA == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_side_b;
      AppCompatTextView tvWorkScopeSideB = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeSideB == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemWorkScopeBinding((FrameLayout) rootView, llBg, tvWorkScopeRow,
          tvWorkScopeSideA, tvWorkScopeSideB);
    }
    // The resource name comes from rootView's Resources, so the id must belong to that context's
    // package resources to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
