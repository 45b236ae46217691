/*
 * Abstract data-binding holder for the code-login layout, exposing its eleven id-bearing views as
 * public final fields. The constructor stores whatever views a subclass passes, and inflate and
 * bind resolve the concrete binding through the default binding component. It mirrors the password
 * login holder but has a verification-code view and lacks that one's labels, divider, return tip
 * and password toggle.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevan.sol.R;

/**
 * Data-binding base of activity_login_verification; ActivityLoginVerificationBindingImpl fills
 * the fields.
 */
public abstract class ActivityLoginVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView clearAccount;

  @NonNull
  public final ImageView clearPassword;

  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvFreeRegister;

  @NonNull
  public final TextView tvPrivacyRule;

  @NonNull
  public final TextView tvUserRule;

  /**
   * Present only in this layout; the password login holder has no field for it.
   */
  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final TextView verifyLogin;

  /**
   * Parameters are ordered alphabetically by field name, so ActivityLoginVerificationBindingImpl
   * passes array slots out of sequence to match; reordering either side would swap views of the
   * same type, for example the two EditTexts.
   */
  protected ActivityLoginVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText account, ImageView clearAccount, ImageView clearPassword,
      RelativeLayout loginBtn, CheckBox loginCheckbox, EditText password, TextView tvFreeRegister,
      TextView tvPrivacyRule, TextView tvUserRule, TextView tvVerificationCode,
      TextView verifyLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.clearAccount = clearAccount;
    this.clearPassword = clearPassword;
    this.loginBtn = loginBtn;
    this.loginCheckbox = loginCheckbox;
    this.password = password;
    this.tvFreeRegister = tvFreeRegister;
    this.tvPrivacyRule = tvPrivacyRule;
    this.tvUserRule = tvUserRule;
    this.tvVerificationCode = tvVerificationCode;
    this.verifyLogin = verifyLogin;
  }

  @NonNull
  public static ActivityLoginVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to its window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate path comes here, so the layout id and default component are fixed in one
    // place.
    return ViewDataBinding.<ActivityLoginVerificationBinding>inflateInternal(inflater,
        R.layout.activity_login_verification, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from activity_login_verification; the cast expects the
   * binding found for that layout to extend this class.
   */
  public static ActivityLoginVerificationBinding bind(@NonNull View view) {
    return (ActivityLoginVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_login_verification);
  }
}
