/*
 * Binds the activity_register layout and exposes its LinearLayout root and eight descendants as
 * final fields: three EditTexts, three ImageViews, a RelativeLayout and a TitleBar. Control runs
 * from inflate to bind to the private constructor. bind checks the eight ids in a fixed order and
 * throws on the first one that cannot be found, so a returned instance never holds a null view.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final ImageView clearAccount;

  @NonNull
  public final ImageView clearPsw;

  @NonNull
  public final ImageView clearTvReferenceMan;

  @NonNull
  public final EditText edPsw;

  @NonNull
  public final EditText edTvReferenceMan;

  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has succeeded. That is why all nine parameters can be
   * marked non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull ImageView clearAccount, @NonNull ImageView clearPsw,
      @NonNull ImageView clearTvReferenceMan, @NonNull EditText edPsw,
      @NonNull EditText edTvReferenceMan, @NonNull RelativeLayout loginBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.account = account;
    this.clearAccount = clearAccount;
    this.clearPsw = clearPsw;
    this.clearTvReferenceMan = clearTvReferenceMan;
    this.edPsw = edPsw;
    this.edTvReferenceMan = edTvReferenceMan;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params on the root.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit. Any failed lookup breaks out with id still set to
    // that view's id, and the code after the block reports it.
    missingId: {
      id = R.id.account;
      // findViewById checks the root and its descendants. The generic result is cast to EditText,
      // so a view with this id but a different type throws ClassCastException rather than yielding
      // null.
      EditText account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.clear_account;
      ImageView clearAccount = rootView.findViewById(id);
      if (clearAccount == null) {
        break missingId;
      }

      id = R.id.clear_psw;
      ImageView clearPsw = rootView.findViewById(id);
      if (clearPsw == null) {
        break missingId;
      }

      id = R.id.clear_tv_reference_man;
      ImageView clearTvReferenceMan = rootView.findViewById(id);
      if (clearTvReferenceMan == null) {
        break missingId;
      }

      id = R.id.ed_psw;
      EditText edPsw = rootView.findViewById(id);
      if (edPsw == null) {
        break missingId;
      }

      id = R.id.ed_tv_reference_man;
      EditText edTvReferenceMan = rootView.findViewById(id);
      if (edTvReferenceMan == null) {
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

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityRegisterBinding((LinearLayout) rootView, account, clearAccount,
          clearPsw, clearTvReferenceMan, edPsw, edTvReferenceMan, loginBtn, titleBar);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing clear_psw
    // is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
