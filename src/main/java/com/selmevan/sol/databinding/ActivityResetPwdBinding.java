/*
 * Binds the activity_reset_pwd layout and keeps its LinearLayout root and five descendants as
 * final fields: an ImageView, a TextView named lable, a RelativeLayout, an EditText named telNo
 * and a TitleBar. inflate creates the tree and calls bind. bind looks the five ids up in a fixed
 * order and either builds the instance or throws for the first id not found.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearAccount;

  @NonNull
  public final TextView lable;

  @NonNull
  public final RelativeLayout rlNextButton;

  @NonNull
  public final EditText telNo;

  @NonNull
  public final TitleBar titleBar;

  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearAccount,
      @NonNull TextView lable, @NonNull RelativeLayout rlNextButton, @NonNull EditText telNo,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearAccount = clearAccount;
    this.lable = lable;
    this.rlNextButton = rlNextButton;
    this.telNo = telNo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // If both clear_account and telNo were absent, the exception would name clear_account, because
    // lookups stop at the first null result.
    missingId: {
      id = R.id.clear_account;
      ImageView clearAccount = rootView.findViewById(id);
      if (clearAccount == null) {
        break missingId;
      }

      id = R.id.lable;
      TextView lable = rootView.findViewById(id);
      if (lable == null) {
        break missingId;
      }

      id = R.id.rl_next_button;
      RelativeLayout rlNextButton = rootView.findViewById(id);
      if (rlNextButton == null) {
        break missingId;
      }

      id = R.id.telNo;
      // The view found under telNo must be an EditText, or this assignment throws
      // ClassCastException.
      EditText telNo = rootView.findViewById(id);
      if (telNo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to pass.
      return new ActivityResetPwdBinding((LinearLayout) rootView, clearAccount, lable,
          rlNextButton, telNo, titleBar);
    }
    // The failing id is resolved to its resource name only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
