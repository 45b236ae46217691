/*
 * Checks the dispatch order list: its tabs, row content and buttons per status, paging by ten with
 * load-more and refresh, the empty view, and rows without action buttons under a view-only
 * permission set. Tests edit StubServer.data() before openDispatch, so the first request already
 * sees the changed fixtures.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.workdispatch.fragment.DispatchFragment;

import org.junit.Test;

import stubserver.StubServer;

public class DispatchListTest extends DispatchTestBase {
    @Test
    public void ordersByStatusWithTheirButtons() {
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        assertTrue(textOf(work).startsWith("监装派遣\n全部\n待派遣\n待监装\n监装中\n已完成\n"));
        // The six fixture orders all appear under tab 0, whose fragment filters on an empty
        // dispatch type.
        assertEquals(6, all.getAdapter().getItemCount());
        View waiting = row(all, "WT202405060001");
        assertTrue(textOf(waiting).contains("待派遣\n委托单号：\nWT202405060001\n玉米(集装箱散装)\n0(吨)/520(吨)\n刘洋/13500000001"));
        assertTrue(textOf(waiting).endsWith("关闭\n立即派遣\n"));
        assertTrue(textOf(row(all, "WT202405090004")).endsWith("结束\n更改派遣\n"));
        // This row's first button is INVISIBLE rather than GONE, so it keeps its place in the row.
        assertEquals(View.INVISIBLE, row(all, "WT202404280006").findViewById(R.id.btn1).getVisibility());

        // Tab 4 is the fragment with dispatch type 5, which here holds a single order.
        RecyclerView done = tab(work, 4);
        assertEquals(1, done.getAdapter().getItemCount());
        assertTrue(rows(done).contains("已完成\n委托单号：\nWT202405010005"));
        click(row(done, "WT202405010005"));
        CommissionDetailActivity detail = follow(work, CommissionDetailActivity.class);
        // The row passes the order's id, not its number, to the detail screen.
        assertEquals("30005", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void pagesOfTenAndRefreshFromTheFirst() {
        JsonArray orders = StubServer.data().getAsJsonArray("entrustments");
        // Five copies of the first order with the new ids 31000 to 31004 raise the total from 6 to
        // 11, one more than a page of ten.
        for (int i = 0; i < 5; i++) {
            JsonObject copy = orders.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "3100" + i);
            copy.addProperty("entrustmentNo", "WT20240600000" + i);
            orders.add(copy);
        }
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        DispatchFragment list = (DispatchFragment) work.getSupportFragmentManager().getFragments().get(0);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.smartRefresh);
        assertEquals(10, all.getAdapter().getItemCount());
        assertTrue(!textOf(refresh).contains("No More Data"));
        // Calling onLoadMore directly fetches the second page, whose single row brings the count
        // to 11 and makes the footer report no more data.
        list.onLoadMore(refresh);
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        assertTrue(textOf(refresh).contains("No More Data"));
        orders.remove(0);
        // With the first order removed, a refresh reloads from page one and replaces the rows: 10
        // remain and the removed number is gone.
        list.onRefresh(refresh);
        waitUntil(() -> all.getAdapter().getItemCount() == 10);
        assertTrue(!rows(all).contains("WT202405060001"));
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        StubServer.data().add("entrustments", new JsonArray());
        DispatchWorkActivity work = openDispatch();
        View page = work.getSupportFragmentManager().getFragments().get(0).getView();
        // loaded() waits for at least one row, which never comes here, so the test waits for the
        // empty view instead.
        waitUntil(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertTrue(textOf(page).contains("暂无数据"));
        assertEquals(View.GONE, page.findViewById(R.id.rv_dispatch_list).getVisibility());
    }

    @Test
    public void withoutActionPermissionsRowsHaveNoButtons() {
        JsonArray perms = new JsonArray();
        // Only the view permission is left for the first merchant, and rows of three different
        // statuses then hide both buttons completely.
        perms.add("mer:dispatch:view");
        StubServer.data().getAsJsonArray("merchants").get(0).getAsJsonObject().add("permissions", perms);
        RecyclerView all = tab(openDispatch(), 0);
        for (String no : new String[]{"WT202405060001", "WT202405080003", "WT202405090004"}) {
            View row = row(all, no);
            assertEquals(View.GONE, row.findViewById(R.id.btn1).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.btn2).getVisibility());
        }
    }
}
