/*
 * Binds the branch selection screen. inflate creates the layout, and bind resolves its cancel
 * button, list view, search bar, search button, search layout and title bar, plus an included
 * empty-state section that gets its own nested binding. The result is built only when every
 * required view exists, giving callers typed fields for a searchable list with an empty
 * placeholder.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.MySearchBar;
import com.selmevan.sol.view.TitleBar;

public final class ActivityBranchSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Holds the binding produced for the included empty-state view rather than the view itself.
   */
  @NonNull
  public final ActivityEmptyViewBinding emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final MySearchBar searchBar;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBranchSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ActivityEmptyViewBinding emptyView, @NonNull ListView listView,
      @NonNull MySearchBar searchBar, @NonNull ImageView searchBtn,
      @NonNull LinearLayout searchLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emptyView = emptyView;
    this.listView = listView;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view manually means a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_branch_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // that view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before list_view and the remaining
      // views are checked. Any exception thrown by that nested bind therefore propagates before
      // the remaining outer views are looked up.
      ActivityEmptyViewBinding binding_emptyView = ActivityEmptyViewBinding.bind(emptyView);

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      MySearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityBranchSelectBinding((LinearLayout) rootView, cancelBtn,
          binding_emptyView, listView, searchBar, searchBtn, searchLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
