/*
 * Binds the verify_code_fragment layout, whose FrameLayout root holds two EditTexts, phone and
 * verify, and five TextViews. Both inflate overloads inflate the layout and hand the root to bind.
 * bind can also wrap a root the caller already has. bind finds the seven children by id in a fixed
 * order and stores them in public final fields, and it returns a binding only when every one of
 * them exists.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class VerifyCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneStar;

  @NonNull
  public final TextView sendVerify;

  @NonNull
  public final TextView tips;

  @NonNull
  public final EditText verify;

  @NonNull
  public final TextView verifyLabel;

  private VerifyCodeFragmentBinding(@NonNull FrameLayout rootView, @NonNull EditText phone,
      @NonNull TextView phoneLabel, @NonNull TextView phoneStar, @NonNull TextView sendVerify,
      @NonNull TextView tips, @NonNull EditText verify, @NonNull TextView verifyLabel) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneStar = phoneStar;
    this.sendVerify = sendVerify;
    this.tips = tips;
    this.verify = verify;
    this.verifyLabel = verifyLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added to parent afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.verify_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are checked from phone through verify_label. The first one missing ends the block, so
      // at most one id is reported even if several views are absent.
      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_star;
      TextView phoneStar = rootView.findViewById(id);
      if (phoneStar == null) {
        break missingId;
      }

      id = R.id.send_verify;
      TextView sendVerify = rootView.findViewById(id);
      if (sendVerify == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.verify;
      EditText verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.verify_label;
      TextView verifyLabel = rootView.findViewById(id);
      if (verifyLabel == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new VerifyCodeFragmentBinding((FrameLayout) rootView, phone, phoneLabel, phoneStar,
          sendVerify, tips, verify, verifyLabel);
    }
    // The failed id becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
