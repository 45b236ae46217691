/*
 * Exercises the update dialog shown after login, when the stub server reports a newer version than
 * the app's. Robolectric records startService calls instead of running them. The first test
 * therefore builds UpdateService by hand from the captured intent, then checks the install intent
 * and the single downloaded file. A second check from the mine tab must reuse that file and start
 * no service. The second test makes the stub version a forced update with an empty URL and puts a
 * stale file in the apk directory.
 */
package com.selmevan.sol.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.version.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

public class UpdateTest extends HomeBase {
    static File apkDir() {
        return RuntimeEnvironment.getApplication().getExternalFilesDir("apk");
    }

    static Intent nextActivity() {
        // The application shadow is read because the install activity can be started by the
        // service, not by MainActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerVersionDownloadsInstallsAndReusesTheDownload() throws Exception {
        MainActivity main = main("13800000001");
        Dialog dialog = latestDialog();
        String shown = textOf(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("V2.1.3\n1.优化监装作业流程\n2.修复已知问题"));
        // The close button shows only for an optional update; the forced test expects GONE.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close_button).getVisibility());
        tapDialogButton(dialog, "立即更新");
        assertFalse(dialog.isShowing());

        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1 run one onStartCommand with the intent MainActivity sent.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File[] apks = apkDir().listFiles();
        assertEquals(1, apks.length);
        // The name must be exactly 13 digits plus .apk. The first two bytes must be 'P','K', the
        // ZIP signature that an APK file carries.
        assertTrue(apks[0].getName().matches("\\d{13}\\.apk"));
        assertArrayEquals(new byte[]{'P', 'K'}, Arrays.copyOf(Files.readAllBytes(apks[0].toPath()), 2));

        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.lo_check_update));
        waitUntil(() -> latestDialog() != dialog && viewWithText(latestDialog().getWindow().getDecorView(), "立即更新") != null);
        tapDialogButton("立即更新");
        // The same data URI and no new service show that the earlier download was installed again
        // rather than fetched.
        assertEquals(install.getData(), nextActivity().getData());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void forcedUpdateStaysAndAnEmptyUrlIsRefused() throws Exception {
        JsonObject version = StubServer.data().getAsJsonObject("appVersion");
        // Set before main() logs in, so the version check reads a forced update with an empty
        // download URL.
        version.addProperty("isForcedUpdate", "1");
        version.addProperty("apk", "");
        // The old file must be gone after the refused update, which shows the apk directory is
        // cleared on that path.
        File stale = new File(apkDir(), "1000.apk");
        Files.write(stale.toPath(), new byte[]{1});

        MainActivity main = main("13800000001");
        Dialog dialog = latestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close_button).getVisibility());
        // Back does not dismiss a forced-update dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        tapDialogButton(dialog, "立即更新");
        waitToast("下载url为空");
        // Refusing the empty URL closes MainActivity as well, since a forced update cannot be
        // skipped.
        assertTrue(main.isFinishing());
        assertFalse(stale.exists());
        assertNull(shadowOf(main).getNextStartedService());
    }
}
