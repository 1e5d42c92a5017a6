/*
 * Binds item_clean_item_new under a LinearLayout root, with the same five child ids and types as
 * the item_clean binding. inflate creates the view and delegates to bind, which resolves the
 * children in a fixed order and constructs the binding only when every one is found. A missing id
 * stops the search and is named in a NullPointerException. Because the ids match, callers can
 * treat the fields of both bindings alike, but the two classes share no type beyond ViewBinding.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemCleanItemNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final EditText etBay;

  @NonNull
  public final EditText etHeadCount;

  @NonNull
  public final EditText etPlantCount;

  @NonNull
  public final TextView tvCleanReason;

  public ItemCleanItemNewBinding(@NonNull LinearLayout root, @NonNull ImageButton btnDelete,
      @NonNull EditText etBay, @NonNull EditText etHeadCount, @NonNull EditText etPlantCount,
      @NonNull TextView tvCleanReason) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.etBay = etBay;
    this.etHeadCount = etHeadCount;
    this.etPlantCount = etPlantCount;
    this.tvCleanReason = tvCleanReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCleanItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating item_clean_item_new here is the only difference in behaviour from the item_clean
    // binding.
    View root = inflater.inflate(R.layout.item_clean_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanItemNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Each lookup assigns id first, so a break always leaves id set to the lookup that failed.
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

      id = R.id.tv_clean_reason;
      // A view found under tv_clean_reason must be a TextView or a subclass; otherwise the
      // assignment throws ClassCastException.
      TextView tvCleanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanReason == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new ItemCleanItemNewBinding((LinearLayout) rootView, btnDelete, etBay, etHeadCount,
          etPlantCount, tvCleanReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
