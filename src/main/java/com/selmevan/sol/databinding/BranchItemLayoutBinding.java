/*
 * Wraps the branch_item_layout view, a LinearLayout root holding one TextView, so callers read
 * branchText directly. inflate builds the layout and passes its root to bind, and bind can also
 * wrap a view inflated by other code.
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

public final class BranchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchText;

  private BranchItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView branchText) {
    this.rootView = rootView;
    this.branchText = branchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means this root, not the parent, comes back for bind. addView
    // then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.branch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    TextView branchText = rootView.findViewById(R.id.branch_text);
    // With a single required child there is no labelled block. A missing branch_text is reported
    // by its full resource name in a NullPointerException.
    if (branchText == null) {
        String missingId =
            rootView.getResources().getResourceName(R.id.branch_text);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BranchItemLayoutBinding((LinearLayout) rootView, branchText);
  }
}
