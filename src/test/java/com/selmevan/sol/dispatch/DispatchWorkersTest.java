/*
 * Covers picking workers for an order: a first dispatch, refusals when the order is no longer
 * waiting or nobody is picked, changing the picked workers, and the confirm dialog when a replaced
 * worker already has job data. The row or detail button opens the worker screen in a choosing
 * mode. After a submit that screen finishes, and the stub order's users array holds the user ids
 * in the order they were picked.
 */
package com.selmevan.sol.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.worker.WorkerManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DispatchWorkersTest extends DispatchTestBase {
    /**
     * Joins the count label and the picked names with a space, so the result is the label followed
     * by comma-separated names.
     */
    static String picked(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_selected_number)).getText() + " " + ((TextView) screen.findViewById(R.id.tv_selected_name)).getText();
    }

    static void tick(RecyclerView staff, String name) {
        click(row(staff, name).findViewById(R.id.iv_check_img));
    }

    /**
     * These success toasts carry a custom view, so their text is read from its toast_tv.
     */
    static String imageToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    @Test
    public void dispatchPickedWorkersNow() {
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        click(row(all, "WT202405060001").findViewById(R.id.btn2));
        WorkerManageActivity screen = waitFollow(work, WorkerManageActivity.class);
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        assertEquals("张伟\n已认证\n13800000001\n|李娜\n已认证\n13800000004\n|王强\n未认证\n13800000005\n|", rows(staff));
        assertEquals("立即派遣", ((TextView) screen.findViewById(R.id.tv_button)).getText().toString());
        tick(staff, "王强");
        tick(staff, "李娜");
        // Names follow the tick order, not the list order: the third worker was ticked before the
        // second.
        assertEquals("已选（2) 王强,李娜", picked(screen));
        click(screen.findViewById(R.id.tv_button));
        waitUntil(screen::isFinishing);
        assertEquals("派遣成功", imageToast());
        assertEquals("3", order("30001").get("status").getAsString());
        // The ids keep the same order, 10005 then 10004, and the status moves from 2 to 3.
        assertEquals("[\"10005\",\"10004\"]", order("30001").get("users").toString());
        waitUntil(() -> rows(all).contains("待监装\n委托单号：\nWT202405060001"));
    }

    @Test
    public void dispatchNeedsAWaitingOrderAndAPickedWorker() {
        DispatchWorkActivity work = openDispatch();
        RecyclerView all = tab(work, 0);
        // The list already shows this order as waiting. Closing it only in the stub makes the
        // button refuse with a toast and start nothing, so the check uses the stub's current
        // state, not the row.
        order("30002").addProperty("status", "6");
        click(row(all, "WT202405070002").findViewById(R.id.btn2));
        waitToast("该委托单已派遣或已关闭，请刷新后重试");
        assertNull(shadowOf(work).getNextStartedActivity());

        click(row(all, "WT202405060001").findViewById(R.id.btn2));
        WorkerManageActivity screen = waitFollow(work, WorkerManageActivity.class);
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        tick(staff, "王强");
        click(screen.findViewById(R.id.ly_search_tap));
        WorkerManageTest.search(screen, "王");
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        // Ticking in the search results toggles the same selection, so this second tick undoes the
        // first and cancel returns to an unticked row.
        tick(staff, "王强");
        click(screen.findViewById(R.id.tv_cancel));
        assertEquals(R.drawable.bg_uncheck_gray, shadowOf(((ImageView) row(staff, "王强").findViewById(R.id.iv_check_img)).getDrawable()).getCreatedFromResId());
        // With nobody picked, the submit only shows a toast and the order stays at status 2.
        click(screen.findViewById(R.id.tv_button));
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        assertEquals("2", order("30001").get("status").getAsString());
    }

    @Test
    public void changeTheDispatchedWorkers() {
        DispatchWorkActivity work = openDispatch();
        click(row(tab(work, 0), "WT202405080003").findViewById(R.id.btn2));
        WorkerManageActivity screen = follow(work, WorkerManageActivity.class);
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        // The current workers are preselected after the list loads, so the check waits for the
        // label.
        waitUntil(() -> picked(screen).equals("已选（2) 张伟,李娜"));
        assertEquals("更改派遣", ((TextView) screen.findViewById(R.id.tv_button)).getText().toString());
        tick(staff, "李娜");
        tick(staff, "王强");
        assertEquals("已选（2) 张伟,王强", picked(screen));
        click(screen.findViewById(R.id.tv_button));
        waitUntil(screen::isFinishing);
        assertEquals("更改成功", imageToast());
        // The kept worker stays first and the newly ticked one follows: 10001 then 10005.
        assertEquals("[\"10001\",\"10005\"]", order("30003").get("users").toString());
    }

    @Test
    public void changingAWorkerWithJobsAsksFirst() {
        CommissionDetailActivity detail = CommissionDetailTest.openDetail("WT202405090004");
        click(detail.findViewById(R.id.tv_btn2));
        WorkerManageActivity screen = follow(detail, WorkerManageActivity.class);
        RecyclerView staff = loaded(screen.findViewById(R.id.rv_message_list));
        waitUntil(() -> picked(screen).equals("已选（2) 张伟,李娜"));
        tick(staff, "李娜");
        click(screen.findViewById(R.id.tv_button));
        waitUntil(() -> textOf(latestDialog().getWindow().getDecorView()).startsWith("更改派遣\n被更换的监装人员已有作业数据，确定更改派遣吗？"));
        tapDialogButton("取消");
        assertEquals("[\"10001\",\"10004\"]", order("30004").get("users").toString());
        click(screen.findViewById(R.id.tv_button));
        // The second submit opens a new dialog, and tapping before it shows with its confirm
        // button would miss it.
        waitUntil(() -> latestDialog().isShowing() && viewWithText(latestDialog().getWindow().getDecorView(), "确定") != null);
        tapDialogButton("确定");
        waitUntil(screen::isFinishing);
        assertEquals("[\"10001\"]", order("30004").get("users").toString());
        // Confirming stores only the remaining worker and finishes both the worker screen and the
        // detail screen that opened it.
        assertTrue(detail.isFinishing());
    }
}
