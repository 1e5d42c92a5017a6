/*
 * Binds item_add_head, a LinearLayoutCompat row holding an ImageButton and two EditTexts. inflate
 * builds the row and passes it to bind, which looks up btn_delete, et_bay and et_head_count in
 * that order. The binding is built only when all three are found; otherwise the first absent id is
 * reported in a NullPointerException.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemAddHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final EditText etBay;

  @NonNull
  public final EditText etHeadCount;

  public ItemAddHeadBinding(@NonNull LinearLayoutCompat root, @NonNull ImageButton btnDelete,
      @NonNull EditText etBay, @NonNull EditText etHeadCount) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.etBay = etBay;
    this.etHeadCount = etHeadCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root's layout parameters from XML are
    // not applied until the row is added to a parent.
    View root = inflater.inflate(R.layout.item_add_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddHeadBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // A view with this id but a different class fails with ClassCastException on assignment,
      // since the lookup's return type is inferred from the variable.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.et_bay;
      EditText etBay = ViewBindings.findChildViewById(rootView, id);
      if (etBay == null) {
        break missingId;
      }

      id = R.id.et_head_count;
      EditText etHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (etHeadCount == null) {
        break missingId;
      }

      return new ItemAddHeadBinding((LinearLayoutCompat) rootView, btnDelete, etBay, etHeadCount);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
