/*
 * Binds the item_plant_bank_info layout, whose root is a ShapeLinearLayout holding a name and a
 * value TextView. Either inflate overload builds the root and defers to bind, which resolves
 * tv_name then tv_value and throws naming the first one absent.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.ShapeLinearLayout;
import com.veldato.zhldl.R;

public final class ItemPlantBankInfoBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout, so bind's cast requires the layout root to be that class or a
     * subclass.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView value;

    public ItemPlantBankInfoBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView name,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlantBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlantBankInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The explicit addView below attaches the row
        // and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_plant_bank_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlantBankInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Checked only after tv_name was found. If tv_value alone is missing, id holds
            // R.id.tv_value when the block exits, and that name is reported.
            id = R.id.tv_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemPlantBankInfoBinding((ShapeLinearLayout) rootView, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
