/*
 * Maps the fragment_enterprise_cert_manager_info layout onto typed references: a root LinearLayout
 * plus twenty-four child views. These include the project's own ItemPicker and VerifyCodeInput
 * widgets, a RadioGroup, two RadioButtons and a CheckBox. Callers either inflate a fresh tree or
 * bind an existing one, and both routes end in bind, which resolves all twenty-four ids in a fixed
 * order. The object is built only when every view is present, so each public field is non-null for
 * its whole life. A missing id surfaces at once as an exception that names it.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.VerifyCodeInput;

public final class FragmentEnterpriseCertManagerInfoBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final EditText authCardEdit;

  @NonNull
  public final EditText authNameEdit;

  /**
   * cardTypeLayout, cerPersonInfoLayout and tipsLayout are bound as LinearLayout containers. If
   * the layout declares another view type at any of those ids, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final LinearLayout cerPersonInfoLayout;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText idEdit;

  /**
   * Typed as the project's ItemPicker. The layout must declare that class, or a subclass, at this
   * id, because the result of findViewById is cast on assignment.
   */
  @NonNull
  public final ItemPicker idTypePicker;

  @NonNull
  public final TextView idTypeTag;

  /**
   * isLegalMan is bound as a RadioGroup, while yes and no are bound separately as RadioButtons.
   * Callers can therefore read the group's checked id or reach each button directly.
   */
  @NonNull
  public final RadioGroup isLegalMan;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final TextView previousBtn;

  @NonNull
  public final EditText referenceEdit;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the project's VerifyCodeInput, with the same cast rule as idTypePicker.
   */
  @NonNull
  public final VerifyCodeInput verifyInput;

  @NonNull
  public final RadioButton yes;

  /**
   * Takes the root followed by the twenty-four children, in the same alphabetical order by field
   * name that bind resolves them. Only bind calls it.
   */
  private FragmentEnterpriseCertManagerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheck, @NonNull TextView agreeText, @NonNull EditText authCardEdit,
      @NonNull EditText authNameEdit, @NonNull LinearLayout cardTypeLayout,
      @NonNull LinearLayout cerPersonInfoLayout, @NonNull EditText emailEdit,
      @NonNull TextView emailText, @NonNull EditText idEdit, @NonNull ItemPicker idTypePicker,
      @NonNull TextView idTypeTag, @NonNull RadioGroup isLegalMan, @NonNull EditText nameEdit,
      @NonNull TextView nameTag, @NonNull TextView nextBtn, @NonNull RadioButton no,
      @NonNull TextView previousBtn, @NonNull EditText referenceEdit, @NonNull TextView step1Text,
      @NonNull TextView step2Text, @NonNull LinearLayout tipsLayout, @NonNull TextView tvTips,
      @NonNull VerifyCodeInput verifyInput, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
    this.authCardEdit = authCardEdit;
    this.authNameEdit = authNameEdit;
    this.cardTypeLayout = cardTypeLayout;
    this.cerPersonInfoLayout = cerPersonInfoLayout;
    this.emailEdit = emailEdit;
    this.emailText = emailText;
    this.idEdit = idEdit;
    this.idTypePicker = idTypePicker;
    this.idTypeTag = idTypeTag;
    this.isLegalMan = isLegalMan;
    this.nameEdit = nameEdit;
    this.nameTag = nameTag;
    this.nextBtn = nextBtn;
    this.no = no;
    this.previousBtn = previousBtn;
    this.referenceEdit = referenceEdit;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.tipsLayout = tipsLayout;
    this.tvTips = tvTips;
    this.verifyInput = verifyInput;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterpriseCertManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterpriseCertManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but passing false lets the inflater derive layout params from it. The call
    // still returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_enterprise_cert_manager_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterpriseCertManagerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and leaves id set to the first id, in the order below, that
    // findViewById could not resolve.
    missingId: {
      id = R.id.agree_check;
      // findViewById searches rootView and all its descendants and returns the first match. If an
      // id appears twice, the view the traversal meets first is the one bound.
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.auth_card_edit;
      EditText authCardEdit = rootView.findViewById(id);
      if (authCardEdit == null) {
        break missingId;
      }

      id = R.id.auth_name_edit;
      EditText authNameEdit = rootView.findViewById(id);
      if (authNameEdit == null) {
        break missingId;
      }

      id = R.id.card_type_layout;
      LinearLayout cardTypeLayout = rootView.findViewById(id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.cer_person_info_layout;
      LinearLayout cerPersonInfoLayout = rootView.findViewById(id);
      if (cerPersonInfoLayout == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.id_edit;
      EditText idEdit = rootView.findViewById(id);
      if (idEdit == null) {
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

      id = R.id.is_legal_man;
      RadioGroup isLegalMan = rootView.findViewById(id);
      if (isLegalMan == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_tag;
      TextView nameTag = rootView.findViewById(id);
      if (nameTag == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // For example, if the fifteen earlier lookups succeed and R.id.no is absent, id stays
      // R.id.no and the message names it, even if later ids are also missing.
      id = R.id.no;
      RadioButton no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      TextView previousBtn = rootView.findViewById(id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.reference_edit;
      EditText referenceEdit = rootView.findViewById(id);
      if (referenceEdit == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = rootView.findViewById(id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = rootView.findViewById(id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verify_input;
      VerifyCodeInput verifyInput = rootView.findViewById(id);
      if (verifyInput == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a LinearLayout. Otherwise this
      // throws ClassCastException after all twenty-four lookups have already succeeded.
      return new FragmentEnterpriseCertManagerInfoBinding((LinearLayout) rootView, agreeCheck,
          agreeText, authCardEdit, authNameEdit, cardTypeLayout, cerPersonInfoLayout, emailEdit,
          emailText, idEdit, idTypePicker, idTypeTag, isLegalMan, nameEdit, nameTag, nextBtn, no,
          previousBtn, referenceEdit, step1Text, step2Text, tipsLayout, tvTips, verifyInput, yes);
    }
    // Converts the failing int id into its full resource name so the exception text identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
