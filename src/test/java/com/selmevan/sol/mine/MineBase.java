package com.selmevan.sol.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;

import org.robolectric.shadows.ShadowToast;

/** Logged-in starts for the Mine area and taps on views found by their text. */
abstract class MineBase extends AppTestBase {
    /** Logs in, opens MainActivity and its Mine tab once the account is cached. */
    static MainActivity mine(String phone, String password) {
        MainActivity main = follow(login(phone, password), MainActivity.class);
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty());
        click(main.findViewById(R.id.rb_mine));
        return main;
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + textOf(root));
        }
        click(t);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tapDialog(String text) {
        tap(latestDialog().getWindow().getDecorView(), text);
    }

    /** Asks for a code and waits for the app to start its resend countdown. */
    static void sent(Activity a) {
        TextView send = a.findViewById(R.id.send_verify);
        click(send);
        waitUntil(() -> send.getText().toString().endsWith("s"));
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
