/*
 * Covers the certification hub, SelectCertActivity, reached two ways: by a user without a
 * merchant, from the home screen's work tab through a prompt dialog, and by a user already
 * certified as a personal merchant, from MyInfoActivity. While the personal entry can still be
 * certified the hub shows an arrow on it; once certified it shows the certified logo instead. The
 * enterprise button opens the name check. The personal button starts PersonMerchantCertActivity
 * for a result, and only RESULT_OK closes the hub.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.EnterpriseNameCheckActivity;
import com.selmevan.sol.activity.certification.PersonMerchantCertActivity;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CertHubTest extends CertSteps {
    @Test
    public void userWithoutMerchantReachesHubFromHomeAndCertificationClosesIt() {
        MainActivity main = follow(login("13900000002", "abc12345"), MainActivity.class);
        // The seed's newer version brings up the update dialog first.
        waitUntil(() -> MMKVUtil.getBoolean("newversion", false));
        click(main.findViewById(R.id.rl_work));
        // Tapping the work tab without a merchant brings up a dialog that prompts for
        // certification instead of opening the workbench.
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(textOf(dialog).contains("请进行商家认证"));
        click(viewWithText(dialog, "立即认证"));
        SelectCertActivity hub = follow(main, SelectCertActivity.class);
        assertTrue(textOf(hub).contains("认证中心"));
        // The arrow is shown only after the hub's data arrives, so it is polled; the certified
        // logo stays hidden for this user.
        waitUntil(() -> hub.findViewById(R.id.geren_arrow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.certification_logo2).getVisibility());

        click(hub.findViewById(R.id.qiye_btn));
        follow(hub, EnterpriseNameCheckActivity.class);
        click(hub.findViewById(R.id.geren_btn));
        ShadowActivity.IntentForResult next = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(PersonMerchantCertActivity.class.getName(), next.intent.getComponent().getClassName());
        // The personal screen must be started with CERT_CODE so that the hub recognises its
        // result.
        assertEquals(SelectCertActivity.CERT_CODE, next.requestCode);
        // A cancelled result leaves the hub open, while RESULT_OK, even with an empty intent,
        // finishes it.
        shadowOf(hub).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertFalse(hub.isFinishing());
        shadowOf(hub).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void personalMerchantSeesPersonalEntryCertifiedFromMyInfo() {
        follow(login("13800000001", "abc12345"), MainActivity.class);
        MyInfoActivity info = launch(MyInfoActivity.class);
        click(info.findViewById(R.id.iv_right));
        SelectCertActivity hub = follow(info, SelectCertActivity.class);
        // For a certified personal merchant the logo appears and the arrow is gone, and tapping
        // the personal entry starts nothing.
        waitUntil(() -> hub.findViewById(R.id.certification_logo2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.geren_arrow).getVisibility());
        click(hub.findViewById(R.id.geren_btn));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
