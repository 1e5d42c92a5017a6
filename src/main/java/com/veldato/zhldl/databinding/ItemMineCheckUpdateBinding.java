/*
 * Binds the item_mine_check_update layout: a LinearLayout root with an icon, a title, a version
 * text and a badge view. The inflate overloads create the root and pass it to bind, which looks
 * the four children up in order and throws at the first one absent, naming it by resource name.
 * Every field of a returned binding is therefore set.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.zhldl.R;

public final class ItemMineCheckUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView versionName;

    @NonNull
    public final View newBadge;

    public ItemMineCheckUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView versionName, @NonNull View newBadge) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.versionName = versionName;
        this.newBadge = newBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root. Adding to the
        // parent is done explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mine_check_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineCheckUpdateBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            // Example: if only tv_version_name is missing, the first two lookups pass and the
            // error names tv_version_name.
            id = R.id.iv_icon;
            // A view found under this id that is not an ImageView makes this assignment throw
            // ClassCastException, since findChildViewById returns an unchecked generic type.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // R.id.view_new is bound as a generic View, so any view type with that id is accepted.
            id = R.id.view_new;
            View newBadge = ViewBindings.findChildViewById(rootView, id);
            if (newBadge == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemMineCheckUpdateBinding((LinearLayout) rootView, icon, title, versionName,
                    newBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
