/*
 * Binds the base information step of the enterprise certification layout under a LinearLayout
 * root. It exposes address entry views (detail EditText, picker and labels) and credit number
 * views (EditText, a RelativeLayout and a label). It also exposes an enterprise-type ItemPicker
 * with a custom-type label, a name and tag, a next button and two step labels. inflate inflates
 * unattached, optionally adds the root to a parent, then calls bind. bind checks the fourteen
 * views in the order of their field names and throws naming the first absent id. A complete lookup
 * goes through the private constructor.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.ItemPicker;

public final class FragmentEnterpriseCertBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address detail text typed by the user; callers read it, and this class only holds the
   * reference.
   */
  @NonNull
  public final EditText addressDetailEdit;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final ItemPicker addressPicker;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final EditText creditNoEdit;

  /**
   * Exposed as a container rather than a text view. The lookup requires a RelativeLayout, or a
   * subclass of one, under credit_no_layout.
   */
  @NonNull
  public final RelativeLayout creditNoLayout;

  @NonNull
  public final TextView creditNoText;

  @NonNull
  public final TextView customTypeText;

  /**
   * One of two ItemPicker fields; bind only finds it and does not set it up.
   */
  @NonNull
  public final ItemPicker enterpriseTypePicker;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTag;

  /**
   * Unlike the bank-info binding, there is no previous button here, only next.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  /**
   * Private, so instances exist only after bind has confirmed all fourteen views.
   */
  private FragmentEnterpriseCertBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressDetailEdit, @NonNull TextView addressDetailText,
      @NonNull ItemPicker addressPicker, @NonNull TextView addressText,
      @NonNull EditText creditNoEdit, @NonNull RelativeLayout creditNoLayout,
      @NonNull TextView creditNoText, @NonNull TextView customTypeText,
      @NonNull ItemPicker enterpriseTypePicker, @NonNull TextView name, @NonNull TextView nameTag,
      @NonNull TextView nextBtn, @NonNull TextView step1Text, @NonNull TextView step2Text) {
    this.rootView = rootView;
    this.addressDetailEdit = addressDetailEdit;
    this.addressDetailText = addressDetailText;
    this.addressPicker = addressPicker;
    this.addressText = addressText;
    this.creditNoEdit = creditNoEdit;
    this.creditNoLayout = creditNoLayout;
    this.creditNoText = creditNoText;
    this.customTypeText = customTypeText;
    this.enterpriseTypePicker = enterpriseTypePicker;
    this.name = name;
    this.nameTag = nameTag;
    this.nextBtn = nextBtn;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterpriseCertBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterpriseCertBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, then added by hand. A
    // null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_enterprise_cert_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterpriseCertBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    // Every break comes after an assignment to id, so the exception below always names the id
    // whose lookup just failed.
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
      ItemPicker addressPicker = rootView.findViewById(id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.credit_no_edit;
      EditText creditNoEdit = rootView.findViewById(id);
      if (creditNoEdit == null) {
        break missingId;
      }

      id = R.id.credit_no_layout;
      // The result is cast to RelativeLayout. A view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout creditNoLayout = rootView.findViewById(id);
      if (creditNoLayout == null) {
        break missingId;
      }

      id = R.id.credit_no_text;
      TextView creditNoText = rootView.findViewById(id);
      if (creditNoText == null) {
        break missingId;
      }

      id = R.id.custom_type_text;
      TextView customTypeText = rootView.findViewById(id);
      if (customTypeText == null) {
        break missingId;
      }

      id = R.id.enterprise_type_picker;
      ItemPicker enterpriseTypePicker = rootView.findViewById(id);
      if (enterpriseTypePicker == null) {
        break missingId;
      }

      // R.id.name is looked up only within this root, so a view with the same id in another layout
      // is never picked up.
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

      id = R.id.next_btn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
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

      // The cast needs a LinearLayout root; any other root fails here after all fourteen lookups
      // have passed.
      return new FragmentEnterpriseCertBaseInfoBinding((LinearLayout) rootView, addressDetailEdit,
          addressDetailText, addressPicker, addressText, creditNoEdit, creditNoLayout, creditNoText,
          customTypeText, enterpriseTypePicker, name, nameTag, nextBtn, step1Text, step2Text);
    }
    // For example, a layout without enterprise_type_picker yields a name ending in
    // "id/enterprise_type_picker". getResourceName throws Resources.NotFoundException if the id is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
