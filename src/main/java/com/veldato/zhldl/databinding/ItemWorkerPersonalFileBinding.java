/*
 * Binds the item_worker_personal_file layout, whose root is a CardView, to six TextView fields.
 * inflate builds the tree, attaches it only on request, and passes the root to bind. bind looks up
 * each text view by id in a fixed order, then either returns a holder of all six views plus the
 * root or throws, naming the first id it could not find.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Holder of the card root and its text views; every field is final and filled by a single
 * constructor call from bind.
 */
public final class ItemWorkerPersonalFileBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView workerTypeText;

  /**
   * Assigns the references without checking them; non-null holds only because bind verifies every
   * lookup before calling this.
   */
  public ItemWorkerPersonalFileBinding(@NonNull CardView rootView,
      @NonNull TextView departmentText, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView positionText, @NonNull TextView statusText,
      @NonNull TextView workerTypeText) {
    this.rootView = rootView;
    this.departmentText = departmentText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.positionText = positionText;
    this.statusText = statusText;
    this.workerTypeText = workerTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerPersonalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root by hand when asked, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemWorkerPersonalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_worker_personal_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerPersonalFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // failed lookup. For example, a layout that lacks tv_phone fails on the third lookup with id
    // equal to R.id.tv_phone, and tv_position is never searched.
    missingId: {
      id = R.id.tv_department;
      TextView departmentText = ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_worker_type;
      TextView workerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (workerTypeText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemWorkerPersonalFileBinding((CardView) rootView, departmentText, nameText,
          phoneText, positionText, statusText, workerTypeText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
