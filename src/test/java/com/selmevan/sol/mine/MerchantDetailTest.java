/*
 * Drives EnterpriseDetailActivity for a merchant the user has joined and for one still in
 * certification. detail logs in, launches the screen with a merchantId extra and waits for the
 * leave action, whose text marks the data as loaded. merchant finds a merchant object in the stub
 * data so a test can change it in place. The tests make a merchant the main one and then leave it,
 * and check that continuing certification leads to enterprise auth or to payment depending on
 * whether a pay entry exists. The last test goes through the seal agreement and signing with a
 * verification code.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.PublicPayActivity;
import com.selmevan.sol.activity.certification.SelectEnterpriseAuthActivity;
import com.selmevan.sol.activity.mine.EnterpriseDetailActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.sign.AgreeWebViewActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.activity.sign.SignAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class MerchantDetailTest extends MineBase {
    private static EnterpriseDetailActivity detail(String phone, String merchantId) {
        shadowOf(login(phone, "abc12345")).getNextStartedActivity();
        EnterpriseDetailActivity d = launch(EnterpriseDetailActivity.class, new Intent().putExtra("merchantId", merchantId));
        waitUntil(() -> textOf(d).contains("退出商家"));
        return d;
    }

    private static JsonObject merchant(String id) {
        // findFirst().get() throws if no merchant has that id, which fails the test early.
        return StubServer.data().getAsJsonArray("merchants").asList().stream().map(e -> e.getAsJsonObject())
                .filter(m -> id.equals(m.get("merchantId").getAsString())).findFirst().get();
    }

    @Test
    public void becomeMainThenLeaveFromTheList() {
        MyInfoActivity info = MyInfoTest.myInfo("13800000001");
        RecyclerView list = (RecyclerView) MyInfoTest.merchants(info);
        // This account has two merchants; the second row is the one that is not the main merchant.
        waitUntil(() -> list.getChildCount() == 2);
        click(list.getChildAt(1).findViewById(R.id.content));
        EnterpriseDetailActivity d = follow(info, EnterpriseDetailActivity.class);
        waitUntil(() -> textOf(d).contains("退出商家"));
        // The main-merchant badge is hidden until this merchant is made the main one.
        assertEquals(View.GONE, d.findViewById(R.id.main_merchant).getVisibility());
        assertTrue(textOf(d).contains("示例粮油贸易有限公司\n已加入\n企业商家\n认证成功"));

        tap(d, "设为主商家");
        waitUntil(() -> d.findViewById(R.id.main_merchant).getVisibility() == View.VISIBLE);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Once the merchant is the main one, the option to set it disappears.
        assertFalse(textOf(d).contains("设为主商家"));

        tap(d, "退出商家");
        waitUntil(d::isFinishing);
        assertEquals("已退出商家", ShadowToast.getTextOfLatestToast());
        // The server's list for this user shrinks from two merchants to one.
        assertEquals(1, StubServer.user("13800000001").getAsJsonArray("merchants").size());
        // MyInfoActivity reloads its list after the detail screen finishes, so the adapter drops
        // to one row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void continueCertificationByPaymentState() {
        EnterpriseDetailActivity d = detail("13800000004", "20003");
        // This merchant offers no set-as-main action.
        assertFalse(textOf(d).contains("设为主商家"));
        tap(d, "继续认证");
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent select = shadowOf(d).getNextStartedActivity();
        assertEquals(SelectEnterpriseAuthActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("示例物流有限公司", select.getStringExtra("merchantName"));

        // Adding any pay object, even an empty one, switches the next continue tap to the payment
        // screen.
        merchant("20003").add("pay", new JsonObject());
        tap(d, "继续认证");
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(PublicPayActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The payment screen is started for a result, with request code 123.
        assertEquals(123, shadowOf(d).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void sealCertification() {
        EnterpriseDetailActivity d = detail("13800000004", "20003");
        assertTrue(textOf(d).contains("签章认证\n立即认证"));
        click(d.findViewById(R.id.sign_status));
        AgreeWebViewActivity agree = follow(d, AgreeWebViewActivity.class);
        assertEquals(View.GONE, agree.findViewById(R.id.button_layout).getVisibility());
        // Scrolling the web view 50 pixels down shows the button row.
        agree.findViewById(R.id.web_view).scrollTo(0, 50);
        assertEquals(View.VISIBLE, agree.findViewById(R.id.button_layout).getVisibility());
        assertFalse(agree.findViewById(R.id.next_btn).isEnabled());
        // The next button is disabled at first; advancing the main looper clock ten seconds lets
        // it take the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(agree.findViewById(R.id.next_btn));
        assertTrue(agree.isFinishing());

        SignAuthActivity sign = follow(agree, SignAuthActivity.class);
        EditText id = sign.findViewById(R.id.id_edit);
        // The id field is filled from the server, so a non-empty value shows the load has
        // finished.
        waitUntil(() -> id.getText().length() > 0);
        assertTrue(textOf(sign).contains("“示例物流有限公司”名下签章认证"));
        assertTrue(textOf(sign).contains("李娜"));
        // An empty id is refused before any code is sent.
        id.setText("");
        click(sign.findViewById(R.id.send_verify));
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        id.setText("440305199205156622");
        sent(sign);
        EditText code = sign.findViewById(R.id.verify);
        // This uses the same trick as the code helper elsewhere: pick whichever of two codes
        // cannot match the real one.
        code.setText("000000".equals(StubServer.lastCode("13800000004")) ? "111111" : "000000");
        click(sign.findViewById(R.id.submit_btn));
        waitToast("验证码错误");
        code.setText(StubServer.lastCode("13800000004"));
        click(sign.findViewById(R.id.submit_btn));
        waitUntil(sign::isFinishing);
        CertificationSuccessActivity done = follow(sign, CertificationSuccessActivity.class);
        assertTrue(textOf(done).contains("认证成功"));
        // The server now marks the merchant as authenticated with "1".
        assertEquals("1", merchant("20003").get("hasAuth").getAsString());
        click(done.findViewById(R.id.confirm_btn));
        assertTrue(done.isFinishing());
        // Confirming only closes the success screen and starts nothing.
        assertEquals(null, shadowOf(done).getNextStartedActivity());
    }
}
