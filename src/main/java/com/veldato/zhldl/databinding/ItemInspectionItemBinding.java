/*
 * Wraps the item_inspection_item layout, whose root is a LinearLayoutCompat and which exposes no
 * child views. inflate builds the view, and bind only checks and casts the root.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.veldato.zhldl.R;

public final class ItemInspectionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public ItemInspectionItemBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inspection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectionItemBinding bind(@NonNull View rootView) {
        // There are no children to look up, so the only failure checked is a null root, reported
        // with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here.
        return new ItemInspectionItemBinding((LinearLayoutCompat) rootView);
    }
}
