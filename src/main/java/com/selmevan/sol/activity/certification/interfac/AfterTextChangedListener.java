package com.selmevan.sol.activity.certification.interfac;

import android.text.TextWatcher;

/**
 * TextWatcher that only needs afterTextChanged.
 */
public interface AfterTextChangedListener extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
