/*
 * Drives the enterprise name check through EnterpriseFlows.checkName and asserts the tip text and
 * submit button that each server answer leads to. One test shows that a name already in
 * certification blocks joining, and that editing the name resets the screen until the next submit.
 * The other shows that a name whose certification failed raises a warning dialog, and that only
 * its confirm button moves on to the certification wizard.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.EnterpriseMerchantCertActivity;
import com.selmevan.sol.activity.certification.EnterpriseNameCheckActivity;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;

import org.junit.Test;

public class EnterpriseNameCheckTest extends EnterpriseFlows {
    @Test
    public void inProgressOrJoinedEnterpriseCannotBeJoinedAndEditingResetsTheCheck() {
        enter("13800000001");
        EnterpriseNameCheckActivity check = checkName("示例物流有限公司");
        assertEquals("当前公司正在认证中，不可加入", text(check, R.id.tv_content_tip));
        assertEquals("不可加入", text(check, R.id.submit_btn));
        assertFalse(check.findViewById(R.id.submit_btn).isEnabled());

        // Typing a new name must undo the last result at once, before any request: the tip is
        // hidden and the button reads the check label again.
        type(check, R.id.name, "示例粮油贸易有限公司");
        assertEquals("校验", text(check, R.id.submit_btn));
        assertEquals(View.GONE, check.findViewById(R.id.tip_layout).getVisibility());
        click(check.findViewById(R.id.submit_btn));
        waitUntil(() -> check.findViewById(R.id.tip_layout).getVisibility() == View.VISIBLE);
        assertEquals("您已加入或已申请该商家", text(check, R.id.tv_content_tip));
        assertFalse(check.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void failedEnterpriseNameWarnsBeforeTheWizard() {
        enter("13900000002");
        EnterpriseNameCheckActivity check = checkName("示例仓储有限公司");
        assertEquals("立即认证", text(check, R.id.submit_btn));
        click(check.findViewById(R.id.submit_btn));
        waitUntil(() -> latestDialog() instanceof ChenkMerchantNameErrorOneDialog && latestDialog().isShowing());
        assertTrue(textOf(latestDialog().getWindow().getDecorView()).contains("状态为“认证失败”"));
        // The name check screen stays open while the dialog shows; confirming finishes it and
        // starts the merchant wizard.
        assertFalse(check.isFinishing());
        click(latestDialog().findViewById(R.id.confirm_btn));
        assertTrue(check.isFinishing());
        follow(check, EnterpriseMerchantCertActivity.class);
    }
}
