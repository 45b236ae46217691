/*
 * Gives typed access to the sixteen required views of the activity_enterprise_detail layout,
 * several of them custom PropertyItem and MyTag views. inflate builds the layout without attaching
 * it, optionally adds it to a parent, and always ends in bind. bind resolves each id under the
 * given root in a fixed order and stops at the first one that is missing. On success it hands all
 * the views to the private constructor. A caller may also pass an already inflated root straight
 * to bind, which must be a LinearLayout.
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
import com.selmevan.sol.view.MyTag;
import com.selmevan.sol.view.PropertyItem;
import com.selmevan.sol.view.TitleBar;

public final class ActivityEnterpriseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final PropertyItem approveTime;

  /**
   * A MyTag under auth_status, separate from authStatusItem, which is a PropertyItem under
   * auth_status_item; the two fields hold different views.
   */
  @NonNull
  public final MyTag authStatus;

  @NonNull
  public final PropertyItem authStatusItem;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout businessScope;

  @NonNull
  public final PropertyItem identity;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final MyTag mainMerchant;

  @NonNull
  public final MyTag merchantType;

  @NonNull
  public final TextView name;

  @NonNull
  public final PropertyItem roleName;

  @NonNull
  public final PropertyItem signStatus;

  @NonNull
  public final MyTag status;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the same order as the lookups in bind, so adding a view means updating the
   * field list, this signature, the lookup and the constructor call together.
   */
  private ActivityEnterpriseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetailText, @NonNull PropertyItem approveTime,
      @NonNull MyTag authStatus, @NonNull PropertyItem authStatusItem, @NonNull TextView btn1,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout businessScope,
      @NonNull PropertyItem identity, @NonNull ImageView img1, @NonNull MyTag mainMerchant,
      @NonNull MyTag merchantType, @NonNull TextView name, @NonNull PropertyItem roleName,
      @NonNull PropertyItem signStatus, @NonNull MyTag status, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressDetailText = addressDetailText;
    this.approveTime = approveTime;
    this.authStatus = authStatus;
    this.authStatusItem = authStatusItem;
    this.btn1 = btn1;
    this.btnLayout = btnLayout;
    this.businessScope = businessScope;
    this.identity = identity;
    this.img1 = img1;
    this.mainMerchant = mainMerchant;
    this.merchantType = merchantType;
    this.name = name;
    this.roleName = roleName;
    this.signStatus = signStatus;
    this.status = status;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root; attachment
    // happens separately below so that bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_enterprise_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and the first null wins; if only status is missing, the first
    // fourteen lookups succeed, the fifteenth breaks out, and titleBar is never looked up.
    missingId: {
      id = R.id.address_detail_text;
      TextView addressDetailText = rootView.findViewById(id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.approveTime;
      PropertyItem approveTime = rootView.findViewById(id);
      if (approveTime == null) {
        break missingId;
      }

      id = R.id.auth_status;
      MyTag authStatus = rootView.findViewById(id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.auth_status_item;
      PropertyItem authStatusItem = rootView.findViewById(id);
      if (authStatusItem == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.businessScope;
      LinearLayout businessScope = rootView.findViewById(id);
      if (businessScope == null) {
        break missingId;
      }

      id = R.id.identity;
      PropertyItem identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.main_merchant;
      MyTag mainMerchant = rootView.findViewById(id);
      if (mainMerchant == null) {
        break missingId;
      }

      id = R.id.merchant_type;
      MyTag merchantType = rootView.findViewById(id);
      if (merchantType == null) {
        break missingId;
      }

      // Ids such as name and titleBar are also used by other layouts in this package, so each
      // lookup is scoped to rootView's subtree rather than resolved by the id alone.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.roleName;
      PropertyItem roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.sign_status;
      PropertyItem signStatus = rootView.findViewById(id);
      if (signStatus == null) {
        break missingId;
      }

      id = R.id.status;
      MyTag status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only when all sixteen views were found; casting a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityEnterpriseDetailBinding((LinearLayout) rootView, addressDetailText,
          approveTime, authStatus, authStatusItem, btn1, btnLayout, businessScope, identity, img1,
          mainMerchant, merchantType, name, roleName, signStatus, status, titleBar);
    }
    // Reports the id held when the block was left, which is always the one that failed its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
