/*
 * Wraps the activity_real_name_verify layout so callers reach its RelativeLayout root and four
 * descendant views through final typed fields. An instance comes from inflate, which builds the
 * tree and passes it to bind, or from bind on an existing tree. bind either returns an object with
 * every field set or throws.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

public final class ActivityRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final WebView wbView;

  private ActivityRealNameVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyBottomButton, @NonNull TitleBar titleBar, @NonNull TextView tvBtn2,
      @NonNull WebView wbView) {
    this.rootView = rootView;
    this.lyBottomButton = lyBottomButton;
    this.titleBar = titleBar;
    this.tvBtn2 = tvBtn2;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_real_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id holding the
    // first view not found, and the message below names exactly that view.
    missingId: {
      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.wb_view;
      WebView wbView = rootView.findViewById(id);
      if (wbView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityRealNameVerifyBinding((RelativeLayout) rootView, lyBottomButton,
          titleBar, tvBtn2, wbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
