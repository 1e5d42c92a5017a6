/*
 * Binds the item_inspection_detail layout, a LinearLayout root holding five TextViews. Callers
 * inflate through either inflate overload or pass an existing root to bind, which resolves the
 * five ids in a fixed order and stops at the first absent one. A returned binding therefore has
 * every field non-null; otherwise a NullPointerException carries the missing id's name.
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

public final class ItemInspectionDetailBinding implements ViewBinding {
    /**
     * Same object getRoot returns; the five text fields are its descendants.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView inspectMan;

    @NonNull
    public final TextView option;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final TextView realHeadAmount;

    @NonNull
    public final TextView rowSide;

    public ItemInspectionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView inspectMan, @NonNull TextView option, @NonNull TextView percentage,
            @NonNull TextView realHeadAmount, @NonNull TextView rowSide) {
        this.rootView = rootView;
        this.inspectMan = inspectMan;
        this.option = option;
        this.percentage = percentage;
        this.realHeadAmount = realHeadAmount;
        this.rowSide = rowSide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so adding to the parent happens once, in the
        // branch below. With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_inspection_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectionDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            // Lookups run in field order. If tv_inspect_man and tv_option exist but tv_percentage
            // does not, the block exits with id equal to R.id.tv_percentage, and later ids are
            // never checked.
            id = R.id.tv_inspect_man;
            TextView inspectMan = ViewBindings.findChildViewById(rootView, id);
            if (inspectMan == null) {
                break missingId;
            }

            id = R.id.tv_option;
            TextView option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.tv_real_head_amount;
            TextView realHeadAmount = ViewBindings.findChildViewById(rootView, id);
            if (realHeadAmount == null) {
                break missingId;
            }

            id = R.id.tv_row_side;
            TextView rowSide = ViewBindings.findChildViewById(rootView, id);
            if (rowSide == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when the root is not a LinearLayout, even
            // after all five children were found.
            return new ItemInspectionDetailBinding((LinearLayout) rootView, inspectMan, option,
                    percentage, realHeadAmount, rowSide);
        }
        // The resource name is resolved only on failure, from the root's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
