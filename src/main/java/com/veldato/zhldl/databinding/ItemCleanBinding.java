/*
 * Binds item_clean, a LinearLayout row with an ImageButton, three EditTexts and a TextView.
 * inflate builds the row and hands it to bind, which resolves btn_delete, et_bay, et_head_count,
 * et_plant_count and tv_clean_reason in that order. The binding is constructed only when all five
 * are present; the first id not found is turned into a resource name and thrown in a
 * NullPointerException.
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

public final class ItemCleanBinding implements ViewBinding {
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

  public ItemCleanBinding(@NonNull LinearLayout root, @NonNull ImageButton btnDelete,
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
  public static ItemCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row and parent only supplies layout parameters; if
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.item_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Example: with btn_delete and et_bay present but et_head_count absent, id is
    // R.id.et_head_count at the break and the last two ids are never checked.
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
      TextView tvCleanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanReason == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the children are stored as found, with no text or
      // listeners set here.
      return new ItemCleanBinding((LinearLayout) rootView, btnDelete, etBay, etHeadCount,
          etPlantCount, tvCleanReason);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
