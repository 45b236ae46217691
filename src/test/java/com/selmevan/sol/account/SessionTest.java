/*
 * Checks how a logged-in session reacts when the stub server changes under it. Expired tokens are
 * refreshed, with a rate limit kept in MMKV under refreshTime. A login from another device, or a
 * password reset sent straight to the stub, brings up a dialog that asks for a new login. A frozen
 * flag on the stored user brings up the frozen dialog. main() logs USER in and follows to
 * MainActivity; each test then calls getUserInfo or the home fragment's getMessageNumber to make a
 * request that meets the changed server state.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.home.fragment.HomeFragment;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.util.CheckUtils;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

public class SessionTest extends AccountBase {
    private static final String USER = "13900000002";

    @Test
    public void expiredTokenIsRefreshedAtMostOncePerMinute() {
        MainActivity main = main();
        String first = MMKVUtil.getString("token");
        // Two requests then run into expired tokens, and the test waits only for a new, non-empty
        // token to replace the first.
        StubServer.expireTokens();
        main.getUserInfo();
        home(main).getMessageNumber();
        waitUntil(() -> !MMKVUtil.getString("token").isEmpty() && !first.equals(MMKVUtil.getString("token")));
        String second = MMKVUtil.getString("token"), refresh = MMKVUtil.getString("refreshToken");

        // A second expiry soon afterwards must not trigger a refresh: after a one-second wait both
        // the token and the refresh token are unchanged.
        StubServer.expireTokens();
        main.getUserInfo();
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(second, MMKVUtil.getString("token"));
        assertEquals(refresh, MMKVUtil.getString("refreshToken"));

        // Backdating refreshTime by 61 s puts it just past the 60-second window, so the next
        // request may refresh again.
        MMKVUtil.putLong("refreshTime", System.currentTimeMillis() - 61000);
        home(main).getMessageNumber();
        waitUntil(() -> !MMKVUtil.getString("token").isEmpty() && !second.equals(MMKVUtil.getString("token")));
    }

    @Test
    public void loginOnAnotherPhoneShowsAbnormalLoginAndLogsOut() throws Exception {
        MainActivity main = main();
        // The password login is posted directly to the auth endpoint, as another device would send
        // it, with the password built by rsa().
        http("ldw-auth/v1/oauth/login", "grant_type=password&username=" + USER + "&password=" + rsa("abc12345"));
        main.getUserInfo();
        waitUntil(() -> dialogWith("异常登录提醒") != null);
        Dialog dialog = dialogWith("您的账号已在其他设备登录");
        // Choosing re-login clears the token, finishes MainActivity and starts the login screen
        // from the application.
        click(viewWithText(dialog.getWindow().getDecorView(), "重新登录"));
        assertTrue(MMKVUtil.getString("token").isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginPwdActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordResetElsewhereShowsItsDialogInTheWorkBench() throws Exception {
        MainActivity main = main();
        // A reset code is requested and then used through lastCode to set a new password outside
        // the app.
        http("ldw-app/v1/userModify/sendMessage?phone=" + USER, null);
        http("ldw-app/v1/userModify/resetPassword", "phone=" + USER + "&verifyCode=" + StubServer.lastCode(USER) + "&password=" + rsa("newpass88"));
        home(main).getMessageNumber();
        waitUntil(() -> dialogWith("密码已被重置") != null);
        assertNotNull(dialogWith("您的密码已被重置，请重新登录"));
    }

    @Test
    public void frozenAccountShowsItsDialog() {
        MainActivity main = main();
        // The frozen flag is set on the stub's stored user object itself, so the next user-info
        // request sees it.
        StubServer.user(USER).addProperty("frozen", true);
        main.getUserInfo();
        waitUntil(() -> dialogWith("账号已被冻结") != null);
        assertNotNull(dialogWith("账号已被冻结，请联系客服"));
    }

    private static MainActivity main() {
        return follow(login(USER, "abc12345"), MainActivity.class);
    }

    private static HomeFragment home(MainActivity main) {
        // get() throws when no HomeFragment is attached, which fails the test.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    private static String rsa(String password) throws Exception {
        // Encrypts with CheckUtils and PKEY_BASE64_NEW, then URL-encodes the result so it can go
        // into a form body unchanged.
        return URLEncoder.encode(CheckUtils.encryptPasswordRsa2(password, HttpUrlConfig.PKEY_BASE64_NEW), StandardCharsets.UTF_8);
    }
}
