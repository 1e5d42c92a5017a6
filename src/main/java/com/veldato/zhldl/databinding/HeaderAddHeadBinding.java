/*
 * Binds the header_add_head layout: a LinearLayout root holding the btn_add ImageButton, the
 * cl_date ConstraintLayout and the tv_date_desc TextView. inflate creates the view, adds it to a
 * parent only when asked, and then calls bind. bind looks up the three ids in that order and
 * throws, naming the first one absent.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class HeaderAddHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final TextView tvDateDesc;

  public HeaderAddHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ConstraintLayout clDate, @NonNull TextView tvDateDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clDate = clDate;
    this.tvDateDesc = tvDateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but never lets the inflater attach. The addView
    // below does that when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.header_add_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddHeadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids are shared with other header bindings in this package. bind only checks that
      // each id exists under this root, not which layout the root came from.
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView tvDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDesc == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast after all lookups pass.
      return new HeaderAddHeadBinding((LinearLayout) rootView, btnAdd, clDate, tvDateDesc);
    }
    // id holds the first id that was not found, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
