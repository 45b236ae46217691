package com.selmevan.sol.mine;

import android.app.Activity;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;

/** Logged-in starts for the Mine area and taps on views found by their text. */
abstract class MineBase extends AppTestBase {
    /** Logs in, opens MainActivity and its Mine tab once the account is cached. */
    static MainActivity mine(String phone, String password) {
        MainActivity main = follow(login(phone, password), MainActivity.class);
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty());
        click(main.findViewById(R.id.rb_mine));
        return main;
    }

    static void tap(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Asks for a code and waits for the app to start its resend countdown. */
    static void sent(Activity a) {
        TextView send = a.findViewById(R.id.send_verify);
        click(send);
        waitUntil(() -> send.getText().toString().endsWith("s"));
    }
}
