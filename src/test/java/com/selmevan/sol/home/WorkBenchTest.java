/*
 * Checks the work bench tab's badges, tile visibility and tile taps for a merchant account and for
 * a user without a merchant. The badge numbers and the MMKV flags follow the stub server's
 * entrustments, merchants and permissions. One test edits StubServer.data() and pulls to refresh
 * so the fragment loads again. next pops the next activity MainActivity started and returns its
 * class name, so each tile tap is checked in turn. For the account without a merchant, a tile tap
 * shows a certification prompt instead of opening a screen.
 */
package com.selmevan.sol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.worker.WorkerManageActivity;
import com.selmevan.sol.activity.workoperation.OperationWorkActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class WorkBenchTest extends HomeBase {
    static String next(MainActivity main) {
        // Each call consumes one queued start, so the checks must follow the same order as the
        // clicks.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void merchantSeesBadgesAndOpensEachTile() {
        MainActivity main = main("13800000001");
        View home = home(main);
        TextView dispatchNum = home.findViewById(R.id.tv_dispatch_num);
        // The badge and the flag are both set by the same load, so the test waits on both before
        // asserting either.
        waitUntil(() -> dispatchNum.getVisibility() == View.VISIBLE && MMKVUtil.getBoolean("is_show_dispatch_close", false));
        assertEquals("2", dispatchNum.getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_work_num)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_dispatch).getVisibility());
        assertTrue(MMKVUtil.getBoolean("is_show_dispatch_save", false));

        click(home.findViewById(R.id.rl_worker));
        assertEquals(WorkerManageActivity.class.getName(), next(main));
        click(home.findViewById(R.id.rl_dispatch));
        assertEquals(DispatchWorkActivity.class.getName(), next(main));
        click(home.findViewById(R.id.rl_work));
        assertEquals(OperationWorkActivity.class.getName(), next(main));
    }

    @Test
    public void refreshShowsOverNinetyNineAndHidesDispatchWithoutViewPermission() {
        MainActivity main = main("13800000001");
        View home = home(main);
        TextView dispatchNum = home.findViewById(R.id.tv_dispatch_num);
        // This waits for the first load to finish before editing the data, so the numbers checked
        // later come from the refresh.
        waitUntil(() -> "2".contentEquals(dispatchNum.getText()));

        JsonObject data = StubServer.data();
        JsonArray entrustments = data.getAsJsonArray("entrustments");
        // The two existing dispatches plus 100 copies make 102, which is past 99, so the badge
        // must cap at "99+".
        for (int i = 0; i < 100; i++) {
            JsonObject copy = entrustments.get(0).getAsJsonObject().deepCopy();
            // The ids "390" to "3999" are all distinct, so each copy counts as its own
            // entrustment.
            copy.addProperty("id", "39" + i);
            entrustments.add(copy);
        }
        for (var m : data.getAsJsonArray("merchants")) {
            if ("20001".equals(m.getAsJsonObject().get("merchantId").getAsString())) {
                // Removing the view permission from merchant 20001 must hide the dispatch tile
                // after the refresh.
                m.getAsJsonObject().getAsJsonArray("permissions").remove(new JsonPrimitive("mer:dispatch:view"));
            }
        }
        ((SmartRefreshLayout) home.findViewById(R.id.smartRefresh)).autoRefresh();
        // The pull runs as an animation: let its frames play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The cap and the hidden tile come from the same reload, so they share one wait.
        waitUntil(() -> "99+".contentEquals(dispatchNum.getText()) && home.findViewById(R.id.rl_dispatch).getVisibility() == View.GONE);
        // The default is true, so this passes only if the refresh stored false.
        assertFalse(MMKVUtil.getBoolean("is_show_dispach_work_bean_button", true));
        // The default is false, so this passes only if the refresh stored true.
        assertTrue(MMKVUtil.getBoolean("is_show_dispatch_end", false));
    }

    @Test
    public void userWithoutMerchantIsAskedToCertify() {
        MainActivity main = main("13900000002");
        View home = home(main);
        // An empty permission list stored as "[]" shows the load has finished for a user with no
        // merchant.
        waitUntil(() -> "[]".equals(MMKVUtil.getString("workpermission_new")));
        assertEquals(View.GONE, home.findViewById(R.id.rl_dispatch).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_dispatch_num).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_msg_count).getVisibility());

        click(home.findViewById(R.id.rl_work));
        // Without a merchant, the work tile opens a certification prompt instead of a screen.
        Dialog dialog = latestDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("请进行商家认证\n仅认证商家才能进行监装作业"));
        tapDialogButton(dialog, "暂不认证");
        assertFalse(dialog.isShowing());
        // Declining starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(home.findViewById(R.id.rl_worker));
        // The worker tile shows the same prompt; confirming it opens SelectCertActivity.
        tapDialogButton("立即认证");
        assertEquals(SelectCertActivity.class.getName(), next(main));
    }
}
