package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.AppTestBase;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.EnterpriseMerchantCertActivity;
import com.selmevan.sol.activity.certification.EnterpriseNameCheckActivity;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.certification.dialog.BranchSelectDialog;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;

/** Steps of the enterprise certification screens, done as a person does them. */
abstract class EnterpriseFlows extends AppTestBase {
    /** Logs in and waits for the home screen to store the user's details. */
    static MainActivity enter(String phone) {
        MainActivity main = follow(login(phone, "abc12345"), MainActivity.class);
        waitUntil(() -> !MMKVUtil.getString("account_info").isEmpty());
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the field and confirms the picker it opens on its first options. */
    static void pick(Activity a, int id) {
        click(a.findViewById(id));
        waitUntil(() -> latestDialog() instanceof OptionPicker && latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.btn_confirm));
    }

    /** From the certification hub, checks the name and returns the checking screen. */
    static EnterpriseNameCheckActivity checkName(String name) {
        SelectCertActivity hub = launch(SelectCertActivity.class);
        click(hub.findViewById(R.id.qiye_btn));
        EnterpriseNameCheckActivity check = follow(hub, EnterpriseNameCheckActivity.class);
        type(check, R.id.name, name);
        click(check.findViewById(R.id.submit_btn));
        waitUntil(() -> check.findViewById(R.id.tip_layout).getVisibility() == View.VISIBLE);
        return check;
    }

    /** Step 1 with the first type and region; returns on step 2 when the checks pass. */
    static void baseInfo(EnterpriseMerchantCertActivity w, String creditCode) {
        waitUntil(() -> ((ItemPicker) w.findViewById(R.id.enterprise_type_picker)).getData() != null);
        pick(w, R.id.enterprise_type_picker);
        pick(w, R.id.address_picker);
        assertEquals("广东省 深圳市 南山区", text(w, R.id.item_text, R.id.address_picker));
        type(w, R.id.address_detail_edit, "科技园路8号");
        type(w, R.id.credit_no_edit, creditCode);
        click(w.findViewById(R.id.next_btn));
    }

    static String text(Activity a, int childId, int parentId) {
        return ((TextView) a.findViewById(parentId).findViewById(childId)).getText().toString();
    }

    /** Step 2: bank, its region and the first branch, then the account. */
    static void bankInfo(EnterpriseMerchantCertActivity w, String account) {
        waitUntil(() -> w.findViewById(R.id.bank_picker) != null);
        pick(w, R.id.bank_picker);
        pick(w, R.id.bank_address_picker);
        chooseFirstBranch(w);
        type(w, R.id.bank_account_edit, account);
        click(w.findViewById(R.id.next_btn));
    }

    static void chooseFirstBranch(Activity a) {
        click(a.findViewById(R.id.branch_picker));
        waitUntil(() -> latestDialog() instanceof BranchSelectDialog && latestDialog().isShowing());
        ListView list = latestDialog().findViewById(R.id.list_view);
        list.performItemClick(null, 0, 0);
    }

    /** Step 3 after its prefill arrived. */
    static void invoiceInfo(EnterpriseMerchantCertActivity w) {
        waitUntil(() -> w.findViewById(R.id.registerAddressEdit) != null && w.findViewById(R.id.next_btn).isEnabled());
        click(w.findViewById(R.id.next_btn));
        waitUntil(() -> w.findViewById(R.id.is_legal_man) != null);
    }
}
