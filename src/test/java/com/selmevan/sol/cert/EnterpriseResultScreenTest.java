/*
 * Checks how CertificationSuccessActivity routes its confirm button and tips link by the "type"
 * extra. The helper result sets every other extra the same way, so only type and showTips change
 * between cases. The user logs in first because the login case must be seen to clear the stored
 * token and account info.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;

import org.junit.Test;

public class EnterpriseResultScreenTest extends EnterpriseFlows {
    /** The screen as CertificationSuccessActivity.show opens it. */
    static CertificationSuccessActivity result(int type, boolean showTips) {
        return launch(CertificationSuccessActivity.class, new Intent().putExtra("title", "认证成功").putExtra("content", "内容")
                .putExtra("btnText", "确定").putExtra("tips", "去首页").putExtra("showTips", showTips).putExtra("type", type));
    }

    @Test
    public void buttonAndTipsFollowTheType() {
        enter("13800000001");
        CertificationSuccessActivity finish = result(CertificationSuccessActivity.FINISH, false);
        // With FINISH and showTips false the tips row is hidden, and confirm only closes the
        // screen without starting another activity.
        assertEquals(View.GONE, finish.findViewById(R.id.tips_layout).getVisibility());
        click(finish.findViewById(R.id.confirm_btn));
        assertTrue(finish.isFinishing());
        assertNull(shadowOf(finish).getNextStartedActivity());

        // With CERT_PAGE, confirm opens the certification hub and the tips link opens the home
        // screen; each tap gets its own freshly launched screen.
        CertificationSuccessActivity cert = result(CertificationSuccessActivity.CERT_PAGE, true);
        assertTrue(textOf(cert).contains("去首页"));
        click(cert.findViewById(R.id.confirm_btn));
        follow(cert, SelectCertActivity.class);
        CertificationSuccessActivity tips = result(CertificationSuccessActivity.CERT_PAGE, true);
        click(tips.findViewById(R.id.tips));
        follow(tips, MainActivity.class);
        // With HOME_PAGE the tips link only closes the screen and starts nothing.
        CertificationSuccessActivity home = result(CertificationSuccessActivity.HOME_PAGE, true);
        click(home.findViewById(R.id.tips));
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // With LOGIN_PAGE, confirm empties the stored token and account info before opening the
        // password login screen.
        CertificationSuccessActivity login = result(CertificationSuccessActivity.LOGIN_PAGE, false);
        click(login.findViewById(R.id.confirm_btn));
        assertEquals("", MMKVUtil.getString("token"));
        assertEquals("", MMKVUtil.getString("account_info"));
        follow(login, LoginPwdActivity.class);
    }
}
