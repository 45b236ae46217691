/*
 * Binds the dispatch layout under a FrameLayout root. It exposes a RecyclerView, a
 * SmartRefreshLayout and an empty-state section, wrapped as a nested ActivityEmptyViewBinding
 * rather than a raw view. inflate inflates unattached, optionally adds the root to the parent,
 * then calls bind. bind finds the empty-state view, wraps it, then looks up the list and the
 * refresh layout. It throws naming the first id it cannot find.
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

public final class FragmentDispatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding for the subtree found under R.id.empty_view, so callers reach that section's views
   * through this object's fields.
   */
  @NonNull
  public final ActivityEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvDispatchList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this, with all three parts already found.
   */
  private FragmentDispatchBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityEmptyViewBinding emptyView, @NonNull RecyclerView rvDispatchList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDispatchList = rvDispatchList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built right after empty_view is found and before the later lookups.
      // Any failure in ActivityEmptyViewBinding.bind therefore shows up before rv_dispatch_list or
      // smartRefresh are checked.
      ActivityEmptyViewBinding binding_emptyView = ActivityEmptyViewBinding.bind(emptyView);

      id = R.id.rv_dispatch_list;
      RecyclerView rvDispatchList = rootView.findViewById(id);
      if (rvDispatchList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when every id is present.
      return new FragmentDispatchBinding((FrameLayout) rootView, binding_emptyView, rvDispatchList,
          smartRefresh);
    }
    // Only a view missing from this layout's own lookups gets this message. For example, a missing
    // smartRefresh gives a name ending in "id/smartRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
