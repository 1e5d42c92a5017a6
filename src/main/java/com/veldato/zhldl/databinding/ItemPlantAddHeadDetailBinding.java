/*
 * Binds the item_plant_add_head_detail layout, a LinearLayout root with two TextViews for bay and
 * head count. Each inflate overload ends in bind, which requires both children and throws a
 * NullPointerException naming the first missing id.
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

public final class ItemPlantAddHeadDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bay;

    @NonNull
    public final TextView headCount;

    public ItemPlantAddHeadDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bay,
            @NonNull TextView headCount) {
        this.rootView = rootView;
        this.bay = bay;
        this.headCount = headCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlantAddHeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlantAddHeadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout params and returns
        // the row root. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_plant_add_head_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlantAddHeadDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.tv_bay;
            // Lookups search the root's descendants, not the root. A tv_bay view that is not a
            // TextView throws ClassCastException on assignment.
            TextView bay = ViewBindings.findChildViewById(rootView, id);
            if (bay == null) {
                break missingId;
            }

            id = R.id.tv_head_count;
            TextView headCount = ViewBindings.findChildViewById(rootView, id);
            if (headCount == null) {
                break missingId;
            }

            // Both fields are non-null at this point. A root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemPlantAddHeadDetailBinding((LinearLayout) rootView, bay, headCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
