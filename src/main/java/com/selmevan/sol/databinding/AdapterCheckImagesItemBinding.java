/*
 * Binds the three views of the adapter_check_images_item layout, one AddPictureView and two text
 * views, to typed fields under a LinearLayout root. inflate creates the tree and delegates to
 * bind, which looks up add_pic, tv_mark and tv_tip in order and builds the object only if all
 * three exist.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.AddPictureView;

public final class AdapterCheckImagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddPictureView addPic;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTip;

  private AdapterCheckImagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AddPictureView addPic, @NonNull TextView tvMark, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.tvMark = tvMark;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the LinearLayout root is what gets bound; the later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_check_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckImagesItemBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out of this block and skips the rest; id keeps that value for
    // the message.
    missingId: {
      id = R.id.add_pic;
      AddPictureView addPic = rootView.findViewById(id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterCheckImagesItemBinding((LinearLayout) rootView, addPic, tvMark, tvTip);
    }
    // For example, if add_pic and tv_mark are found and tv_tip is not, id still holds R.id.tv_tip,
    // so the message ends with package:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
