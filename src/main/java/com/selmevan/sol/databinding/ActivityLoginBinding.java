/*
 * Abstract data-binding holder for the password login layout: it exposes each id-bearing view of
 * that layout as a public final field and offers static inflate and bind factories. A concrete
 * subclass pulls the views out of the inflated tree and hands them to the protected constructor,
 * which stores them by name. Both inflate overloads end in ViewDataBinding.inflateInternal and
 * bind goes through the default binding component, so a custom component set on DataBindingUtil
 * affects both paths.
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
 * Data-binding base of activity_login; ActivityLoginBindingImpl fills the fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned; the views belong to the
   * inflated tree, which this object only references.
   */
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
  public final TextView frogetPwd;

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
  public final ImageView showhidepassword;

  @NonNull
  public final TextView tvFreeRegister;

  @NonNull
  public final TextView tvPrivacyRule;

  @NonNull
  public final TextView tvReturnTip;

  @NonNull
  public final TextView tvUserRule;

  @NonNull
  public final TextView verifyLogin;

  /**
   * The view parameters follow field names in alphabetical order, not layout order, so a caller
   * passing them by position must keep that order or views end up in the wrong fields;
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, TextView accountLabel, ImageView clearAccount, ImageView clearPassword,
      View divider, TextView frogetPwd, RelativeLayout loginBtn, CheckBox loginCheckbox,
      EditText password, TextView pwdLabel, RelativeLayout rlLoginCheckbox,
      ImageView showhidepassword, TextView tvFreeRegister, TextView tvPrivacyRule,
      TextView tvReturnTip, TextView tvUserRule, TextView verifyLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLabel = accountLabel;
    this.clearAccount = clearAccount;
    this.clearPassword = clearPassword;
    this.divider = divider;
    this.frogetPwd = frogetPwd;
    this.loginBtn = loginBtn;
    this.loginCheckbox = loginCheckbox;
    this.password = password;
    this.pwdLabel = pwdLabel;
    this.rlLoginCheckbox = rlLoginCheckbox;
    this.showhidepassword = showhidepassword;
    this.tvFreeRegister = tvFreeRegister;
    this.tvPrivacyRule = tvPrivacyRule;
    this.tvReturnTip = tvReturnTip;
    this.tvUserRule = tvUserRule;
    this.verifyLogin = verifyLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the tree is built detached and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The mapper picks ActivityLoginBindingImpl from the root's "layout/activity_login_0" tag.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding found for activity_login being a subclass of this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_login);
  }
}
