package com.selmevan.sol;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void firstLaunchAgreeOpensPasswordLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.agree_user_rule));
        assertTrue(MMKVUtil.getBoolean("haveLaunched", false));
        follow(splash, LoginPwdActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchCancelClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        click(latestDialog().findViewById(R.id.cancel_user_rule));
        assertTrue(splash.isFinishing());
    }
}
