/*
 * Holds typed references to the views of the activity_worker_detail layout, so callers reach them
 * as fields instead of through repeated findViewById calls. Either inflate overload builds the
 * view tree and passes it to bind, or bind is called directly on a tree that is already inflated.
 * bind looks up the title bar and eleven text views by id, and it calls the private constructor
 * only after all twelve are found, so an instance exists only when every view is present. The root
 * must be a LinearLayout, which getRoot returns for attaching to a window or parent.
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
import com.selmevan.sol.view.TitleBar;

/**
 * Every field is final and is set once in the private constructor, so an instance keeps pointing
 * at the same views of one inflated tree for its whole lifetime.
 */
public final class ActivityWorkerDetailBinding implements ViewBinding {
  /**
   * The root is private and typed as LinearLayout; callers reach it only through getRoot, which
   * meets the ViewBinding contract with a narrower return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvAuthenticationTip;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdCardTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvTip;

  private ActivityWorkerDetailBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTip,
      @NonNull TextView tvAuthentication, @NonNull TextView tvAuthenticationTip,
      @NonNull TextView tvIdCard, @NonNull TextView tvIdCardTip, @NonNull TextView tvName,
      @NonNull TextView tvNameTip, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvAuthentication = tvAuthentication;
    this.tvAuthenticationTip = tvAuthenticationTip;
    this.tvIdCard = tvIdCard;
    this.tvIdCardTip = tvIdCardTip;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and the caller
    // must attach it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent is still used to create the root's layout params.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerDetailBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById call, so after a break out of the labeled block it still
    // holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first view that is absent, so only that one is
    // reported even when several are missing.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_authentication_tip;
      TextView tvAuthenticationTip = rootView.findViewById(id);
      if (tvAuthenticationTip == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_tip;
      TextView tvIdCardTip = rootView.findViewById(id);
      if (tvIdCardTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = rootView.findViewById(id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; binding a tree whose root is another
      // view type throws ClassCastException here.
      return new ActivityWorkerDetailBinding((LinearLayout) rootView, titleBar, tvAccount,
          tvAccountTip, tvAuthentication, tvAuthenticationTip, tvIdCard, tvIdCardTip, tvName,
          tvNameTip, tvPhone, tvPhoneTip, tvTip);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name; for
    // example, if the nine lookups before tv_phone succeed and tv_phone is absent, the message
    // ends with id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
