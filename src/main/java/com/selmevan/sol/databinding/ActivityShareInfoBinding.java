/*
 * Binds activity_share_info, a LinearLayout root holding a RelativeLayout cancel and three
 * LinearLayout share targets. inflate builds the tree and passes its root to bind. bind resolves
 * the four children in a fixed order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class ActivityShareInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final LinearLayout shareToMoments;

  @NonNull
  public final LinearLayout shareToQq;

  @NonNull
  public final LinearLayout shareToWechat;

  /**
   * Does no lookups or checks; it only stores the views that bind has already found.
   */
  private ActivityShareInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull LinearLayout shareToMoments, @NonNull LinearLayout shareToQq,
      @NonNull LinearLayout shareToWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.shareToMoments = shareToMoments;
    this.shareToQq = shareToQq;
    this.shareToWechat = shareToWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation; a parent passed here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_share_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block. If share_to_qq is absent, cancel and
    // share_to_moments are found first, id is left at R.id.share_to_qq, and the message ends with
    // that ID's resource name.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.share_to_moments;
      LinearLayout shareToMoments = rootView.findViewById(id);
      if (shareToMoments == null) {
        break missingId;
      }

      id = R.id.share_to_qq;
      LinearLayout shareToQq = rootView.findViewById(id);
      if (shareToQq == null) {
        break missingId;
      }

      id = R.id.share_to_wechat;
      LinearLayout shareToWechat = rootView.findViewById(id);
      if (shareToWechat == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityShareInfoBinding((LinearLayout) rootView, cancel, shareToMoments,
          shareToQq, shareToWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
