/*
 * Exercises login by SMS code on LoginVerificationActivity, which is reached from the password
 * screen's switch link; following that link finishes the password screen. The tests drive the
 * screen through its view binding and read the issued code from StubServer. They check the
 * countdown on the send button, the phone-number checks made on the device, the replies for an
 * unregistered number and a wrong code, and that a successful login stores the token and
 * login_phone and fills in the number on the next launch.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.LoginVerificationActivity;
import com.selmevan.sol.databinding.ActivityLoginVerificationBinding;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class SmsLoginTest extends AccountBase {
    @Test
    public void smsCodeLoginOpensMain() {
        LoginPwdActivity pwd = launch(LoginPwdActivity.class);
        click(pwd.findViewById(R.id.verify_login));
        assertTrue(pwd.isFinishing());
        LoginVerificationActivity screen = follow(pwd, LoginVerificationActivity.class);
        ActivityLoginVerificationBinding b = screen.binding;
        b.account.setText("13900000002");
        click(b.tvVerificationCode);
        // After a send, the button shows a seconds countdown such as 59s, which the pattern of
        // digits followed by s matches.
        waitUntil(() -> b.tvVerificationCode.getText().toString().matches("\\d+s"));
        // Idling 60 seconds of looper time runs the countdown out, after which the label returns
        // to the send text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", b.tvVerificationCode.getText().toString());
        b.password.setText(StubServer.lastCode("13900000002"));
        b.loginCheckbox.setChecked(true);
        click(b.loginBtn);
        // The token is saved only once the login reply has been handled, so it is polled.
        waitUntil(() -> !MMKVUtil.getString("token").isEmpty());
        assertEquals("13900000002", MMKVUtil.getString("login_phone"));
        follow(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("13900000002", launch(LoginVerificationActivity.class).binding.account.getText().toString());
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginVerificationActivity screen = launch(LoginVerificationActivity.class);
        ActivityLoginVerificationBinding b = screen.binding;
        click(b.tvVerificationCode);
        // An empty number and a five-digit one are refused with toasts at once, before any
        // request.
        assertEquals("请输入手机号码", toast());
        b.account.setText("12345");
        click(b.tvVerificationCode);
        assertEquals("请输入正确手机号码", toast());
        b.account.setText("13912345678");
        click(b.tvVerificationCode);
        // An unregistered number is refused after the request; the label stays on the send text,
        // so no countdown started, and login stays disabled with the code field empty.
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertEquals("发送验证码", b.tvVerificationCode.getText().toString());
        assertFalse(b.loginBtn.isEnabled());

        b.account.setText("13900000002");
        // 000000 is sent as a code the server refuses, first without the agreement box and then
        // with it.
        b.password.setText("000000");
        click(b.loginBtn);
        assertEquals("请先勾选同意《粮达网用户协议》《隐私政策》", toast());
        b.loginCheckbox.setChecked(true);
        click(b.loginBtn);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertTrue(MMKVUtil.getString("token").isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
