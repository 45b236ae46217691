/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, so bind needs no child
 * lookups. Both inflate methods load activity_ldw_h5 and hand the root to bind, which checks it
 * for null and casts it.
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

public final class ActivityLdwH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLdwH5Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdwH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdwH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ldw_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdwH5Binding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException naming rootView; a root that is not a
    // ConstraintLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLdwH5Binding((ConstraintLayout) rootView);
  }
}
