/*
 * Binds the real name info layout: a LinearLayout root holding four PropertyItem children and a
 * TitleBar. inflate builds the layout and passes its root to bind. bind finds every child by ID in
 * a fixed order and throws, naming the first missing one, so a constructed instance always holds
 * five non-null children. The root is kept privately and returned by getRoot.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.PropertyItem;
import com.selmevan.sol.view.TitleBar;

/**
 * A view binding for the layout XML file {@code activity_real_name_info.xml}.
 */
public final class ActivityRealNameInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * These four PropertyItem fields are only found and stored here; filling them with values is
     * left to the caller.
     */
    @NonNull
    public final PropertyItem idNo;

    @NonNull
    public final PropertyItem idType;

    @NonNull
    public final PropertyItem name;

    @NonNull
    public final PropertyItem status;

    @NonNull
    public final TitleBar titleBar;

    private ActivityRealNameInfoBinding(@NonNull LinearLayout rootView, @NonNull PropertyItem idNo,
            @NonNull PropertyItem idType, @NonNull PropertyItem name, @NonNull PropertyItem status,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.idNo = idNo;
        this.idType = idType;
        this.name = name;
        this.status = status;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, while a non-null parent
        // still provides its layout params.
        View root = inflater.inflate(R.layout.activity_real_name_info, parent, false);
        // Passing true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup sets id first, so a break out of this block leaves id naming the view that
        // was not found. The checks run in the order id_no, id_type, name, status, titleBar.
        missingId: {
            id = R.id.id_no;
            PropertyItem idNo = rootView.findViewById(id);
            if (idNo == null) {
                break missingId;
            }

            id = R.id.id_type;
            PropertyItem idType = rootView.findViewById(id);
            if (idType == null) {
                break missingId;
            }

            // The IDs name and status are matched exactly as written in the layout. A view with
            // that ID but of another class fails with ClassCastException, not with the missing-ID
            // exception.
            id = R.id.name;
            PropertyItem name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.status;
            PropertyItem status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ActivityRealNameInfoBinding((LinearLayout) rootView, idNo, idType, name,
                    status, titleBar);
        }
        // Converts the integer ID to its package:type/entry name, so a missing id_type gives a
        // message ending in ":id/id_type".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
