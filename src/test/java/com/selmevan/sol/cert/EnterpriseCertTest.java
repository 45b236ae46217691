/*
 * Walks the enterprise merchant certification wizard for PHONE and the company NAME against the
 * stub server. The wizard moves through base info, bank, invoice and manager steps, filled by
 * helpers inherited from EnterpriseFlows. Each step's views exist only while that step is shown,
 * so tests wait for a step's view id before typing into it. Results are checked in the stub's
 * merchants array through merchant(), which returns null while no record for the name exists. The
 * other tests cover refusals of bad input on each step and recreation of the wizard by the system.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.EnterpriseMerchantCertActivity;
import com.selmevan.sol.activity.certification.EnterpriseNameCheckActivity;
import com.selmevan.sol.activity.certification.SelectEnterpriseAuthActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;
import com.selmevan.sol.view.ItemPicker;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

public class EnterpriseCertTest extends EnterpriseFlows {
    /**
     * CREDIT passes the base step for NAME, while the other credit code used in
     * baseBankAndInvoiceStepsRefuseBadInput brings up the error dialog for a company already being
     * certified.
     */
    static final String NAME = "示例港务有限公司", CREDIT = "91370200MA3C000004", PHONE = "13900000002";

    /**
     * Skips the name check and launches the wizard directly, with NAME in the merchantName extra.
     */
    static EnterpriseMerchantCertActivity wizard() {
        enter(PHONE);
        return launch(EnterpriseMerchantCertActivity.class, new Intent().putExtra("merchantName", NAME));
    }

    /**
     * A linear search of the stub's merchants by merchantName that returns the first match, or
     * null if none matches.
     */
    static JsonObject merchant(String name) {
        for (var e : StubServer.data().getAsJsonArray("merchants")) {
            if (name.equals(e.getAsJsonObject().get("merchantName").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static void legalPerson(EnterpriseMerchantCertActivity w) {
        type(w, R.id.name_edit, "孙海");
        // The ID-type picker can only be used once its options have loaded, so the test waits for
        // its data.
        waitUntil(() -> ((ItemPicker) w.findViewById(R.id.id_type_picker)).getData() != null);
        pick(w, R.id.id_type_picker);
        type(w, R.id.id_edit, "370211198505051234");
    }

    static void sendCode(EnterpriseMerchantCertActivity w) {
        click(w.findViewById(R.id.send_verify));
        // A label ending in s marks the running countdown, so the code request has been accepted.
        waitUntil(() -> text(w, R.id.send_verify).endsWith("s"));
    }

    @Test
    public void legalPersonAdminCertifiesTheEnterprise() {
        enter(PHONE);
        EnterpriseNameCheckActivity check = checkName(NAME);
        assertEquals("当前公司可进行认证", text(check, R.id.tv_content_tip));
        assertEquals("立即认证", text(check, R.id.submit_btn));
        click(check.findViewById(R.id.submit_btn));
        // A successful name check finishes the check screen and opens the wizard with the company
        // name filled in.
        waitUntil(check::isFinishing);
        EnterpriseMerchantCertActivity w = follow(check, EnterpriseMerchantCertActivity.class);
        waitUntil(() -> w.findViewById(R.id.name) != null);
        assertEquals(NAME, text(w, R.id.name));
        baseInfo(w, CREDIT);
        bankInfo(w, "38010100000000000004");
        // After the bank step the invoice step shows the registered address, filled in from the
        // stub, and the credit code entered earlier.
        waitUntil(() -> w.findViewById(R.id.registerAddressEdit) != null);
        waitUntil(() -> text(w, R.id.registerAddressEdit).equals("青岛市黄岛区港湾路4号"));
        assertEquals(CREDIT, text(w, R.id.creditNo));
        invoiceInfo(w);

        // yes marks the legal representative as the administrator.
        click(w.findViewById(R.id.yes));
        legalPerson(w);
        type(w, R.id.email_edit, "hr@gangwu.cn");
        sendCode(w);
        type(w, R.id.verify, StubServer.lastCode(PHONE));
        // Next stays disabled until the agreement box is ticked, even with every field filled.
        assertFalse(w.findViewById(R.id.next_btn).isEnabled());
        click(w.findViewById(R.id.agree_check));
        assertTrue(w.findViewById(R.id.next_btn).isEnabled());
        click(w.findViewById(R.id.next_btn));
        waitUntil(w::isFinishing);
        CertificationSuccessActivity done = follow(w, CertificationSuccessActivity.class);
        assertTrue(textOf(done).contains("您已成功认证成为企业商家"));

        JsonObject m = merchant(NAME);
        // identifyStatus 2 marks the finished certification; the stored record also keeps the
        // county, branch, invoice phone and legal-person data entered.
        assertEquals("2", m.get("identifyStatus").getAsString());
        assertEquals(CREDIT, m.get("creditCode").getAsString());
        assertEquals("440305", m.get("countyCode").getAsString());
        assertEquals("中国工商银行深圳南山支行", m.get("bankBranch").getAsString());
        assertEquals("0532-86000004", m.get("invoiceTel").getAsString());
        assertEquals("孙海", m.get("legalPerson").getAsString());
        assertEquals(PHONE, m.get("legalPersonPhone").getAsString());
    }

    @Test
    public void managerStepChecksThenAuthorizerAdminGoesToVerificationChoice() {
        EnterpriseMerchantCertActivity w = wizard();
        baseInfo(w, CREDIT);
        bankInfo(w, "38010100000000000004");
        invoiceInfo(w);

        // The refusals come in a fixed order: first the admin choice, then the legal person's data
        // once yes is chosen, then the authorizer's data once no is chosen.
        click(w.findViewById(R.id.send_verify));
        waitToast("请选择法定代表人是否为管理员");
        click(w.findViewById(R.id.yes));
        click(w.findViewById(R.id.send_verify));
        waitToast("请补充法人信息");
        click(w.findViewById(R.id.no));
        click(w.findViewById(R.id.send_verify));
        waitToast("请补充被授权人信息");

        legalPerson(w);
        type(w, R.id.auth_name_edit, "刘青");
        // The authorizer gets the same ID number as the legal person, which the same-ID check
        // below refuses.
        type(w, R.id.auth_card_edit, "370211198505051234");
        // The email has no top-level domain, so it fails the format check.
        type(w, R.id.email_edit, "hr@gangwu");
        sendCode(w);
        // Picks a code that always differs from the one the stub issued: 111111 if that was
        // 000000, otherwise 000000.
        type(w, R.id.verify, "000000".equals(StubServer.lastCode(PHONE)) ? "111111" : "000000");
        click(w.findViewById(R.id.agree_check));
        // Each submit shows only the first remaining error, so they are fixed one at a time: email
        // format, then the shared ID number, then the wrong code.
        click(w.findViewById(R.id.next_btn));
        waitToast("邮箱格式错误，请重新输入");
        type(w, R.id.email_edit, "hr@gangwu.cn");
        click(w.findViewById(R.id.next_btn));
        waitToast("检测到当前被授权人与法人身份证号一致，请选择管理员为法人");
        type(w, R.id.auth_card_edit, "370211199001011234");
        click(w.findViewById(R.id.next_btn));
        waitToast("验证码错误");
        assertFalse(w.isFinishing());
        // After all these refusals the stub still holds no merchant for NAME.
        assertNull(merchant(NAME));

        type(w, R.id.verify, StubServer.lastCode(PHONE));
        click(w.findViewById(R.id.next_btn));
        waitUntil(w::isFinishing);
        SelectEnterpriseAuthActivity select = follow(w, SelectEnterpriseAuthActivity.class);
        assertEquals(NAME, select.getIntent().getStringExtra("merchantName"));
        JsonObject m = merchant(NAME);
        // identifyStatus 1 here, with the authorizer's name and phone stored, and the wizard goes
        // on to choose a verification method for NAME.
        assertEquals("1", m.get("identifyStatus").getAsString());
        assertEquals("刘青", m.get("authorizer").getAsString());
        assertEquals(PHONE, m.get("authorizerPhone").getAsString());
    }

    @Test
    public void wizardRebuiltBySystemStartsAgainWithoutCrashing() {
        enter(PHONE);
        // The controller is kept so that c.recreate() can rebuild the activity; c.get() returns
        // the current instance after each rebuild.
        ActivityController<EnterpriseMerchantCertActivity> c = started(EnterpriseMerchantCertActivity.class, new Intent().putExtra("merchantName", NAME));
        // One view id for each step: base, bank, invoice and manager.
        int[] stepViews = {R.id.credit_no_edit, R.id.bank_picker, R.id.registerAddressEdit, R.id.is_legal_man};
        // For step k the steps before it are filled, the step's view is awaited, and the activity
        // is recreated. For example, at step 2 the base and bank steps are filled and the address
        // field is awaited. After each rebuild the wizard must be back on the base step with the
        // company name kept.
        for (int step = 0; step < stepViews.length; step++) {
            if (step > 0) baseInfo(c.get(), CREDIT);
            if (step > 1) bankInfo(c.get(), "38010100000000000004");
            if (step > 2) invoiceInfo(c.get());
            int shown = stepViews[step];
            waitUntil(() -> c.get().findViewById(shown) != null);
            c.recreate();
            waitUntil(() -> c.get().findViewById(R.id.credit_no_edit) != null);
            assertEquals(NAME, text(c.get(), R.id.name));
        }
    }

    @Test
    public void baseBankAndInvoiceStepsRefuseBadInput() {
        EnterpriseMerchantCertActivity w = wizard();
        // This credit code brings up the dialog saying the company is already being certified;
        // confirming it leads to the check-failed toast.
        baseInfo(w, "91440300MA5F000002");
        waitUntil(() -> latestDialog() instanceof ChenkMerchantNameErrorOneDialog && latestDialog().isShowing());
        assertTrue(textOf(latestDialog().getWindow().getDecorView()).contains("状态为“认证中”"));
        click(latestDialog().findViewById(R.id.confirm_btn));
        waitToast("校验失败");
        // With the right code, next leads on to the bank step.
        type(w, R.id.credit_no_edit, CREDIT);
        click(w.findViewById(R.id.next_btn));

        waitUntil(() -> w.findViewById(R.id.bank_picker) != null);
        // The branch picker refuses to open until a bank is chosen, and then until the bank's
        // region is chosen.
        click(w.findViewById(R.id.branch_picker));
        waitToast("请先选择开户银行");
        pick(w, R.id.bank_picker);
        click(w.findViewById(R.id.branch_picker));
        waitToast("请先选择支行信息");
        pick(w, R.id.bank_address_picker);
        // A 7-digit account still enables next but is refused on submit with the
        // more-than-8-digits toast.
        type(w, R.id.bank_account_edit, "1234567");
        chooseFirstBranch(w);
        assertTrue(w.findViewById(R.id.next_btn).isEnabled());
        click(w.findViewById(R.id.next_btn));
        waitToast("银行账号需大于8位");
        type(w, R.id.bank_account_edit, "38010100000000000004");
        click(w.findViewById(R.id.next_btn));

        // The invoice step arrives with next already enabled, so its fields start filled.
        waitUntil(() -> w.findViewById(R.id.invoiceAccountEdit) != null && w.findViewById(R.id.next_btn).isEnabled());
        // A 7-character invoice account is refused because at least 8 are required, and an empty
        // one disables next.
        type(w, R.id.invoiceAccountEdit, "1234567");
        click(w.findViewById(R.id.next_btn));
        waitToast("开票账号需大于等于8位");
        type(w, R.id.invoiceAccountEdit, "");
        assertFalse(w.findViewById(R.id.next_btn).isEnabled());
        // Going back shows the bank step again with the chosen branch still set.
        click(w.findViewById(R.id.previous_btn));
        waitUntil(() -> w.findViewById(R.id.bank_picker) != null);
        assertEquals("中国工商银行深圳南山支行", text(w, R.id.item_text, R.id.branch_picker));
    }
}
