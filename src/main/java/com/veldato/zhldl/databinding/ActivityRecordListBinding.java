/*
 * Binds the activity_record_list layout: a LinearLayout root with an inner LinearLayout, a
 * RecyclerView, a GYSwipeRefreshLayout, a TextView and a ShapeTextView. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the five ids in order and builds the
 * binding only if each is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYSwipeRefreshLayout;

public final class ActivityRecordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * An inner LinearLayout with id ll_content, separate from the root held in rootView; getRoot
     * returns the root, not this one.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final GYSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvBase;

    @NonNull
    public final ShapeTextView tvFilter;

    /**
     * No null checks here; bind supplies views it has already found.
     */
    public ActivityRecordListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull RecyclerView recyclerView,
            @NonNull GYSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBase,
            @NonNull ShapeTextView tvFilter) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvBase = tvBase;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root element's layout_ attributes have nothing to be resolved
        // against and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root pointing at the layout's own root for bind; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordListBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups in order; a null breaks out with id left at the absent view's id.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            GYSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_base;
            TextView tvBase = ViewBindings.findChildViewById(rootView, id);
            if (tvBase == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            ShapeTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            return new ActivityRecordListBinding((LinearLayout) rootView, llContent, recyclerView,
                    swipeRefreshLayout, tvBase, tvFilter);
        }
        // Yields the id in package:type/entry form, for example a name ending
        // ":id/swipe_refresh_layout" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
