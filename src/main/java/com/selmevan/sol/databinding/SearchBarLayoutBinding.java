/*
 * Gives typed access to the search bar in the search_bar_layout layout: two ImageViews and an
 * EditText under a FrameLayout root. Inflate creates the tree and passes its root to bind. bind
 * finds the three children in a fixed order and throws on the first one absent, so a returned
 * binding has no null field.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class SearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  private SearchBarLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView clearBtn,
      @NonNull ImageView searchBtn, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload builds a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params here. When attachToParent is true, it must be
    // non-null to be added to.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed.
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = (ImageView) rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = (ImageView) rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      // The EditText cast needs search_edit to be an EditText or a subclass of it; any other type
      // throws ClassCastException.
      id = R.id.search_edit;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a FrameLayout.
      return new SearchBarLayoutBinding((FrameLayout) rootView, clearBtn, searchBtn, searchEdit);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
