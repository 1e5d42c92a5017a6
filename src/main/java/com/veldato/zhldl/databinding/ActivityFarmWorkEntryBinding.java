/*
 * Binds the activity_farm_work_entry layout to typed fields, so callers reach its 29 child views
 * and the root without repeated lookups. Callers either use inflate, which builds the tree from
 * that layout, may add it to a parent and then hands it to bind, or call bind directly on a tree
 * they already hold. bind looks up every required child id in a fixed order and builds the holder
 * only when all of them are found. If any id is absent, it throws an exception naming the first
 * missing id, so a partly filled binding is never returned.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views that existed
 * when bind ran and does not follow later changes to the tree.
 */
public final class ActivityFarmWorkEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clGreenhouse;

  @NonNull
  public final ConstraintLayout clWorkDate;

  @NonNull
  public final ConstraintLayout clWorkRound;

  @NonNull
  public final ConstraintLayout clWorkflow;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView ivClearWorkRound;

  @NonNull
  public final ImageView ivIconDate;

  @NonNull
  public final ImageView ivIconGreenhouse;

  @NonNull
  public final ImageView ivIconWorkRound;

  @NonNull
  public final ImageView ivIconWorkflow;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llWorkScopeOperation;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ShapeTextView tvFarmWorkEntry;

  @NonNull
  public final ShapeTextView tvFarmWorkEntryList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWorkDate;

  @NonNull
  public final TextView tvWorkDateDesc;

  @NonNull
  public final TextView tvWorkGreenhouse;

  @NonNull
  public final TextView tvWorkGreenhouseDesc;

  @NonNull
  public final TextView tvWorkRound;

  @NonNull
  public final TextView tvWorkRoundDesc;

  @NonNull
  public final TextView tvWorkRoundRequire;

  @NonNull
  public final TextView tvWorkSave;

  @NonNull
  public final AppCompatTextView tvWorkScopeTitle;

  @NonNull
  public final ShapeTextView tvWorkSubmit;

  @NonNull
  public final TextView tvWorkflow;

  @NonNull
  public final TextView tvWorkflowDesc;

  /**
   * Only assigns each argument to its field, with no lookups or checks. The non-null promise of
   * the annotations holds because bind tests every lookup before it calls this constructor.
   */
  public ActivityFarmWorkEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clGreenhouse, @NonNull ConstraintLayout clWorkDate,
      @NonNull ConstraintLayout clWorkRound, @NonNull ConstraintLayout clWorkflow,
      @NonNull EditText etSearch, @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageView ivClearWorkRound, @NonNull ImageView ivIconDate,
      @NonNull ImageView ivIconGreenhouse, @NonNull ImageView ivIconWorkRound,
      @NonNull ImageView ivIconWorkflow, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayoutCompat llWorkScopeOperation, @NonNull TextView textView,
      @NonNull ShapeTextView tvFarmWorkEntry, @NonNull ShapeTextView tvFarmWorkEntryList,
      @NonNull TextView tvSearch, @NonNull TextView tvWorkDate, @NonNull TextView tvWorkDateDesc,
      @NonNull TextView tvWorkGreenhouse, @NonNull TextView tvWorkGreenhouseDesc,
      @NonNull TextView tvWorkRound, @NonNull TextView tvWorkRoundDesc,
      @NonNull TextView tvWorkRoundRequire, @NonNull TextView tvWorkSave,
      @NonNull AppCompatTextView tvWorkScopeTitle, @NonNull ShapeTextView tvWorkSubmit,
      @NonNull TextView tvWorkflow, @NonNull TextView tvWorkflowDesc) {
    this.rootView = rootView;
    this.clGreenhouse = clGreenhouse;
    this.clWorkDate = clWorkDate;
    this.clWorkRound = clWorkRound;
    this.clWorkflow = clWorkflow;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivClearWorkRound = ivClearWorkRound;
    this.ivIconDate = ivIconDate;
    this.ivIconGreenhouse = ivIconGreenhouse;
    this.ivIconWorkRound = ivIconWorkRound;
    this.ivIconWorkflow = ivIconWorkflow;
    this.llSearch = llSearch;
    this.llWorkScopeOperation = llWorkScopeOperation;
    this.textView = textView;
    this.tvFarmWorkEntry = tvFarmWorkEntry;
    this.tvFarmWorkEntryList = tvFarmWorkEntryList;
    this.tvSearch = tvSearch;
    this.tvWorkDate = tvWorkDate;
    this.tvWorkDateDesc = tvWorkDateDesc;
    this.tvWorkGreenhouse = tvWorkGreenhouse;
    this.tvWorkGreenhouseDesc = tvWorkGreenhouseDesc;
    this.tvWorkRound = tvWorkRound;
    this.tvWorkRoundDesc = tvWorkRoundDesc;
    this.tvWorkRoundRequire = tvWorkRoundRequire;
    this.tvWorkSave = tvWorkSave;
    this.tvWorkScopeTitle = tvWorkScopeTitle;
    this.tvWorkSubmit = tvWorkSubmit;
    this.tvWorkflow = tvWorkflow;
    this.tvWorkflowDesc = tvWorkflowDesc;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. With no parent, the inflater cannot give the root
   * layout params from one, and the caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ActivityFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. A null parent with attachToParent
   * true fails at parent.addView.
   */
  @NonNull
  public static ActivityFarmWorkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. The addView below is then the only place the tree gets attached, which keeps the
    // returned root equal to the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_farm_work_entry, parent, false);
    // When this is true, the root is added before bind runs. If bind then throws for a missing
    // child, the half-bound root stays inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * The argument must be the root of this layout. After all lookups succeed, it is cast to
   * LinearLayoutCompat, so a root of any other type fails with ClassCastException even when every
   * child id is present.
   */
  @NonNull
  public static ActivityFarmWorkEntryBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id kept in "id" for the error message.
    int id;
    // Falling off the end of this block means every lookup succeeded, and the return inside it
    // ends the method. Every path that reaches the code after the block comes from a break, and at
    // that point id holds the id that was not found.
    missingId: {
      id = R.id.cl_greenhouse;
      // ViewBindings.findChildViewById searches below rootView for the id and gives null when
      // nothing matches, which is the only signal of a missing view here.
      ConstraintLayout clGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (clGreenhouse == null) {
        break missingId;
      }

      id = R.id.cl_work_date;
      ConstraintLayout clWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDate == null) {
        break missingId;
      }

      id = R.id.cl_work_round;
      ConstraintLayout clWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (clWorkRound == null) {
        break missingId;
      }

      id = R.id.cl_workflow;
      ConstraintLayout clWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (clWorkflow == null) {
        break missingId;
      }

      // Each lookup's result is assigned to the declared view type through an unchecked generic
      // cast. A view that matches the id but has a different type fails with ClassCastException at
      // this assignment rather than breaking out.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear_work_round;
      AppCompatImageView ivClearWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (ivClearWorkRound == null) {
        break missingId;
      }

      id = R.id.iv_icon_date;
      ImageView ivIconDate = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDate == null) {
        break missingId;
      }

      id = R.id.iv_icon_greenhouse;
      ImageView ivIconGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGreenhouse == null) {
        break missingId;
      }

      id = R.id.iv_icon_work_round;
      ImageView ivIconWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorkRound == null) {
        break missingId;
      }

      id = R.id.iv_icon_workflow;
      ImageView ivIconWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorkflow == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_work_scope_operation;
      LinearLayoutCompat llWorkScopeOperation = ViewBindings.findChildViewById(rootView, id);
      if (llWorkScopeOperation == null) {
        break missingId;
      }

      // The id keeps the mixed-case name textView, unlike the snake_case ids around it, and its
      // field uses the same name.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_farm_work_entry;
      ShapeTextView tvFarmWorkEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmWorkEntry == null) {
        break missingId;
      }

      id = R.id.tv_farm_work_entry_list;
      ShapeTextView tvFarmWorkEntryList = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmWorkEntryList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_work_date;
      TextView tvWorkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDate == null) {
        break missingId;
      }

      id = R.id.tv_work_date_desc;
      TextView tvWorkDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_greenhouse;
      TextView tvWorkGreenhouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGreenhouse == null) {
        break missingId;
      }

      id = R.id.tv_work_greenhouse_desc;
      TextView tvWorkGreenhouseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGreenhouseDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_round;
      TextView tvWorkRound = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRound == null) {
        break missingId;
      }

      id = R.id.tv_work_round_desc;
      TextView tvWorkRoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRoundDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_round_require;
      TextView tvWorkRoundRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkRoundRequire == null) {
        break missingId;
      }

      id = R.id.tv_work_save;
      TextView tvWorkSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSave == null) {
        break missingId;
      }

      id = R.id.tv_work_scope_title;
      AppCompatTextView tvWorkScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkScopeTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_submit;
      ShapeTextView tvWorkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSubmit == null) {
        break missingId;
      }

      id = R.id.tv_workflow;
      TextView tvWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflow == null) {
        break missingId;
      }

      id = R.id.tv_workflow_desc;
      TextView tvWorkflowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkflowDesc == null) {
        break missingId;
      }

      // This is reached only after all 29 lookups returned non-null views, in the same order as
      // the constructor's parameters.
      return new ActivityFarmWorkEntryBinding((LinearLayoutCompat) rootView, clGreenhouse,
          clWorkDate, clWorkRound, clWorkflow, etSearch, fragmentContainer, ivClearWorkRound,
          ivIconDate, ivIconGreenhouse, ivIconWorkRound, ivIconWorkflow, llSearch,
          llWorkScopeOperation, textView, tvFarmWorkEntry, tvFarmWorkEntryList, tvSearch, tvWorkDate,
          tvWorkDateDesc, tvWorkGreenhouse, tvWorkGreenhouseDesc, tvWorkRound, tvWorkRoundDesc,
          tvWorkRoundRequire, tvWorkSave, tvWorkScopeTitle, tvWorkSubmit, tvWorkflow, tvWorkflowDesc);
    }
    // Example: if every lookup before tv_search succeeds and tv_search is absent, id still equals
    // R.id.tv_search when the break runs. getResourceName then turns it into a string of the form
    // package:id/tv_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a resource exception, so callers that catch missing
    // views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
