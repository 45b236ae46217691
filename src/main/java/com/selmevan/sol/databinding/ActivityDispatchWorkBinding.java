/*
 * Binds the activity_dispatch_work layout, whose LinearLayout root holds a content container, a
 * TabLayout, a TitleBar and a ViewPager. inflate builds the tree and passes its root to bind,
 * which finds the four children by ID, in a fixed order. If one is absent, bind throws an
 * exception naming it. Otherwise it returns a binding whose fields are all non-null and never
 * change. The binding only stores references and does no wiring of its own.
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
 * tabLayout and viewPager are kept as separate references; nothing here links them, so any link
 * between the tabs and the pages has to be made by the caller.
 */
public final class ActivityDispatchWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes the arguments in this exact order.
   */
  private ActivityDispatchWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager viewPager) {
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
  public static ActivityDispatchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind; when
    // attachToParent is true, the root is added to a non-null parent afterwards.
    View root = inflater.inflate(R.layout.activity_dispatch_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // lookups run top to bottom and stop at the first failure.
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

      // The root itself is cast to LinearLayout, separate from llContent, which is a child found
      // by ID; a root of another type throws ClassCastException here.
      return new ActivityDispatchWorkBinding((LinearLayout) rootView, llContent, tabLayout,
          titleBar, viewPager);
    }
    // getResourceName turns the failing ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
