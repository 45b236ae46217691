/*
 * Holds typed references into the activity_location_verify layout: a LinearLayout root plus nine
 * children, namely a Button, a RelativeLayout, two ImageViews, a TitleBar and four TextViews. Both
 * inflate methods hand the root to bind. Bind looks up each child once and either builds the
 * binding with all nine or throws, so no field is ever null.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityLocationVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RelativeLayout btnsLo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAndress;

  @NonNull
  public final TextView tvLocationAndressTip;

  @NonNull
  public final TextView tvLocationTip;

  /**
   * Argument order must match the call in bind: img and imgPosition are both ImageViews and the
   * four TextViews share a type, so swapping any of them compiles but binds the wrong view.
   */
  private ActivityLocationVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull RelativeLayout btnsLo, @NonNull ImageView img, @NonNull ImageView imgPosition,
      @NonNull TitleBar titleBar, @NonNull TextView tvLocation, @NonNull TextView tvLocationAndress,
      @NonNull TextView tvLocationAndressTip, @NonNull TextView tvLocationTip) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnsLo = btnsLo;
    this.img = img;
    this.imgPosition = imgPosition;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvLocationAndress = tvLocationAndress;
    this.tvLocationAndressTip = tvLocationAndressTip;
    this.tvLocationTip = tvLocationTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to build
   * parameters from and the returned root is unattached.
   */
  @NonNull
  public static ActivityLocationVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, which is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityLocationVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout parameters apply;
    // attaching, if asked for, is done by the explicit addView.
    View root = inflater.inflate(R.layout.activity_location_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationVerifyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The ids tv_locationAndress and tv_locationAndress_tip are looked up as spelled in the
    // layout, so renaming one there means renaming it here too. Example: if only tv_location_tip
    // is missing, eight lookups pass and the ninth breaks out with id set to it.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btns_lo;
      RelativeLayout btnsLo = rootView.findViewById(id);
      if (btnsLo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_position;
      ImageView imgPosition = rootView.findViewById(id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_locationAndress;
      TextView tvLocationAndress = rootView.findViewById(id);
      if (tvLocationAndress == null) {
        break missingId;
      }

      id = R.id.tv_locationAndress_tip;
      TextView tvLocationAndressTip = rootView.findViewById(id);
      if (tvLocationAndressTip == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      TextView tvLocationTip = rootView.findViewById(id);
      if (tvLocationTip == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type and throws ClassCastException for
      // any other root class.
      return new ActivityLocationVerifyBinding((LinearLayout) rootView, btn, btnsLo, img,
          imgPosition, titleBar, tvLocation, tvLocationAndress, tvLocationAndressTip,
          tvLocationTip);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
