/*
 * Gives typed access to one row of the property_panel_item_layout layout, holding two TextViews
 * and an ImageView under a FrameLayout root. Each inflate overload ends in bind, which finds the
 * three children in order. It returns the holder only when all are present and otherwise throws,
 * naming the first id it could not find.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class PropertyPanelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView propertyValue;

  @NonNull
  public final ImageView rightArrow;

  private PropertyPanelItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView propertyName, @NonNull TextView propertyValue,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyPanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyPanelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params. The add below happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.property_panel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyPanelItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first id not found breaks out of the block, and the later ids are not checked.
    missingId: {
      id = R.id.property_name;
      TextView propertyName = (TextView) rootView.findViewById(id);
      if (propertyName == null) {
        break missingId;
      }

      id = R.id.property_value;
      TextView propertyValue = (TextView) rootView.findViewById(id);
      if (propertyValue == null) {
        break missingId;
      }

      // right_arrow is checked last, so it is reported only when both TextViews were found.
      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here after every lookup has
      // passed.
      return new PropertyPanelItemLayoutBinding((FrameLayout) rootView, propertyName, propertyValue,
          rightArrow);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
