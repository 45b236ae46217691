/*
 * Wraps the activity_legal_man_phone_cert layout's LinearLayout root and its ten child views,
 * among them an EditText, an ItemPicker and a VerifyCodeInput, in final typed fields. Both inflate
 * methods inflate that layout and pass the root to bind. Bind finds each child by id in a fixed
 * order and throws on the first that is absent, so an instance always has every field set. Nothing
 * else is stored, and no method changes the fields.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.TitleBar;
import com.selmevan.sol.view.VerifyCodeInput;

public final class ActivityLegalManPhoneCertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final TextView idTag;

  @NonNull
  public final ItemPicker idTypePicker;

  @NonNull
  public final TextView idTypeTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VerifyCodeInput verifyCodeEdit;

  /**
   * Parameter order must match the argument order in bind; six of the ten children are TextViews,
   * so a swap compiles but binds the wrong view.
   */
  private ActivityLegalManPhoneCertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTypeLayout, @NonNull EditText idCardEdit, @NonNull TextView idTag,
      @NonNull ItemPicker idTypePicker, @NonNull TextView idTypeTag, @NonNull TextView name,
      @NonNull TextView nameTag, @NonNull TextView submitBtn, @NonNull TitleBar titleBar,
      @NonNull VerifyCodeInput verifyCodeEdit) {
    this.rootView = rootView;
    this.cardTypeLayout = cardTypeLayout;
    this.idCardEdit = idCardEdit;
    this.idTag = idTag;
    this.idTypePicker = idTypePicker;
    this.idTypeTag = idTypeTag;
    this.name = name;
    this.nameTag = nameTag;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalManPhoneCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because otherwise addView
   * is called on it.
   */
  @NonNull
  public static ActivityLegalManPhoneCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so inflation can build layout parameters for the root; attaching is
    // left to the explicit addView, and both cases then go through the same bind call.
    View root = inflater.inflate(R.layout.activity_legal_man_phone_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; the root must itself be a LinearLayout
   * because of the cast in the return.
   */
  @NonNull
  public static ActivityLegalManPhoneCertBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Example: if id_type_picker is absent, the first three lookups succeed and the fourth breaks
    // out with id set to R.id.id_type_picker. If an id belongs to a view of another class, the
    // assignment throws ClassCastException instead of reporting the view as missing.
    missingId: {
      id = R.id.card_type_layout;
      LinearLayout cardTypeLayout = rootView.findViewById(id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.id_card_edit;
      EditText idCardEdit = rootView.findViewById(id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.id_tag;
      TextView idTag = rootView.findViewById(id);
      if (idTag == null) {
        break missingId;
      }

      id = R.id.id_type_picker;
      ItemPicker idTypePicker = rootView.findViewById(id);
      if (idTypePicker == null) {
        break missingId;
      }

      id = R.id.id_type_tag;
      TextView idTypeTag = rootView.findViewById(id);
      if (idTypeTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tag;
      TextView nameTag = rootView.findViewById(id);
      if (nameTag == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      VerifyCodeInput verifyCodeEdit = rootView.findViewById(id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // Each argument has passed a null check above, matching the constructor's NonNull
      // parameters.
      return new ActivityLegalManPhoneCertBinding((LinearLayout) rootView, cardTypeLayout,
          idCardEdit, idTag, idTypePicker, idTypeTag, name, nameTag, submitBtn, titleBar,
          verifyCodeEdit);
    }
    // Reached only by a break, so id is always the lookup that failed; its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
