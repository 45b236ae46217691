/*
 * Shared steps for the dispatch tests: log in to the home bench, open the dispatch list, select a
 * tab, wait for a list to fill, flatten rows into text, and find a stub order by id. Each screen
 * helper waits for its data before it returns.
 */
package com.selmevan.sol.dispatch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;

import stubserver.StubServer;

/** Helpers for the dispatch jobs: reaching the screens from the work bench and reading their lists. */
abstract class DispatchTestBase extends AppTestBase {
    static MainActivity home(String phone) {
        MainActivity main = follow(login(phone, "abc12345"), MainActivity.class);
        // The wait ends only once MMKV holds non-empty account info and the dispatch flag is true,
        // so later steps begin after the login data is stored.
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty() && MMKVUtil.getBoolean("is_show_dispach_work_bean_button", false));
        return main;
    }

    static DispatchWorkActivity openDispatch() {
        MainActivity main = home("13800000001");
        click(main.findViewById(R.id.rl_dispatch));
        return follow(main, DispatchWorkActivity.class);
    }

    /** Selects a tab as the user does and returns that tab's list once loaded. */
    static RecyclerView tab(DispatchWorkActivity work, int index) {
        ((TabLayout) work.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Tab 0 maps to an empty dispatch type and any other index to index plus one, so tab 1
        // filters on 2 and tab 4 on 5; if no fragment matches, get() throws.
        Fragment f = work.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getArguments().getString("dispatch_type").equals(index == 0 ? "" : String.valueOf(index + 1))).findFirst().get();
        return loaded(f.getView().findViewById(R.id.rv_dispatch_list));
    }

    static RecyclerView loaded(RecyclerView list) {
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static String rows(RecyclerView list) {
        row(list, "");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached child views are read, and a bar follows each one, so expected strings
            // end with a bar.
            b.append(textOf(list.getChildAt(i))).append("|");
        }
        return b.toString();
    }

    /**
     * The element itself is returned, so addProperty on it edits the array that data() returned;
     * an unknown id gives null.
     */
    static JsonObject order(String id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("entrustments")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
