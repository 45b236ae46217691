/*
 * Gives typed access to the eight views of the mark_view layout, under a RelativeLayout root.
 * Inflation and binding follow one path: each inflate overload ends in bind, which checks the ids
 * in order and throws on the first absent one. A binding that is returned holds every view.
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

public final class MarkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final RelativeLayout rlMarkView;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private MarkViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout lyBottomButton, @NonNull RelativeLayout rlMarkView,
      @NonNull TextView tvBtn1, @NonNull TextView tvBtn2, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lyBottomButton = lyBottomButton;
    this.rlMarkView = rlMarkView;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root gets no layout params from one and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. Attaching happens separately, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error path with id still holding the value
    // that failed.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = (LinearLayout) rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      // rl_mark_view is looked up like any child. findViewById also checks the root itself, so it
      // returns the root if the root carries this id.
      id = R.id.rl_mark_view;
      RelativeLayout rlMarkView = (RelativeLayout) rootView.findViewById(id);
      if (rlMarkView == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = (TextView) rootView.findViewById(id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = (TextView) rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_time is checked last, so its absence is reported only when all seven earlier ids were
      // found.
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new MarkViewBinding((RelativeLayout) rootView, ivImage, lyBottomButton, rlMarkView,
          tvBtn1, tvBtn2, tvLocation, tvName, tvTime);
    }
    // The message uses the resource name rather than the raw int, so the absent view can be found
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
