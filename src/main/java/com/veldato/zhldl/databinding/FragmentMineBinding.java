/*
 * Holds typed references to the views of the "mine" layout: a ConstraintLayout root holding an
 * avatar image, a ShapeRecyclerView and two TextViews. The inflate overloads create the view tree
 * and hand it to bind. bind resolves the four children in a fixed order and throws on the first
 * one it cannot find, so a returned binding has every field non-null.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.ShapeRecyclerView;
import com.veldato.zhldl.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final TextView userName;

  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ShapeRecyclerView recyclerView, @NonNull TextView debugText,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.recyclerView = recyclerView;
    this.debugText = debugText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so its layout params are applied, while
    // attaching is left to the addView step.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break reports exactly the first missing id. For
    // example, if tv_debug is absent, the avatar and recycler checks pass and id still holds
    // R.id.tv_debug.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ShapeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView debugText = ViewBindings.findChildViewById(rootView, id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentMineBinding((ConstraintLayout) rootView, avatar, recyclerView, debugText,
          userName);
    }
    // getResourceName turns the int id into its full resource name, so the exception text names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
