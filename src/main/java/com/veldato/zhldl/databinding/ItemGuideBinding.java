/*
 * Wraps the item_guide layout in a typed holder. Either inflate method inflates the layout,
 * optionally adds it to a parent, and hands the root to bind, which looks up the image child and
 * builds the binding.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

/**
 * Binds the root of item_guide and its one required child, looked up by R.id.iv_guide; bind fails
 * rather than return a binding with a null child.
 */
public final class ItemGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideImage;

    public ItemGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideImage) {
        this.rootView = rootView;
        this.guideImage = guideImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is added explicitly below, and a null parent
        // with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.iv_guide;
            ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
            if (guideImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemGuideBinding((ConstraintLayout) rootView, guideImage);
        }
        // getResourceName yields the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
