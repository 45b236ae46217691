/*
 * Covers self-registration: the flow from the login screen through phone verification and the
 * profile form to the success screen, plus the checks made on each step. The full test takes the
 * verification code from StubServer. It then compares the stub's stored user record with the
 * entered name, referrer and password, and checks that a token was saved and that the login screen
 * was closed. The other two tests launch a single step directly and check its refusals and button
 * state.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.RegisterCommitActivity;
import com.selmevan.sol.activity.login.RegisterPhoneActivity;
import com.selmevan.sol.activity.login.RegisterSuccessActivity;

import org.junit.Test;

import stubserver.StubServer;

public class RegisterTest extends AccountBase {
    /**
     * The full test registers PHONE successfully, so it must not already exist in the stub's data.
     */
    private static final String PHONE = "13612345678";

    @Test
    public void registerLogsTheNewAccountInAndClosesLogin() {
        LoginPwdActivity login = launch(LoginPwdActivity.class);
        click(login.findViewById(R.id.tv_free_register));
        RegisterPhoneActivity phone = follow(login, RegisterPhoneActivity.class);
        type(phone, R.id.account, PHONE);
        click(phone.findViewById(R.id.tv_verification_code));
        // Waiting until the stub holds a code for PHONE ensures the send request has completed
        // before that code is typed.
        waitUntil(() -> StubServer.lastCode(PHONE) != null);
        // On this screen the field with id password takes the SMS code.
        type(phone, R.id.password, StubServer.lastCode(PHONE));
        click(phone.findViewById(R.id.login_checkbox));
        click(phone.findViewById(R.id.login_btn));
        // The phone step has to finish before the commit screen can be followed from it.
        waitUntil(() -> phone.isFinishing());

        RegisterCommitActivity commit = follow(phone, RegisterCommitActivity.class);
        type(commit, R.id.account, "王芳");
        type(commit, R.id.ed_psw, "wang2024");
        type(commit, R.id.ed_tv_reference_man, "张伟");
        click(commit.findViewById(R.id.login_btn));
        waitUntil(() -> commit.isFinishing());
        // The stub's user record proves the form was sent as typed: the name as realName, the
        // reference field as referrer, and the password.
        JsonObject user = StubServer.user(PHONE);
        assertEquals("王芳", user.get("realName").getAsString());
        assertEquals("张伟", user.get("referrer").getAsString());
        assertEquals("wang2024", user.get("password").getAsString());
        assertFalse(MMKVUtil.getString("token").isEmpty());
        RegisterSuccessActivity success = follow(commit, RegisterSuccessActivity.class);
        // Besides the success screen, the commit step also starts MainActivity, and the login
        // screen opened at the start is finished as well.
        assertEquals(MainActivity.class.getName(), shadowOf(commit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        click(success.findViewById(R.id.login_btn));
        // The success screen's button leads on to the certification hub.
        follow(success, SelectCertActivity.class);
    }

    @Test
    public void phoneStepChecks() {
        RegisterPhoneActivity screen = launch(RegisterPhoneActivity.class);
        // A seven-digit number fails the format check on the device, so the toast is read at once
        // without waiting.
        type(screen, R.id.account, "1380000");
        click(screen.findViewById(R.id.tv_verification_code));
        assertEquals("请输入正确的手机号码", toast());
        type(screen, R.id.account, "13800000001");
        click(screen.findViewById(R.id.tv_verification_code));
        // A number that is already registered is refused only after the request returns, so this
        // toast is awaited.
        waitUntil(() -> "该手机号已注册，请直接登录".equals(toast()));

        type(screen, R.id.account, PHONE);
        type(screen, R.id.password, "123456");
        // Without the agreement box the click only produces the agreement toast; once the box is
        // ticked, the code 123456 is refused and no next screen starts.
        click(screen.findViewById(R.id.login_btn));
        assertEquals("请先勾选同意《粮达网用户协议》《隐私政策》", toast());
        click(screen.findViewById(R.id.login_checkbox));
        click(screen.findViewById(R.id.login_btn));
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void commitNeedsNameAndEightCharacterPassword() {
        // The step is launched directly with a phone extra instead of being reached through the
        // phone step.
        RegisterCommitActivity screen = launch(RegisterCommitActivity.class, new Intent().putExtra("phone", PHONE));
        type(screen, R.id.account, "王芳");
        // A 7-character password keeps the button off and 8 characters turn it on, so 8 is the
        // minimum; clearing the name turns it off again.
        type(screen, R.id.ed_psw, "wang202");
        assertFalse(screen.findViewById(R.id.login_btn).isEnabled());
        type(screen, R.id.ed_psw, "wang2024");
        assertTrue(screen.findViewById(R.id.login_btn).isEnabled());
        type(screen, R.id.account, "");
        assertFalse(screen.findViewById(R.id.login_btn).isEnabled());
    }
}
