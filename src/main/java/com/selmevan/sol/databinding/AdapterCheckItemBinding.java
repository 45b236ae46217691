/*
 * Binds the four views of the adapter_check_item layout, a RelativeLayout, a SwitchButton and two
 * text views, to typed fields under a RelativeLayout root. inflate builds the tree and passes it
 * to bind. bind looks up rl_value, switch_button, tv_key and tv_value in that order and creates
 * the binding only when all four are present, otherwise throwing with the first missing id.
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
import com.suke.widget.SwitchButton;

public final class AdapterCheckItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlValue;

  /**
   * SwitchButton comes from the com.suke.widget library, and the lookup relies on the layout
   * declaring that exact class under switch_button.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private AdapterCheckItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlValue,
      @NonNull SwitchButton switchButton, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.rlValue = rlValue;
    this.switchButton = switchButton;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root itself; attachment happens only
    // through the addView below, which throws a NullPointerException when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result, and id keeps that lookup's value so the thrown
    // message names exactly one view.
    missingId: {
      id = R.id.rl_value;
      RelativeLayout rlValue = rootView.findViewById(id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a tree with another root type
      // throws ClassCastException.
      return new AdapterCheckItemBinding((RelativeLayout) rootView, rlValue, switchButton, tvKey,
          tvValue);
    }
    // Reached only through a break; for example, if switch_button is absent after rl_value is
    // found, the message ends with package:id/switch_button and the two text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
