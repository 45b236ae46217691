/*
 * Binds the fragment_personal_merchant_cer_address layout, a LinearLayout holding three EditText
 * fields, an ItemPicker, a VerifyCodeInput, a CheckBox and several TextViews. Callers get it
 * through inflate or through bind on a tree they already have. bind looks up fourteen ids in the
 * order below, and it either builds the binding with all of them or throws naming the first id it
 * could not find, so it never returns a partly filled binding.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.VerifyCodeInput;

/**
 * Instances come only from bind. Each field points at a view inside the tree from getRoot, so
 * holding the binding keeps that whole tree reachable.
 */
public final class FragmentPersonalMerchantCerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressDetailEdit;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final ItemPicker addressPicker;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView emailText;

  /**
   * nextBtn and previousBtn are typed TextView, so any view at these ids that is a TextView or a
   * subclass of it binds.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView previousBtn;

  @NonNull
  public final EditText referenceEdit;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final VerifyCodeInput verifyCodeInput;

  /**
   * Assigns every argument as given; null checks happen only in bind, its sole caller.
   */
  private FragmentPersonalMerchantCerAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressDetailEdit, @NonNull TextView addressDetailText,
      @NonNull ItemPicker addressPicker, @NonNull TextView addressText, @NonNull CheckBox agreeCheck,
      @NonNull TextView agreeText, @NonNull EditText emailEdit, @NonNull TextView emailText,
      @NonNull TextView nextBtn, @NonNull TextView previousBtn, @NonNull EditText referenceEdit,
      @NonNull TextView step1Text, @NonNull TextView step2Text,
      @NonNull VerifyCodeInput verifyCodeInput) {
    this.rootView = rootView;
    this.addressDetailEdit = addressDetailEdit;
    this.addressDetailText = addressDetailText;
    this.addressPicker = addressPicker;
    this.addressText = addressText;
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
    this.emailEdit = emailEdit;
    this.emailText = emailText;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.referenceEdit = referenceEdit;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.verifyCodeInput = verifyCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMerchantCerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no container to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMerchantCerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflation from attaching the view. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_merchant_cer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the view is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMerchantCerAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_detail_edit;
      EditText addressDetailEdit = rootView.findViewById(id);
      if (addressDetailEdit == null) {
        break missingId;
      }

      id = R.id.address_detail_text;
      TextView addressDetailText = rootView.findViewById(id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.address_picker;
      // ItemPicker and VerifyCodeInput are custom views, so a view at these ids of another class
      // fails the implicit cast with ClassCastException rather than the missing-view error.
      ItemPicker addressPicker = rootView.findViewById(id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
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

      // This is the last lookup; reaching the return below means all fourteen views were found.
      id = R.id.verify_code_input;
      VerifyCodeInput verifyCodeInput = rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different root type throws ClassCastException even
      // when every id exists.
      return new FragmentPersonalMerchantCerAddressBinding((LinearLayout) rootView, addressDetailEdit,
          addressDetailText, addressPicker, addressText, agreeCheck, agreeText, emailEdit, emailText,
          nextBtn, previousBtn, referenceEdit, step1Text, step2Text, verifyCodeInput);
    }
    // Only the first absent id is named, e.g. "com.selmevan.sol:id/email_edit". Restoring that
    // view may expose the next missing one on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
