/*
 * Binds the personal merchant certificate layout: a LinearLayout root holding a FrameLayout named
 * mainContent and a TitleBar. inflate builds the layout and passes its root to bind. bind finds
 * both children by ID and throws, naming the first missing one, before any instance is made.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityPersonalMerchantCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The FrameLayout is only bound here; whatever is placed into it is decided outside this
     * class.
     */
    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPersonalMerchantCertificateBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mainContent, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalMerchantCertificateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalMerchantCertificateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is this layout's root; the optional
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_personal_merchant_certificate, parent, false);
        // Attaching happens only on request and then needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalMerchantCertificateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // main_content is checked before titleBar, so if both are absent, the message names
        // main_content.
        missingId: {
            id = R.id.main_content;
            FrameLayout mainContent = rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when both children are found; the cast requires a LinearLayout root.
            return new ActivityPersonalMerchantCertificateBinding((LinearLayout) rootView,
                    mainContent, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
