/*
 * Binds the four views of the adapter_add_picture layout to typed fields, so code that fills each
 * picture item can use them without id lookups. inflate builds the tree, optionally taking layout
 * params from a parent, and passes it to bind. bind resolves iv_add, iv_delete, iv_img and rl_item
 * in that order and constructs the binding only when all four are present; the root must be a
 * ConstraintLayout.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selmevan.mylibrary.view.CustomRoundAngleImageView;
import com.selmevan.sol.R;

public final class AdapterAddPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a RelativeLayout, so ImageView methods are not available on this field.
   */
  @NonNull
  public final RelativeLayout ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final RelativeLayout rlItem;

  private AdapterAddPictureBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout ivAdd,
      @NonNull ImageView ivDelete, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned root is always the item's own
    // ConstraintLayout; attaching only happens through the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves the id of the first absent
    // view for the error message.
    missingId: {
      id = R.id.iv_add;
      RelativeLayout ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new AdapterAddPictureBinding((ConstraintLayout) rootView, ivAdd, ivDelete, ivImg,
          rlItem);
    }
    // Reached only when a lookup returns null; for example, if iv_img is absent, the message names
    // package:id/iv_img and rl_item is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
