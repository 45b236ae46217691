/*
 * Tests the worker management screen reached from the home bench in browsing mode: staff paged by
 * twenty, one worker's detail, and a search by condition that is then cancelled back to the full
 * list. search() fills the field and fires the IME search action.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.worker.WorkerDetailActivity;
import com.selmevan.sol.activity.worker.WorkerManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class WorkerManageTest extends DispatchTestBase {
    static WorkerManageActivity openWorkers() {
        MainActivity main = home("13800000001");
        click(main.findViewById(R.id.rl_worker));
        return follow(main, WorkerManageActivity.class);
    }

    static void search(WorkerManageActivity screen, String condition) {
        EditText field = screen.findViewById(R.id.et_search_work);
        field.setText(condition);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void staffInPagesOfTwentyAndAWorkersDetails() {
        // Eighteen extra staff, ids 11010 to 11027, join the four fixtures for 22 in all: a page
        // of 20 and a second page of 2.
        for (int i = 10; i < 28; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("userId", "110" + i);
            x.addProperty("merchantId", "20001");
            x.addProperty("userStatus", "1");
            x.addProperty("realName", "员工" + i);
            StubServer.data().getAsJsonArray("staff").add(x);
        }
        WorkerManageActivity screen = openWorkers();
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        assertEquals(20, staff.getAdapter().getItemCount());
        // Opened from the home bench, the screen hides the submit bar and the row checkboxes used
        // when picking workers for an order.
        assertEquals(View.GONE, screen.findViewById(R.id.ly_bottom_button).getVisibility());
        assertEquals(View.GONE, row(staff, "王强").findViewById(R.id.iv_check_img).getVisibility());
        // onLoadMore is called directly, and the second page brings the last two workers.
        screen.onLoadMore(screen.<SmartRefreshLayout>findViewById(R.id.smartRefresh));
        waitUntil(() -> staff.getAdapter().getItemCount() == 22);

        click(row(staff, "赵敏"));
        WorkerDetailActivity detail = follow(screen, WorkerDetailActivity.class);
        // The detail shows the masked ID number, phone, verification state and employment state of
        // the clicked worker.
        assertTrue(textOf(detail), textOf(detail).contains("赵敏\n") && textOf(detail).contains("4403**********3344\n"));
        assertTrue(textOf(detail).contains("13800000006\n") && textOf(detail).contains("已认证\n") && textOf(detail).contains("离职\n"));
    }

    @Test
    public void searchByConditionThenCancelBackToTheList() {
        WorkerManageActivity screen = openWorkers();
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        assertEquals(4, staff.getAdapter().getItemCount());
        click(screen.findViewById(R.id.ly_search_tap));
        // Tapping the search bar empties the list until a search runs.
        assertEquals(0, staff.getAdapter().getItemCount());
        search(screen, "");
        // An empty condition only shows a toast.
        assertEquals("请输入搜素内容", ShadowToast.getTextOfLatestToast());
        search(screen, "王");
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        assertEquals("王强\n未认证\n13800000005\n|", rows(staff));
        search(screen, "不存在");
        waitUntil(() -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // Cancelling leaves search mode and restores the full list and the search bar, even after
        // an unmatched search.
        click(screen.findViewById(R.id.tv_cancel));
        assertEquals(4, staff.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, staff.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_search_tap).getVisibility());
    }
}
