/*
 * Binds the fragment_my_info layout, whose root is itself a SmartRefreshLayout containing several
 * PropertyItem rows and a LinearLayout. inflate inflates the layout and passes the root to bind,
 * which looks up eight ids in order and throws on the first absent one. Unlike the other views,
 * smartRefresh is not found by id: it is the root, so getRoot and smartRefresh return the same
 * object.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.PropertyItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PropertyItem deleteAccountStatus;

  @NonNull
  public final PropertyItem loginAccount;

  @NonNull
  public final PropertyItem loginPwd;

  @NonNull
  public final PropertyItem name;

  @NonNull
  public final PropertyItem phone;

  @NonNull
  public final LinearLayout realNameLayout;

  @NonNull
  public final PropertyItem realNameStatus;

  @NonNull
  public final PropertyItem signPwd;

  /**
   * Set from the root rather than from a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMyInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PropertyItem deleteAccountStatus, @NonNull PropertyItem loginAccount,
      @NonNull PropertyItem loginPwd, @NonNull PropertyItem name, @NonNull PropertyItem phone,
      @NonNull LinearLayout realNameLayout, @NonNull PropertyItem realNameStatus,
      @NonNull PropertyItem signPwd, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.deleteAccountStatus = deleteAccountStatus;
    this.loginAccount = loginAccount;
    this.loginPwd = loginPwd;
    this.name = name;
    this.phone = phone;
    this.realNameLayout = realNameLayout;
    this.realNameStatus = realNameStatus;
    this.signPwd = signPwd;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without adding the
    // view. The check below does any adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_account_status;
      // PropertyItem is a custom view, so a view at this id of another class fails the implicit
      // cast with ClassCastException instead of the missing-view error.
      PropertyItem deleteAccountStatus = rootView.findViewById(id);
      if (deleteAccountStatus == null) {
        break missingId;
      }

      id = R.id.login_account;
      PropertyItem loginAccount = rootView.findViewById(id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      PropertyItem loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.name;
      PropertyItem name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      PropertyItem phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.real_name_layout;
      // The only lookup not typed PropertyItem, so real_name_layout must be a LinearLayout or a
      // subclass of it.
      LinearLayout realNameLayout = rootView.findViewById(id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.real_name_status;
      PropertyItem realNameStatus = rootView.findViewById(id);
      if (realNameStatus == null) {
        break missingId;
      }

      id = R.id.sign_pwd;
      PropertyItem signPwd = rootView.findViewById(id);
      if (signPwd == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a SmartRefreshLayout
      // throws ClassCastException here, after all eight lookups have passed.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // rootView and smartRefresh receive the same reference, so a change made through either
      // field shows through the other.
      return new FragmentMyInfoBinding((SmartRefreshLayout) rootView, deleteAccountStatus,
          loginAccount, loginPwd, name, phone, realNameLayout, realNameStatus, signPwd,
          smartRefresh);
    }
    // E.g. "com.selmevan.sol:id/login_pwd" when login_pwd is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
