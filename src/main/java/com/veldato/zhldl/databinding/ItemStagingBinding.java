/*
 * Binds the item_staging layout, rooted at a ShapeConstraintLayout, exposing an ImageView, two
 * TextViews and one ShapeTextView as final fields. Inflation always routes through bind. bind
 * resolves the four children in a fixed order and either constructs the holder or throws, naming
 * the first unresolved id. The root and tvCount use the library widget types, so the layout must
 * declare those exact classes.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeConstraintLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

/**
 * A view binding class for {@link com.veldato.zhldl.R.layout#item_staging}.
 * @noinspection unused
 */
public final class ItemStagingBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCheckDetail;

  /**
   * Unlike tvCheckDetail and tvTitle, this is a ShapeTextView, and bind infers that type when it
   * looks it up.
   */
  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the four children and the root unchecked; direct callers bypass bind's presence
   * checks.
   */
  public ItemStagingBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvCheckDetail, @NonNull ShapeTextView tvCount, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach means a true flag is honoured only by
    // addView below, which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_staging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStagingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      // findChildViewById takes its type from this assignment, so a plain TextView under tv_count
      // fails with a ClassCastException here rather than returning null.
      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; any other root class
      // fails after all four lookups succeed.
      return new ItemStagingBinding((ShapeConstraintLayout) rootView, ivIcon, tvCheckDetail,
          tvCount, tvTitle);
    }
    // With iv_icon present but tv_check_detail missing, the block breaks at the second check and
    // this names tv_check_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
