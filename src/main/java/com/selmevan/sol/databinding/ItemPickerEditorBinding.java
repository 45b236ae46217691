/*
 * Gives typed access to the two child views of the item_picker_editor layout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds the children by id and
 * stores them with the root in one holder whose fields never change. A view tree that lacks either
 * id fails in bind in the same way, whichever path built it.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class ItemPickerEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fuckArrow;

  @NonNull
  public final TextView itemText;

  private ItemPickerEditorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fuckArrow,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.fuckArrow = fuckArrow;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off lets the parent's layout params apply to the
    // root, and leaves attaching to the next step. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_picker_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerEditorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break carries the current id to the
    // shared error path below, while success returns from inside the block.
    missingId: {
      id = R.id.fuck_arrow;
      ImageView fuckArrow = (ImageView) rootView.findViewById(id);
      if (fuckArrow == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemPickerEditorBinding((RelativeLayout) rootView, fuckArrow, itemText);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
