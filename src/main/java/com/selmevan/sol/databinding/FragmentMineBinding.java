/*
 * Holds typed references to the views of the fragment_mine layout, so callers avoid repeated
 * lookups by id. Either inflate overload inflates the layout and hands its root to bind, or
 * callers can call bind directly on a tree they already have. bind looks up every required view in
 * a fixed order and passes them to the private constructor only when all are present; otherwise it
 * throws, naming the first id not found. Every field is final and set once, so a binding reflects
 * the tree as it was when bind ran.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field points into
 * the tree returned by getRoot, so holding the binding keeps that whole tree reachable.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The top-level view of the layout. It stays private and is exposed through getRoot, whose
   * covariant return type gives callers the LinearLayout itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountInfoLo;

  @NonNull
  public final TextView custName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView ivSettingRight;

  @NonNull
  public final ImageView ivSettingTip;

  @NonNull
  public final RelativeLayout loAbout;

  @NonNull
  public final RelativeLayout loCheckUpdate;

  @NonNull
  public final RelativeLayout loShare;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView43;

  /**
   * Typed RelativeLayout despite its tv prefix, which matches the implicit cast bind applies to
   * R.id.tv_contactus, so it offers no TextView methods.
   */
  @NonNull
  public final RelativeLayout tvContactus;

  @NonNull
  public final TextView tvVerfyCode;

  @NonNull
  public final TextView tvVerfyCodeTip;

  @NonNull
  public final ImageView userRoleIcon;

  @NonNull
  public final TextView username;

  /**
   * Stores each argument unchanged and does no null checks of its own; it relies on bind having
   * already rejected any absent view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountInfoLo, @NonNull TextView custName,
      @NonNull ImageView imageView, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView2, @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView imageView33, @NonNull ImageView imageView34, @NonNull ImageView imageView43,
      @NonNull ImageView imageView44, @NonNull ImageView ivSettingRight,
      @NonNull ImageView ivSettingTip, @NonNull RelativeLayout loAbout,
      @NonNull RelativeLayout loCheckUpdate, @NonNull RelativeLayout loShare,
      @NonNull RelativeLayout rlSetting, @NonNull TextView roleName, @NonNull TextView textView13,
      @NonNull TextView textView33, @NonNull TextView textView43,
      @NonNull RelativeLayout tvContactus, @NonNull TextView tvVerfyCode,
      @NonNull TextView tvVerfyCodeTip, @NonNull ImageView userRoleIcon,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.accountInfoLo = accountInfoLo;
    this.custName = custName;
    this.imageView = imageView;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.ivSettingRight = ivSettingRight;
    this.ivSettingTip = ivSettingTip;
    this.loAbout = loAbout;
    this.loCheckUpdate = loCheckUpdate;
    this.loShare = loShare;
    this.rlSetting = rlSetting;
    this.roleName = roleName;
    this.textView13 = textView13;
    this.textView33 = textView33;
    this.textView43 = textView43;
    this.tvContactus = tvContactus;
    this.tvVerfyCode = tvVerfyCode;
    this.tvVerfyCodeTip = tvVerfyCodeTip;
    this.userRoleIcon = userRoleIcon;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so this is the view to attach or hand to the
    // framework.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container turns the root's layout attributes into layout
    // params, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become matching layout params. The
    // false keeps inflation from attaching the view; any attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so a missing id throws after it is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so the ids may sit at any depth.
   * The order of the lookups below decides which id gets reported: if both custName and username
   * are absent, custName is named.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.accountInfoLo;
      // Because findViewById is generic, its result is cast to the declared type. A view with this
      // id but of another class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout accountInfoLo = rootView.findViewById(id);
      if (accountInfoLo == null) {
        break missingId;
      }

      id = R.id.custName;
      TextView custName = rootView.findViewById(id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = rootView.findViewById(id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = rootView.findViewById(id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = rootView.findViewById(id);
      if (imageView44 == null) {
        break missingId;
      }

      // The Java name differs from the R.id name here, as with every snake_case id, so match
      // layouts by the R.id form.
      id = R.id.iv_setting_right;
      ImageView ivSettingRight = rootView.findViewById(id);
      if (ivSettingRight == null) {
        break missingId;
      }

      id = R.id.iv_setting_tip;
      ImageView ivSettingTip = rootView.findViewById(id);
      if (ivSettingTip == null) {
        break missingId;
      }

      id = R.id.lo_about;
      RelativeLayout loAbout = rootView.findViewById(id);
      if (loAbout == null) {
        break missingId;
      }

      id = R.id.lo_check_update;
      RelativeLayout loCheckUpdate = rootView.findViewById(id);
      if (loCheckUpdate == null) {
        break missingId;
      }

      id = R.id.lo_share;
      RelativeLayout loShare = rootView.findViewById(id);
      if (loShare == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_contactus;
      RelativeLayout tvContactus = rootView.findViewById(id);
      if (tvContactus == null) {
        break missingId;
      }

      id = R.id.tv_verfy_code;
      TextView tvVerfyCode = rootView.findViewById(id);
      if (tvVerfyCode == null) {
        break missingId;
      }

      id = R.id.tv_verfy_code_tip;
      TextView tvVerfyCodeTip = rootView.findViewById(id);
      if (tvVerfyCodeTip == null) {
        break missingId;
      }

      id = R.id.user_role_icon;
      ImageView userRoleIcon = rootView.findViewById(id);
      if (userRoleIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root is cast to LinearLayout, so a tree
      // whose top view has another type throws ClassCastException even though every id was found.
      return new FragmentMineBinding((LinearLayout) rootView, accountInfoLo, custName, imageView,
          imageView13, imageView14, imageView2, imageView23, imageView24, imageView33, imageView34,
          imageView43, imageView44, ivSettingRight, ivSettingTip, loAbout, loCheckUpdate, loShare,
          rlSetting, roleName, textView13, textView33, textView43, tvContactus, tvVerfyCode,
          tvVerfyCodeTip, userRoleIcon, username);
    }
    // getResourceName yields the full name, e.g. "com.selmevan.sol:id/custName" when custName
    // is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only part that names the view; the exception type is a plain
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
