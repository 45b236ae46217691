/*
 * Covers personal real name certification, started from the real name row of MyInfoActivity.
 * myInfo logs in, waits for the row to show the expected status, then taps it. An uncertified user
 * reaches the agreement screen, and a certified one reaches the info screen. The agreement button
 * works only after its ten second countdown. WriteRealNameActivity then checks the fields, the
 * code request and the code itself before the server records the real name.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.CommentSuccessActivity;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.certification.UserRealNameInfoActivity;
import com.selmevan.sol.activity.certification.WriteRealNameActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.view.PropertyItem;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class RealNameTest extends CertSteps {
    /**
     * Waiting for the status value makes sure the profile has loaded before the row is tapped.
     */
    private MyInfoActivity myInfo(String phone, String status) {
        follow(login(phone, "abc12345"), MainActivity.class);
        MyInfoActivity info = launch(MyInfoActivity.class);
        waitUntil(() -> status.equals(((PropertyItem) info.findViewById(R.id.real_name_status)).getValue()));
        click(info.findViewById(R.id.real_name_layout));
        return info;
    }

    @Test
    public void verifiesRealNameBySmsCodeAndMyInfoShowsIt() {
        MyInfoActivity info = myInfo("13900000002", "未认证");
        RealNameVerifyActivity agreement = follow(info, RealNameVerifyActivity.class);
        assertTrue(textOf(agreement).contains("实名认证\n同意并继续（10）"));
        // A tap during the countdown does nothing; advancing the main looper eleven seconds lets
        // the ten second countdown end and the label lose its number.
        click(agreement.findViewById(R.id.tv_btn2));
        assertFalse(agreement.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(textOf(agreement).contains("同意并继续\n"));
        click(agreement.findViewById(R.id.tv_btn2));
        assertTrue(agreement.isFinishing());

        WriteRealNameActivity write = follow(agreement, WriteRealNameActivity.class);
        EditText name = write.findViewById(R.id.et_name), id = write.findViewById(R.id.et_id), code = write.findViewById(R.id.et_verify_code);
        // The phone shows masked for the logged-in user; waiting for it means the screen has
        // loaded.
        waitUntil(() -> "139****0002".equals(((EditText) write.findViewById(R.id.et_phone)).getText().toString()));
        // The code request checks the name first and the id number second, with one toast per
        // missing field.
        click(write.findViewById(R.id.tv_verification_code));
        assertEquals("姓名必须填写", toast());
        name.setText("赵六");
        click(write.findViewById(R.id.tv_verification_code));
        assertEquals("身份证号码必须填写", toast());
        id.setText("110101199205051238");
        code.setText("123456");
        assertTrue(write.findViewById(R.id.login_btn).isEnabled());
        // A typed code is refused with a toast until a code has been requested.
        click(write.findViewById(R.id.login_btn));
        assertEquals("请获取验证码", toast());

        click(write.findViewById(R.id.tv_verification_code));
        waitUntil(() -> ((TextView) write.findViewById(R.id.tv_verification_code)).getText().toString().endsWith("s"));
        String sent = StubServer.lastCode("13900000002");
        // Picks a code that surely differs from the one sent, so the server must refuse it.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(write.findViewById(R.id.login_btn));
        waitUntil(() -> "验证码错误".equals(toast()));
        code.setText(sent);
        click(write.findViewById(R.id.login_btn));
        waitUntil(write::isFinishing);
        // The server marks the user real-named and stores the name and id number.
        JsonObject u = StubServer.user("13900000002");
        assertEquals("1|赵六|110101199205051238", u.get("hasPersonalRealNamed").getAsString() + "|" + u.get("realName").getAsString() + "|" + u.get("licenseId").getAsString());

        CommentSuccessActivity done = follow(write, CommentSuccessActivity.class);
        assertEquals("认证成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("恭喜您已完成个人实名认证", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // Closing the success screen returns to the profile, whose status row turns to certified.
        click(done.findViewById(R.id.rl_back_btn));
        assertTrue(done.isFinishing());
        waitUntil(() -> "已认证".equals(((PropertyItem) info.findViewById(R.id.real_name_status)).getValue()));
    }

    @Test
    public void realNamedUserSeesTheRealNameInfo() {
        MyInfoActivity info = myInfo("13800000001", "已认证");
        UserRealNameInfoActivity shown = follow(info, UserRealNameInfoActivity.class);
        assertTrue(textOf(shown).contains("实名信息"));
        // Each row of the info screen is read as a PropertyItem value: status, name, id type and
        // id number.
        assertEquals("已认证|张伟|居民身份证|110101199003071234", String.join("|",
                value(shown, R.id.status), value(shown, R.id.name), value(shown, R.id.id_type), value(shown, R.id.id_no)));
    }

    private static String value(UserRealNameInfoActivity a, int id) {
        return ((PropertyItem) a.findViewById(id)).getValue();
    }
}
