/*
 * Binds the activity_rank layout: a ConstraintLayout root holding a background image, two
 * TabLayouts, a GYToolbar, a plain TextView, a ShapeTextView and a ViewPager2. inflate builds the
 * tree and hands its root to bind. bind resolves all seven ids in order and only then calls the
 * constructor, so a binding returned by bind has no null field. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.lib.widget.ShapeTextView;
import com.veldato.zhldl.R;
import com.veldato.zhldl.base.widget.GYToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A second TabLayout found by its own id time_tab_layout; it and tabLayout are separate views,
     * and both are required.
     */
    @NonNull
    public final TabLayout timeTabLayout;

    @NonNull
    public final GYToolbar toolbar;

    /**
     * Resolved from R.id.tv_base, an id the record list binding also uses; ids are shared across
     * layouts, and each lookup searches only this root's tree.
     */
    @NonNull
    public final TextView tvBase;

    @NonNull
    public final ShapeTextView tvFilter;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull TabLayout tabLayout, @NonNull TabLayout timeTabLayout,
            @NonNull GYToolbar toolbar, @NonNull TextView tvBase, @NonNull ShapeTextView tvFilter,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tabLayout = tabLayout;
        this.timeTabLayout = timeTabLayout;
        this.toolbar = toolbar;
        this.tvBase = tvBase;
        this.tvFilter = tvFilter;
        this.viewPager = viewPager;
    }

    /**
     * Returns the ConstraintLayout type instead of plain View, so no cast is needed to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root, which bind expects;
        // addView below does the attaching when asked and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null, leaving its id in id for the message built after the
        // block.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.time_tab_layout;
            TabLayout timeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeTabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GYToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, so a root of another type throws
            // ClassCastException only after every child was found.
            return new ActivityRankBinding((ConstraintLayout) rootView, ivBg, tabLayout,
                    timeTabLayout, toolbar, tvBase, tvFilter, viewPager);
        }
        // Turns the failed id into its package:type/entry name, for example one ending
        // ":id/view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
