/*
 * Opens Settings from the Mine tab and checks the cache size and its clearing, the log-out
 * confirmation and what it clears. It also checks that the change-password entry takes the phone
 * from the cached account.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.mine.SettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingTest extends MineBase {
    private SettingActivity settings() {
        MainActivity main = mine("13800000001", "abc12345");
        click(main.findViewById(R.id.rl_setting));
        return follow(main, SettingActivity.class);
    }

    @Test
    public void clearsTheCache() throws Exception {
        MainActivity main = mine("13800000001", "abc12345");
        // 2048 bytes are written before Settings opens, so its size label reads 2048 / 1024 =
        // 2.00KB.
        Files.write(new File(main.getCacheDir(), "pic.jpg").toPath(), new byte[2048]);
        click(main.findViewById(R.id.rl_setting));
        SettingActivity settings = follow(main, SettingActivity.class);
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        click(settings.findViewById(R.id.lo_clear_cache));
        // Clearing updates the label and empties the cache directory within the click itself, with
        // no wait in between.
        assertEquals("0K", cache.getText().toString());
        assertEquals(0, main.getCacheDir().list().length);
        // The success message uses the app's custom toast view, so its text is read from toast_tv.
        assertEquals("清除成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
    }

    @Test
    public void logOutAfterConfirming() {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.lo_logout));
        tapDialogButton("取消");
        assertFalse(settings.isFinishing());
        // The token is kept before logging out so the final refused check can test it against the
        // server.
        String token = MMKVUtil.getString("token");
        click(settings.findViewById(R.id.lo_logout));
        // OkHttp's thread, which needs MMKV, goes on only once the app has logged out, as on a slow phone.
        synchronized (MMKV.class) {
            tapDialogButton("确认");
        }
        assertTrue(settings.isFinishing());
        // The login screen is started from the application, so its intent is read from the
        // application's queue, not the activity's.
        Intent login = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(LoginPwdActivity.class.getName(), login.getComponent().getClassName());
        // Log-out leaves both cached entries as empty strings.
        assertEquals("", MMKVUtil.getString("token"));
        assertEquals("", MMKVUtil.getString("account_info"));
        waitUntil(() -> refused(token));
    }

    @Test
    public void changePasswordNeedsTheCachedAccount() {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.lo_changepwd));
        Intent change = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeUserInfoActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("changeType", 0));
        assertEquals("13800000001", change.getStringExtra("phone"));
        // Without the cached account, the same tap must end in the plain no-user-info toast.
        MMKVUtil.remove("account_info");
        click(settings.findViewById(R.id.lo_changepwd));
        assertEquals("无用户信息", ShadowToast.getTextOfLatestToast());
    }
}
