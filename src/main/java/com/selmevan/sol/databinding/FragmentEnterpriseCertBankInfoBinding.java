/*
 * Binds the bank information step of the enterprise certification layout under a LinearLayout
 * root. It exposes an EditText for the account, three ItemPickers for bank, branch and bank
 * address, their label text views, a name and name tag, previous and next buttons, and two step
 * labels. inflate inflates the layout unattached, optionally adds it to a parent, and passes the
 * root to bind. bind checks all fourteen views in the order of their field names, stopping at the
 * first missing one. The private constructor is reached only after every lookup succeeds.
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

public final class FragmentEnterpriseCertBankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the account number typed by the user; this class only stores the reference and never
   * reads the text.
   */
  @NonNull
  public final EditText bankAccountEdit;

  @NonNull
  public final TextView bankAccountText;

  /**
   * Like the other two ItemPicker fields, this holds whatever view sits under its id; bind does
   * not configure it.
   */
  @NonNull
  public final ItemPicker bankAddressPicker;

  @NonNull
  public final TextView bankAddressText;

  @NonNull
  public final ItemPicker bankPicker;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final ItemPicker branchPicker;

  @NonNull
  public final TextView branchText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final TextView nextBtn;

  /**
   * Present here but absent from the base-info binding, which has only a next button.
   */
  @NonNull
  public final TextView previousBtn;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  private FragmentEnterpriseCertBankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankAccountEdit, @NonNull TextView bankAccountText,
      @NonNull ItemPicker bankAddressPicker, @NonNull TextView bankAddressText,
      @NonNull ItemPicker bankPicker, @NonNull TextView bankText, @NonNull ItemPicker branchPicker,
      @NonNull TextView branchText, @NonNull TextView name, @NonNull TextView nameTag,
      @NonNull TextView nextBtn, @NonNull TextView previousBtn, @NonNull TextView step1Text,
      @NonNull TextView step2Text) {
    this.rootView = rootView;
    this.bankAccountEdit = bankAccountEdit;
    this.bankAccountText = bankAccountText;
    this.bankAddressPicker = bankAddressPicker;
    this.bankAddressText = bankAddressText;
    this.bankPicker = bankPicker;
    this.bankText = bankText;
    this.branchPicker = branchPicker;
    this.branchText = branchText;
    this.name = name;
    this.nameTag = nameTag;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterpriseCertBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterpriseCertBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attaching, so it picks up the parent's layout
    // params, and addView then attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enterprise_cert_bank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterpriseCertBankInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    // findViewById searches only this root and its descendants. Ids shared with other layouts,
    // such as R.id.name and R.id.next_btn, therefore resolve only to views inside this tree.
    missingId: {
      id = R.id.bank_account_edit;
      // Each typed lookup casts the found view to the declared type, so a view of the wrong type
      // under the id throws ClassCastException rather than being reported as missing.
      EditText bankAccountEdit = rootView.findViewById(id);
      if (bankAccountEdit == null) {
        break missingId;
      }

      id = R.id.bank_account_text;
      TextView bankAccountText = rootView.findViewById(id);
      if (bankAccountText == null) {
        break missingId;
      }

      id = R.id.bank_address_picker;
      ItemPicker bankAddressPicker = rootView.findViewById(id);
      if (bankAddressPicker == null) {
        break missingId;
      }

      id = R.id.bank_address_text;
      TextView bankAddressText = rootView.findViewById(id);
      if (bankAddressText == null) {
        break missingId;
      }

      id = R.id.bank_picker;
      ItemPicker bankPicker = rootView.findViewById(id);
      if (bankPicker == null) {
        break missingId;
      }

      id = R.id.bank_text;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.branch_picker;
      ItemPicker branchPicker = rootView.findViewById(id);
      if (branchPicker == null) {
        break missingId;
      }

      id = R.id.branch_text;
      TextView branchText = rootView.findViewById(id);
      if (branchText == null) {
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

      // Checked before previous_btn, so if both buttons are missing the exception names next_btn.
      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      TextView previousBtn = rootView.findViewById(id);
      if (previousBtn == null) {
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

      // The root must be a LinearLayout; any other root throws ClassCastException here after all
      // fourteen lookups have passed.
      return new FragmentEnterpriseCertBankInfoBinding((LinearLayout) rootView, bankAccountEdit,
          bankAccountText, bankAddressPicker, bankAddressText, bankPicker, bankText, branchPicker,
          branchText, name, nameTag, nextBtn, previousBtn, step1Text, step2Text);
    }
    // For example, a layout without branch_picker produces "Missing required view with ID: "
    // followed by a name ending in "id/branch_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
