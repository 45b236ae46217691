/*
 * Binds the eight required views of the activity_enterprise_name_check layout to final fields.
 * Callers use inflate, which inflates the layout and may add it to a parent, or use bind directly
 * on an existing root. bind walks the ids in a fixed order and builds the instance only when every
 * view is present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id. getRoot returns the root that bind received, which must be a LinearLayout.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityEnterpriseNameCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText here, whereas the detail layout binds the same R.id.name to a TextView; the type
   * is fixed by the lookup in bind.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes views already confirmed non-null.
   */
  private ActivityEnterpriseNameCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText name,
      @NonNull RelativeLayout rlMainLayout, @NonNull TextView submitBtn,
      @NonNull ImageView tipIcon, @NonNull LinearLayout tipLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvContentTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.name = name;
    this.rlMainLayout = rlMainLayout;
    this.submitBtn = submitBtn;
    this.tipIcon = tipIcon;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.tvContentTip = tvContentTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseNameCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseNameCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the value passed to bind is the layout root; adding it to a
    // parent is a separate step.
    View root = inflater.inflate(R.layout.activity_enterprise_name_check, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseNameCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // name is checked first, so when it is missing the exception names it whatever else is absent;
    // for example, with name and tv_tip both gone, only name is reported.
    missingId: {
      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_main_layout;
      RelativeLayout rlMainLayout = rootView.findViewById(id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = rootView.findViewById(id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached once all eight lookups are non-null; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityEnterpriseNameCheckBinding((LinearLayout) rootView, name, rlMainLayout,
          submitBtn, tipIcon, tipLayout, titleBar, tvContentTip, tvTip);
    }
    // The id left in the variable is the one whose lookup returned null, turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
