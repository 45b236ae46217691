package com.selmevan.sol.account;

import android.app.Dialog;

import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.config.HttpUrlConfig;

import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** A call to the stub server from outside the app (another phone, a browser); form is null for GET. */
    static String http(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HttpUrlConfig.BASE_URL + path).openConnection();
        c.setRequestProperty("machineType", "OtherPhone");
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
