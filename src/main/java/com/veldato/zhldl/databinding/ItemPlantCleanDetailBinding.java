/*
 * Wraps an inflated item_plant_clean_detail layout, whose root is a LinearLayout, and keeps direct
 * references to the five TextViews inside it so callers skip repeated findViewById calls. Both
 * inflate overloads end in bind, which looks up each child by id and casts the root. It then
 * returns a fully populated instance or throws, naming the first absent id. Every field is final
 * and set once in the constructor, so an instance never changes which views it points to.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_plant_clean_detail}.
 * @noinspection unused
 */
public final class ItemPlantCleanDetailBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, so getRoot returns exactly the view the inflater
   * produced.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBay;

  @NonNull
  public final TextView tvCleanReason;

  @NonNull
  public final TextView tvCleanType;

  @NonNull
  public final TextView tvHeadCount;

  @NonNull
  public final TextView tvPlantCount;

  /**
   * Stores the arguments as given without checking them; bind is the path that ensures each one
   * was actually found.
   */
  public ItemPlantCleanDetailBinding(@NonNull LinearLayout root, @NonNull TextView tvBay,
      @NonNull TextView tvCleanReason, @NonNull TextView tvCleanType,
      @NonNull TextView tvHeadCount, @NonNull TextView tvPlantCount) {
    this.root = root;
    this.tvBay = tvBay;
    this.tvCleanReason = tvCleanReason;
    this.tvCleanType = tvCleanType;
    this.tvHeadCount = tvHeadCount;
    this.tvPlantCount = tvPlantCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantCleanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout attributes, and the returned
    // root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it; attaching is
    // always false here and done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_plant_clean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantCleanDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_bay;
      TextView tvBay = ViewBindings.findChildViewById(rootView, id);
      if (tvBay == null) {
        break missingId;
      }

      id = R.id.tv_clean_reason;
      TextView tvCleanReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanReason == null) {
        break missingId;
      }

      id = R.id.tv_clean_type;
      TextView tvCleanType = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanType == null) {
        break missingId;
      }

      id = R.id.tv_head_count;
      TextView tvHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadCount == null) {
        break missingId;
      }

      id = R.id.tv_plant_count;
      TextView tvPlantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantCount == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ItemPlantCleanDetailBinding((LinearLayout) rootView, tvBay, tvCleanReason,
          tvCleanType, tvHeadCount, tvPlantCount);
    }
    // Reached only through a break, with id still holding the failed lookup; if tv_bay and
    // tv_plant_count were both absent, tv_bay is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
