/*
 * Binds the adapter_item_workers layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by most of the row layouts bound here, to two TextView children,
 * tv_dispatch_name and tv_dispatch_name_tip. Inflation feeds bind, which looks up both ids in turn
 * and returns a holder only when both exist.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class AdapterItemWorkersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDispatchName;

  @NonNull
  public final TextView tvDispatchNameTip;

  private AdapterItemWorkersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDispatchName, @NonNull TextView tvDispatchNameTip) {
    this.rootView = rootView;
    this.tvDispatchName = tvDispatchName;
    this.tvDispatchNameTip = tvDispatchNameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWorkersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWorkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_workers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWorkersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_dispatch_name is missing, the block exits before tv_dispatch_name_tip is searched,
      // and the error names only the first.
      id = R.id.tv_dispatch_name;
      TextView tvDispatchName = rootView.findViewById(id);
      if (tvDispatchName == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_name_tip;
      TextView tvDispatchNameTip = rootView.findViewById(id);
      if (tvDispatchNameTip == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the root handed to bind to be of that class.
      return new AdapterItemWorkersBinding((RelativeLayout) rootView, tvDispatchName,
          tvDispatchNameTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
