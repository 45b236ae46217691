/*
 * Binds the close-choose layout: a LinearLayout root that also serves as llContent, a bottom
 * button bar, a RecyclerView list and close and confirm text views. inflate inflates the layout
 * unattached, optionally adds it to a parent, then calls bind. bind takes llContent straight from
 * the root and looks up the other four views by id. It reports the first missing id in an
 * exception.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class FragmentCloseChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView and getRoot(), since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final RecyclerView rvCloseList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  private FragmentCloseChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout lyBottomButton,
      @NonNull RecyclerView rvCloseList, @NonNull TextView tvClose, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.lyBottomButton = lyBottomButton;
    this.rvCloseList = rvCloseList;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_close_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // The root is used as llContent without any lookup, so a missing llContent can never reach
      // the missing-id path. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      // From here on, every break comes after an assignment to id, so the code below always
      // reports a real id.
      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.rv_close_list;
      RecyclerView rvCloseList = rootView.findViewById(id);
      if (rvCloseList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentCloseChooseBinding((LinearLayout) rootView, llContent, lyBottomButton,
          rvCloseList, tvClose, tvSure);
    }
    // For example, a layout without tv_sure yields a message ending in "id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
