/*
 * Binds the adapter_item_jobs_edit layout, whose root is a LinearLayout, to eight TextView
 * children: the tv_box_number, tv_name, tv_number and tv_weight ids also used by
 * adapter_item_jobs, plus tv_edit, tv_read, tv_reback and tv_remove. Inflation through either
 * overload hands the root to bind, which resolves the eight ids in a fixed order and builds the
 * holder only once every lookup has succeeded. A failed lookup stops the sequence and raises an
 * exception naming that id, so later ids are not checked.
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

public final class AdapterItemJobsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReback;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this, after all eight lookups returned non-null, so every field is set once
   * and is never null.
   */
  private AdapterItemJobsEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoxNumber,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvRead, @NonNull TextView tvReback, @NonNull TextView tvRemove,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvBoxNumber = tvBoxNumber;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRead = tvRead;
    this.tvReback = tvReback;
    this.tvRemove = tvRemove;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJobsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemJobsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach false it returns the layout
    // root, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.adapter_item_jobs_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJobsEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, on a break, the id of the missing view is
    // available to the error path.
    missingId: {
      id = R.id.tv_box_number;
      TextView tvBoxNumber = rootView.findViewById(id);
      if (tvBoxNumber == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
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

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_reback;
      TextView tvReback = rootView.findViewById(id);
      if (tvReback == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new AdapterItemJobsEditBinding((LinearLayout) rootView, tvBoxNumber, tvEdit, tvName,
          tvNumber, tvRead, tvReback, tvRemove, tvWeight);
    }
    // getResourceName gives the full package:type/entry form of the id; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
