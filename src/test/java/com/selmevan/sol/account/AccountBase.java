package com.selmevan.sol.account;

import android.app.Dialog;

import com.selmevan.sol.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the account screens' tests. */
abstract class AccountBase extends AppTestBase {
    /** The showing dialog whose texts contain the given one, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && textOf(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }
}
