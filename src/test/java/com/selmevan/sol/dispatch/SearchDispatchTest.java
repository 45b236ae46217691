/*
 * Tests the dispatch search screen opened from the list's top-right icon: a key word lists
 * matching orders whose rows open the detail, while an empty or unmatched word gives a toast or
 * the empty view.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.workdispatch.SearchDispatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchDispatchTest extends DispatchTestBase {
    static SearchDispatchActivity openSearch() {
        DispatchWorkActivity work = openDispatch();
        click(work.findViewById(R.id.iv_right));
        return follow(work, SearchDispatchActivity.class);
    }

    static void search(SearchDispatchActivity screen, String keyWord) {
        EditText field = screen.findViewById(R.id.et_search_work);
        field.setText(keyWord);
        // Firing the IME search action runs the search as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keyWordFindsTheOrderThatOpensItsDetail() {
        SearchDispatchActivity screen = openSearch();
        search(screen, "大豆");
        RecyclerView list = loaded(screen.findViewById(R.id.rv_dispatch_list));
        assertEquals(1, list.getAdapter().getItemCount());
        // Only one order matches the word, and its row shows only the dispatch button.
        assertTrue(rows(list).contains("待派遣\n委托单号：\nWT202405070002\n大豆\n300\n刘洋/13500000001"));
        assertTrue(textOf(row(list, "WT202405070002")).endsWith("立即派遣\n"));
        click(row(list, "WT202405070002"));
        assertEquals("30002", follow(screen, CommissionDetailActivity.class).getIntent().getStringExtra("id"));
        // Opening a result also finishes the search screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrUnmatchedSearch() {
        SearchDispatchActivity screen = openSearch();
        search(screen, "");
        // The editor action and pull-to-refresh each reject an empty word, and each uses its own
        // toast text.
        assertEquals("请输入搜所内容", ShadowToast.getTextOfLatestToast());
        screen.onRefresh(screen.<SmartRefreshLayout>findViewById(R.id.smartRefresh));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(screen, "不存在的货物");
        View empty = screen.findViewById(R.id.empty_view);
        // A word with no match shows the empty view with its no-data text.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(textOf(empty).contains("暂无数据"));
    }
}
