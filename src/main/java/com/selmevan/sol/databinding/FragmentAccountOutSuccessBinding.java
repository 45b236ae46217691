/*
 * Binds the fragment_account_out_success view: a LinearLayout root with a TitleBar, title, content
 * and tip texts, two inner LinearLayouts, a confirm text and yes and no texts. inflate creates the
 * layout and delegates to bind, which finds each of the nine children and builds the object. bind
 * can also wrap a view that other code has already inflated.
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

public final class FragmentAccountOutSuccessBinding implements ViewBinding {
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

  /**
   * Uses the app's TitleBar type, so the view under R.id.titleBar must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private FragmentAccountOutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView content, @NonNull LinearLayout contentLayout,
      @NonNull TextView tips, @NonNull LinearLayout tipsLayout, @NonNull TextView title,
      @NonNull TitleBar titleBar, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.contentLayout = contentLayout;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.titleBar = titleBar;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from its XML and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this root for bind. When attachToParent is
    // true, addView attaches the root afterwards, and a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_account_out_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountOutSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view. For example,
    // with tips and tvYes both missing, only tips is reported.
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

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentAccountOutSuccessBinding((LinearLayout) rootView, confirmBtn, content,
          contentLayout, tips, tipsLayout, title, titleBar, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
