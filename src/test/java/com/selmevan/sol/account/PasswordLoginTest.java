/*
 * Drives the password login screen under Robolectric through five paths: a successful login, the
 * input rules for the login button and password length, the error tip that counts failed attempts,
 * the slide check that follows the third failure, and the frozen-account dialog. Each test starts
 * the screen through helpers inherited from AccountBase. Results are read from MMKV storage,
 * toasts, dialogs and the started-activity queue. The drag helper sends a seek bar one down, move
 * and up gesture, then drains the main looper so that work posted by the bar runs before any
 * assertion.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.SlideVerificationDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PasswordLoginTest extends AccountBase {
    @Test
    public void passwordLoginStoresTokensAndOpensMain() {
        LoginPwdActivity screen = login("13800000001", "abc12345");
        assertEquals("13800000001", MMKVUtil.getString("login_account"));
        // Only the presence of a refresh token is asserted, not its value.
        assertFalse(MMKVUtil.getString("refreshToken").isEmpty());
        // The toast carries its own layout, so its text is read from the toast_tv child of the
        // toast view rather than from the toast's plain text.
        assertEquals("登录成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
        assertTrue(screen.isFinishing());
        // the account is filled in at the next visit
        assertEquals("13800000001", ((TextView) launch(LoginPwdActivity.class).findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void inputChecks() {
        LoginPwdActivity screen = launch(LoginPwdActivity.class);
        type(screen, R.id.password, "abc12345");
        // With only the password filled the button stays off, and it turns on once the account is
        // typed too, so both fields are required.
        assertFalse(screen.findViewById(R.id.login_btn).isEnabled());
        type(screen, R.id.account, "13800000001");
        assertTrue(screen.findViewById(R.id.login_btn).isEnabled());
        // A 20-character password raises the over-length toast and the field keeps only 16
        // characters, so input is capped at 16.
        type(screen, R.id.password, "abcdefghij1234567890");
        assertEquals("密码长度超过限制", toast());
        assertEquals(16, ((TextView) screen.findViewById(R.id.password)).length());
        // The agreement box is never ticked in this test, so the click produces the agreement
        // toast and no activity is started.
        click(screen.findViewById(R.id.login_btn));
        assertEquals("请先勾选同意《汇禾通用户协议》《隐私政策》", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordTipsAndThirdFailureNeedsSlideCheck() {
        LoginPwdActivity screen = launch(LoginPwdActivity.class);
        type(screen, R.id.account, "13900000002");
        type(screen, R.id.password, "wrong123");
        // The box is ticked once here so that each login click below gets past the agreement check
        // seen in inputChecks.
        click(screen.findViewById(R.id.login_checkbox));
        TextView tip = screen.findViewById(R.id.tv_return_tip);
        // Each of the three wrong attempts must show the tip with its running count (1, then 2,
        // then 3) and no dialog yet; the tip is polled because the click does not set it
        // synchronously.
        for (int i = 1; i <= 3; i++) {
            click(screen.findViewById(R.id.login_btn));
            String text = "账号或密码错误，已错误" + i + "次";
            waitUntil(() -> tip.getVisibility() == View.VISIBLE && tip.getText().toString().equals(text));
            assertNull(ShadowDialog.getLatestDialog());
        }
        // After three failures even the right password does not log in directly but brings up the
        // slide verification dialog.
        type(screen, R.id.password, "abc12345");
        click(screen.findViewById(R.id.login_btn));
        SlideVerificationDialog slide = (SlideVerificationDialog) ShadowDialog.getLatestDialog();
        assertTrue(slide.isShowing());
        SeekBar bar = slide.findViewById(R.id.sb_progress);
        // A drag to half the width leaves progress at 0, so a partial drag is reset rather than
        // kept.
        drag(bar, bar.getWidth() / 2);
        assertEquals(0, bar.getProgress());
        drag(bar, bar.getWidth());
        assertEquals("验证通过", ((TextView) slide.findViewById(R.id.tips)).getText().toString());
        // Advancing the looper by 500 ms lets the dialog's delayed dismissal run; without it the
        // dialog would still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(slide.isShowing());
        // Once the slide check passes, the login carries on and MainActivity is started.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        follow(screen, MainActivity.class);
    }

    @Test
    public void frozenAccountGetsItsDialog() {
        LoginPwdActivity screen = launch(LoginPwdActivity.class);
        type(screen, R.id.account, "13700000003");
        type(screen, R.id.password, "abc12345");
        click(screen.findViewById(R.id.login_checkbox));
        click(screen.findViewById(R.id.login_btn));
        waitUntil(() -> dialogWith("账号已被冻结") != null);
        // The token stays empty, so a frozen account gets its dialog without a session being
        // stored.
        assertTrue(MMKVUtil.getString("token").isEmpty());
        assertNotNull(dialogWith("账号已被冻结，请联系客服"));
    }

    /** Drags the thumb from the start to x and lets go. */
    private static void drag(SeekBar bar, float x) {
        // The same t is the down time of all three events, so they form one gesture; the move
        // follows the down by 50 ms and the up follows the move by 50 ms.
        long t = SystemClock.uptimeMillis();
        // start is the thumb's drawn centre, because AbsSeekBar draws the thumb shifted by the
        // left padding minus the thumb offset; a down event anywhere else would not land on the
        // thumb.
        float y = bar.getHeight() / 2f, start = bar.getPaddingLeft() + bar.getThumb().getBounds().centerX() - bar.getThumbOffset();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the bar or its listener posted in reaction to the gesture.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
