/*
 * Holds typed references to the views of the activity_search_dispatch layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by ID, wraps the empty_view child in its own
 * ActivityEmptyViewBinding, and only then calls the private constructor. All fields are final and
 * set once, so a binding always reflects the tree it was bound from.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchDispatchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw View: bind passes the found empty_view child to
   * ActivityEmptyViewBinding.bind, so that layout's own children are reached through this field.
   */
  @NonNull
  public final ActivityEmptyViewBinding emptyView;

  @NonNull
  public final EditText etSearchWork;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearchTip;

  @NonNull
  public final RelativeLayout lySearchEdit;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final RecyclerView rvDispatchList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityEmptyViewBinding emptyView, @NonNull EditText etSearchWork,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearchTip,
      @NonNull RelativeLayout lySearchEdit, @NonNull RelativeLayout rlSearchEdit,
      @NonNull RecyclerView rvDispatchList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearchWork = etSearchWork;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchTip = ivSearchTip;
    this.lySearchEdit = lySearchEdit;
    this.rlSearchEdit = rlSearchEdit;
    this.rvDispatchList = rvDispatchList;
    this.smartRefresh = smartRefresh;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySearchDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a given parent
    // only supplies layout params here, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_search_dispatch, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDispatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it. id
    // is reassigned before every lookup, so at the break it holds the ID of the first missing view
    // in this order.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only when empty_view exists, so the nested bind never gets a null view from here.
      ActivityEmptyViewBinding binding_emptyView = ActivityEmptyViewBinding.bind(emptyView);

      id = R.id.et_search_work;
      EditText etSearchWork = rootView.findViewById(id);
      if (etSearchWork == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_tip;
      ImageView ivSearchTip = rootView.findViewById(id);
      if (ivSearchTip == null) {
        break missingId;
      }

      id = R.id.ly_search_edit;
      RelativeLayout lySearchEdit = rootView.findViewById(id);
      if (lySearchEdit == null) {
        break missingId;
      }

      id = R.id.rl_search_edit;
      RelativeLayout rlSearchEdit = rootView.findViewById(id);
      if (rlSearchEdit == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another class fails here
      // with ClassCastException, after every lookup has already succeeded.
      return new ActivitySearchDispatchBinding((LinearLayout) rootView, binding_emptyView,
          etSearchWork, ivClearSearch, ivSearchTip, lySearchEdit, rlSearchEdit, rvDispatchList,
          smartRefresh, tvCancel);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing tv_cancel is
    // reported by its full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
