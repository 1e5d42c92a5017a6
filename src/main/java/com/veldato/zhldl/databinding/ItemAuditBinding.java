/*
 * Binds item_audit, whose root is a CardView holding five TextViews. inflate builds the card and
 * delegates to bind. bind checks tv_audit_status, tv_content, tv_date, tv_option and tv_title in
 * that order and returns a binding only when all five exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemAuditBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTitle;

  public ItemAuditBinding(@NonNull CardView root, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvOption,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvAuditStatus = tvAuditStatus;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is never attached by the inflater itself, only by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    // Lookups stop at the first null, so a layout missing both tv_content and tv_title reports
    // only tv_content.
    missingId: {
      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Other bindings reuse the id tv_date, but the search is scoped to rootView, so only a view
      // inside this card matches.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new ItemAuditBinding((CardView) rootView, tvAuditStatus, tvContent, tvDate, tvOption,
          tvTitle);
    }
    // id is the value last assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
