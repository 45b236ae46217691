/*
 * Binds the fragment_my_enterprise_info layout, whose FrameLayout root holds a list container, a
 * RecyclerView inside a SmartRefreshLayout and an included empty-state view. Either inflate
 * overload inflates the layout and calls bind, which checks four ids in order and throws on the
 * first absent one. The included view is wrapped in its own ActivityEmptyViewBinding, so callers
 * reach its parts through emptyView.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyEnterpriseInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the view found at R.id.empty_view, not that view itself.
   */
  @NonNull
  public final ActivityEmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMyEnterpriseInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityEmptyViewBinding emptyView, @NonNull FrameLayout listLayout,
      @NonNull RecyclerView rvListView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listLayout = listLayout;
    this.rvListView = rvListView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate. parent only shapes the layout params, and the
    // addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_enterprise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEnterpriseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View because it goes straight to ActivityEmptyViewBinding.bind. That
      // call runs before list_layout is checked, so any failure from it surfaces first.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      ActivityEmptyViewBinding binding_emptyView = ActivityEmptyViewBinding.bind(emptyView);

      id = R.id.list_layout;
      FrameLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_view;
      RecyclerView rvListView = rootView.findViewById(id);
      if (rvListView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a root of another type throws ClassCastException after
      // all ids were found.
      return new FragmentMyEnterpriseInfoBinding((FrameLayout) rootView, binding_emptyView,
          listLayout, rvListView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
