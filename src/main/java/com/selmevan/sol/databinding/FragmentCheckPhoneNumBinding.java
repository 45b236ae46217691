/*
 * Binds the phone number check layout and exposes its LinearLayout root, a next-button text view
 * and a VerifyCodeInput. inflate inflates without attaching, optionally adds the root to the given
 * parent, then hands it to bind. bind looks up both views and throws an exception naming the first
 * one that is missing.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.VerifyCodeInput;

public final class FragmentCheckPhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final VerifyCodeInput verifyCodeInput;

  /**
   * Private, so every instance comes from bind with both views already confirmed non-null.
   */
  private FragmentCheckPhoneNumBinding(@NonNull LinearLayout rootView, @NonNull TextView nextBtn,
      @NonNull VerifyCodeInput verifyCodeInput) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhoneNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    // next_btn is checked before verify_code_input, so when both are missing the message names
    // next_btn.
    missingId: {
      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      VerifyCodeInput verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new FragmentCheckPhoneNumBinding((LinearLayout) rootView, nextBtn, verifyCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
