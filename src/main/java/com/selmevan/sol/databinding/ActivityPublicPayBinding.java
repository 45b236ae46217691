/*
 * Binds the public pay layout, whose ConstraintLayout root is the only view it exposes. Because
 * there are no child IDs to check, bind only tests the root for null and casts it.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

import java.util.Objects;

public final class ActivityPublicPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPublicPayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_public_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicPayBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" instead of failing
        // inside the cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityPublicPayBinding((ConstraintLayout) rootView);
    }
}
