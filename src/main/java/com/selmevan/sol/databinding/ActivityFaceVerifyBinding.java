/*
 * Wraps the activity_face_verify layout so its eight required views are reached through typed
 * final fields instead of repeated lookups. The inflate overloads always go through bind, which
 * either returns a fully populated instance or throws. Lookups are scoped to the root passed in
 * and checked one by one. The first missing id ends the search and becomes the exception message.
 * The root itself is kept for getRoot and must be a LinearLayout.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityFaceVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvCommissionIdTip;

  @NonNull
  public final TextView tvCommissionTimeTip;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order mirrors the lookup order in bind, and every argument has already passed a null
   * check there.
   */
  private ActivityFaceVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPosition, @NonNull LinearLayout lyBottomButton,
      @NonNull TitleBar titleBar, @NonNull TextView tvBtn2, @NonNull TextView tvCommissionIdTip,
      @NonNull TextView tvCommissionTimeTip, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPosition = imgPosition;
    this.lyBottomButton = lyBottomButton;
    this.titleBar = titleBar;
    this.tvBtn2 = tvBtn2;
    this.tvCommissionIdTip = tvCommissionIdTip;
    this.tvCommissionTimeTip = tvCommissionTimeTip;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself;
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_face_verify, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: with tv_btn2 and tv_name both missing,
    // the message names tv_btn2 because it is checked fourth and tv_name eighth.
    missingId: {
      id = R.id.img_position;
      ImageView imgPosition = rootView.findViewById(id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_commission_id_tip;
      TextView tvCommissionIdTip = rootView.findViewById(id);
      if (tvCommissionIdTip == null) {
        break missingId;
      }

      id = R.id.tv_commission_time_tip;
      TextView tvCommissionTimeTip = rootView.findViewById(id);
      if (tvCommissionTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityFaceVerifyBinding((LinearLayout) rootView, imgPosition, lyBottomButton,
          titleBar, tvBtn2, tvCommissionIdTip, tvCommissionTimeTip, tvId, tvName);
    }
    // The id still set from the last lookup is the missing one; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
