/*
 * Binds activity_sign_auth: two EditText inputs, a submit TextView, a tips LinearLayout and a tips
 * TextView, a TitleBar and a VerifyCodeInput, all under a LinearLayout root. inflate creates the
 * tree and calls bind. bind looks up the seven children in order and stops at the first missing
 * one with a NullPointerException naming it; otherwise it hands them all to the private
 * constructor.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;
import com.selmevan.sol.view.VerifyCodeInput;

public final class ActivitySignAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * VerifyCodeInput is a project view type; a view with this ID of any other class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final VerifyCodeInput verifyCodeInput;

  private ActivitySignAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText idEdit,
      @NonNull EditText nameEdit, @NonNull TextView submitBtn, @NonNull LinearLayout tipsLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvTips,
      @NonNull VerifyCodeInput verifyCodeInput) {
    this.rootView = rootView;
    this.idEdit = idEdit;
    this.nameEdit = nameEdit;
    this.submitBtn = submitBtn;
    this.tipsLayout = tipsLayout;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; any parent only shapes layout params before the
    // separate addView.
    View root = inflater.inflate(R.layout.activity_sign_auth, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise a NullPointerException
    // is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a missing view breaks out with id still set to that view's ID, which skips
    // the constructor call and leads to the error below.
    missingId: {
      id = R.id.id_edit;
      EditText idEdit = rootView.findViewById(id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      VerifyCodeInput verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast then needs the root to be a
      // LinearLayout.
      return new ActivitySignAuthBinding((LinearLayout) rootView, idEdit, nameEdit, submitBtn,
          tipsLayout, titleBar, tvTips, verifyCodeInput);
    }
    // Converts the failing numeric ID to its resource name so the message names the missing view,
    // such as verify_code_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
