/*
 * Covers applying to join an enterprise. The name check offers joining only for a certified
 * enterprise. JoinEnterpriseFillInfoActivity then posts the application with the merchant id it
 * was started with, and the server adds it to the user's merchants list. A second check of the
 * same name reports the user as already applied. An application to an enterprise that is not
 * certified is refused, and the list stays empty.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.EnterpriseNameCheckActivity;
import com.selmevan.sol.activity.certification.JoinEnterpriseFillInfoActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;

import org.junit.Test;

import stubserver.StubServer;

public class JoinEnterpriseTest extends EnterpriseFlows {
    @Test
    public void applicationToCertifiedEnterpriseIsHeldByTheServer() {
        enter("13900000002");
        EnterpriseNameCheckActivity check = checkName("示例粮油贸易有限公司");
        assertEquals("当前公司已认证，您可申请加入公司", text(check, R.id.tv_content_tip));
        assertEquals("申请加入", text(check, R.id.submit_btn));
        click(check.findViewById(R.id.submit_btn));
        assertTrue(check.isFinishing());
        JoinEnterpriseFillInfoActivity join = follow(check, JoinEnterpriseFillInfoActivity.class);
        assertEquals("20002", join.getIntent().getStringExtra("merchantId"));
        // Submit stays disabled until the name is typed; the refused case submits with a name
        // only, so the remark is optional.
        assertFalse(join.findViewById(R.id.submit_btn).isEnabled());
        type(join, R.id.name, "王小明");
        type(join, R.id.remark, "仓储部新员工");
        click(join.findViewById(R.id.submit_btn));
        waitUntil(join::isFinishing);

        // The server keeps the application as the user's first merchants entry, with status "0",
        // the typed name and the remark.
        JsonObject apply = StubServer.user("13900000002").getAsJsonArray("merchants").get(0).getAsJsonObject();
        assertEquals("20002", apply.get("merchantId").getAsString());
        assertEquals("0", apply.get("status").getAsString());
        assertEquals("王小明", apply.get("applyName").getAsString());
        assertEquals("仓储部新员工", apply.get("remark").getAsString());

        CertificationSuccessActivity done = follow(join, CertificationSuccessActivity.class);
        assertTrue(textOf(done).contains("提交成功"));
        assertTrue(textOf(done).contains("您可线下联系商家管理员进行审核"));
        click(done.findViewById(R.id.confirm_btn));
        follow(done, MainActivity.class);

        // The held application now makes the same name hit the already joined or applied rule, so
        // it cannot be sent twice.
        EnterpriseNameCheckActivity again = checkName("示例粮油贸易有限公司");
        assertEquals("您已加入或已申请该商家", text(again, R.id.tv_content_tip));
    }

    @Test
    public void applicationToUncertifiedEnterpriseIsRefused() {
        enter("13900000002");
        // Launched directly with merchant id "20003", skipping the name check, so the refusal
        // comes from the server.
        JoinEnterpriseFillInfoActivity join = launch(JoinEnterpriseFillInfoActivity.class, new Intent().putExtra("merchantId", "20003"));
        type(join, R.id.name, "王小明");
        click(join.findViewById(R.id.submit_btn));
        waitToast("商家不存在或未认证");
        assertFalse(join.isFinishing());
        assertEquals(0, StubServer.user("13900000002").getAsJsonArray("merchants").size());
    }
}
