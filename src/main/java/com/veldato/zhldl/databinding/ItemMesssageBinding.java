/*
 * Binds the item_messsage layout: a ConstraintLayout root holding a circular icon, five TextViews
 * and a ShapeView. Both inflate overloads produce the root view and hand it to bind, which
 * resolves all seven children in a fixed order and builds the binding only when every one exists.
 * The first absent id ends the search and its resource name goes into a NullPointerException, so a
 * caller either gets all fields non-null or no binding at all.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.ShapeView;
import com.veldato.zhldl.R;

public final class ItemMesssageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final TextView auditStatus;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView option;

    @NonNull
    public final TextView title;

    /**
     * Bound as ShapeView, so view_read_status must be that type or a subclass, or the lookup
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ShapeView readStatus;

    public ItemMesssageBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView icon,
            @NonNull TextView auditStatus, @NonNull TextView content, @NonNull TextView date,
            @NonNull TextView option, @NonNull TextView title, @NonNull ShapeView readStatus) {
        this.rootView = rootView;
        this.icon = icon;
        this.auditStatus = auditStatus;
        this.content = content;
        this.date = date;
        this.option = option;
        this.title = title;
        this.readStatus = readStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMesssageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMesssageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching waits for the branch below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_messsage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMesssageBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error names the first missing view.
        int id;
        missingId: {
            // Order matters for the error. With iv_icon present and tv_audit_status absent, the
            // break leaves id equal to R.id.tv_audit_status, so that is the name reported even if
            // later views are also missing.
            id = R.id.iv_icon;
            CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_audit_status;
            TextView auditStatus = ViewBindings.findChildViewById(rootView, id);
            if (auditStatus == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_option;
            TextView option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so a root that itself carries one
            // of these ids does not satisfy the lookup.
            id = R.id.view_read_status;
            ShapeView readStatus = ViewBindings.findChildViewById(rootView, id);
            if (readStatus == null) {
                break missingId;
            }

            // ClassCastException here if the root is not a ConstraintLayout.
            return new ItemMesssageBinding((ConstraintLayout) rootView, icon, auditStatus, content,
                    date, option, title, readStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
