/*
 * Opens the account-info screen from the Mine tab and checks its rows and the screens they start.
 * It also checks reloads after a user-info event or a pull-to-refresh, and the merchant list on
 * the pager's second page, including its empty state, paging and detail link. Helpers return
 * started intents instead of following them, so the info screen stays on top between taps.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.certification.UserRealNameInfoActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.mine.EnterpriseDetailActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.eventbus.UserInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class MyInfoTest extends MineBase {
    static MyInfoActivity myInfo(String phone) {
        MainActivity main = mine(phone, "abc12345");
        click(main.findViewById(R.id.accountInfoLo));
        return follow(main, MyInfoActivity.class);
    }

    /**
     * Page index 1 holds the merchant list. The wait accepts either a set adapter or a visible
     * empty view, so it returns for both a filled and an empty account.
     */
    static View merchants(MyInfoActivity info) {
        ((ViewPager) info.findViewById(R.id.view_pager)).setCurrentItem(1);
        View list = info.findViewById(R.id.rv_list_view);
        waitUntil(() -> ((RecyclerView) list).getAdapter() != null || info.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * getNextStartedActivity removes what it returns, so each call yields only the intent this
     * click started, or null if none was.
     */
    private static Intent next(MyInfoActivity info, int row) {
        click(info.findViewById(row));
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void accountDetailsOpenTheirScreensAndReload() {
        MyInfoActivity info = myInfo("13800000001");
        waitUntil(() -> textOf(info).contains("已认证"));
        String shown = textOf(info);
        assertTrue(shown, shown.contains("13800000001\n姓名\n张伟\n手机号\n13800000001\n登录密码\n已设置\n签章密码\n未设置"));
        // These rows differ by the changeType extra: 1, 2, 3 and 5 here, and 4 when binding a
        // blank phone in noMerchantsAndNoRealName.
        assertEquals(1, next(info, R.id.phone).getIntExtra("changeType", 0));
        assertEquals(2, next(info, R.id.login_pwd).getIntExtra("changeType", 0));
        assertEquals(3, next(info, R.id.sign_pwd).getIntExtra("changeType", 0));
        assertEquals(5, next(info, R.id.delete_account_status).getIntExtra("changeType", 0));
        assertEquals(UserRealNameInfoActivity.class.getName(), next(info, R.id.real_name_layout).getComponent().getClassName());

        // Only the server changes, and the posted UserInfoEvent must make the screen fetch again
        // and show the seal password as set.
        StubServer.user("13800000001").addProperty("sealPassword", "123456");
        EventBus.getDefault().post(new UserInfoEvent("1"));
        waitUntil(() -> textOf(info).contains("签章密码\n已设置"));
    }

    @Test
    public void failedPullToRefreshStopsTheSpinner() throws Exception {
        MyInfoActivity info = myInfo("13800000001");
        waitUntil(() -> textOf(info).contains("已认证"));
        // StubServer.start(0) is called only after the page has loaded, and the refresh that
        // follows must end with a toast and the layout back in RefreshState.None.
        StubServer.start(0);
        SmartRefreshLayout refresh = refreshLayoutOf(info.findViewById(R.id.phone));
        refresh.autoRefresh(0);
        // Moves the main looper's clock two seconds forward so the posted refresh work and
        // animations can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> toast() != null && refresh.getState() == RefreshState.None);
    }

    @Test
    public void noMerchantsAndNoRealName() {
        JsonObject user = StubServer.user("13900000002");
        // A blank phone must turn the phone row into a bind entry that starts the change screen
        // with changeType 4.
        user.addProperty("phone", "");
        MyInfoActivity info = myInfo("13900000002");
        waitUntil(() -> textOf(info).contains("未认证"));
        assertTrue(textOf(info).contains("手机号\n立即绑定"));
        Intent bind = next(info, R.id.phone);
        assertEquals(ChangeUserInfoActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(4, bind.getIntExtra("changeType", 0));
        assertEquals(RealNameVerifyActivity.class.getName(), next(info, R.id.real_name_layout).getComponent().getClassName());
        merchants(info);
        assertEquals(View.VISIBLE, info.findViewById(R.id.empty_view).getVisibility());
        assertTrue(textOf(info.findViewById(R.id.empty_view)).contains("暂无商家"));
    }

    @Test
    public void merchantListPagesAndOpensDetail() {
        // Nine copies of one pending merchant are added to the server's list. With them, the first
        // page shows ten items and one load-more brings the count to eleven.
        for (int i = 0; i < 9; i++) {
            StubServer.user("13800000001").getAsJsonArray("merchants").add(pending("20004"));
        }
        MyInfoActivity info = myInfo("13800000001");
        RecyclerView list = (RecyclerView) merchants(info);
        assertEquals(10, list.getAdapter().getItemCount());
        refreshLayoutOf(list).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Returns to the top so the first child is adapter position 0, which holds merchant 20001
        // rather than one of the added 20004 copies.
        list.scrollToPosition(0);
        waitUntil(() -> list.getChildCount() > 0);
        click(list.getChildAt(0).findViewById(R.id.content));
        Intent detail = shadowOf(info).getNextStartedActivity();
        assertEquals(EnterpriseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20001", detail.getStringExtra("merchantId"));
    }

    /** The pull-to-refresh layout that holds the view. */
    private static SmartRefreshLayout refreshLayoutOf(View view) {
        // Walks up from the view itself, so a SmartRefreshLayout passed in is returned unchanged.
        // The view must sit inside one.
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (SmartRefreshLayout) view;
    }

    private static JsonObject pending(String merchantId) {
        JsonObject m = new JsonObject();
        m.addProperty("merchantId", merchantId);
        m.addProperty("status", "0");
        return m;
    }
}
