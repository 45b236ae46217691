/*
 * Checks the Mine tab against the stub server's account and app-version data. It covers the
 * profile text, the update prompts, a profile reload after a server-side change, the contact dial
 * and the screen each entry opens. It also covers a plain account whose server version matches the
 * installed one.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.mine.AboutActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.mine.SettingActivity;
import com.selmevan.sol.activity.mine.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class MineTabTest extends MineBase {
    @Test
    public void showsProfileAndOpensEachEntry() {
        MainActivity main = mine("13800000001", "abc12345");
        String shown = textOf(main);
        assertTrue(shown.contains("张伟\n个人商家"));
        assertTrue(shown.contains("当前版本：2.1.2"));
        // With the server offering V2.1.3 against the shown 2.1.2, one update dialog appears by
        // itself after login, and the manual check must add a second.
        waitUntil(() -> updateDialogs() == 1);
        click(main.findViewById(R.id.lo_check_update));
        waitUntil(() -> updateDialogs() == 2);

        // Only the server's copy changes, so the new name can appear only after getUserInfo
        // fetches again.
        StubServer.user("13800000001").addProperty("realName", "张伟伟");
        main.getUserInfo();
        waitUntil(() -> textOf(main).contains("张伟伟\n个人商家"));

        click(main.findViewById(R.id.tv_contactus));
        tapDialogButton("呼叫");
        // getNextStartedActivity pops the queue, so this reads the dial started by the tapped 呼叫
        // button.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400 123 4567", dial.getDataString());

        click(main.findViewById(R.id.rl_setting));
        follow(main, SettingActivity.class);
        click(main.findViewById(R.id.lo_about));
        follow(main, AboutActivity.class);
        click(main.findViewById(R.id.lo_share));
        follow(main, ShareActivity.class);
        click(main.findViewById(R.id.accountInfoLo));
        follow(main, MyInfoActivity.class);
    }

    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> textOf(d.getWindow().getDecorView()).contains("V2.1.3")).count();
    }

    @Test
    public void plainUserAndLatestVersion() {
        // The server version now equals the installed 2.1.2, so the check ends in a toast rather
        // than an update dialog.
        StubServer.data().getAsJsonObject("appVersion").addProperty("version", "2.1.2");
        MainActivity main = mine("13900000002", "abc12345");
        assertTrue(textOf(main).contains("普通用户"));
        assertEquals(View.GONE, main.findViewById(R.id.user_role_icon).getVisibility());
        click(main.findViewById(R.id.lo_check_update));
        waitToast("当前已是最新版本");
        assertEquals(View.GONE, main.findViewById(R.id.tv_verfy_code_tip).getVisibility());
    }
}
