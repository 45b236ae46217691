/*
 * Binds the operation work layout to a LinearLayout root and four required children: a content
 * container, a TabLayout, a TitleBar and a ViewPager. inflate creates the layout and passes its
 * root to bind. bind checks each ID in turn and builds the instance only when all four are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

/**
 * A view binding for the layout XML file.
 */
public final class ActivityOperationWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each child is non-null after construction, since bind throws before the constructor runs if
     * a lookup fails. This class does not link tabLayout to viewPager; that is left to the caller.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityOperationWorkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root, while a given parent still
        // supplies its layout params. Attaching then happens below only when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_operation_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationWorkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before looking it up, so a break leaves id naming the missing view.
        // The lookups run in the order ll_content, tabLayout, titleBar, viewPager.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityOperationWorkBinding((LinearLayout) rootView, llContent, tabLayout,
                    titleBar, viewPager);
        }
        // The integer ID becomes its package:type/entry resource name, for example one ending in
        // ":id/viewPager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
