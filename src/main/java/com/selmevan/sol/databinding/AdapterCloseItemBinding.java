/*
 * Binds the adapter_close_item layout, whose root must be a LinearLayout, to typed references for
 * three of its children: an image view, a relative layout and a text view. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id and either returns a holder with
 * all of them or throws.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class AdapterCloseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelCheck;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final TextView tvKey;

  private AdapterCloseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancelCheck, @NonNull RelativeLayout rlCancel,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.ivCancelCheck = ivCancelCheck;
    this.rlCancel = rlCancel;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCloseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCloseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without attaching it; attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.adapter_close_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCloseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child that
    // was not found.
    missingId: {
      id = R.id.iv_cancel_check;
      ImageView ivCancelCheck = rootView.findViewById(id);
      if (ivCancelCheck == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      return new AdapterCloseItemBinding((LinearLayout) rootView, ivCancelCheck, rlCancel, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
