/*
 * Binds the views of the fragment_public_pay_certificate layout: seven TextViews and one EditText
 * under a LinearLayout root. The inflate overloads build the tree and pass its root to bind, the
 * only method that creates a binding. bind finds each view by id and checks it for null. If any
 * lookup fails, it throws with the missing view's resource name.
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

/**
 * 企业入驻对公转账凭证
 */
public final class FragmentPublicPayCertificateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bankAccount;

    @NonNull
    public final TextView bankName;

    @NonNull
    public final TextView companyName;

    /**
     * The only EditText in this binding; every other child field is a TextView.
     */
    @NonNull
    public final EditText moneyInput;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView previousBtn;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView tips;

    /**
     * Private, with bind as its sole caller, so the non-null annotations on every parameter hold
     * for every instance.
     */
    private FragmentPublicPayCertificateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bankAccount, @NonNull TextView bankName,
            @NonNull TextView companyName, @NonNull EditText moneyInput,
            @NonNull TextView nextBtn, @NonNull TextView previousBtn,
            @NonNull TextView step1Text, @NonNull TextView tips) {
        this.rootView = rootView;
        this.bankAccount = bankAccount;
        this.bankName = bankName;
        this.companyName = companyName;
        this.moneyInput = moneyInput;
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
        this.step1Text = step1Text;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicPayCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicPayCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than the parent; bind
        // relies on receiving that root.
        View root = inflater.inflate(R.layout.fragment_public_pay_certificate, parent, false);
        // When this is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicPayCertificateBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // Eight lookups run in a fixed order. If only tips is missing, all seven earlier views are
        // found and the block is left with id equal to R.id.tips.
        missingId: {
            id = R.id.bank_account;
            TextView bankAccount = rootView.findViewById(id);
            if (bankAccount == null) {
                break missingId;
            }

            id = R.id.bank_name;
            TextView bankName = rootView.findViewById(id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.money_input;
            EditText moneyInput = rootView.findViewById(id);
            if (moneyInput == null) {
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

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // Runs only after all eight checks pass, and throws ClassCastException if the root is
            // not a LinearLayout.
            return new FragmentPublicPayCertificateBinding((LinearLayout) rootView, bankAccount,
                    bankName, companyName, moneyInput, nextBtn, previousBtn, step1Text, tips);
        }
        // Yields the package:id/entry form of the id, so the message names the view rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
