/*
 * Binds the certification_success_layout view: a FrameLayout root holding a RelativeLayout named
 * content, an image and a status text. The inflate overloads create the layout and delegate to
 * bind. bind finds the three children and returns them in one object whose fields are fixed for
 * its lifetime.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class CertificationSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgCer1;

  @NonNull
  public final TextView statusTv;

  private CertificationSuccessLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageView imgCer1, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.content = content;
    this.imgCer1 = imgCer1;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificationSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by addView rather than passed to inflate, because inflating with
    // attach set to true would return the parent instead of this root.
    View root = inflater.inflate(R.layout.certification_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationSuccessLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump to the single throw below, with id already
    // set to the view that was not found. Lookups are checked in the order content, img_cer1,
    // status_tv.
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_cer1;
      ImageView imgCer1 = rootView.findViewById(id);
      if (imgCer1 == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new CertificationSuccessLayoutBinding((FrameLayout) rootView, content, imgCer1,
          statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
