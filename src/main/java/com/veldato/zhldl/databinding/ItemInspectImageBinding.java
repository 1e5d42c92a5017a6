/*
 * Holds typed references for the item_inspect_image layout: a rounded image and a delete view
 * inside a FrameLayout root. Both inflate overloads create the views and pass the root to bind,
 * which checks the two children in order and either returns a complete binding or throws.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.RoundImageView;
import com.veldato.zhldl.R;

public final class ItemInspectImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final View deleteView;

    public ItemInspectImageBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView image,
            @NonNull View deleteView) {
        this.rootView = rootView;
        this.image = image;
        this.deleteView = deleteView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInspectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInspectImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView, so bind
        // always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_inspect_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectImageBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.iv_image;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A view with this id of another type fails the assignment with
            // ClassCastException.
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Reached only when iv_image was found. If view_delete is missing, id now holds it and
            // the error names view_delete.
            id = R.id.view_delete;
            View deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            return new ItemInspectImageBinding((FrameLayout) rootView, image, deleteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
