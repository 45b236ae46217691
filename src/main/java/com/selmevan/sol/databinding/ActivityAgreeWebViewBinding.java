/*
 * Binds the agreement web-view screen. inflate builds the layout, and bind resolves the button
 * layout, next button, tips container, title bar and the custom web view by id, returning a
 * binding only when every lookup succeeds. Callers then reach each view through the final public
 * fields rather than by repeated lookups.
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
import com.selmevan.sol.view.MyWebView;
import com.selmevan.sol.view.TitleBar;

public final class ActivityAgreeWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MyWebView webView;

  private ActivityAgreeWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView nextBtn, @NonNull LinearLayout tips,
      @NonNull TitleBar titleBar, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.nextBtn = nextBtn;
    this.tips = tips;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_agree_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found. If next_btn is absent, the lookups after it are skipped and
    // the error reports next_btn.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAgreeWebViewBinding((LinearLayout) rootView, buttonLayout, nextBtn, tips,
          titleBar, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
