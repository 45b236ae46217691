/*
 * Binds the activity_reset_new_pwd layout and holds its LinearLayout root and six descendants as
 * final fields. Those are one EditText, one TextView, a RelativeLayout, a TitleBar and two
 * ImageViews named clearPassword and showhidepassword. inflate produces the tree and passes it to
 * bind. bind resolves the six ids in order and throws naming the first missing one, so a built
 * instance has no null field.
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

public final class ActivityResetNewPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPassword;

  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView pwdLabel;

  @NonNull
  public final ImageView showhidepassword;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private ActivityResetNewPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearPassword, @NonNull RelativeLayout loginBtn,
      @NonNull EditText password, @NonNull TextView pwdLabel, @NonNull ImageView showhidepassword,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearPassword = clearPassword;
    this.loginBtn = loginBtn;
    this.password = password;
    this.pwdLabel = pwdLabel;
    this.showhidepassword = showhidepassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it instead, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetNewPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. That way a break carries the id of the view just found
    // absent to the error path after the block.
    missingId: {
      id = R.id.clear_password;
      ImageView clearPassword = rootView.findViewById(id);
      if (clearPassword == null) {
        break missingId;
      }

      id = R.id.login_btn;
      RelativeLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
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

      id = R.id.showhidepassword;
      // A view with this id must be an ImageView, or the assignment's cast throws
      // ClassCastException.
      ImageView showhidepassword = rootView.findViewById(id);
      if (showhidepassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // bind only succeeds on a tree whose root is a LinearLayout.
      return new ActivityResetNewPwdBinding((LinearLayout) rootView, clearPassword, loginBtn,
          password, pwdLabel, showhidepassword, titleBar);
    }
    // The integer id is converted to its resource name so that the exception text identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
