/*
 * Binds the dialog_with_title_layout view: a RelativeLayout root with title and content texts,
 * cancel and confirm buttons with their labels, a footer LinearLayout, a split line and an inner
 * main RelativeLayout. inflate creates the view tree and hands it to bind, which finds all nine
 * children and builds the object. Callers then read the public fields, and getRoot gives the top
 * view.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class DialogWithTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout confirmBtn;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout rlMainLayout;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it, and any
   * widget type in the layout satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvContentTop;

  private DialogWithTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelBtn, @NonNull TextView cancelText,
      @NonNull RelativeLayout confirmBtn, @NonNull TextView confirmText,
      @NonNull LinearLayout footer, @NonNull RelativeLayout rlMainLayout, @NonNull View splitLine,
      @NonNull TextView titleText, @NonNull TextView tvContentTop) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelText = cancelText;
    this.confirmBtn = confirmBtn;
    this.confirmText = confirmText;
    this.footer = footer;
    this.rlMainLayout = rlMainLayout;
    this.splitLine = splitLine;
    this.titleText = titleText;
    this.tvContentTop = tvContentTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives it directly. The parent, when given, only
    // supplies layout parameters, and addView attaches the root if asked.
    View root = inflater.inflate(R.layout.dialog_with_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups share one exit: a null result breaks out with id already naming that view. For
    // example, if footer is missing, the four earlier lookups succeed and the exception names
    // footer. rl_main_layout and the later views are not searched.
    missingId: {
      id = R.id.cancel_btn;
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RelativeLayout confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rl_main_layout;
      RelativeLayout rlMainLayout = rootView.findViewById(id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content_top;
      TextView tvContentTop = rootView.findViewById(id);
      if (tvContentTop == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // RelativeLayout fails with ClassCastException even when all IDs exist.
      return new DialogWithTitleLayoutBinding((RelativeLayout) rootView, cancelBtn, cancelText,
          confirmBtn, confirmText, footer, rlMainLayout, splitLine, titleText, tvContentTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
