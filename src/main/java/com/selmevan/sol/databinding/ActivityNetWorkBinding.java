/*
 * View-binding holder for the network screen, holding just a title bar and one button. bind finds
 * both by id in turn and throws a NullPointerException naming the first missing one; inflate
 * routes through bind after optional attachment.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

/**
 * Binds activity_net_work: title bar and the network settings button.
 */
public final class ActivityNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNetSet;

  private ActivityNetWorkBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvNetSet) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvNetSet = tvNetSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent for layout params only; addView below does the attaching, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_net_set, so a layout lacking both reports titleBar.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_net_set;
      TextView tvNetSet = rootView.findViewById(id);
      if (tvNetSet == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityNetWorkBinding((LinearLayout) rootView, titleBar, tvNetSet);
    }
    // Reached only by break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
