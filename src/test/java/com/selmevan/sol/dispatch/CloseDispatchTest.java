/*
 * Closes dispatch orders through the close-reason dialog, once from a list row and once from the
 * detail screen, then checks the order the stub server stored. reasons() waits for the dialog
 * fragment and then for its reason list to fill before anything is asserted.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;

import org.junit.Test;

public class CloseDispatchTest extends DispatchTestBase {
    /** The reasons of the open close dialog, once loaded from the sup_close_reason dictionary. */
    static RecyclerView reasons(FragmentActivity screen) {
        // The fragment may not be attached right after the click, so it is polled by tag before
        // getView is called on it.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("CloseChooseDialogFragment") != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("CloseChooseDialogFragment").getView();
        return loaded(dialog.findViewById(R.id.rv_close_list));
    }

    @Test
    public void closeFromTheListWithTheChosenReason() {
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        click(row(all, "WT202405060001").findViewById(R.id.btn1));
        RecyclerView reasons = reasons(work);
        assertEquals("客户取消委托\n|货物未到港\n|委托信息有误\n|其他原因\n|", rows(reasons));
        // The first reason starts out checked, and picking another clears that mark, so only one
        // reason is selected at a time.
        assertEquals(View.VISIBLE, row(reasons, "客户取消委托").findViewById(R.id.iv_cancel_check).getVisibility());
        click(row(reasons, "货物未到港"));
        assertEquals(View.GONE, row(reasons, "客户取消委托").findViewById(R.id.iv_cancel_check).getVisibility());
        // The confirm button lies outside the list, so it is found from the dialog's root view.
        click(((View) reasons.getParent()).getRootView().findViewById(R.id.tv_sure));
        waitUntil(() -> rows(all).contains("已关闭\n委托单号：\nWT202405060001"));
        // The stub records the close as status 6 and stores the chosen reason's text, not only its
        // position.
        assertEquals("6", order("30001").get("status").getAsString());
        assertEquals("货物未到港", order("30001").get("closeReasonCn").getAsString());
    }

    @Test
    public void closeFromTheDetailWithTheFirstReason() {
        CommissionDetailActivity detail = CommissionDetailTest.openDetail("WT202405080003");
        click(detail.findViewById(R.id.tv_btn1));
        reasons(detail);
        // Confirming without touching the list submits the preselected first reason, which the
        // stub stores as closeReason 1.
        click(detail.getSupportFragmentManager().findFragmentByTag("CloseChooseDialogFragment").getView().findViewById(R.id.tv_sure));
        waitToast("关闭成功");
        assertTrue(detail.isFinishing());
        assertEquals("6", order("30003").get("status").getAsString());
        assertEquals("1", order("30003").get("closeReason").getAsString());
    }
}
