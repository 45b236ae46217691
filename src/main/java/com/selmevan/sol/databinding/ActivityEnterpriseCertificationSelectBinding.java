/*
 * Holds direct references to the views of the activity_enterprise_certification_select layout, so
 * callers do not repeat id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds each required view under the root and wraps the two certification logo views
 * in their own CertificationSuccessLayoutBinding. It then passes everything to the private
 * constructor. If any view is missing, bind throws a NullPointerException naming the first missing
 * id, so every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityEnterpriseCertificationSelectBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout DuiGongDaKuanBtn;

  @NonNull
  public final RelativeLayout FaRenShouJiBtn;

  /**
   * Holds a nested binding rather than a plain view, built from the view found under
   * certification_logo1; certificationLogo2 is built the same way from its own id.
   */
  @NonNull
  public final CertificationSuccessLayoutBinding certificationLogo1;

  @NonNull
  public final CertificationSuccessLayoutBinding certificationLogo2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityEnterpriseCertificationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout DuiGongDaKuanBtn, @NonNull RelativeLayout FaRenShouJiBtn,
      @NonNull CertificationSuccessLayoutBinding certificationLogo1,
      @NonNull CertificationSuccessLayoutBinding certificationLogo2, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView imgOne, @NonNull LinearLayout mainContent,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.DuiGongDaKuanBtn = DuiGongDaKuanBtn;
    this.FaRenShouJiBtn = FaRenShouJiBtn;
    this.certificationLogo1 = certificationLogo1;
    this.certificationLogo2 = certificationLogo2;
    this.img1 = img1;
    this.img2 = img2;
    this.imgOne = imgOne;
    this.mainContent = mainContent;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root's layout params are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityEnterpriseCertificationSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseCertificationSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_enterprise_certification_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseCertificationSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent only the earliest is reported;
    // with both img2 and title1 missing, the message names img2 and title1 is never looked up.
    missingId: {
      id = R.id.DuiGongDaKuanBtn;
      RelativeLayout DuiGongDaKuanBtn = rootView.findViewById(id);
      if (DuiGongDaKuanBtn == null) {
        break missingId;
      }

      id = R.id.FaRenShouJiBtn;
      RelativeLayout FaRenShouJiBtn = rootView.findViewById(id);
      if (FaRenShouJiBtn == null) {
        break missingId;
      }

      id = R.id.certification_logo1;
      View certificationLogo1 = rootView.findViewById(id);
      if (certificationLogo1 == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing include is reported
      // under this layout's certification_logo1 id.
      CertificationSuccessLayoutBinding binding_certificationLogo1 = CertificationSuccessLayoutBinding.bind(certificationLogo1);

      id = R.id.certification_logo2;
      View certificationLogo2 = rootView.findViewById(id);
      if (certificationLogo2 == null) {
        break missingId;
      }
      CertificationSuccessLayoutBinding binding_certificationLogo2 = CertificationSuccessLayoutBinding.bind(certificationLogo2);

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityEnterpriseCertificationSelectBinding((LinearLayout) rootView,
          DuiGongDaKuanBtn, FaRenShouJiBtn, binding_certificationLogo1, binding_certificationLogo2,
          img1, img2, imgOne, mainContent, title1, title2, titleBar);
    }
    // id still holds the value assigned just before the break, which is the missing view's id;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
