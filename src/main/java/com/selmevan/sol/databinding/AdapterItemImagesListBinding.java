/*
 * Binds the adapter_item_images_list layout, whose root is a LinearLayout, to a RecyclerView and a
 * TextView found by id. Inflation through either overload ends in bind, which checks rv_image_list
 * first and tv_img_tip second and returns a holder only when both are present.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class AdapterItemImagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvImgTip;

  private AdapterItemImagesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvImgTip) {
    this.rootView = rootView;
    this.rvImageList = rvImageList;
    this.tvImgTip = tvImgTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_images_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemImagesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if both views are missing, the error names rv_image_list
      // because the block exits on the first failure.
      id = R.id.rv_image_list;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      TextView tvImgTip = rootView.findViewById(id);
      if (tvImgTip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed in is not a LinearLayout.
      return new AdapterItemImagesListBinding((LinearLayout) rootView, rvImageList, tvImgTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
