/*
 * Binds the views of the fragment_personal_merchant_cer_user_info layout to typed fields. Both
 * inflate methods inflate the layout and hand the root to bind, which can also be called directly
 * on an existing tree. bind looks up ten child views, including a nested LinearLayout, an
 * ItemPicker and two EditTexts, and builds the binding only if all of them are found. Otherwise it
 * throws with the resource name of the first missing id, so a binding object never holds a null
 * view.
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
 * 个人入驻商家认证用户信息
 */
public final class FragmentPersonalMerchantCerUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container view looked up by R.id.card_type_layout, unlike rootView, which bind takes
     * directly from its argument.
     */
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
    public final EditText nameEdit;

    @NonNull
    public final TextView nameTag;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step2Text;

    /**
     * The constructor is private, so bind is the single place instances are made; it copies each
     * looked-up view into its field without further checks.
     */
    private FragmentPersonalMerchantCerUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cardTypeLayout, @NonNull EditText idCardEdit,
            @NonNull TextView idTag, @NonNull ItemPicker idTypePicker, @NonNull TextView idTypeTag,
            @NonNull EditText nameEdit, @NonNull TextView nameTag, @NonNull TextView nextBtn,
            @NonNull TextView step1Text, @NonNull TextView step2Text) {
        this.rootView = rootView;
        this.cardTypeLayout = cardTypeLayout;
        this.idCardEdit = idCardEdit;
        this.idTag = idTag;
        this.idTypePicker = idTypePicker;
        this.idTypeTag = idTypeTag;
        this.nameEdit = nameEdit;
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
    public static FragmentPersonalMerchantCerUserInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalMerchantCerUserInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root, which bind
        // needs. Attaching, if requested, is done by addView below, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_personal_merchant_cer_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalMerchantCerUserInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // If id_tag is absent, cardTypeLayout and idCardEdit have already been found, id equals
        // R.id.id_tag when the block is left, and the later views are never searched.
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

            // Runs only when all ten lookups returned views. The cast of the root to LinearLayout
            // throws ClassCastException for a tree with another root type.
            return new FragmentPersonalMerchantCerUserInfoBinding((LinearLayout) rootView,
                    cardTypeLayout, idCardEdit, idTag, idTypePicker, idTypeTag, nameEdit, nameTag,
                    nextBtn, step1Text, step2Text);
        }
        // Reached only through a break. It converts the failing id to its package:id/entry name so
        // the NullPointerException message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
