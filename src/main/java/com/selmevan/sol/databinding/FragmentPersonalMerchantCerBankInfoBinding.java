/*
 * Binds the views of the fragment_personal_merchant_cer_bank_info layout to typed fields, so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods or hands an already inflated tree to bind. Both paths end in bind,
 * which looks up fourteen child views, checks each for null and only then calls the private
 * constructor. getRoot yields the root LinearLayout so the caller can place it on screen. If the
 * layout lacks any of the ids, bind throws instead of returning a partly filled binding.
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

/**
 * 个人入驻商家认证银行信息
 */
public final class FragmentPersonalMerchantCerBankInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and reached through getRoot, which narrows
     * the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set only by the private constructor. Only bind calls that
     * constructor, after a null check on each view, so no field is ever null on a constructed
     * binding.
     */
    @NonNull
    public final TextView accountName;

    @NonNull
    public final EditText bankAccountEdit;

    @NonNull
    public final TextView bankAccountText;

    /**
     * ItemPicker is a project view type. Because findViewById is generic, the cast to this type
     * happens at the assignment in bind, so a layout that puts another view type under
     * bank_address_picker fails there with ClassCastException.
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
    public final TextView nameTag;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView previousBtn;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step2Text;

    /**
     * Stores the views in the same order bind passes them. Many parameters share the TextView
     * type, so a swapped argument would still compile and would put a view in the wrong field.
     */
    private FragmentPersonalMerchantCerBankInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountName, @NonNull EditText bankAccountEdit,
            @NonNull TextView bankAccountText, @NonNull ItemPicker bankAddressPicker,
            @NonNull TextView bankAddressText, @NonNull ItemPicker bankPicker,
            @NonNull TextView bankText, @NonNull ItemPicker branchPicker,
            @NonNull TextView branchText, @NonNull TextView nameTag, @NonNull TextView nextBtn,
            @NonNull TextView previousBtn, @NonNull TextView step1Text,
            @NonNull TextView step2Text) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.bankAccountEdit = bankAccountEdit;
        this.bankAccountText = bankAccountText;
        this.bankAddressPicker = bankAddressPicker;
        this.bankAddressText = bankAddressText;
        this.bankPicker = bankPicker;
        this.bankText = bankText;
        this.branchPicker = branchPicker;
        this.branchText = branchText;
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

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentPersonalMerchantCerBankInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalMerchantCerBankInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to inflate even when attachToParent is true. That way inflate returns the
        // layout root itself rather than the parent, and the parent is used only to create
        // matching layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_personal_merchant_cer_bank_info, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent this addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalMerchantCerBankInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below.
        // Because id is reassigned before each lookup, it still holds the id that failed. When
        // several views are missing, for example both name_tag and step2_text, only name_tag is
        // reported and the later lookups never run.
        missingId: {
            id = R.id.account_name;
            TextView accountName = rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.bank_account_edit;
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

            // Casting the root to LinearLayout throws ClassCastException if the view passed to
            // bind has another root type. This cast runs only after all fourteen lookups have
            // succeeded.
            return new FragmentPersonalMerchantCerBankInfoBinding((LinearLayout) rootView,
                    accountName, bankAccountEdit, bankAccountText, bankAddressPicker,
                    bankAddressText, bankPicker, bankText, branchPicker, branchText, nameTag,
                    nextBtn, previousBtn, step1Text, step2Text);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, for
        // example one ending in id/step2_text when that view is absent. The local String can share
        // the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
