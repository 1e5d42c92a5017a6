/*
 * Binds the item_plant_fill_seedling_detail layout: a LinearLayout root holding three TextViews.
 * Inflation always goes through bind. bind finds the three children in a fixed order and builds an
 * immutable holder, or throws a NullPointerException naming the id that could not be found.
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
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_plant_fill_seedling_detail}.
 * @noinspection unused
 */
public final class ItemPlantFillSeedlingDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBay;

  @NonNull
  public final TextView tvHeadCount;

  @NonNull
  public final TextView tvPlantCount;

  /**
   * Assigns each view once; nothing here verifies the views, so callers other than bind must pass
   * real children of root.
   */
  public ItemPlantFillSeedlingDetailBinding(@NonNull LinearLayout root, @NonNull TextView tvBay,
      @NonNull TextView tvHeadCount, @NonNull TextView tvPlantCount) {
    this.root = root;
    this.tvBay = tvBay;
    this.tvHeadCount = tvHeadCount;
    this.tvPlantCount = tvPlantCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlantFillSeedlingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout params
    // come from neither a container nor the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantFillSeedlingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag is honoured by the addView below
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plant_fill_seedling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantFillSeedlingDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_bay;
      TextView tvBay = ViewBindings.findChildViewById(rootView, id);
      if (tvBay == null) {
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

      // Only reached once all three lookups succeeded; the cast needs the inflated root to be a
      // LinearLayout.
      return new ItemPlantFillSeedlingDetailBinding((LinearLayout) rootView, tvBay, tvHeadCount,
          tvPlantCount);
    }
    // With tv_head_count missing, id equals R.id.tv_head_count here, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
