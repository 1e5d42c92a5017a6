/*
 * Binds the activity_worker_personal_file_detail layout to final typed fields. The layout is a
 * LinearLayout holding one ImageButton, ten WorkerDetailItemView rows and five TextViews. inflate
 * creates the tree and hands it to bind, which must find all sixteen child views or throw. Only
 * then is the constructor called, so a binding built by bind has every field set. getRoot returns
 * the same LinearLayout the fields were found under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.WorkerDetailItemView;

public final class ActivityWorkerPersonalFileDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view; every other field is a descendant found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHideShow;

  /**
   * First of ten WorkerDetailItemView rows; each row field is filled from the matching item_ id,
   * such as item_address here.
   */
  @NonNull
  public final WorkerDetailItemView itemAddress;

  @NonNull
  public final WorkerDetailItemView itemAge;

  @NonNull
  public final WorkerDetailItemView itemBirthday;

  @NonNull
  public final WorkerDetailItemView itemDate;

  @NonNull
  public final WorkerDetailItemView itemEducation;

  @NonNull
  public final WorkerDetailItemView itemName;

  @NonNull
  public final WorkerDetailItemView itemOrganization;

  @NonNull
  public final WorkerDetailItemView itemPhone;

  @NonNull
  public final WorkerDetailItemView itemSex;

  @NonNull
  public final WorkerDetailItemView itemType;

  /**
   * The five TextView fields from here on are separate from the item rows and are found by tv_
   * ids.
   */
  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStatus;

  public ActivityWorkerPersonalFileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnHideShow, @NonNull WorkerDetailItemView itemAddress,
      @NonNull WorkerDetailItemView itemAge, @NonNull WorkerDetailItemView itemBirthday,
      @NonNull WorkerDetailItemView itemDate, @NonNull WorkerDetailItemView itemEducation,
      @NonNull WorkerDetailItemView itemName, @NonNull WorkerDetailItemView itemOrganization,
      @NonNull WorkerDetailItemView itemPhone, @NonNull WorkerDetailItemView itemSex,
      @NonNull WorkerDetailItemView itemType, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvIdNum, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvStatus) {
    // Only stores references; the @NonNull marks are lint hints, so a direct caller passing null
    // is not stopped here.
    this.rootView = rootView;
    this.btnHideShow = btnHideShow;
    this.itemAddress = itemAddress;
    this.itemAge = itemAge;
    this.itemBirthday = itemBirthday;
    this.itemDate = itemDate;
    this.itemEducation = itemEducation;
    this.itemName = itemName;
    this.itemOrganization = itemOrganization;
    this.itemPhone = itemPhone;
    this.itemSex = itemSex;
    this.itemType = itemType;
    this.tvDetailAddress = tvDetailAddress;
    this.tvIdNum = tvIdNum;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerPersonalFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerPersonalFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which bind needs; a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_worker_personal_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerPersonalFileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in alphabetical id order. Each writes id before searching, so breaking
    // out of the block leaves id set to the first view that was not found, and the later lookups
    // never run.
    missingId: {
      id = R.id.btn_hide_show;
      ImageButton btnHideShow = ViewBindings.findChildViewById(rootView, id);
      if (btnHideShow == null) {
        break missingId;
      }

      id = R.id.item_address;
      WorkerDetailItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_age;
      WorkerDetailItemView itemAge = ViewBindings.findChildViewById(rootView, id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      WorkerDetailItemView itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_date;
      WorkerDetailItemView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_education;
      WorkerDetailItemView itemEducation = ViewBindings.findChildViewById(rootView, id);
      if (itemEducation == null) {
        break missingId;
      }

      id = R.id.item_name;
      WorkerDetailItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_organization;
      WorkerDetailItemView itemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (itemOrganization == null) {
        break missingId;
      }

      id = R.id.item_phone;
      WorkerDetailItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_sex;
      WorkerDetailItemView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_type;
      WorkerDetailItemView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Last lookup; a view found under tv_status ends the chain and falls through to the
      // constructor call.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityWorkerPersonalFileDetailBinding((LinearLayout) rootView, btnHideShow,
          itemAddress, itemAge, itemBirthday, itemDate, itemEducation, itemName, itemOrganization,
          itemPhone, itemSex, itemType, tvDetailAddress, tvIdNum, tvName, tvPosition, tvStatus);
    }
    // Example: if btn_hide_show and item_address are found but item_age is missing, id is
    // R.id.item_age. getResourceName turns it into its package:id/item_age name, and the
    // NullPointerException carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
