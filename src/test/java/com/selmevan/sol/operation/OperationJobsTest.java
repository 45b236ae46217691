/*
 * Drives the job list of an entrustment and the job edit and detail screens against the stub
 * server's jobs. Each test opens a list by entrustment number and acts through rows and dialogs.
 * It then checks both the screen and the server's stored job, found through job(). Edit screens
 * are also launched directly with operationType, pageStatus and id extras to reach each form.
 */
package com.selmevan.sol.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workoperation.JobEditActivity;
import com.selmevan.sol.activity.workoperation.OperationEditDetailActivity;
import com.selmevan.sol.activity.workoperation.OperationJobDetailActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import stubserver.StubServer;

/** J15-J17: the operation jobs of an entrustment, creating and editing them by type, one job's detail and its revoke. */
public class OperationJobsTest extends OperationBase {
    /**
     * Waits for the commission company text, the first sign that the entrustment has loaded,
     * before callers read the list.
     */
    static OperationEditDetailActivity jobs(String entrustmentNo) {
        signIn();
        OperationEditDetailActivity jobs = launch(OperationEditDetailActivity.class, new Intent().putExtra("entrustmentNo", entrustmentNo));
        waitUntil(() -> ((TextView) jobs.findViewById(R.id.tv_commission_company)).length() > 0);
        return jobs;
    }

    /**
     * Returns once the check-item layout is shown, so callers read a fully built new-job form.
     */
    static JobEditActivity add(OperationEditDetailActivity jobs) {
        click(jobs.findViewById(R.id.tv_add));
        JobEditActivity edit = follow(jobs, JobEditActivity.class);
        waitUntil(() -> edit.findViewById(R.id.ly_check_item_layout).isShown());
        return edit;
    }

    /**
     * Keeps only the characters named in the bracket, in row order, so a row with view and revoke
     * becomes 查看撤回. Any of those characters elsewhere in the row text would be kept too.
     */
    static String buttons(View row) {
        return textOf(row).replaceAll("[^查看编辑删除撤回]", "");
    }

    @Test
    public void listShowsButtonsByStatusAndRevokesAndDeletes() {
        OperationEditDetailActivity jobs = jobs("WT202405090004");
        RecyclerView list = jobs.findViewById(R.id.rv_jbo_list);
        assertEquals("78.5", ((TextView) jobs.findViewById(R.id.tv_all_number)).getText().toString());
        // Three jobs in different states: view and revoke on one, view only on another, edit and
        // delete on a third.
        assertEquals("查看撤回", buttons(row(list, "TCLU1234567")));
        assertEquals("查看", buttons(row(list, "TCLU7654321")));
        assertEquals("编辑删除", buttons(row(list, "TCLU2222222")));

        click(row(list, "TCLU1234567").findViewById(R.id.tv_reback));
        assertTrue(dialogText().contains("确定撤回监装作业单"));
        tapDialogButton("确定");
        // After the revoke, the row switches to edit and delete, and the server's job 40001 has
        // status 1.
        waitUntil(() -> "编辑删除".equals(buttons(row(list, "TCLU1234567"))));
        assertEquals("1", job("40001").get("status").getAsString());

        click(row(list, "TCLU2222222").findViewById(R.id.tv_remove));
        assertTrue(dialogText().contains("确定删除监装作业单"));
        tapDialogButton("确定");
        waitUntil(() -> !textOf(list).contains("TCLU2222222"));
        assertNull(job("40003"));

        // The job behind TCLU3333333 is removed only on the server, so the list still shows its
        // row when edit is tapped.
        StubServer.data().getAsJsonArray("jobs").remove(job("40004"));
        click(row(list, "TCLU3333333").findViewById(R.id.tv_edit));
        JobEditActivity edit = follow(jobs, JobEditActivity.class);
        waitToast("作业单不存在或已删除");
        // Neither the form nor the bottom buttons show for the missing job, and the list then
        // reloads without the row.
        assertFalse(edit.findViewById(R.id.ns_view).isShown() || edit.findViewById(R.id.ly_bottom_button).isShown());
        waitUntil(() -> !textOf(list).contains("TCLU3333333"));
    }

    @Test
    public void detailShowsTheJobAndRevokesWhilePending() {
        OperationEditDetailActivity jobs = jobs("WT202405090004");
        RecyclerView list = jobs.findViewById(R.id.rv_jbo_list);
        click(row(list, "TCLU7654321").findViewById(R.id.tv_read));
        OperationJobDetailActivity other = follow(jobs, OperationJobDetailActivity.class);
        waitUntil(() -> textOf(other).contains("审核通过"));
        // The approved job's detail has no bottom button. The pending one below has it, and
        // confirming revokes the job and closes the screen.
        assertFalse(other.findViewById(R.id.ly_bottom_button).isShown());

        click(row(list, "TCLU1234567").findViewById(R.id.tv_read));
        OperationJobDetailActivity mine = follow(jobs, OperationJobDetailActivity.class);
        waitUntil(() -> textOf(mine).contains("待审核"));
        assertTrue(textOf(mine).contains("箱号\nTCLU1234567\n箱型\n20尺普柜\n铅封号\nQD000123\n车牌号\n粤B12345\n重量\n26.5(吨)\n检查项\n箱体外观完好\n是\n铅封完好\n是"));
        click(mine.findViewById(R.id.ly_bottom_button));
        tapDialogButton("确定");
        waitUntil(mine::isFinishing);
        assertEquals("1", job("40001").get("status").getAsString());
        waitUntil(() -> "编辑删除".equals(buttons(row(list, "TCLU1234567"))));
    }

    @Test
    public void boxJobTakesBoxTypeAndChecksAndIsKeptAsDraftOnBack() {
        OperationEditDetailActivity jobs = jobs("WT202405090004");
        JobEditActivity edit = add(jobs);
        assertTrue(textOf(edit).contains("新增作业单\n箱号\n请输入箱号\n箱型\n请选择箱型\n铅封号\n请输入铅封号\n车牌号\n请输入车牌号\n重量\n吨\n请输入重量\n检查项\n全部关闭\n箱体外观完好"));
        click(edit.findViewById(R.id.tv_box_type));
        waitUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.wheel_data) != null);
        View wheel = latestDialog().findViewById(R.id.wheel_data);
        // A drag from y 200 to 160 within 500 ms turns the wheel, and 40尺普柜 must be chosen once
        // tv_sure is tapped.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, 160, 0));
        click(latestDialog().findViewById(R.id.tv_sure));
        assertEquals("40尺普柜", ((TextView) edit.findViewById(R.id.tv_box_type)).getText().toString());
        type(edit, R.id.ed_box_num, "TCLU5555555");
        type(edit, R.id.ed_lead_sealing, "QD000555");
        type(edit, R.id.et_weight, "24");
        ((SwitchButton) edit.findViewById(R.id.switch_button_all)).toggle(false);
        assertEquals("全部开启", ((TextView) edit.findViewById(R.id.tv_all_value)).getText().toString());

        // tv_btn2 validates in order: with every field but the car number typed, it stops there,
        // and then on the required pictures.
        click(edit.findViewById(R.id.tv_btn2));
        waitToast("请输入车牌号");
        type(edit, R.id.ed_car_number, "鲁B55555");
        click(edit.findViewById(R.id.tv_btn2));
        waitToast("请上传必填图片");
        // Back with unsaved input raises a save prompt. Saving closes the screen with the
        // draft-saved image toast and stores the job.
        edit.onBackPressed();
        assertTrue(dialogText().contains("数据未保存\n是否需要保存当前已录入数据"));
        tapDialogButton("保存");
        waitUntil(edit::isFinishing);
        assertEquals("暂存成功", imageToast());
        JsonObject saved = job("boxNo", "TCLU5555555");
        // The stored draft keeps the box type's code and label, hasCheckItems 0, and status 1 with
        // the label 未提交.
        assertEquals("TCLU5555555|40GP|40尺普柜|0|1|未提交", String.join("|", saved.get("boxNo").getAsString(), saved.get("boxType").getAsString(),
                saved.get("boxTypeCn").getAsString(), saved.get("hasCheckItems").getAsString(), saved.get("status").getAsString(), saved.get("statusCn").getAsString()));
        // checkItemsJson is stored as a JSON string, parsed here to read the fourth item's answer.
        assertEquals("否", JsonParser.parseString(saved.get("checkItemsJson").getAsString()).getAsJsonArray().get(3).getAsJsonObject().get("valueCn").getAsString());
        waitUntil(() -> textOf(jobs).contains("TCLU5555555"));
    }

    @Test
    public void driverJobNeedsCarNumberAndConfirmsARepeatedOne() {
        OperationEditDetailActivity jobs = jobs("WT202405120007");
        JobEditActivity edit = add(jobs);
        assertTrue(textOf(edit).contains("新增作业单\n车牌号\n请输入车牌号\n司机姓名\n请输入司机姓名\n司机身份证号\n请输入司机身份证号\n司机联系电话\n请输入司机联系电话\n重量"));
        click(edit.findViewById(R.id.tv_btn1));
        waitToast("请输入车牌号");
        type(edit, R.id.ed_car_number, "粤A88888");
        type(edit, R.id.ed_driver_name, "钱进");
        type(edit, R.id.ed_driver_id, "440106199001011234");
        type(edit, R.id.ed_driver_phone, "13700000009");
        click(edit.findViewById(R.id.tv_btn1));
        // The dialog reports an existing job for this car number, and choosing 暂不提交 must leave no
        // job for the new driver on the server.
        waitUntil(() -> latestDialog() != null && dialogText().contains("车牌号粤A88888已存在作业单，是否继续提交？"));
        tapDialogButton("暂不提交");
        assertNull(job("driverName", "钱进"));
        click(edit.findViewById(R.id.tv_btn1));
        // A second tap asks again, and 提交 stores the job with status 1 and closes the form.
        waitUntil(() -> latestDialog().isShowing() && dialogText().contains("是否继续提交"));
        tapDialogButton("提交");
        waitUntil(edit::isFinishing);
        JsonObject saved = job("driverName", "钱进");
        assertEquals("粤A88888|13700000009|1", saved.get("carNumber").getAsString() + "|" + saved.get("driverPhone").getAsString() + "|" + saved.get("status").getAsString());
    }

    @Test
    public void editedJobShowsItsFieldsAndOtherTypesTheirOwn() {
        OperationEditDetailActivity jobs = jobs("WT202405090004");
        click(row(jobs.findViewById(R.id.rv_jbo_list), "TCLU3333333").findViewById(R.id.tv_edit));
        JobEditActivity edit = follow(jobs, JobEditActivity.class);
        waitUntil(() -> ((EditText) edit.findViewById(R.id.ed_box_num)).length() > 0);
        assertTrue(textOf(edit).contains("编辑作业单\n状态\n已驳回\n箱号\nTCLU3333333\n箱型\n40尺高柜\n铅封号\nQD000125\n车牌号\n粤B66666\n重量\n吨\n25"));
        type(edit, R.id.et_weight, "25.5");
        click(edit.findViewById(R.id.tv_btn1));
        waitUntil(edit::isFinishing);
        // Only the weight was retyped, so the box type code comes from the loaded job and the
        // status becomes 1.
        assertEquals("25.5|40HQ|1", job("40004").get("weight").getAsString() + "|" + job("40004").get("boxType").getAsString() + "|" + job("40004").get("status").getAsString());

        // A blank boxTypeCn on the server must make the draft fail box type validation on tv_btn2.
        job("40003").addProperty("boxTypeCn", "");
        // pageStatus 2 with an id opens an existing job, while pageStatus 1 below opens a new one,
        // and operationType picks the form's fields.
        JobEditActivity draft = launch(JobEditActivity.class, new Intent().putExtra("operationType", "1").putExtra("pageStatus", "2")
                .putExtra("id", "40003").putExtra("status", "1").putExtra("entrustmentNo", "WT202405090004"));
        waitUntil(() -> ((EditText) draft.findViewById(R.id.ed_box_num)).length() > 0);
        click(draft.findViewById(R.id.tv_btn2));
        waitToast("请选择箱型");

        JobEditActivity wagon = launch(JobEditActivity.class, new Intent().putExtra("operationType", "3").putExtra("pageStatus", "1").putExtra("entrustmentNo", "WT202405080003"));
        assertTrue(textOf(wagon).contains("新增作业单\n铅封号\n请输入铅封号\n车皮号\n请输入车皮号\n重量"));
        JobEditActivity bulk = launch(JobEditActivity.class, new Intent().putExtra("operationType", "4").putExtra("pageStatus", "1").putExtra("entrustmentNo", "WT202405130008"));
        assertTrue(textOf(bulk).contains("新增作业单\n箱号\n请输入箱号\n铅封号\n请输入铅封号\n篷布数量\n请输入篷布数量\n重量"));
        type(bulk, R.id.et_tarpaulin_number, "3");
        // The bulk form submits with only the tarpaulin count typed, and the stored job's
        // operationTypeCn reads 散货.
        click(bulk.findViewById(R.id.tv_btn1));
        waitUntil(bulk::isFinishing);
        assertEquals("散货", job("tarpaulinNumber", "3").get("operationTypeCn").getAsString());
    }
}
