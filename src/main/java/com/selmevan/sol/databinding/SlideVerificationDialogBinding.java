/*
 * Gives typed access to the slide_verification_dialog layout: a VerificationSeekBar and two
 * TextViews under a RelativeLayout root. Both inflate overloads pass the built root to bind. bind
 * looks up the three ids in order, throws on the first one absent, and otherwise returns a holder
 * with every view set.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.VerificationSeekBar;

public final class SlideVerificationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationSeekBar sbProgress;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private SlideVerificationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationSeekBar sbProgress, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.sbProgress = sbProgress;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off applies the parent's layout params to the root. Attaching is done
    // below, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideVerificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first id not found breaks to the error path, and the later lookups are skipped.
    missingId: {
      // The cast to the app's VerificationSeekBar fails with ClassCastException if sb_progress
      // holds another view type.
      id = R.id.sb_progress;
      VerificationSeekBar sbProgress = (VerificationSeekBar) rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // title is the last id checked, so its absence is reported only once sb_progress and tips
      // were found.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout for this cast to succeed.
      return new SlideVerificationDialogBinding((RelativeLayout) rootView, sbProgress, tips, title);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
