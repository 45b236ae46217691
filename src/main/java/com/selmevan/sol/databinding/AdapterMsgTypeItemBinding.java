/*
 * Binds the adapter_msg_type_item layout, whose root is a LinearLayout, to eight children: a
 * nested LinearLayout, a RelativeLayout and six TextViews including msg_red_point. Both inflate
 * overloads end in bind, which may also be called directly with a view inflated elsewhere. bind
 * resolves the ids in a fixed order and stops at the first missing one with an exception that
 * names it. Only when all eight are present does it build the holder, whose public final fields
 * expose them.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class AdapterMsgTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root; it is not the root itself, which stays private
   * behind getRoot.
   */
  @NonNull
  public final LinearLayout loContent;

  @NonNull
  public final RelativeLayout loViewDetail;

  @NonNull
  public final TextView msgRedPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMsgType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterMsgTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loContent, @NonNull RelativeLayout loViewDetail,
      @NonNull TextView msgRedPoint, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvMsgType, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loContent = loContent;
    this.loViewDetail = loViewDetail;
    this.msgRedPoint = msgRedPoint;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvMsgType = tvMsgType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a LinearLayout, where the ViewBinding interface declares only View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.adapter_msg_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lo_content;
      LinearLayout loContent = rootView.findViewById(id);
      if (loContent == null) {
        break missingId;
      }

      id = R.id.lo_view_detail;
      RelativeLayout loViewDetail = rootView.findViewById(id);
      if (loViewDetail == null) {
        break missingId;
      }

      id = R.id.msg_red_point;
      // As with every lookup here, the declared TextView type is applied to the found view, so a
      // view of another class under msg_red_point throws a ClassCastException.
      TextView msgRedPoint = rootView.findViewById(id);
      if (msgRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = rootView.findViewById(id);
      if (tvMsgType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterMsgTypeItemBinding((LinearLayout) rootView, loContent, loViewDetail,
          msgRedPoint, tvContent, tvDetail, tvMsgType, tvTime, tvTitle);
    }
    // Reached only through a break; if lo_content and lo_view_detail are found but msg_red_point
    // is not, the message names msg_red_point and the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
