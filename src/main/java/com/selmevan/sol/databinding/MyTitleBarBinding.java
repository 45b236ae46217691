/*
 * Gives typed access to the title bar defined by the my_title_bar layout, whose RelativeLayout
 * root doubles as the rlParent field. Each inflate overload hands its root to bind. bind checks
 * five child ids in order and throws on the first absent one; the root itself needs no lookup. The
 * result holds every view, and none of them change after construction.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class MyTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private MyTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlParent, @NonNull TextView tvMsgCount,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    // rlParent and rootView hold the same object, so getRoot() and rlParent return one view.
    this.rlParent = rlParent;
    this.tvMsgCount = tvMsgCount;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params. The optional add below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.my_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside the block, and any break reaches the error path with the failing
    // id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root layout itself is the rl_parent view.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      // No id is checked for rlParent, so tv_msg_count is the third lookup, after iv_back and
      // iv_right.
      id = R.id.tv_msg_count;
      TextView tvMsgCount = (TextView) rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once as itself and once as rlParent. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new MyTitleBarBinding((RelativeLayout) rootView, ivBack, ivRight, rlParent, tvMsgCount,
          tvRight, tvTitle);
    }
    // getResourceName gives the readable name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
