/*
 * Binds the adapter_item_dispatch layout, whose root is cast to LinearLayout, to eighteen typed
 * child views: two buttons, nine text views, three relative layouts, a linear layout, a constraint
 * layout, a plain image view and a CustomRoundAngleImageView. Both inflate overloads funnel into
 * bind, and bind is also the entry point for a view inflated elsewhere. bind resolves the children
 * one at a time in a fixed order and builds the holder only after every lookup has succeeded; the
 * first failed lookup ends the process with an exception naming that id. The public final fields
 * are assigned once, in the private constructor that only bind calls.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.CustomRoundAngleImageView;

public final class AdapterItemDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final RelativeLayout c1;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView expectBoxTime;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final CustomRoundAngleImageView ivPhoto;

  /**
   * A LinearLayout child found by id; it is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView portName;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImgContent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvCommissionNumber;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvGoodsMessage;

  @NonNull
  public final TextView tvPlanWeight;

  private AdapterItemDispatchBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull RelativeLayout c1, @NonNull TextView companyName,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView expectBoxTime,
      @NonNull ImageView imageView7, @NonNull CustomRoundAngleImageView ivPhoto,
      @NonNull LinearLayout linearLayout, @NonNull TextView portName,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlImgContent,
      @NonNull TextView status, @NonNull TextView textView19,
      @NonNull TextView tvCommissionNumber, @NonNull TextView tvConnect,
      @NonNull TextView tvGoodsMessage, @NonNull TextView tvPlanWeight) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.c1 = c1;
    this.companyName = companyName;
    this.constraintLayout = constraintLayout;
    this.expectBoxTime = expectBoxTime;
    this.imageView7 = imageView7;
    this.ivPhoto = ivPhoto;
    this.linearLayout = linearLayout;
    this.portName = portName;
    this.rlContent = rlContent;
    this.rlImgContent = rlImgContent;
    this.status = status;
    this.textView19 = textView19;
    this.tvCommissionNumber = tvCommissionNumber;
    this.tvConnect = tvConnect;
    this.tvGoodsMessage = tvGoodsMessage;
    this.tvPlanWeight = tvPlanWeight;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does the attaching, so bind
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.adapter_item_dispatch, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDispatchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // nesting eighteen ifs; a successful run returns from inside it.
    missingId: {
      id = R.id.btn1;
      // findViewById is generic, so its result takes the declared local type; a view with this id
      // of another class would fail here with a ClassCastException rather than reach the null
      // check.
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.c1;
      RelativeLayout c1 = rootView.findViewById(id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.expectBoxTime;
      TextView expectBoxTime = rootView.findViewById(id);
      if (expectBoxTime == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The same generic lookup is narrowed to CustomRoundAngleImageView, so the view under
      // iv_photo must be that class or a subclass of it.
      CustomRoundAngleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.portName;
      TextView portName = rootView.findViewById(id);
      if (portName == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_img_content;
      RelativeLayout rlImgContent = rootView.findViewById(id);
      if (rlImgContent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_commission_number;
      TextView tvCommissionNumber = rootView.findViewById(id);
      if (tvCommissionNumber == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_goods_message;
      TextView tvGoodsMessage = rootView.findViewById(id);
      if (tvGoodsMessage == null) {
        break missingId;
      }

      id = R.id.tv_plan_weight;
      TextView tvPlanWeight = rootView.findViewById(id);
      if (tvPlanWeight == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the root view
      // to be a LinearLayout.
      return new AdapterItemDispatchBinding((LinearLayout) rootView, btn1, btn2, c1, companyName,
          constraintLayout, expectBoxTime, imageView7, ivPhoto, linearLayout, portName, rlContent,
          rlImgContent, status, textView19, tvCommissionNumber, tvConnect, tvGoodsMessage,
          tvPlanWeight);
    }
    // id still holds the value set just before the failing lookup; for example, if btn1 and btn2
    // are found but c1 is not, the message names c1's resource and the remaining fifteen ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
