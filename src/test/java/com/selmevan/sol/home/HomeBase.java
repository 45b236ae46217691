package com.selmevan.sol.home;

import android.view.View;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.home.fragment.HomeFragment;

/** Logged-in starts on MainActivity and taps on views found by their text. */
abstract class HomeBase extends AppTestBase {
    /** Logs in and opens MainActivity once the account is cached and the version checked. */
    static MainActivity main(String phone) {
        MainActivity main = follow(login(phone, "abc12345"), MainActivity.class);
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty());
        // The seed's version 2.1.3 is newer than 2.1.2: wait until its update dialog is up.
        waitUntil(() -> MMKVUtil.getBoolean("newversion", false));
        return main;
    }

    /** The work bench tab's own view tree (the mine tab has its own title bar). */
    static View home(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().getView();
    }

}
