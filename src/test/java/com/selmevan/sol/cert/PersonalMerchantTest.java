/*
 * Walks the three-step wizard in PersonMerchantCertActivity: identity, then bank with bank, region
 * and branch, then address, email, code and agreement. A successful run ends with the merchant
 * saved on the server and merchantType "2" in the stored account info. The private helpers all act
 * on the field cert, so open or the test must set it first and set it again after each recreate.
 * Other tests show that a recreated wizard starts over at step one, and check the refusals for a
 * taken id number and for missing bank choices.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.PersonMerchantCertActivity;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.certification.dialog.BranchSelectDialog;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

public class PersonalMerchantTest extends CertSteps {
    /**
     * The wizard every helper reads; after recreate the old instance is destroyed, so the new one
     * must be stored here.
     */
    private PersonMerchantCertActivity cert;

    /**
     * Enters the wizard once the personal entry's arrow shows, then waits for the id type picker
     * to show its default before any field is typed.
     */
    private void open() {
        EnterpriseFlows.enter("13900000002");
        SelectCertActivity hub = launch(SelectCertActivity.class);
        waitUntil(() -> hub.findViewById(R.id.geren_arrow).getVisibility() == View.VISIBLE);
        click(hub.findViewById(R.id.geren_btn));
        cert = follow(hub, PersonMerchantCertActivity.class);
        waitUntil(() -> "居民身份证".equals(picked(R.id.id_type_picker)));
    }

    /**
     * Sets the wizard field's text directly, without key events.
     */
    private void type(int id, String text) {
        ((EditText) cert.findViewById(id)).setText(text);
    }

    private String picked(int id) {
        return ((ItemPicker) cert.findViewById(id)).getSelectedText();
    }

    /**
     * With a view id, waits until that view of the next step exists; with 0 it only clicks, for a
     * click that should fail with a toast or finish the screen.
     */
    private void next(int nextStepView) {
        click(cert.findViewById(R.id.next_btn));
        if (nextStepView != 0) waitUntil(() -> cert.findViewById(nextStepView) != null);
    }

    /**
     * Opens the field's picker and confirms it at its current selection, which is the first
     * options unless a wheel was turned.
     */
    private void pick(int id) {
        click(cert.findViewById(id));
        click(picker().findViewById(R.id.btn_confirm));
    }

    @Test
    public void certifiesInThreeStepsAndServerHoldsThePersonalMerchant() {
        open();
        assertTrue(textOf(cert).contains("完善资料"));
        type(R.id.name_edit, "赵六");
        // Next stays disabled until both the name and the id number are set.
        assertFalse(cert.findViewById(R.id.next_btn).isEnabled());
        type(R.id.id_card_edit, "110101199205051238");
        next(R.id.bank_picker);

        // The bank step copies the account name from the name given on step one.
        assertEquals("赵六", ((TextView) cert.findViewById(R.id.account_name)).getText().toString());
        pick(R.id.bank_picker);
        assertEquals("中国工商银行", picked(R.id.bank_picker));
        pick(R.id.bank_address_picker);
        assertEquals("广东省 深圳市", picked(R.id.bank_address_picker));
        click(cert.findViewById(R.id.branch_picker));
        waitUntil(() -> latestDialog() instanceof BranchSelectDialog);
        Dialog branches = latestDialog();
        assertTrue(textOf(branches.getWindow().getDecorView()).contains("中国工商银行深圳南山支行\n中国工商银行深圳福田支行"));
        click(branches.findViewById(R.id.search_btn));
        EditText search = branches.findViewById(R.id.search_edit);
        // A search that matches nothing shows the empty label; a narrower search leaves one row,
        // and tapping it closes the dialog and fills the branch picker.
        search.setText("天河");
        assertTrue(textOf(branches.getWindow().getDecorView()).contains("暂无数据"));
        search.setText("福田");
        ListView list = branches.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertFalse(branches.isShowing());
        assertEquals("中国工商银行深圳福田支行", picked(R.id.branch_picker));
        // A seven digit account is refused on next, since eight digits are the minimum, and the
        // step stays; sixteen digits pass.
        type(R.id.bank_account_edit, "6222021");
        next(0);
        assertEquals("银行账号需大于等于8位", toast());
        type(R.id.bank_account_edit, "6222020200000001");
        next(R.id.address_picker);

        click(cert.findViewById(R.id.address_picker));
        OptionPicker region = picker();
        // The city wheel starts on the default region; turning the first wheel one step reloads
        // the lower wheels, so the test waits until the third shows its first district before
        // confirming.
        List<BasePickerView> wheels = wheels(region.getWindow().getDecorView());
        assertEquals("深圳市", wheels.get(1).getSelectedItem().getCharSequence().toString());
        turn(wheels.get(0), 1);
        waitUntil(() -> wheels.get(2).getSelectedItem() != null && "东城区".contentEquals(wheels.get(2).getSelectedItem().getCharSequence()));
        click(region.findViewById(R.id.btn_confirm));
        assertEquals("北京市 北京市 东城区", picked(R.id.address_picker));
        type(R.id.address_detail_edit, "东四大街8号");
        // The malformed email is not checked yet: next still becomes enabled once the code is
        // typed and the agreement box is ticked.
        type(R.id.email_edit, "zhaoliu@");
        click(cert.findViewById(R.id.send_verify));
        waitUntil(() -> ((TextView) cert.findViewById(R.id.send_verify)).getText().toString().endsWith("s"));
        type(R.id.verify, StubServer.lastCode("13900000002"));
        assertFalse(cert.findViewById(R.id.next_btn).isEnabled());
        click(cert.findViewById(R.id.agree_check));
        assertTrue(cert.findViewById(R.id.next_btn).isEnabled());

        // The agreement text holds five clickable links; the last is the privacy agreement, and
        // the second opens the H5 screen at the personal real name agreement url.
        Spanned agree = (Spanned) ((TextView) cert.findViewById(R.id.agree_text)).getText();
        ClickableSpan[] links = agree.getSpans(0, agree.length(), ClickableSpan.class);
        assertEquals(5, links.length);
        assertEquals("《用户隐私协议》", agree.subSequence(agree.getSpanStart(links[4]), agree.getSpanEnd(links[4])).toString());
        links[1].onClick(cert.findViewById(R.id.agree_text));
        Intent h5 = shadowOf(cert).getNextStartedActivity();
        assertEquals(LdwH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(H5Pages.PERSONAL_REAL_NAME_AGREEMENT, h5.getStringExtra("url"));

        // Only submitting checks the email format; after the correction the wizard finishes with
        // RESULT_OK.
        next(0);
        assertEquals("邮箱格式错误，请重新输入", toast());
        type(R.id.email_edit, "zhaoliu@example.com");
        next(0);
        waitUntil(cert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        // Finds the new merchant by its id number and checks its saved fields joined with "|",
        // among them merchantType "2", the picked branch's code and the second region's names.
        JsonObject m = StubServer.data().getAsJsonArray("merchants").asList().stream().map(e -> e.getAsJsonObject())
                .filter(e -> e.has("personId") && "110101199205051238".equals(e.get("personId").getAsString())).findFirst().orElseThrow();
        assertEquals("赵六|2|13900000002|102584000012|6222020200000001|北京市|东城区|zhaoliu@example.com",
                String.join("|", List.of("merchantName", "merchantType", "mobileNo", "bankBranchCode", "bankAcount", "province", "county", "email")
                        .stream().map(k -> m.get(k).getAsString()).toList()));
        // The user's first merchants entry must point at the same merchant id.
        assertEquals(m.get("merchantId"), StubServer.user("13900000002").getAsJsonArray("merchants").get(0).getAsJsonObject().get("merchantId"));

        CertificationSuccessActivity done = follow(cert, CertificationSuccessActivity.class);
        assertTrue(textOf(done).contains("认证成功\n您已成功认证成为个人商家"));
        click(done.findViewById(R.id.confirm_btn));
        follow(done, MainActivity.class);
        // Back on the home screen, the stored account info is refreshed to carry merchantType "2".
        waitUntil(() -> MMKVUtil.getString("account_info").contains("\"merchantType\":\"2\""));
    }

    @Test
    public void bankStepWaitsForTheBranchAndWizardRebuiltBySystemStartsAgain() {
        EnterpriseFlows.enter("13900000002");
        ActivityController<PersonMerchantCertActivity> c = started(PersonMerchantCertActivity.class, new Intent());
        cert = c.get();
        waitUntil(() -> "居民身份证".equals(picked(R.id.id_type_picker)));
        type(R.id.name_edit, "赵六");
        type(R.id.id_card_edit, "110101199205051238");
        next(R.id.bank_picker);
        // Recreating at step two drops the progress: the wizard is back at step one with the
        // default id type, so both fields are typed again.
        c.recreate();
        cert = c.get();
        waitUntil(() -> "居民身份证".equals(picked(R.id.id_type_picker)));
        type(R.id.name_edit, "赵六");
        type(R.id.id_card_edit, "110101199205051238");
        next(R.id.bank_picker);
        pick(R.id.bank_picker);
        pick(R.id.bank_address_picker);
        type(R.id.bank_account_edit, "6222020200000001");
        // With bank, region and account set, next stays disabled until a branch is chosen.
        assertFalse(cert.findViewById(R.id.next_btn).isEnabled());
        EnterpriseFlows.chooseFirstBranch(cert);
        assertTrue(cert.findViewById(R.id.next_btn).isEnabled());
        next(R.id.address_picker);
        // Recreating at step three also returns to step one.
        c.recreate();
        cert = c.get();
        waitUntil(() -> "居民身份证".equals(picked(R.id.id_type_picker)));
    }

    @Test
    public void stepsRefuseATakenIdNumberAndMissingBankChoices() {
        open();
        type(R.id.name_edit, "张伟");
        type(R.id.id_card_edit, "110101199003071234");
        next(0);
        // A taken id number is refused with a toast, and the wizard stays on step one with no bank
        // picker in the view tree.
        waitUntil(() -> "该证件号已认证个人商家".equals(toast()));
        assertTrue(cert.findViewById(R.id.bank_picker) == null);

        click(cert.findViewById(R.id.id_type_picker));
        OptionPicker types = picker();
        // Turning the type wheel three steps selects the passport type, which empties the id
        // field; the field keeps nine characters, so the ten typed are cut to nine.
        turn(wheels(types.getWindow().getDecorView()).get(0), 3);
        click(types.findViewById(R.id.btn_confirm));
        assertEquals("中国护照", picked(R.id.id_type_picker));
        assertEquals("", ((EditText) cert.findViewById(R.id.id_card_edit)).getText().toString());
        type(R.id.id_card_edit, "E123456789");
        assertEquals("E12345678", ((EditText) cert.findViewById(R.id.id_card_edit)).getText().toString());
        next(R.id.bank_picker);

        // The branch picker needs a bank first, then a region; each missing choice gives its own
        // toast.
        click(cert.findViewById(R.id.branch_picker));
        assertEquals("请先选择开户银行", toast());
        click(cert.findViewById(R.id.bank_picker));
        OptionPicker banks = picker();
        turn(wheels(banks.getWindow().getDecorView()).get(0), 1);
        click(banks.findViewById(R.id.btn_confirm));
        click(cert.findViewById(R.id.branch_picker));
        assertEquals("请先选择支行信息", toast());
        click(cert.findViewById(R.id.bank_address_picker));
        OptionPicker place = picker();
        turn(wheels(place.getWindow().getDecorView()).get(1), 1);
        click(place.findViewById(R.id.btn_confirm));
        assertEquals("中国农业银行|广东省 广州市", picked(R.id.bank_picker) + "|" + picked(R.id.bank_address_picker));
        click(cert.findViewById(R.id.branch_picker));
        // For the second bank with the second city, the server finds no branch, so a toast shows
        // and no branch dialog opens.
        waitUntil(() -> "未查到开户行支行".equals(toast()));
        assertFalse(latestDialog() instanceof BranchSelectDialog);
    }
}
