/*
 * Binds the five required views of the activity_fill_join_enterprise_info layout. Each inflate
 * call inflates the layout unattached, adds it to a parent on request, and passes the root to
 * bind. bind looks up each id under that root and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ActivityFillJoinEnterpriseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTag;

  /**
   * An EditText bound to R.id.name, the same id other layouts in this package bind to different
   * view types.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and reached only from bind, after every view has been checked for null.
   */
  private ActivityFillJoinEnterpriseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTag, @NonNull EditText name, @NonNull EditText remark,
      @NonNull TextView submitBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.idTag = idTag;
    this.name = name;
    this.remark = remark;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillJoinEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillJoinEnterpriseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_fill_join_enterprise_info, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillJoinEnterpriseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With id_tag present but remark missing, the third lookup breaks out and submit_btn and
    // titleBar are never searched.
    missingId: {
      id = R.id.id_tag;
      TextView idTag = rootView.findViewById(id);
      if (idTag == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new ActivityFillJoinEnterpriseInfoBinding((LinearLayout) rootView, idTag, name,
          remark, submitBtn, titleBar);
    }
    // Names the id that failed, since the break leaves the variable at that lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
