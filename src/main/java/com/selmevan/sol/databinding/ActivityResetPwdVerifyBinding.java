/*
 * Binds the activity_reset_pwd_verify layout and exposes its LinearLayout root and five
 * descendants as final fields. Those are a LinearLayout named contentLayout, two TextViews, a
 * TitleBar and a VerificationCodeInput. inflate builds the tree and passes it to bind. bind checks
 * the five ids in a fixed order and returns an instance only if all are found, otherwise it throws
 * naming the first one missing.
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
import com.selmevan.sol.view.VerificationCodeInput;

public final class ActivityResetPwdVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView phoneNumTip;

  @NonNull
  public final TextView resendBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VerificationCodeInput verifyCodeInput;

  private ActivityResetPwdVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView phoneNumTip,
      @NonNull TextView resendBtn, @NonNull TitleBar titleBar,
      @NonNull VerificationCodeInput verifyCodeInput) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.phoneNumTip = phoneNumTip;
    this.resendBtn = resendBtn;
    this.titleBar = titleBar;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. Attaching happens via addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_pwd_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching. A null result breaks out with id pointing at that
    // view, and the code below the block reports it.
    missingId: {
      id = R.id.content_layout;
      // contentLayout is a LinearLayout found among the root's descendants; it is held separately
      // from the root itself.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_tip;
      TextView phoneNumTip = rootView.findViewById(id);
      if (phoneNumTip == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      TextView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      // The view with this id must be a VerificationCodeInput, or the assignment's cast throws
      // ClassCastException.
      VerificationCodeInput verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // Succeeds only when the root passed to bind is a LinearLayout.
      return new ActivityResetPwdVerifyBinding((LinearLayout) rootView, contentLayout, phoneNumTip,
          resendBtn, titleBar, verifyCodeInput);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
