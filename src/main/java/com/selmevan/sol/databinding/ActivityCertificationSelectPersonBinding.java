/*
 * Provides a binding for the person-selection certification layout, which has no referenced
 * children. inflate builds the layout, and bind only checks the root for null and casts it to
 * ConstraintLayout, so getRoot is the single view callers get back.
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

public final class ActivityCertificationSelectPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCertificationSelectPersonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationSelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationSelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_select_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationSelectPersonBinding bind(@NonNull View rootView) {
    // Because there are no findViewById calls, this check is what rejects a null root before the
    // cast. A root of another type would instead throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCertificationSelectPersonBinding((ConstraintLayout) rootView);
  }
}
