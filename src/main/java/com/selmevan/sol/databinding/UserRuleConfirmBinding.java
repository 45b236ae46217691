/*
 * Binds the user_rule_confirm layout, whose RelativeLayout root holds one Button and five
 * TextViews. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * already inflated root to bind. Both routes look up the six child views by id in a fixed order
 * and keep them as public final fields. A binding is returned only when all six are found, so none
 * of its fields is null.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class UserRuleConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeUserRule;

  @NonNull
  public final TextView cancelUserRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userRuleContent;

  @NonNull
  public final TextView userRuleContent2;

  @NonNull
  public final TextView userRuleText1;

  private UserRuleConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeUserRule,
      @NonNull TextView cancelUserRule, @NonNull TextView tvTitle,
      @NonNull TextView userRuleContent, @NonNull TextView userRuleContent2,
      @NonNull TextView userRuleText1) {
    this.rootView = rootView;
    this.agreeUserRule = agreeUserRule;
    this.cancelUserRule = cancelUserRule;
    this.tvTitle = tvTitle;
    this.userRuleContent = userRuleContent;
    this.userRuleContent2 = userRuleContent2;
    this.userRuleText1 = userRuleText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRuleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRuleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_rule_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRuleConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in declaration order. If both tv_title and user_rule_content are missing, the
      // exception names only tv_title, because it is checked first.
      id = R.id.agree_user_rule;
      Button agreeUserRule = rootView.findViewById(id);
      if (agreeUserRule == null) {
        break missingId;
      }

      id = R.id.cancel_user_rule;
      TextView cancelUserRule = rootView.findViewById(id);
      if (cancelUserRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_rule_content;
      TextView userRuleContent = rootView.findViewById(id);
      if (userRuleContent == null) {
        break missingId;
      }

      id = R.id.user_rule_content2;
      TextView userRuleContent2 = rootView.findViewById(id);
      if (userRuleContent2 == null) {
        break missingId;
      }

      id = R.id.user_rule_text1;
      TextView userRuleText1 = rootView.findViewById(id);
      if (userRuleText1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new UserRuleConfirmBinding((RelativeLayout) rootView, agreeUserRule, cancelUserRule,
          tvTitle, userRuleContent, userRuleContent2, userRuleText1);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
