/*
 * Binds the activity_setting layout. inflate creates the view tree from that resource, and bind
 * finds eight children by ID: an image, two labels, three RelativeLayout rows, a TitleBar and a
 * text view. bind then passes them to the private constructor. Lookups run in a fixed order and
 * stop at the first missing view, so bind either returns a fully populated binding or throws.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final RelativeLayout loChangepwd;

  @NonNull
  public final RelativeLayout loClearCache;

  @NonNull
  public final RelativeLayout loLogout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCache;

  /**
   * Stores the resolved views as given, with no checks; bind has already made sure none is null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView lable2, @NonNull TextView lable3, @NonNull RelativeLayout loChangepwd,
      @NonNull RelativeLayout loClearCache, @NonNull RelativeLayout loLogout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.img = img;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.loChangepwd = loChangepwd;
    this.loClearCache = loClearCache;
    this.loLogout = loLogout;
    this.titleBar = titleBar;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is only used for layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code. Since id is updated before each
    // lookup, it names the first view that was not found.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = rootView.findViewById(id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView lable3 = rootView.findViewById(id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.lo_changepwd;
      RelativeLayout loChangepwd = rootView.findViewById(id);
      if (loChangepwd == null) {
        break missingId;
      }

      id = R.id.lo_clear_cache;
      RelativeLayout loClearCache = rootView.findViewById(id);
      if (loClearCache == null) {
        break missingId;
      }

      id = R.id.lo_logout;
      RelativeLayout loLogout = rootView.findViewById(id);
      if (loLogout == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so the titleBar ID name, used by
      // other bindings too, resolves within this layout alone.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, img, lable2, lable3, loChangepwd,
          loClearCache, loLogout, titleBar, tvCache);
    }
    // The resource name, not the raw integer, goes into the message, so for a missing tv_cache the
    // message ends with that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
