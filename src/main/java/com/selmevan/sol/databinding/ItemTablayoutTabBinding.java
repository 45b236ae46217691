/*
 * Gives typed access to eight views of the item_tablayout_tab layout, kept beside its
 * RelativeLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * looks up each id in a fixed order and stops at the first one that is absent. Only when all eight
 * are found does it build the holder, so a returned binding never has a null field.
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

public final class ItemTablayoutTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlSubIndicatorText;

  @NonNull
  public final TextView tvIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorText;

  @NonNull
  public final TextView tvSubIndicatorTextSub;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  private ItemTablayoutTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlSubIndicatorText,
      @NonNull TextView tvIndicatorText, @NonNull TextView tvSubIndicatorText,
      @NonNull TextView tvSubIndicatorTextSub, @NonNull View viewBg, @NonNull View viewEmpty,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlSubIndicatorText = rlSubIndicatorText;
    this.tvIndicatorText = tvIndicatorText;
    this.tvSubIndicatorText = tvSubIndicatorText;
    this.tvSubIndicatorTextSub = tvSubIndicatorTextSub;
    this.viewBg = viewBg;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form creates a detached root with no parent layout params, and attaches
    // it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, and the parent is used only for layout params. Adding
    // the root happens below, only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTablayoutTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first absent one ends the block. For example, if
    // both view_bg and view_line are absent, the error names view_bg, because it is checked first.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_sub_indicator_text;
      RelativeLayout rlSubIndicatorText = (RelativeLayout) rootView.findViewById(id);
      if (rlSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_indicator_text;
      TextView tvIndicatorText = (TextView) rootView.findViewById(id);
      if (tvIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text;
      TextView tvSubIndicatorText = (TextView) rootView.findViewById(id);
      if (tvSubIndicatorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_indicator_text_sub;
      TextView tvSubIndicatorTextSub = (TextView) rootView.findViewById(id);
      if (tvSubIndicatorTextSub == null) {
        break missingId;
      }

      // The last three lookups keep the plain View type with no cast, so any kind of view carrying
      // these ids is accepted.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast to RelativeLayout needs the layout's top element to be one. Otherwise a
      // ClassCastException is thrown after every lookup has passed.
      return new ItemTablayoutTabBinding((RelativeLayout) rootView, llTitle, rlSubIndicatorText,
          tvIndicatorText, tvSubIndicatorText, tvSubIndicatorTextSub, viewBg, viewEmpty, viewLine);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
