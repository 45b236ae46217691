/*
 * Binds the five required views of the activity_forget_psw layout to typed final fields. The
 * inflate overloads inflate the layout, optionally attach it, and finish in bind. bind checks
 * account, account_label, clear_account, login_btn and titleBar in that order. It builds the
 * binding only when all five are found, and otherwise throws a NullPointerException with the first
 * missing id's name.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityForgetPswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ImageView clearAccount;

  /**
   * Declared as a RelativeLayout, so the login_btn element in the layout must be one for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, with views it has already confirmed exist under the root.
   */
  private ActivityForgetPswBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull TextView accountLabel, @NonNull ImageView clearAccount,
      @NonNull RelativeLayout loginBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.clearAccount = clearAccount;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // account is checked first, so if the whole layout is wrong the message names account; with
    // only titleBar missing, four lookups succeed before the fifth breaks out.
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = rootView.findViewById(id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.clear_account;
      ImageView clearAccount = rootView.findViewById(id);
      if (clearAccount == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RelativeLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the cast requires a LinearLayout root.
      return new ActivityForgetPswBinding((LinearLayout) rootView, account, accountLabel,
          clearAccount, loginBtn, titleBar);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
