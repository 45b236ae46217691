/*
 * Tests MessageActivity, opened from the work bench's right title icon, against the message list
 * kept in StubServer's JSON data. addMessage clones the first seed message under a new id and
 * entrustment. hasRead reads back a message's hasRead field, so a test can see what the app told
 * the server. row waits until the RecyclerView has bound a holder, because the list fills after an
 * asynchronous load. The tests cover an unread row, marking all as read, paging with load-more, a
 * cancelled dispatch and an empty list.
 */
package com.selmevan.sol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.home.MessageActivity;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;

import org.junit.Test;

import stubserver.StubServer;

public class MessageTest extends HomeBase {
    static MessageActivity open(String phone) {
        MainActivity main = main(phone);
        click(home(main).findViewById(R.id.iv_right));
        return follow(main, MessageActivity.class);
    }

    static void addMessage(String id, String entrustmentId) {
        // deepCopy keeps the new id and entrustment off the seed entry, which must exist at index
        // 0.
        JsonObject m = StubServer.data().getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
        m.addProperty("id", id);
        m.addProperty("supervisionEntrustmentId", entrustmentId);
        StubServer.data().getAsJsonArray("messages").add(m);
    }

    static String hasRead(String id) {
        for (var m : StubServer.data().getAsJsonArray("messages")) {
            if (id.equals(m.getAsJsonObject().get("id").getAsString())) {
                return m.getAsJsonObject().get("hasRead").getAsString();
            }
        }
        // Returns null for an unknown id, so a wait written as "2".equals(hasRead(...)) keeps
        // polling instead of throwing.
        return null;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until that row is laid out; waiting first
        // keeps the next line from dereferencing null.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapOpensDetailAndMarksReadThenReadAll() {
        MessageActivity screen = open("13800000001");
        RecyclerView list = screen.findViewById(R.id.rv_message_list);
        // This account's seed gives two messages: row 0 is already read and row 1 is unread.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.msg_red_point).getVisibility());
        View unread = row(list, 1);
        assertEquals(View.VISIBLE, unread.findViewById(R.id.msg_red_point).getVisibility());

        click(unread);
        // Both conditions go into one wait, so the test passes whichever finishes first, the
        // navigation or the mark-read request.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null && "2".equals(hasRead("50001")));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the message's supervisionEntrustmentId, not the message id.
        assertEquals("30003", detail.getStringExtra("id"));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.msg_red_point).getVisibility());

        // The third message exists only on the server; the read-all tap must both reload the list
        // and mark it read.
        addMessage("50003", "30003");
        click(screen.findViewById(R.id.tv_right));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", hasRead("50003"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.msg_red_point).getVisibility());
    }

    @Test
    public void pagingAndACancelledDispatch() {
        // Two seed messages plus 24 plus one more make 27. The first page shows 20, and load-more
        // brings in the other 7.
        for (int i = 0; i < 24; i++) {
            addMessage("5100" + i, "30003");
        }
        // The later tap on row 0 reaches this message, so it is listed first. Its entrustment is
        // the one refused as cancelled.
        addMessage("51999", "30006");
        MessageActivity screen = open("13800000001");
        RecyclerView list = screen.findViewById(R.id.rv_message_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefresh)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 27);

        click(row(list, 0));
        waitToast("该监装委托已取消派遣");
        // A cancelled dispatch opens nothing, but the following wait shows the message is still
        // marked read.
        assertNull(shadowOf(screen).getNextStartedActivity());
        waitUntil(() -> "2".equals(hasRead("51999")));
    }

    @Test
    public void emptyListShowsEmptyViewAndNothingToMark() {
        // This second account has no messages, so the empty view replaces the list.
        MessageActivity screen = open("13900000002");
        waitUntil(() -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_message_list).getVisibility());
        // With nothing listed, read-all only toasts and sends no mark request.
        click(screen.findViewById(R.id.tv_right));
        waitToast("暂无消息");
    }
}
