/*
 * Binds the certification success screen, which shows a title, content text, tips text and a
 * confirm button inside their layouts under a title bar. inflate creates the view tree, and bind
 * finds each of the seven required children by id. The binding is constructed only after all of
 * them are present, so every public field is non-null.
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
import com.selmevan.sol.view.TitleBar;

public final class ActivityCertificationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCertificationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull TextView tips,
      @NonNull LinearLayout tipsLayout, @NonNull TextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.contentLayout = contentLayout;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, and addView is called only when attachToParent is true. This
    // lets the parent supply layout parameters while the caller chooses whether to attach; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_certification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups follow field order, and whichever fails first breaks out with id left at
    // its value. For example, if tips_layout is missing, the block ends after confirm_btn,
    // content, content_layout and tips were found, and the error reports tips_layout.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCertificationSuccessBinding((LinearLayout) rootView, confirmBtn, content,
          contentLayout, tips, tipsLayout, title, titleBar);
    }
    // Runs only after a break. It converts the recorded numeric id into its resource name so the
    // exception text identifies the layout element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
