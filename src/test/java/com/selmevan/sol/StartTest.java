/*
 * Checks three splash outcomes: agreeing on a first launch, cancelling it, and a later launch with
 * a stored login token.
 */
package com.selmevan.sol;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.SplashActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {
    @Test
    public void firstLaunchAgreeOpensPasswordLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());
        // Back must not dismiss the agreement dialog.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.agree_user_rule));
        assertTrue(MMKVUtil.getBoolean("haveLaunched", false));
        follow(splash, LoginPwdActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWithStoredTokenOpensMain() {
        // Presetting the flag skips the agreement dialog; login() leaves a token stored, which
        // sends the splash screen on to MainActivity.
        MMKVUtil.putBoolean("haveLaunched", true);
        login("13800000001", "abc12345");
        SplashActivity splash = launch(SplashActivity.class);
        // The hand-off is delayed, so the looper clock is advanced before follow reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        follow(splash, MainActivity.class);
    }

    @Test
    public void firstLaunchCancelClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        // Cancelling must finish the splash screen.
        click(latestDialog().findViewById(R.id.cancel_user_rule));
        assertTrue(splash.isFinishing());
    }
}
