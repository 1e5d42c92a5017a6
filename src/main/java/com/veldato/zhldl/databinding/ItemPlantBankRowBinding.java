/*
 * Binds the item_plant_bank_row layout: a FrameLayout root holding a ProgressBar and a name
 * TextView. The inflate overloads create the root and pass it to bind, which finds progress_bar
 * and tv_name in that order. It builds the binding when both exist and otherwise throws naming the
 * first missing one.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemPlantBankRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView name;

    public ItemPlantBankRowBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView name) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlantBankRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlantBankRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the row root itself, which bind needs.
        // Attaching is done by addView below.
        View root = inflater.inflate(R.layout.item_plant_bank_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlantBankRowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.progress_bar;
            // A progress_bar view of a type other than ProgressBar throws ClassCastException here,
            // because the lookup's generic result is cast on assignment.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemPlantBankRowBinding((FrameLayout) rootView, progressBar, name);
        }
        // Reached only through a break. getResourceName gives the id's package-qualified name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
