/*
 * Drives the supervision work bench from the home screen: open() signs in and taps the work entry,
 * and tab() selects a status tab and waits for that tab's list to fill. The tests change
 * StubServer data before calling open(), so the screens read the seeded entrustments and user
 * flags. They check that the status tabs list and page the assigned entrustments and that rows
 * lead to the detail or job-ticket screens with the right ids. They also check that search refuses
 * empty input and finds by keyword, and that a user without the real-name flag is sent to
 * verification.
 */
package com.selmevan.sol.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.workdispatch.JobTicketActivity;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;
import com.selmevan.sol.activity.workoperation.OperationWorkActivity;
import com.selmevan.sol.activity.workoperation.SearchOperationActivity;
import com.selmevan.sol.activity.workoperation.fragment.OperationWorkFragment;

import org.junit.Test;

import stubserver.StubServer;

/** J10/J11: supervision jobs by status from the work bench, their search, and the real-name check on opening. */
public class OperationListTest extends OperationBase {
    /**
     * Returns the activity that the work-bench tap started; callers seed StubServer before this so
     * the screens opened here see the changed data.
     */
    static OperationWorkActivity open() {
        MainActivity main = signIn();
        click(main.findViewById(R.id.rl_work));
        return follow(main, OperationWorkActivity.class);
    }

    /**
     * Finds the tab's fragment by its dispatch_type argument ("" for the all tab at index 0, "4"
     * and "5" for indexes 2 and 3), not by position in getFragments(), so the lookup does not
     * depend on the order fragments were added; findFirst().get() throws NoSuchElementException
     * when no fragment matches, and getArguments() must be non-null for every fragment present.
     */
    static RecyclerView tab(OperationWorkActivity work, int index, String status) {
        ((TabLayout) work.findViewById(R.id.tabLayout)).getTabAt(index).select();
        Fragment f = work.getSupportFragmentManager().getFragments().stream()
                .filter(x -> status.equals(x.getArguments().getString("dispatch_type"))).findFirst().get();
        RecyclerView list = f.getView().findViewById(R.id.rv_dispatch_list);
        // Waits only for the first rows to arrive; callers then assert exact counts, so this
        // helper cannot be used on a tab expected to stay empty.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void tabsListAssignedJobsByStatusAndOpenThem() {
        // Adds five copies of the entrustment at index 2 with ids 32000 to 32004; the assertions
        // below then expect a first page of 10 rows in the all tab and one more row after
        // load-more.
        JsonArray orders = StubServer.data().getAsJsonArray("entrustments");
        for (int i = 0; i < 5; i++) {
            // deepCopy keeps the id change off the stored element at index 2; without it the same
            // object would be added five times and every copy would end with id 32004.
            JsonObject copy = orders.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", "3200" + i);
            orders.add(copy);
        }
        OperationWorkActivity work = open();
        RecyclerView all = tab(work, 0, "");
        assertEquals(10, all.getAdapter().getItemCount());
        // The first fragment is taken as the all tab's one, and its onLoadMore is called directly
        // with its refresh layout instead of scrolling the list.
        OperationWorkFragment first = (OperationWorkFragment) work.getSupportFragmentManager().getFragments().get(0);
        first.onLoadMore(first.getView().findViewById(R.id.smartRefresh));
        // Exactly 11 means the second page brought only the single row left over after the first
        // ten.
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        RecyclerView going = tab(work, 2, "4");
        assertEquals(3, going.getAdapter().getItemCount());
        // The row text puts the status label, the entrustment number label and value, the cargo,
        // and the loaded and total tonnage each on its own line.
        assertTrue(textOf(row(going, "WT202405090004")).contains("监装中\n委托单号：\nWT202405090004\n玉米(集装箱散装)\n53.5(吨)/260(吨)"));
        // The row's btn2 opens the detail screen with the entrustment's id, 30004 for
        // WT202405090004, rather than its number.
        click(row(going, "WT202405090004").findViewById(R.id.btn2));
        assertEquals("30004", follow(work, OperationDetailActivity.class).getIntent().getStringExtra("id"));

        RecyclerView done = tab(work, 3, "5");
        assertEquals(1, done.getAdapter().getItemCount());
        // In the finished tab the row button labelled 作业单 opens the job ticket, which is keyed by
        // entrustment number instead of id.
        click(viewWithText(row(done, "WT202405010005"), "作业单"));
        JobTicketActivity ticket = follow(work, JobTicketActivity.class);
        assertEquals("WT202405010005", ticket.getIntent().getStringExtra("entrustmentNo"));
    }

    @Test
    public void searchNeedsTextAndMatchesCondition() {
        OperationWorkActivity work = open();
        click(work.findViewById(R.id.iv_right));
        SearchOperationActivity search = follow(work, SearchOperationActivity.class);
        EditText box = search.findViewById(R.id.et_search_work);
        // An empty box with the IME search action must only raise the toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitToast("请输入搜所内容");
        // The keyword matches only WT202405080003, as the count of 1 below checks; its row ends
        // with the start-supervision action label.
        box.setText("小麦");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_dispatch_list);
        assertTrue(textOf(row(list, "WT202405080003")).endsWith("开始监装\n"));
        click(row(list, "WT202405080003"));
        // The list still holds the single hit after the tap; the detail is opened with id 30003
        // and the search screen finishes itself.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("30003", follow(search, OperationDetailActivity.class).getIntent().getStringExtra("id"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void userNotRealNamedIsAskedToVerify() {
        // Setting the flag to "0" before open() makes the real-name check on the work bench fail;
        // the dialog text waited for is the message the stub's hasPersonalRealNamed endpoint
        // returns for a value other than "1".
        StubServer.user("13800000001").addProperty("hasPersonalRealNamed", "0");
        OperationWorkActivity work = open();
        waitUntil(() -> latestDialog() != null && dialogText().contains("您还未进行个人实名认证，请先完成实名认证"));
        tapDialogButton("立即认证");
        follow(work, RealNameVerifyActivity.class);
    }
}
