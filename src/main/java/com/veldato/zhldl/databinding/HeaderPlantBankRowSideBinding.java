/*
 * Holds the ConstraintLayout root of header_plant_bank_row_side together with five
 * LinearLayoutCompat children, one for each level id. inflate builds the view tree, adds it to the
 * parent if asked, then delegates to bind. bind looks up each child by id in a fixed order and
 * returns a binding only when all five exist. The first absent id stops the lookup and is turned
 * into a resource name for the thrown NullPointerException, so ids after it are never checked.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class HeaderPlantBankRowSideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat llLevel1;

  @NonNull
  public final LinearLayoutCompat llLevel2;

  @NonNull
  public final LinearLayoutCompat llLevel3;

  @NonNull
  public final LinearLayoutCompat llLevel4;

  @NonNull
  public final LinearLayoutCompat llLevel5;

  public HeaderPlantBankRowSideBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat llLevel1, @NonNull LinearLayoutCompat llLevel2,
      @NonNull LinearLayoutCompat llLevel3, @NonNull LinearLayoutCompat llLevel4,
      @NonNull LinearLayoutCompat llLevel5) {
    this.root = root;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.llLevel4 = llLevel4;
    this.llLevel5 = llLevel5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderPlantBankRowSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlantBankRowSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so a null parent with attachToParent true
    // throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.header_plant_bank_row_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlantBankRowSideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Example: if ll_level_1 and ll_level_2 resolve but ll_level_3 does not, id still holds
    // R.id.ll_level_3 when the break lands and the message names that view; ll_level_4 and
    // ll_level_5 are never looked up.
    missingId: {
      id = R.id.ll_level_1;
      // findChildViewById is generic, so a view with this id but a different type fails with
      // ClassCastException at this assignment instead of returning null.
      LinearLayoutCompat llLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_level_2;
      LinearLayoutCompat llLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_level_3;
      LinearLayoutCompat llLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.ll_level_4;
      LinearLayoutCompat llLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel4 == null) {
        break missingId;
      }

      id = R.id.ll_level_5;
      LinearLayoutCompat llLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel5 == null) {
        break missingId;
      }

      return new HeaderPlantBankRowSideBinding((ConstraintLayout) rootView, llLevel1, llLevel2,
          llLevel3, llLevel4, llLevel5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
