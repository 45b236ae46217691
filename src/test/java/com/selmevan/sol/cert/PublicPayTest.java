/*
 * Certifies an enterprise by a transfer to its corporate account. PublicPayActivity first shows
 * bank, region and branch prefilled, takes the account and requests the transfer, then switches to
 * a check step where the received amount is typed. merchant reads merchant "20003" from the server
 * data. The right-amount test types the amount from its pay record, and identifyStatus shows the
 * result: "2" after a right amount, "3" once the tries are used up. The server counts the tries,
 * so reopening the check from the enterprise detail screen shows the count left by earlier wrong
 * amounts.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.PublicPayActivity;
import com.selmevan.sol.activity.certification.SelectEnterpriseAuthActivity;
import com.selmevan.sol.activity.mine.EnterpriseDetailActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.view.ItemPicker;

import org.junit.Test;

import stubserver.StubServer;

public class PublicPayTest extends EnterpriseFlows {
    /**
     * Returns the server's record for merchant "20003", or null when it is absent.
     */
    static JsonObject merchant() {
        for (var e : StubServer.data().getAsJsonArray("merchants")) {
            if ("20003".equals(e.getAsJsonObject().get("merchantId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** From the choice screen, applies for the transfer to the prefilled bank with the given account and returns on the check step. */
    static PublicPayActivity transfer(SelectEnterpriseAuthActivity select, String account) {
        click(select.findViewById(R.id.DuiGongDaKuanBtn));
        PublicPayActivity pay = follow(select, PublicPayActivity.class);
        // Waits for next to become enabled before reading the prefilled bank fields.
        waitUntil(() -> pay.findViewById(R.id.next_btn).isEnabled());
        assertEquals("中国工商银行", text(pay, R.id.item_text, R.id.bank_picker));
        assertEquals("广东省 广州市", text(pay, R.id.item_text, R.id.bank_address_picker));
        // The region picker carries two codes for its selection alongside the shown text.
        assertArrayEquals(new String[]{"44", "5810"}, ((ItemPicker) pay.findViewById(R.id.bank_address_picker)).getSelectedValues());
        assertEquals("中国工商银行广州天河支行", text(pay, R.id.item_text, R.id.branch_picker));
        type(pay, R.id.bank_account_edit, account);
        click(pay.findViewById(R.id.next_btn));
        waitToast("已向对公账户打款，请查收后回填金额");
        // The check step is ready once its company name view exists and shows the enterprise name.
        waitUntil(() -> pay.findViewById(R.id.company_name) != null && text(pay, R.id.company_name).equals("示例物流有限公司"));
        return pay;
    }

    /**
     * Types the amount on the check step and submits it.
     */
    static void amount(Activity pay, String amount) {
        type(pay, R.id.money_input, amount);
        click(pay.findViewById(R.id.next_btn));
    }

    @Test
    public void rightAmountCertifiesTheEnterprise() {
        enter("13800000004");
        SelectEnterpriseAuthActivity select = launch(SelectEnterpriseAuthActivity.class, new Intent().putExtra("merchantName", "示例物流有限公司"));
        PublicPayActivity pay = transfer(select, "3602000000000000002");
        assertTrue(textOf(pay).contains("对公打款验证"));
        assertEquals("中国工商银行广州天河支行", text(pay, R.id.bank_name));
        assertEquals("3602000000000000002", text(pay, R.id.bank_account));
        // Three tries are granted before any amount is entered.
        assertTrue(text(pay, R.id.tips).contains("剩余打款次数3次"));
        // The right amount is read from the server's pay record, so the test never needs to know
        // it in advance.
        amount(pay, merchant().getAsJsonObject("pay").get("amount").getAsString());
        waitUntil(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("2", merchant().get("identifyStatus").getAsString());
        assertTrue(textOf(follow(pay, CertificationSuccessActivity.class)).contains("您已成功认证成为企业商家"));
    }

    @Test
    public void wrongAmountsUseUpTheTriesAlsoWhenContinuedFromEnterpriseDetail() {
        enter("13800000004");
        EnterpriseDetailActivity detail = launch(EnterpriseDetailActivity.class, new Intent().putExtra("merchantId", "20003"));
        // The detail screen adds its buttons after loading, so the test waits for the first child,
        // the continue button.
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.btn_layout)).getChildCount() > 0);
        View cont = ((ViewGroup) detail.findViewById(R.id.btn_layout)).getChildAt(0);
        assertEquals("继续认证", ((TextView) cont).getText().toString());
        click(cont);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PublicPayActivity pay = transfer(follow(detail, SelectEnterpriseAuthActivity.class), "3602000000000000099");
        amount(pay, "1.00");
        waitToast("金额错误，还剩2次机会");
        Spanned tips = (Spanned) ((TextView) pay.findViewById(R.id.tips)).getText();
        // The first link in the tips reopens the transfer form, filled again with the account
        // typed before.
        tips.getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(pay.findViewById(R.id.tips));
        waitUntil(() -> pay.findViewById(R.id.bank_account_edit) != null && text(pay, R.id.bank_account_edit).equals("3602000000000000099"));

        // Continuing again now opens the check step directly, with the merchant id in its intent
        // and two tries left.
        click(cont);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PublicPayActivity again = follow(detail, PublicPayActivity.class);
        assertEquals("20003", again.getIntent().getStringExtra("merchantId"));
        waitUntil(() -> text(again, R.id.tips).contains("剩余打款次数2次"));
        amount(again, "1.00");
        waitToast("金额错误，还剩1次机会");
        // The third wrong amount uses up the tries, sets identifyStatus to "3" and asks for a new
        // transfer.
        amount(again, "0");
        waitToast("验证次数已用完，请重新申请打款");
        assertEquals("3", merchant().get("identifyStatus").getAsString());
        // The previous button then ends the screen with RESULT_OK and opens MyInfoActivity with
        // index 1.
        click(again.findViewById(R.id.previous_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        Intent mine = shadowOf(again).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(1, mine.getIntExtra("index", 0));
    }
}
