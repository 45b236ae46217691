/*
 * Ties the fragment_enterprise_cert_invoice_info layout to typed references for its root
 * LinearLayout and eleven child views. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each view by id in a fixed order. It either returns a fully filled instance
 * or throws, naming the first id it could not find. Every reference is final and set once through
 * the private constructor, so callers never see a partly bound object.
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

public final class FragmentEnterpriseCertInvoiceInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankEdit;

  @NonNull
  public final TextView creditNo;

  @NonNull
  public final EditText invoiceAccountEdit;

  @NonNull
  public final EditText invoicePhoneEdit;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView previousBtn;

  @NonNull
  public final EditText registerAddressEdit;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private FragmentEnterpriseCertInvoiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankEdit, @NonNull TextView creditNo, @NonNull EditText invoiceAccountEdit,
      @NonNull EditText invoicePhoneEdit, @NonNull TextView merchantName,
      @NonNull TextView nameTag, @NonNull TextView nextBtn, @NonNull TextView previousBtn,
      @NonNull EditText registerAddressEdit, @NonNull TextView step1Text,
      @NonNull TextView step2Text) {
    this.rootView = rootView;
    this.bankEdit = bankEdit;
    this.creditNo = creditNo;
    this.invoiceAccountEdit = invoiceAccountEdit;
    this.invoicePhoneEdit = invoicePhoneEdit;
    this.merchantName = merchantName;
    this.nameTag = nameTag;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.registerAddressEdit = registerAddressEdit;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterpriseCertInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterpriseCertInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false has two effects. The inflater can still build
    // layout params from the parent, and inflate returns the new root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_enterprise_cert_invoice_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterpriseCertInvoiceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the lookup that failed. Reaching the return
    // below means all eleven views were found.
    missingId: {
      id = R.id.bankEdit;
      EditText bankEdit = rootView.findViewById(id);
      if (bankEdit == null) {
        break missingId;
      }

      id = R.id.creditNo;
      // For example, if bankEdit is found but creditNo is not, id stays R.id.creditNo and the
      // exception names that id.
      TextView creditNo = rootView.findViewById(id);
      if (creditNo == null) {
        break missingId;
      }

      id = R.id.invoiceAccountEdit;
      EditText invoiceAccountEdit = rootView.findViewById(id);
      if (invoiceAccountEdit == null) {
        break missingId;
      }

      id = R.id.invoicePhoneEdit;
      EditText invoicePhoneEdit = rootView.findViewById(id);
      if (invoicePhoneEdit == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = rootView.findViewById(id);
      if (merchantName == null) {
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

      id = R.id.previous_btn;
      TextView previousBtn = rootView.findViewById(id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.registerAddressEdit;
      EditText registerAddressEdit = rootView.findViewById(id);
      if (registerAddressEdit == null) {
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

      // The cast requires the bound view itself to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, even though every child lookup succeeded.
      return new FragmentEnterpriseCertInvoiceInfoBinding((LinearLayout) rootView, bankEdit,
          creditNo, invoiceAccountEdit, invoicePhoneEdit, merchantName, nameTag, nextBtn,
          previousBtn, registerAddressEdit, step1Text, step2Text);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
