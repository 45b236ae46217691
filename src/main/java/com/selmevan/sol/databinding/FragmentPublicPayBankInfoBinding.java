/*
 * Binds the views of the fragment_public_pay_bank_info layout: one EditText, three ItemPicker
 * views and eight TextViews under a LinearLayout root. The inflate overloads only produce the view
 * tree and delegate to bind, which can also be called on a tree inflated elsewhere. bind checks
 * all twelve ids in a fixed order. It returns a binding whose fields are all non-null, or throws
 * NullPointerException naming the first id it could not find.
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
 * 企业入驻对公转账银行信息
 */
public final class FragmentPublicPayBankInfoBinding implements ViewBinding {
    /**
     * Root view, exposed only through getRoot; bind takes it from its argument rather than looking
     * it up.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText bankAccountEdit;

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

    /**
     * The cast in bind accepts any TextView subclass, including EditText, so this field's type
     * does not prove the view is read-only.
     */
    @NonNull
    public final TextView name;

    @NonNull
    public final TextView nameTag;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView previousBtn;

    @NonNull
    public final TextView step1Text;

    /**
     * Takes the root and the twelve views in bind's order. Eight of them share the TextView type,
     * so a swapped argument would compile silently.
     */
    private FragmentPublicPayBankInfoBinding(@NonNull LinearLayout rootView,
            @NonNull EditText bankAccountEdit, @NonNull ItemPicker bankAddressPicker,
            @NonNull TextView bankAddressText, @NonNull ItemPicker bankPicker,
            @NonNull TextView bankText, @NonNull ItemPicker branchPicker,
            @NonNull TextView branchText, @NonNull TextView name, @NonNull TextView nameTag,
            @NonNull TextView nextBtn, @NonNull TextView previousBtn,
            @NonNull TextView step1Text) {
        this.rootView = rootView;
        this.bankAccountEdit = bankAccountEdit;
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
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicPayBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicPayBankInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here, because attachToRoot is false. This
        // keeps the return value the layout's own root, so bind can cast it.
        View root = inflater.inflate(R.layout.fragment_public_pay_bank_info, parent, false);
        // When this is true, parent must be non-null or addView throws NullPointerException. The
        // root is added after inflation finishes and before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicPayBankInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The binding is built only if no lookup breaks out, so a partially bound object is never
        // returned.
        missingId: {
            id = R.id.bank_account_edit;
            EditText bankAccountEdit = rootView.findViewById(id);
            if (bankAccountEdit == null) {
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

            // The LinearLayout cast is checked at run time. Calling bind on a view whose root is
            // another ViewGroup throws ClassCastException after all the id checks have passed.
            return new FragmentPublicPayBankInfoBinding((LinearLayout) rootView, bankAccountEdit,
                    bankAddressPicker, bankAddressText, bankPicker, bankText, branchPicker,
                    branchText, name, nameTag, nextBtn, previousBtn, step1Text);
        }
        // Example: if previous_btn is missing, the checks stop there with id set to
        // R.id.previous_btn. getResourceName then yields a string ending in id/previous_btn, and
        // that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
