/*
 * Binds the activity_enterprise_certification_base_info layout, which exposes no child views, only
 * its ConstraintLayout root. inflate builds the tree and passes it to bind, which checks the root
 * and wraps it.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class ActivityEnterpriseCertificationBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state; with no child lookups, the binding reaches nothing beyond what
   * getRoot returns.
   */
  private ActivityEnterpriseCertificationBaseInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseCertificationBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseCertificationBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_certification_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseCertificationBaseInfoBinding bind(@NonNull View rootView) {
    // Needed because no lookup here would dereference rootView, and casting null succeeds, so
    // without this check a null root would be stored silently; the exception message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityEnterpriseCertificationBaseInfoBinding((ConstraintLayout) rootView);
  }
}
