/*
 * Holds typed references to the views of the activity_write_real_name layout: four EditText
 * fields, four ImageView icons, a plain divider, a RelativeLayout named loginBtn, the title bar
 * and a text view. inflate builds the tree and passes it to bind. bind resolves all twelve ids in
 * a fixed order and constructs this object only when each one is found; otherwise it throws with
 * the name of the first id that is missing. getRoot exposes the RelativeLayout root for attaching
 * to a window or parent.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

/**
 * The private constructor means instances exist only after bind has confirmed every view, so no
 * field ever needs a null check.
 */
public final class ActivityWriteRealNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearCode;

  @NonNull
  public final ImageView clearId;

  @NonNull
  public final ImageView clearName;

  @NonNull
  public final ImageView clearPhone;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, and the lookup
   * accepts any view class under that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Declared as a RelativeLayout rather than a Button, so click listeners and enabled state are
   * set on the container itself.
   */
  @NonNull
  public final RelativeLayout loginBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVerificationCode;

  private ActivityWriteRealNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearCode, @NonNull ImageView clearId, @NonNull ImageView clearName,
      @NonNull ImageView clearPhone, @NonNull View divider, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull RelativeLayout loginBtn, @NonNull TitleBar titleBar,
      @NonNull TextView tvVerificationCode) {
    this.rootView = rootView;
    this.clearCode = clearCode;
    this.clearId = clearId;
    this.clearName = clearName;
    this.clearPhone = clearPhone;
    this.divider = divider;
    this.etId = etId;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.loginBtn = loginBtn;
    this.titleBar = titleBar;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller attaches the returned root, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root even when a parent is given; the
    // parent then only supplies layout params. Attaching is done by the addView below, so a null
    // parent combined with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_write_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteRealNameBinding bind(@NonNull View rootView) {
    // Written before each lookup, so a break leaves it holding the id of the view that could not
    // be found.
    int id;
    // The first missing view ends the block, so later ids are never checked and only one missing
    // name is reported.
    missingId: {
      id = R.id.clear_code;
      ImageView clearCode = rootView.findViewById(id);
      if (clearCode == null) {
        break missingId;
      }

      id = R.id.clear_id;
      ImageView clearId = rootView.findViewById(id);
      if (clearId == null) {
        break missingId;
      }

      id = R.id.clear_name;
      ImageView clearName = rootView.findViewById(id);
      if (clearName == null) {
        break missingId;
      }

      id = R.id.clear_phone;
      ImageView clearPhone = rootView.findViewById(id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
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

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = rootView.findViewById(id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWriteRealNameBinding((RelativeLayout) rootView, clearCode, clearId,
          clearName, clearPhone, divider, etId, etName, etPhone, etVerifyCode, loginBtn, titleBar,
          tvVerificationCode);
    }
    // Reached only through a break. For example, if etPhone is absent after the seven lookups
    // before it succeed, the message ends with the package:id/et_phone name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
