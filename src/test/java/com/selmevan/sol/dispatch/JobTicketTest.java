/*
 * Checks the job ticket opened from an order's detail: column headings, the weight total, the job
 * rows and their detail links, and ending supervision from the ticket or from the list row.
 * openTicket clicks the given detail button and waits for a fixture date fragment to appear in the
 * ticket before returning.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.workdispatch.JobTicketActivity;
import com.selmevan.sol.activity.workoperation.OperationJobDetailActivity;

import org.junit.Test;

import stubserver.StubServer;

public class JobTicketTest extends DispatchTestBase {
    static JobTicketActivity openTicket(String entrustmentNo, int button) {
        CommissionDetailActivity detail = CommissionDetailTest.openDetail(entrustmentNo);
        click(detail.findViewById(button));
        JobTicketActivity ticket = follow(detail, JobTicketActivity.class);
        waitUntil(() -> textOf(ticket).contains("2024-05"));
        return ticket;
    }

    static String text(JobTicketActivity ticket, int id) {
        return ((TextView) ticket.findViewById(id)).getText().toString();
    }

    @Test
    public void ticketOfAnOrderUnderSupervisionThenEndIt() {
        JobTicketActivity ticket = openTicket("WT202405090004", R.id.tv_btn1);
        assertEquals("箱号", text(ticket, R.id.tv_tip1));
        assertEquals("重量(吨)", text(ticket, R.id.tv_tip2));
        // The total 78.5 is 26.5 + 27 + 25; the third job has no weight, shows --, and adds
        // nothing.
        assertEquals("78.5", text(ticket, R.id.tv_all_number));
        RecyclerView jobs = loaded(ticket.findViewById(R.id.rv_jbo_list));
        assertEquals("1\nTCLU1234567\n26.5\n张伟\n|2\nTCLU7654321\n27\n李娜\n|3\nTCLU2222222\n--\n张伟\n|4\nTCLU3333333\n25\n张伟\n|", rows(jobs));
        click(row(jobs, "TCLU7654321"));
        // A row click opens that job's detail by its id, 40002 for the second job.
        assertEquals("40002", follow(ticket, OperationJobDetailActivity.class).getIntent().getStringExtra("id"));

        click(ticket.findViewById(R.id.tv_button));
        assertTrue(textOf(latestDialog().getWindow().getDecorView()).startsWith("监装结束\n"));
        // Confirming moves the order to status 5 and closes the ticket.
        tapDialogButton("确认结束");
        waitToast("监装已结束");
        assertTrue(ticket.isFinishing());
        assertEquals("5", order("30004").get("status").getAsString());
    }

    @Test
    public void finishedOrderWithoutJobsHasNoEndButton() {
        // With no jobs, the total reads 0 and the bottom bar holding the end button is hidden.
        StubServer.data().add("jobs", new JsonArray());
        JobTicketActivity ticket = openTicket("WT202405010005", R.id.tv_btn2);
        assertEquals("箱号", text(ticket, R.id.tv_tip1));
        assertEquals("0", text(ticket, R.id.tv_all_number));
        assertEquals(View.GONE, ticket.findViewById(R.id.ly_bottom_button).getVisibility());
    }

    @Test
    public void totalOfDecimalWeightsIsExact() {
        for (JsonElement job : StubServer.data().getAsJsonArray("jobs")) {
            String id = job.getAsJsonObject().get("id").getAsString();
            // Only two jobs get weights, 1.1 and 2.2, and plain double addition of these gives
            // 3.3000000000000003, so the assertion requires a total printed without that binary
            // rounding error.
            job.getAsJsonObject().addProperty("weight", id.equals("40001") ? "1.1" : id.equals("40002") ? "2.2" : "");
        }
        assertEquals("3.3", text(openTicket("WT202405090004", R.id.tv_btn1), R.id.tv_all_number));
    }

    @Test
    public void endSupervisionFromTheList() {
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        View end = row(all, "WT202405090004").findViewById(R.id.btn1);
        click(end);
        // Declining keeps the order at status 4; confirming sets 5, and the row moves to the
        // completed status.
        tapDialogButton("暂不结束");
        assertEquals("4", order("30004").get("status").getAsString());
        click(end);
        tapDialogButton("确认结束");
        waitUntil(() -> rows(all).contains("已完成\n委托单号：\nWT202405090004"));
        assertEquals("5", order("30004").get("status").getAsString());
    }
}
