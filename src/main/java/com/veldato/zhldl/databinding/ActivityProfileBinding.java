/*
 * Binds the activity_profile layout. inflate builds the tree and passes its root to bind, which
 * finds an avatar image, two LinearLayoutCompat rows and four TextViews by id and stores them with
 * the LinearLayout root in final fields. Lookups and failure follow the same labeled-block scheme
 * as the planting detail binding, throwing NullPointerException with the resource name of the
 * first id not found.
 */
package com.veldato.zhldl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.widget.CircleImageView;
import com.veldato.zhldl.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * llBirthday and llSex are views separate from tvBirthday and tvSex, each with its own id, so
     * all four must be present for bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat llBirthday;

    @NonNull
    public final LinearLayoutCompat llSex;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvFullUserName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvUserName;

    /**
     * As with the other bindings, nothing here checks for null; bind is the path that guarantees
     * every argument was found.
     */
    public ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayoutCompat llBirthday, @NonNull LinearLayoutCompat llSex,
            @NonNull TextView tvBirthday, @NonNull TextView tvFullUserName, @NonNull TextView tvSex,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llBirthday = llBirthday;
        this.llSex = llSex;
        this.tvBirthday = tvBirthday;
        this.tvFullUserName = tvFullUserName;
        this.tvSex = tvSex;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are not applied; pass a parent
        // to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to generate LayoutParams; attaching is done by addView below so
        // that root stays the inflated view, and parent must not be null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        int id;
        // Seven ids are checked in order; the first absent one ends the block, and id still holds
        // it for the message.
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_birthday;
            LinearLayoutCompat llBirthday = ViewBindings.findChildViewById(rootView, id);
            if (llBirthday == null) {
                break missingId;
            }

            id = R.id.ll_sex;
            LinearLayoutCompat llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_full_user_name;
            TextView tvFullUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvFullUserName == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Only reached if all seven views exist; the cast throws ClassCastException when the
            // root is not a LinearLayout.
            return new ActivityProfileBinding((LinearLayout) rootView, ivAvatar, llBirthday, llSex,
                    tvBirthday, tvFullUserName, tvSex, tvUserName);
        }
        // Gives the name in package:type/entry form, for example one ending ":id/tv_sex" when that
        // text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
