/*
 * Binds the adapter_item_jobs layout, whose root is a LinearLayout, to four TextView children:
 * tv_box_number, tv_name, tv_number and tv_weight. Both inflate overloads end in bind, which
 * resolves the four ids in that order and returns a holder only after every one is found. The
 * holder keeps the root private, reachable through getRoot, and exposes the children as public
 * final fields.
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

public final class AdapterItemJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvWeight;

  private AdapterItemJobsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoxNumber,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvBoxNumber = tvBoxNumber;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind sees the inflated root, not the parent that the
    // inflater would return with attach set to true.
    View root = inflater.inflate(R.layout.adapter_item_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJobsBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if tv_box_number and tv_name are found but tv_number is not, id equals
    // tv_number's id at the break, tv_weight is never looked up, and the exception message carries
    // tv_number's resource name.
    missingId: {
      id = R.id.tv_box_number;
      TextView tvBoxNumber = rootView.findViewById(id);
      if (tvBoxNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new AdapterItemJobsBinding((LinearLayout) rootView, tvBoxNumber, tvName, tvNumber,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
