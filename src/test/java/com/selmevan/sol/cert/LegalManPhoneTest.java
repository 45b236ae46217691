/*
 * Certifies an enterprise through its legal person's phone. LegalManPhoneActivity, opened with a
 * merchant name, loads the legal person's name, id card and phone, sends a code to that phone and
 * submits it. status reads the merchant's identifyStatus from the server data: "2" after a right
 * code, still "1" after a wrong one. On success the screen returns RESULT_OK, which the choice
 * screen that started it reacts to by finishing.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.LegalManPhoneActivity;
import com.selmevan.sol.activity.certification.SelectEnterpriseAuthActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;

import org.junit.Test;

import stubserver.StubServer;

public class LegalManPhoneTest extends EnterpriseFlows {
    static final String NAME = "示例物流有限公司", LEGAL_PHONE = "13600000006";

    /**
     * Scans the server's merchants for the id and returns its identifyStatus, or null when none
     * matches.
     */
    static String status(String merchantId) {
        for (var e : StubServer.data().getAsJsonArray("merchants")) {
            if (merchantId.equals(e.getAsJsonObject().get("merchantId").getAsString())) return e.getAsJsonObject().get("identifyStatus").getAsString();
        }
        return null;
    }

    static LegalManPhoneActivity open(String name) {
        return launch(LegalManPhoneActivity.class, new Intent().putExtra("merchantName", name));
    }

    /**
     * Waits for the countdown label ending in "s" before the sent code is read from the server.
     */
    static void sendCode(Activity a) {
        click(a.findViewById(R.id.send_verify));
        waitUntil(() -> text(a, R.id.send_verify).endsWith("s"));
    }

    @Test
    public void legalPersonPhoneCertifiesTheEnterprise() {
        enter("13800000004");
        SelectEnterpriseAuthActivity select = launch(SelectEnterpriseAuthActivity.class, new Intent().putExtra("merchantName", NAME));
        assertTrue(textOf(select).contains("认证中心"));
        click(select.findViewById(R.id.FaRenShouJiBtn));
        LegalManPhoneActivity legal = follow(select, LegalManPhoneActivity.class);
        waitUntil(() -> text(legal, R.id.name).equals("周明"));
        assertEquals("440301198002021234", text(legal, R.id.id_card_edit));
        assertEquals(LEGAL_PHONE, text(legal, R.id.phone));
        sendCode(legal);
        assertFalse(legal.findViewById(R.id.submit_btn).isEnabled());
        type(legal, R.id.verify, StubServer.lastCode(LEGAL_PHONE));
        assertTrue(legal.findViewById(R.id.submit_btn).isEnabled());
        click(legal.findViewById(R.id.submit_btn));
        waitUntil(legal::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(legal).getResultCode());
        assertEquals("2", status("20003"));
        assertTrue(textOf(follow(legal, CertificationSuccessActivity.class)).contains("您已成功认证成为企业商家"));
        // Hands the RESULT_OK back to the choice screen, which closes itself on it.
        shadowOf(select).receiveResult(legal.getIntent(), Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void otherMerchantMissingDetailsAndWrongCodeAreRefused() {
        enter("13800000004");
        LegalManPhoneActivity other = open("示例仓储有限公司");
        // For another enterprise's name the server answers that the merchant does not exist, and
        // the form stays empty.
        waitToast("商家不存在");
        assertEquals("", text(other, R.id.name));

        LegalManPhoneActivity legal = open(NAME);
        waitUntil(() -> text(legal, R.id.name).equals("周明"));
        sendCode(legal);
        // Picks a code that surely differs from the one sent: "111111" if the sent one is
        // "000000", else "000000".
        type(legal, R.id.verify, "000000".equals(StubServer.lastCode(LEGAL_PHONE)) ? "111111" : "000000");
        // An empty id card disables submit, so the field is required.
        type(legal, R.id.id_card_edit, "");
        assertFalse(legal.findViewById(R.id.submit_btn).isEnabled());
        type(legal, R.id.id_card_edit, "440301198002021234");
        click(legal.findViewById(R.id.submit_btn));
        waitToast("验证码错误");
        assertFalse(legal.isFinishing());
        // The wrong code leaves the screen open and the status unchanged at "1".
        assertEquals("1", status("20003"));
    }
}
