/*
 * Binds the views of the about-screen layout to typed fields. inflate turns the layout resource
 * into a view tree and hands it to bind, which looks up each required child by id. A binding is
 * built only when all five children are found, and callers then read the public fields and use
 * getRoot.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loRate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RelativeLayout tvPrivacyRule;

  @NonNull
  public final RelativeLayout tvUserRule;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout loRate,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout tvPrivacyRule,
      @NonNull RelativeLayout tvUserRule, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.loRate = loRate;
    this.titleBar = titleBar;
    this.tvPrivacyRule = tvPrivacyRule;
    this.tvUserRule = tvUserRule;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, and the addView below attaches it only on
    // request. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block while id still holds the id being searched,
    // so the exception names the first missing view in this check order. For example, if lo_rate
    // is found but titleBar is not, the message ends with the resource name for titleBar.
    missingId: {
      id = R.id.lo_rate;
      RelativeLayout loRate = rootView.findViewById(id);
      if (loRate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPrivacyRule;
      RelativeLayout tvPrivacyRule = rootView.findViewById(id);
      if (tvPrivacyRule == null) {
        break missingId;
      }

      id = R.id.tvUserRule;
      RelativeLayout tvUserRule = rootView.findViewById(id);
      if (tvUserRule == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, loRate, titleBar, tvPrivacyRule,
          tvUserRule, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
