/*
 * Holds typed references to the views of the activity_worker_manage layout, and wraps the included
 * empty view in its own ActivityEmptyViewBinding, so callers work with fields instead of id
 * lookups. inflate builds the tree and hands it to bind. bind checks eighteen ids in a fixed
 * order, binds the empty-view container as soon as it is found, and constructs this object only
 * after every lookup succeeds. Callers reach the RelativeLayout root through getRoot, and the
 * search input, list, refresh layout, title bar and text views through the public final fields.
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
import com.selmevan.sol.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that guarantees every field is non-null.
 */
public final class ActivityWorkerManageBinding implements ViewBinding {
  /**
   * The root is exposed through getRoot as a RelativeLayout, the narrower type that the cast in
   * bind requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a view; the widgets of the empty layout are reached
   * through this object, not directly on this class.
   */
  @NonNull
  public final ActivityEmptyViewBinding emptyView;

  @NonNull
  public final EditText etSearchWork;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearchTip;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final RelativeLayout lySearchEdit;

  @NonNull
  public final LinearLayout lySearchTap;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final RelativeLayout rlSearchEditLayout;

  /**
   * The RecyclerView is handed over as found, with no adapter or layout manager set here; the
   * caller has to supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchWork;

  @NonNull
  public final TextView tvSelectedName;

  @NonNull
  public final TextView tvSelectedNumber;

  private ActivityWorkerManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityEmptyViewBinding emptyView, @NonNull EditText etSearchWork,
      @NonNull ImageView imgSearch, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearchTip, @NonNull LinearLayout lyBottomButton,
      @NonNull RelativeLayout lySearchEdit, @NonNull LinearLayout lySearchTap,
      @NonNull RelativeLayout rlSearchEdit, @NonNull RelativeLayout rlSearchEditLayout,
      @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvButton, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchWork, @NonNull TextView tvSelectedName,
      @NonNull TextView tvSelectedNumber) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearchWork = etSearchWork;
    this.imgSearch = imgSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearchTip = ivSearchTip;
    this.lyBottomButton = lyBottomButton;
    this.lySearchEdit = lySearchEdit;
    this.lySearchTap = lySearchTap;
    this.rlSearchEdit = rlSearchEdit;
    this.rlSearchEditLayout = rlSearchEditLayout;
    this.rvMessageList = rvMessageList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvButton = tvButton;
    this.tvCancel = tvCancel;
    this.tvSearchWork = tvSearchWork;
    this.tvSelectedName = tvSelectedName;
    this.tvSelectedNumber = tvSelectedNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller attaches the returned root itself, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree, even when attachToParent is true, so the returned root
    // stays the layout's own RelativeLayout; a given parent only supplies its layout params. The
    // explicit addView then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_worker_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerManageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the labeled block is left early it names the first id that
    // was not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View, because the nested bind, not this method, decides which root
      // type the included layout needs.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is checked, so an exception thrown
      // inside it propagates in place of this method's own message and the remaining lookups do
      // not run.
      ActivityEmptyViewBinding binding_emptyView = ActivityEmptyViewBinding.bind(emptyView);

      id = R.id.et_search_work;
      EditText etSearchWork = rootView.findViewById(id);
      if (etSearchWork == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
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

      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.ly_search_edit;
      RelativeLayout lySearchEdit = rootView.findViewById(id);
      if (lySearchEdit == null) {
        break missingId;
      }

      id = R.id.ly_search_tap;
      LinearLayout lySearchTap = rootView.findViewById(id);
      if (lySearchTap == null) {
        break missingId;
      }

      id = R.id.rl_search_edit;
      RelativeLayout rlSearchEdit = rootView.findViewById(id);
      if (rlSearchEdit == null) {
        break missingId;
      }

      id = R.id.rl_search_edit_layout;
      RelativeLayout rlSearchEditLayout = rootView.findViewById(id);
      if (rlSearchEditLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // SmartRefreshLayout comes from the com.scwang.smart refresh library, and the lookup relies
      // on the layout declaring that exact class under smartRefresh.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_work;
      TextView tvSearchWork = rootView.findViewById(id);
      if (tvSearchWork == null) {
        break missingId;
      }

      id = R.id.tv_selected_name;
      TextView tvSelectedName = rootView.findViewById(id);
      if (tvSelectedName == null) {
        break missingId;
      }

      id = R.id.tv_selected_number;
      TextView tvSelectedNumber = rootView.findViewById(id);
      if (tvSelectedNumber == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is given a tree whose
      // root is another view type.
      return new ActivityWorkerManageBinding((RelativeLayout) rootView, binding_emptyView,
          etSearchWork, imgSearch, ivClearSearch, ivSearchTip, lyBottomButton, lySearchEdit,
          lySearchTap, rlSearchEdit, rlSearchEditLayout, rvMessageList, smartRefresh, titleBar,
          tvButton, tvCancel, tvSearchWork, tvSelectedName, tvSelectedNumber);
    }
    // Reached only through a break. For example, if the eleven lookups before smartRefresh succeed
    // and smartRefresh is absent, id holds R.id.smartRefresh, and the message ends with the full
    // package:id/smartRefresh name that getResourceName builds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
