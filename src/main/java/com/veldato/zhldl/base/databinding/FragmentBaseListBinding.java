/*
 * Binds fragment_base_list, a FrameLayout root with one RecyclerView, to a holder. inflate creates
 * the tree, and bind checks for recycler_view_alias below the root, throwing with that id's
 * resource name if it is absent. The root is cast to FrameLayout without a check, so a view of
 * another type passed to bind throws a ClassCastException.
 */
package com.veldato.zhldl.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.base.R;

/**
 * Holds the views of fragment_base_list; every child listed here is required and bind throws when
 * one is absent.
 */
public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAlias;

  public FragmentBaseListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView
      recyclerViewAlias) {
    this.rootView = rootView;
    this.recyclerViewAlias = recyclerViewAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root the layout's own
    // FrameLayout even when attachToParent is true. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's descendants are searched, so the id must be on a child, not on the
      // FrameLayout itself.
      id = R.id.recycler_view_alias;
      RecyclerView recyclerViewAlias = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlias == null) {
        break missingId;
      }

      return new FragmentBaseListBinding((FrameLayout) rootView, recyclerViewAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
