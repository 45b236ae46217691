/*
 * Binds the activity_register_phone layout and exposes its LinearLayout root and thirteen
 * descendant views as final fields, among them two EditTexts, a CheckBox and its RelativeLayout
 * container. inflate builds the tree and defers to bind. bind resolves each id in order, stops at
 * the first one absent, and otherwise passes all fourteen views to the private constructor. An
 * instance therefore always holds every view, and getRoot returns the top LinearLayout.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityRegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ImageView clearAccount;

  @NonNull
  public final ImageView clearPassword;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView pwdLabel;

  @NonNull
  public final RelativeLayout rlLoginCheckbox;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUserRule;

  @NonNull
  public final TextView tvVerificationCode;

  private ActivityRegisterPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull TextView accountLabel, @NonNull ImageView clearAccount,
      @NonNull ImageView clearPassword, @NonNull View divider, @NonNull RelativeLayout loginBtn,
      @NonNull CheckBox loginCheckbox, @NonNull EditText password, @NonNull TextView pwdLabel,
      @NonNull RelativeLayout rlLoginCheckbox, @NonNull TitleBar titleBar,
      @NonNull TextView tvUserRule, @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.account = account;
    this.accountLabel = accountLabel;
    this.clearAccount = clearAccount;
    this.clearPassword = clearPassword;
    this.divider = divider;
    this.loginBtn = loginBtn;
    this.loginCheckbox = loginCheckbox;
    this.password = password;
    this.pwdLabel = pwdLabel;
    this.rlLoginCheckbox = rlLoginCheckbox;
    this.titleBar = titleBar;
    this.tvUserRule = tvUserRule;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attaching, so the caller decides where the view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each one records its id first. With two ids absent, for
    // example pwd_label and tv_user_rule, only pwd_label is reported, because it is checked
    // earlier.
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

      id = R.id.clear_password;
      ImageView clearPassword = rootView.findViewById(id);
      if (clearPassword == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any widget carrying this id is accepted. The other
      // lookups throw ClassCastException if their view has another type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RelativeLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      // loginCheckbox and rlLoginCheckbox are separate ids resolved independently, so both must be
      // present in the layout.
      CheckBox loginCheckbox = rootView.findViewById(id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pwd_label;
      TextView pwdLabel = rootView.findViewById(id);
      if (pwdLabel == null) {
        break missingId;
      }

      id = R.id.rl_login_checkbox;
      RelativeLayout rlLoginCheckbox = rootView.findViewById(id);
      if (rlLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_user_rule;
      TextView tvUserRule = rootView.findViewById(id);
      if (tvUserRule == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ActivityRegisterPhoneBinding((LinearLayout) rootView, account, accountLabel,
          clearAccount, clearPassword, divider, loginBtn, loginCheckbox, password, pwdLabel,
          rlLoginCheckbox, titleBar, tvUserRule, tvVerificationCode);
    }
    // The name is only resolved on failure, so a successful bind makes no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
