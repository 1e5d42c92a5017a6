/*
 * Holds a typed reference to each of the thirty-one id-bearing child views of the
 * fragment_technical_notice_preview layout, plus its LinearLayoutCompat root, so callers use
 * fields instead of repeated id lookups. Callers either use inflate, which builds the layout,
 * optionally adds it to a parent and then calls bind, or call bind on a root already inflated from
 * this layout. bind resolves the ids one after another and builds the object only when every view
 * is found. The first absent id ends the search with an exception naming that resource. All fields
 * are final and set once in the constructor.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.widget.TechnicalNoticeItemView;

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot; here that root is
 * the LinearLayoutCompat itself.
 */
public final class FragmentTechnicalNoticePreviewBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayoutCompat. getRoot
   * returns it, so this view, not any child field, is the one to attach or return as content.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llExecute;

  @NonNull
  public final LinearLayoutCompat llPlanterFeedback;

  @NonNull
  public final LinearLayoutCompat llQualityFeedback;

  @NonNull
  public final LinearLayoutCompat llQualityItem;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayoutCompat ll fields above it, so code that
   * casts or configures it must use the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout llType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * planterRecycler and qualityRecycler are both RecyclerView, so the compiler cannot catch the
   * two being swapped in the constructor call; only bind keeps each matched to its own id.
   */
  @NonNull
  public final RecyclerView planterRecycler;

  @NonNull
  public final RecyclerView qualityRecycler;

  /**
   * The seventeen tn fields share one type, so each is tied to its view only through its own id in
   * bind. Exchanging two ids in the layout would compile and run but fill the wrong fields.
   */
  @NonNull
  public final TechnicalNoticeItemView tnCategory;

  @NonNull
  public final TechnicalNoticeItemView tnClassify;

  @NonNull
  public final TechnicalNoticeItemView tnDepartment;

  @NonNull
  public final TechnicalNoticeItemView tnEffectiveDate;

  @NonNull
  public final TechnicalNoticeItemView tnExecuteDate;

  @NonNull
  public final TechnicalNoticeItemView tnExecutor;

  @NonNull
  public final TechnicalNoticeItemView tnMaterial;

  @NonNull
  public final TechnicalNoticeItemView tnName;

  @NonNull
  public final TechnicalNoticeItemView tnNo;

  @NonNull
  public final TechnicalNoticeItemView tnNoticeTitle;

  @NonNull
  public final TechnicalNoticeItemView tnReceiveBase;

  @NonNull
  public final TechnicalNoticeItemView tnReceiveDepartment;

  @NonNull
  public final TechnicalNoticeItemView tnReceiver;

  @NonNull
  public final TechnicalNoticeItemView tnSendBase;

  @NonNull
  public final TechnicalNoticeItemView tnSendDate;

  @NonNull
  public final TechnicalNoticeItemView tnSendDepartment;

  @NonNull
  public final TechnicalNoticeItemView tnSender;

  /**
   * The only field typed ShapeTextView; the view with id tv_company_name must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvCompanyName;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPlanterFeedback;

  @NonNull
  public final TextView tvQualityItems;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references exactly as given and checks none of them. The non-null guarantee comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public FragmentTechnicalNoticePreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llExecute, @NonNull LinearLayoutCompat llPlanterFeedback,
      @NonNull LinearLayoutCompat llQualityFeedback, @NonNull LinearLayoutCompat llQualityItem,
      @NonNull ConstraintLayout llType, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView planterRecycler, @NonNull RecyclerView qualityRecycler,
      @NonNull TechnicalNoticeItemView tnCategory, @NonNull TechnicalNoticeItemView tnClassify,
      @NonNull TechnicalNoticeItemView tnDepartment, @NonNull TechnicalNoticeItemView tnEffectiveDate,
      @NonNull TechnicalNoticeItemView tnExecuteDate, @NonNull TechnicalNoticeItemView tnExecutor,
      @NonNull TechnicalNoticeItemView tnMaterial, @NonNull TechnicalNoticeItemView tnName,
      @NonNull TechnicalNoticeItemView tnNo, @NonNull TechnicalNoticeItemView tnNoticeTitle,
      @NonNull TechnicalNoticeItemView tnReceiveBase,
      @NonNull TechnicalNoticeItemView tnReceiveDepartment,
      @NonNull TechnicalNoticeItemView tnReceiver, @NonNull TechnicalNoticeItemView tnSendBase,
      @NonNull TechnicalNoticeItemView tnSendDate,
      @NonNull TechnicalNoticeItemView tnSendDepartment, @NonNull TechnicalNoticeItemView tnSender,
      @NonNull ShapeTextView tvCompanyName, @NonNull TextView tvModify, @NonNull TextView tvNew,
      @NonNull TextView tvPlanterFeedback, @NonNull TextView tvQualityItems,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llExecute = llExecute;
    this.llPlanterFeedback = llPlanterFeedback;
    this.llQualityFeedback = llQualityFeedback;
    this.llQualityItem = llQualityItem;
    this.llType = llType;
    this.nestedScrollView = nestedScrollView;
    this.planterRecycler = planterRecycler;
    this.qualityRecycler = qualityRecycler;
    this.tnCategory = tnCategory;
    this.tnClassify = tnClassify;
    this.tnDepartment = tnDepartment;
    this.tnEffectiveDate = tnEffectiveDate;
    this.tnExecuteDate = tnExecuteDate;
    this.tnExecutor = tnExecutor;
    this.tnMaterial = tnMaterial;
    this.tnName = tnName;
    this.tnNo = tnNo;
    this.tnNoticeTitle = tnNoticeTitle;
    this.tnReceiveBase = tnReceiveBase;
    this.tnReceiveDepartment = tnReceiveDepartment;
    this.tnReceiver = tnReceiver;
    this.tnSendBase = tnSendBase;
    this.tnSendDate = tnSendDate;
    this.tnSendDepartment = tnSendDepartment;
    this.tnSender = tnSender;
    this.tvCompanyName = tvCompanyName;
    this.tvModify = tvModify;
    this.tvNew = tvNew;
    this.tvPlanterFeedback = tvPlanterFeedback;
    this.tvQualityItems = tvQualityItems;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root on every call; all the child fields were found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentTechnicalNoticePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent-generated LayoutParams, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechnicalNoticePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build fitting LayoutParams from the root's layout_
    // attributes. Attaching is passed as false and is done instead by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_technical_notice_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat inflated from this layout. A different root type fails
   * at the final cast with ClassCastException, and a root without these ids fails with the
   * exception at the end.
   */
  @NonNull
  public static FragmentTechnicalNoticePreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it. Only a full set of
    // views reaches the return inside, so the constructor never receives null.
    missingId: {
      // Lookups follow field order, and if several ids are absent, only the first in this sequence
      // is reported. For example, with ll_execute and web_view both missing, the message names
      // ll_execute.
      id = R.id.ll_execute;
      LinearLayoutCompat llExecute = ViewBindings.findChildViewById(rootView, id);
      if (llExecute == null) {
        break missingId;
      }

      id = R.id.ll_planter_feedback;
      LinearLayoutCompat llPlanterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llPlanterFeedback == null) {
        break missingId;
      }

      id = R.id.ll_quality_feedback;
      LinearLayoutCompat llQualityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llQualityFeedback == null) {
        break missingId;
      }

      id = R.id.ll_quality_item;
      LinearLayoutCompat llQualityItem = ViewBindings.findChildViewById(rootView, id);
      if (llQualityItem == null) {
        break missingId;
      }

      id = R.id.ll_type;
      ConstraintLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.planter_recycler;
      RecyclerView planterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planterRecycler == null) {
        break missingId;
      }

      id = R.id.quality_recycler;
      RecyclerView qualityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qualityRecycler == null) {
        break missingId;
      }

      // The seventeen TechnicalNoticeItemView lookups start here. Each stores into the local of
      // the same name, which later goes to the matching constructor parameter.
      id = R.id.tn_category;
      TechnicalNoticeItemView tnCategory = ViewBindings.findChildViewById(rootView, id);
      if (tnCategory == null) {
        break missingId;
      }

      id = R.id.tn_classify;
      TechnicalNoticeItemView tnClassify = ViewBindings.findChildViewById(rootView, id);
      if (tnClassify == null) {
        break missingId;
      }

      id = R.id.tn_department;
      TechnicalNoticeItemView tnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tnDepartment == null) {
        break missingId;
      }

      id = R.id.tn_effective_date;
      TechnicalNoticeItemView tnEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tnEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tn_execute_date;
      TechnicalNoticeItemView tnExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (tnExecuteDate == null) {
        break missingId;
      }

      id = R.id.tn_executor;
      TechnicalNoticeItemView tnExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tnExecutor == null) {
        break missingId;
      }

      id = R.id.tn_material;
      TechnicalNoticeItemView tnMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tnMaterial == null) {
        break missingId;
      }

      id = R.id.tn_name;
      TechnicalNoticeItemView tnName = ViewBindings.findChildViewById(rootView, id);
      if (tnName == null) {
        break missingId;
      }

      id = R.id.tn_no;
      TechnicalNoticeItemView tnNo = ViewBindings.findChildViewById(rootView, id);
      if (tnNo == null) {
        break missingId;
      }

      id = R.id.tn_notice_title;
      TechnicalNoticeItemView tnNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tnNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tn_receive_base;
      TechnicalNoticeItemView tnReceiveBase = ViewBindings.findChildViewById(rootView, id);
      if (tnReceiveBase == null) {
        break missingId;
      }

      id = R.id.tn_receive_department;
      TechnicalNoticeItemView tnReceiveDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tnReceiveDepartment == null) {
        break missingId;
      }

      id = R.id.tn_receiver;
      TechnicalNoticeItemView tnReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tnReceiver == null) {
        break missingId;
      }

      id = R.id.tn_send_base;
      TechnicalNoticeItemView tnSendBase = ViewBindings.findChildViewById(rootView, id);
      if (tnSendBase == null) {
        break missingId;
      }

      id = R.id.tn_send_date;
      TechnicalNoticeItemView tnSendDate = ViewBindings.findChildViewById(rootView, id);
      if (tnSendDate == null) {
        break missingId;
      }

      id = R.id.tn_send_department;
      TechnicalNoticeItemView tnSendDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tnSendDepartment == null) {
        break missingId;
      }

      id = R.id.tn_sender;
      TechnicalNoticeItemView tnSender = ViewBindings.findChildViewById(rootView, id);
      if (tnSender == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      // findChildViewById is generic, so if tv_company_name is on a view of another class, this
      // assignment throws ClassCastException instead of yielding null.
      ShapeTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_planter_feedback;
      TextView tvPlanterFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanterFeedback == null) {
        break missingId;
      }

      id = R.id.tv_quality_items;
      TextView tvQualityItems = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityItems == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all thirty-one children were found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a wrong root type that still has
      // all ids fails here with ClassCastException. Arguments must follow the constructor's
      // parameter order, since many neighbours share a type.
      return new FragmentTechnicalNoticePreviewBinding((LinearLayoutCompat) rootView, llExecute,
          llPlanterFeedback, llQualityFeedback, llQualityItem, llType, nestedScrollView,
          planterRecycler, qualityRecycler, tnCategory, tnClassify, tnDepartment, tnEffectiveDate,
          tnExecuteDate, tnExecutor, tnMaterial, tnName, tnNo, tnNoticeTitle, tnReceiveBase,
          tnReceiveDepartment, tnReceiver, tnSendBase, tnSendDate, tnSendDepartment, tnSender,
          tvCompanyName, tvModify, tvNew, tvPlanterFeedback, tvQualityItems, webView);
    }
    // id still holds the value from the lookup that failed, so getResourceName gives its full
    // package:type/entry name. That call itself throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate methods yield either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
