/*
 * Provides typed references into layout item_fill_seeding: a delete ImageButton and three EditText
 * fields beneath a LinearLayoutCompat root. Inflation is funnelled into bind, which requires all
 * four children and throws NullPointerException naming the first absent ID.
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

public final class ItemFillSeedingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton btnDelete;

  /**
   * Required by bind, so never null on a binding that bind returns; the same holds for the other
   * EditText fields.
   */
  @NonNull
  public final EditText etBay;

  @NonNull
  public final EditText etHeadCount;

  @NonNull
  public final EditText etPlantCount;

  public ItemFillSeedingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton btnDelete, @NonNull EditText etBay, @NonNull EditText etHeadCount,
      @NonNull EditText etPlantCount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etBay = etBay;
    this.etHeadCount = etHeadCount;
    this.etPlantCount = etPlantCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillSeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillSeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_fill_seeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillSeedingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so leaving the block early reports the failing
    // one.
    missingId: {
      id = R.id.btn_delete;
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

      id = R.id.et_plant_count;
      EditText etPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (etPlantCount == null) {
        break missingId;
      }

      // Reached only if all four children were found; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ItemFillSeedingBinding((LinearLayoutCompat) rootView, btnDelete, etBay,
          etHeadCount, etPlantCount);
    }
    // Example: with et_head_count absent, btn_delete and et_bay were found, id is
    // R.id.et_head_count, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
