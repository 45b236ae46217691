/*
 * Gives typed access to the three icons and seven text views of the account status layout, all
 * found under one LinearLayout root. Callers get an instance only through inflate or bind. The
 * one-argument inflate calls the three-argument one, which inflates the layout and passes its root
 * to bind. bind looks up each required view by id in a fixed order, then either builds the binding
 * through the private constructor or throws naming the first id it could not find. The fields are
 * final, so a binding keeps pointing at the tree it was built from.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class FragmentCheckAccountStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountSafe;

  @NonNull
  public final ImageView ivIsJoin;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTow;

  @NonNull
  public final TextView tvIsJoin;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTipAccountSafe;

  private FragmentCheckAccountStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountSafe, @NonNull ImageView ivIsJoin,
      @NonNull ImageView ivOrderStatus, @NonNull TextView nextBtn, @NonNull TextView textView32,
      @NonNull TextView textViewOne, @NonNull TextView textViewTow, @NonNull TextView tvIsJoin,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvTipAccountSafe) {
    this.rootView = rootView;
    this.ivAccountSafe = ivAccountSafe;
    this.ivIsJoin = ivIsJoin;
    this.ivOrderStatus = ivOrderStatus;
    this.nextBtn = nextBtn;
    this.textView32 = textView32;
    this.textViewOne = textViewOne;
    this.textViewTow = textViewTow;
    this.tvIsJoin = tvIsJoin;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTipAccountSafe = tvTipAccountSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so the
    // parent only supplies layout params and the view is added on the next line. When
    // attachToParent is true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_check_account_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckAccountStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    // The lookup order decides which id is reported. If both ivIsJoin and tvOrderStatus are
    // absent, id still holds R.id.ivIsJoin at the break, so the message names that one.
    missingId: {
      id = R.id.ivAccountSafe;
      ImageView ivAccountSafe = rootView.findViewById(id);
      if (ivAccountSafe == null) {
        break missingId;
      }

      id = R.id.ivIsJoin;
      ImageView ivIsJoin = rootView.findViewById(id);
      if (ivIsJoin == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.text_view_one;
      TextView textViewOne = rootView.findViewById(id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.text_view_tow;
      TextView textViewTow = rootView.findViewById(id);
      if (textViewTow == null) {
        break missingId;
      }

      id = R.id.tvIsJoin;
      TextView tvIsJoin = rootView.findViewById(id);
      if (tvIsJoin == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTipAccountSafe;
      TextView tvTipAccountSafe = rootView.findViewById(id);
      if (tvTipAccountSafe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // ids are present below it.
      return new FragmentCheckAccountStatusBinding((LinearLayout) rootView, ivAccountSafe,
          ivIsJoin, ivOrderStatus, nextBtn, textView32, textViewOne, textViewTow, tvIsJoin,
          tvOrderStatus, tvTipAccountSafe);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
