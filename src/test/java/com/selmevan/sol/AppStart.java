/*
 * Walks the launch path twice and prints the visible texts of each screen: a first launch with its
 * agreement dialog, then a second launch within the same run.
 */
package com.selmevan.sol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/** The start (README): the app from its launcher, printing what each screen shows. Not part of the suite. */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog agreement = latestDialog();
        show("SplashActivity, first launch: user agreement dialog", textOf(agreement.getWindow().getDecorView()));
        click(agreement.findViewById(R.id.agree_user_rule));
        show("after agreeing: LoginPwdActivity", textOf(follow(splash, LoginPwdActivity.class)));

        // Runs after agreeing in the same test, so this launch shows the splash screen itself
        // rather than the dialog.
        SplashActivity again = launch(SplashActivity.class);
        show("SplashActivity, later launch", textOf(again));
        // Advances the main looper's clock two seconds so the splash screen's delayed hand-off
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show("two seconds later, no token stored: LoginPwdActivity", textOf(follow(again, LoginPwdActivity.class)));
    }

    private static void show(String screen, String text) {
        System.out.println("==== " + screen + "\n" + text);
    }
}
