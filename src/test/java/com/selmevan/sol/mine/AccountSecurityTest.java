/*
 * Walks ChangeUserInfoActivity through its flows, each chosen by the changeType extra: changing
 * the bound phone, binding one, the login password, the seal password and closing the account.
 * open logs in and launches the screen directly; fromMyInfo reaches it by tapping a row on
 * MyInfoActivity. code sends a verification code, optionally types a wrong one first, then types
 * the code StubServer.lastCode reports. passwords fills both password fields and submits, and done
 * waits for the step to finish and checks the success screen's title. Each test then checks the
 * server record through StubServer.user.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.activity.certification.OutAccountSuccessActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AccountSecurityTest extends MineBase {
    private static ChangeUserInfoActivity open(String phone, int type) {
        // This discards the activity the login screen started, since the test launches its own
        // screen instead.
        shadowOf(login(phone, "abc12345")).getNextStartedActivity();
        return launch(ChangeUserInfoActivity.class, new Intent().putExtra("phone", phone).putExtra("changeType", type));
    }

    private static ChangeUserInfoActivity fromMyInfo(String phone, int row) {
        MyInfoActivity info = MyInfoTest.myInfo(phone);
        // Waiting for the account row to show loaded data keeps the row tap from acting on an
        // empty screen.
        waitUntil(() -> textOf(info).contains("登录账号\n" + phone));
        click(info.findViewById(row));
        return follow(info, ChangeUserInfoActivity.class);
    }

    /** Sends a code from the current step and types it, or a wrong one first when asked. */
    private static void code(Activity a, String phone, boolean wrongFirst) {
        sent(a);
        EditText code = a.findViewById(R.id.verify);
        if (wrongFirst) {
            // Typing 111111 when the real code is 000000, and 000000 otherwise, makes sure the
            // first attempt can never match.
            code.setText("000000".equals(StubServer.lastCode(phone)) ? "111111" : "000000");
            click(a.findViewById(R.id.next_btn));
            waitToast("验证码错误");
        }
        // The code is read after sent, so it is the newest code issued for this phone.
        code.setText(StubServer.lastCode(phone));
        click(a.findViewById(R.id.next_btn));
    }

    private static void passwords(Activity a, String one, String two) {
        ((EditText) a.findViewById(R.id.edit1)).setText(one);
        ((EditText) a.findViewById(R.id.edit2)).setText(two);
        click(a.findViewById(R.id.next_btn));
    }

    private static CertificationSuccessActivity done(Activity a, String title) {
        // The step screen finishes before the success screen it started is followed.
        waitUntil(a::isFinishing);
        CertificationSuccessActivity done = follow(a, CertificationSuccessActivity.class);
        assertEquals(title, ((TextView) done.findViewById(R.id.title)).getText().toString());
        return done;
    }

    @Test
    public void phoneCheckRebuiltBySystemStillShowsThePhone() {
        shadowOf(login("13800000001", "abc12345")).getNextStartedActivity();
        ActivityController<ChangeUserInfoActivity> c = started(ChangeUserInfoActivity.class, new Intent().putExtra("phone", "13800000001").putExtra("changeType", 2));
        // recreate rebuilds the activity as the system would, so the masked phone must be restored
        // after the rebuild. 13800000001 keeps its first three and last four digits: 138****0001.
        c.recreate();
        assertEquals("138****0001", ((TextView) c.get().findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void changeTheBoundPhone() {
        ChangeUserInfoActivity a = open("13800000001", 1);
        assertTrue(textOf(a).contains("更换绑定手机"));
        assertEquals("138****0001", ((TextView) a.findViewById(R.id.phone)).getText().toString());
        // The old phone is verified first, and a wrong code is tried before the right one.
        code(a, "13800000001", true);
        waitUntil(() -> textOf(a).contains("新手机号"));
        ((EditText) a.findViewById(R.id.phone)).setText("13800000004");
        // A number already bound to another account is refused when the code is requested.
        click(a.findViewById(R.id.send_verify));
        waitToast("该手机号已被其他账号绑定");
        ((EditText) a.findViewById(R.id.phone)).setText("13600000099");
        code(a, "13600000099", false);
        CertificationSuccessActivity done = done(a, "更换绑定成功");
        assertTrue(textOf(done).contains("13600000099"));
        click(done.findViewById(R.id.confirm_btn));
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The server record is still looked up by the original phone, and now holds the new
        // number.
        assertEquals("13600000099", StubServer.user("13800000001").get("phone").getAsString());
    }

    @Test
    public void bindAPhone() {
        // The server record is given an empty phone, so this account has none to change.
        StubServer.user("13900000002").addProperty("phone", "");
        // With an empty phone, show only toasts and does not open the screen.
        ChangeUserInfoActivity.show(MyInfoTest.myInfo("13900000002"), "", 2);
        assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());
        ChangeUserInfoActivity a = fromMyInfo("13900000002", R.id.phone);
        assertTrue(textOf(a).contains("绑定手机\n手机号"));
        ((EditText) a.findViewById(R.id.phone)).setText("13600000098");
        code(a, "13600000098", false);
        done(a, "绑定成功");
        assertEquals("13600000098", StubServer.user("13900000002").get("phone").getAsString());
    }

    @Test
    public void changeTheLoginPasswordThenLogInWithIt() {
        shadowOf(login("13800000001", "abc12345")).getNextStartedActivity();
        // This token is from the first login; the later check shows the server refuses it once the
        // password changes.
        String otherLogin = MMKVUtil.getString("token");
        ChangeUserInfoActivity a = open("13800000001", 2);
        code(a, "13800000001", false);
        waitUntil(() -> a.findViewById(R.id.edit1) != null);
        // The mismatch is caught locally, so the toast is already there without any wait.
        passwords(a, "newpass123", "newpass124");
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        passwords(a, "short", "short");
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        passwords(a, "newpass123", "newpass123");
        waitUntil(a::isFinishing);
        // Changing the password clears the local token.
        assertEquals("", MMKVUtil.getString("token"));
        assertTrue(refused(otherLogin));
        // The login screen is started before the success screen, and the queue returns them in
        // that order.
        assertEquals(LoginPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CertificationSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password must now work.
        login("13800000001", "newpass123");
    }

    @Test
    public void setTheSealPassword() {
        ChangeUserInfoActivity a = open("13800000001", 3);
        // The seal flow loads its code step asynchronously, so the send button is awaited first.
        waitUntil(() -> a.findViewById(R.id.send_verify) != null);
        code(a, "13800000001", false);
        waitUntil(() -> a.findViewById(R.id.edit1) != null);
        passwords(a, "1234567", "1234567");
        // Seven digits typed into the field leave six: 1234567 becomes 123456.
        assertEquals("123456", ((EditText) a.findViewById(R.id.edit1)).getText().toString());
        done(a, "签章密码修改成功");
        // The server stores the six-digit value that the field kept.
        assertEquals("123456", StubServer.user("13800000001").get("sealPassword").getAsString());
    }

    @Test
    public void closeTheAccountOnlyWithoutMerchants() {
        ChangeUserInfoActivity member = fromMyInfo("13800000001", R.id.delete_account_status);
        code(member, "13800000001", false);
        waitUntil(() -> textOf(member).contains("请退出商家后，重新发起注销申请"));
        // An account that still belongs to merchants is told to leave them first, and cannot go
        // on.
        assertFalse(member.findViewById(R.id.next_btn).isEnabled());

        ChangeUserInfoActivity a = fromMyInfo("13900000002", R.id.delete_account_status);
        assertTrue(textOf(a).contains("注销账号"));
        // The second account has no merchants; a wrong code is tried first.
        code(a, "13900000002", true);
        waitUntil(() -> textOf(a).contains("无未完成状态"));
        assertTrue(textOf(a).contains("未加入商家"));
        assertTrue(a.findViewById(R.id.next_btn).isEnabled());
        click(a.findViewById(R.id.next_btn));
        // The confirm screen's tvNo tap is what performs the closing.
        OutAccountSuccessActivity confirm = follow(a, OutAccountSuccessActivity.class);
        click(confirm.findViewById(R.id.tvNo));
        waitToast("账号注销成功");
        // Closing clears the cached account and deletes the server record, so user() returns null.
        assertEquals("", MMKVUtil.getString("account_info"));
        assertNull(StubServer.user("13900000002"));
    }
}
