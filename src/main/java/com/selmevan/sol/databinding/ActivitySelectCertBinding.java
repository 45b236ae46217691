/*
 * Gives typed access to twelve child views of the activity_select_cert layout plus its
 * LinearLayout root. The inflate overloads build the tree from that layout and pass the root to
 * bind. bind resolves every child by ID in a fixed order and calls the private constructor only
 * after all twelve are found, so no half-filled instance can exist. A missing view ends binding
 * with a NullPointerException naming the first absent ID.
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
import com.selmevan.sol.view.MyTag;
import com.selmevan.sol.view.TitleBar;

public final class ActivitySelectCertBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * MyTag is a project view type; bind finds it by ID just like the stock widgets, with no extra
   * setup.
   */
  @NonNull
  public final MyTag certificationLogo1;

  @NonNull
  public final MyTag certificationLogo2;

  @NonNull
  public final ImageView gerenArrow;

  @NonNull
  public final RelativeLayout gerenBtn;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * A container nested inside the root, held so callers can work on that subtree without another
   * lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RelativeLayout qiyeBtn;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes views that have already been resolved and does no lookups or checks of its own, which is
   * why only bind calls it.
   */
  private ActivitySelectCertBinding(@NonNull LinearLayout rootView,
      @NonNull MyTag certificationLogo1, @NonNull MyTag certificationLogo2,
      @NonNull ImageView gerenArrow, @NonNull RelativeLayout gerenBtn, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull LinearLayout mainContent,
      @NonNull RelativeLayout qiyeBtn, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.certificationLogo1 = certificationLogo1;
    this.certificationLogo2 = certificationLogo2;
    this.gerenArrow = gerenArrow;
    this.gerenBtn = gerenBtn;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.mainContent = mainContent;
    this.qiyeBtn = qiyeBtn;
    this.title1 = title1;
    this.title2 = title2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; a parent, if given, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_select_cert, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. Because id is set
    // before each lookup, a missing img2, for example, leaves id at R.id.img2 while
    // certificationLogo1 through img1 were found.
    missingId: {
      id = R.id.certification_logo1;
      MyTag certificationLogo1 = rootView.findViewById(id);
      if (certificationLogo1 == null) {
        break missingId;
      }

      id = R.id.certification_logo2;
      MyTag certificationLogo2 = rootView.findViewById(id);
      if (certificationLogo2 == null) {
        break missingId;
      }

      id = R.id.geren_arrow;
      ImageView gerenArrow = rootView.findViewById(id);
      if (gerenArrow == null) {
        break missingId;
      }

      id = R.id.geren_btn;
      RelativeLayout gerenBtn = rootView.findViewById(id);
      if (gerenBtn == null) {
        break missingId;
      }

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

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.qiye_btn;
      RelativeLayout qiyeBtn = rootView.findViewById(id);
      if (qiyeBtn == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, once all twelve lookups
      // have passed.
      return new ActivitySelectCertBinding((LinearLayout) rootView, certificationLogo1,
          certificationLogo2, gerenArrow, gerenBtn, img1, img2, img3, mainContent, qiyeBtn, title1,
          title2, titleBar);
    }
    // Turns the numeric ID into its resource name so the exception points at the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
