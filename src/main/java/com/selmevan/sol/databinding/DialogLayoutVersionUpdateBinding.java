/*
 * Binds the dialog_layout_version_update view: a RelativeLayout root with a close image, a top
 * LinearLayout, a NestedScrollView and four text fields. Both inflate overloads end in bind, which
 * can also be called on an already inflated view with these IDs. The result exposes the seven
 * children as fields and the root through getRoot, each resolved once.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class DialogLayoutVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final LinearLayout lyTopLayout;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleVersion;

  @NonNull
  public final TextView tvUpdate;

  private DialogLayoutVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull LinearLayout lyTopLayout,
      @NonNull NestedScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleVersion, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.lyTopLayout = lyTopLayout;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleVersion = tvTitleVersion;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from its XML. The container it is
    // later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not the parent, because the attach flag passed to inflate is false.
    // Attaching, if asked for, happens through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.dialog_layout_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order, and the first that returns null exits the block with id set to
    // that view. For example, a missing tv_title stops the search before tv_title_version and
    // tv_update are tried.
    missingId: {
      id = R.id.iv_close_button;
      ImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ly_top_layout;
      LinearLayout lyTopLayout = rootView.findViewById(id);
      if (lyTopLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_version;
      TextView tvTitleVersion = rootView.findViewById(id);
      if (tvTitleVersion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DialogLayoutVersionUpdateBinding((RelativeLayout) rootView, ivCloseButton,
          lyTopLayout, svContent, tvContent, tvTitle, tvTitleVersion, tvUpdate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
