/*
 * Tests the forgotten-password flow against the stub server: entering the phone, the SMS code and
 * the new password, with the checks each screen makes on its input. The main test moves through
 * the screens by waiting for each to finish and starting the one it asked for, then proves the old
 * password is refused and the new one logs in.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.forgetpsw.ForgetPswActivity;
import com.selmevan.sol.activity.forgetpsw.ResetNewPwdActivity;
import com.selmevan.sol.activity.forgetpsw.ResetPwdVerifyActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class ForgetPasswordTest extends AccountBase {
    /**
     * An account the stub server holds with the password abc12345, as the last test checks.
     */
    private static final String PHONE = "13900000002";

    @Test
    public void resetPasswordThenOnlyTheNewOneWorks() {
        LoginPwdActivity login = launch(LoginPwdActivity.class);
        click(login.findViewById(R.id.froget_pwd));
        ForgetPswActivity forget = follow(login, ForgetPswActivity.class);
        type(forget, R.id.account, PHONE);
        click(forget.findViewById(R.id.login_btn));
        waitUntil(forget::isFinishing);

        ResetPwdVerifyActivity verify = follow(forget, ResetPwdVerifyActivity.class);
        assertEquals("验证码已发送到 +86 " + PHONE, ((TextView) verify.findViewById(R.id.phone_num_tip)).getText().toString());
        // The stub server reports the last code it issued for the phone, so the right code is
        // entered without any SMS.
        enterCode(verify, StubServer.lastCode(PHONE));
        waitUntil(verify::isFinishing);

        ResetNewPwdActivity reset = follow(verify, ResetNewPwdActivity.class);
        type(reset, R.id.password, "newpass88");
        click(reset.findViewById(R.id.login_btn));
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", toast());

        LoginPwdActivity old = launch(LoginPwdActivity.class);
        type(old, R.id.account, PHONE);
        type(old, R.id.password, "abc12345");
        click(old.findViewById(R.id.login_checkbox));
        click(old.findViewById(R.id.login_btn));
        TextView tip = old.findViewById(R.id.tv_return_tip);
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertTrue(tip.getText().toString().startsWith("账号或密码错误"));
        // A refused login must leave no token stored.
        assertTrue(MMKVUtil.getString("token").isEmpty());
        login(PHONE, "newpass88");
    }

    @Test
    public void phoneAndCodeChecks() {
        ForgetPswActivity forget = launch(ForgetPswActivity.class);
        type(forget, R.id.account, "139");
        // A three-digit number is rejected before any request, so the toast is checked at once;
        // the unregistered number needs the server's answer, hence waitUntil.
        click(forget.findViewById(R.id.login_btn));
        assertEquals("请输入正确手机号码", toast());
        type(forget, R.id.account, "13912345678");
        click(forget.findViewById(R.id.login_btn));
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(forget.isFinishing());

        ResetPwdVerifyActivity verify = launch(ResetPwdVerifyActivity.class, new Intent().putExtra("phone", PHONE));
        TextView resend = verify.findViewById(R.id.resend_btn);
        // The resend button stays disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        enterCode(verify, "000000");
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
        // Sixty seconds of looper time end the countdown and give the button its resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", resend.getText().toString());
        click(resend);
        // Waits for a code to be stored for the phone and for the button to be disabled by a new
        // countdown.
        waitUntil(() -> StubServer.lastCode(PHONE) != null && !resend.isEnabled());
    }

    @Test
    public void newPasswordRules() {
        ResetNewPwdActivity reset = launch(ResetNewPwdActivity.class, new Intent().putExtra("phone", PHONE).putExtra("verify_code", "123456"));
        click(reset.findViewById(R.id.login_btn));
        assertEquals("密码不能为空", toast());
        // Letters only, digits only and seven characters all get the same rule toast.
        for (String bad : new String[]{"abcdefgh", "12345678", "abc1234"}) {
            type(reset, R.id.password, bad);
            click(reset.findViewById(R.id.login_btn));
            assertEquals("密码必须为为8-16位，同时包含数字字母组合，请重新输入", toast());
        }
        type(reset, R.id.password, "newpass88");
        click(reset.findViewById(R.id.login_btn));
        // With a valid password the request reaches the server, which refuses code 123456; the
        // stub user's password must stay unchanged.
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        assertEquals("abc12345", StubServer.user(PHONE).get("password").getAsString());
    }

    /**
     * Puts one character into each child EditText of the code group. The tests click nothing
     * afterwards, so filling the boxes must start the check by itself; a code longer than the
     * child count fails on a missing child.
     */
    private static void enterCode(ResetPwdVerifyActivity screen, String code) {
        ViewGroup boxes = screen.findViewById(R.id.verify_code_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
