/*
 * Checks the agreement screen's gate and where each alertCode leads once the user agrees. agree()
 * launches AgreeWebViewActivity with a local asset page and checks that next starts disabled. It
 * then idles eleven seconds of looper time and scrolls the web view by one pixel, after which the
 * button bar must be visible and next enabled. showsLayout confirms that a screen is still open
 * with a visible ConstraintLayout root. Code 0001 finishes the agreement and opens the person
 * selection screen; 0002 starts the enterprise base-info screen for a result and finishes only on
 * RESULT_OK.
 */
package com.selmevan.sol.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.CertificationSelectPersonActivity;
import com.selmevan.sol.activity.certification.EnterpriseCertificationBaseInfoActivity;
import com.selmevan.sol.activity.sign.AgreeWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class EnterpriseAgreeScreensTest extends EnterpriseFlows {
    /** Opens the agreement with the extras AgreeWebViewActivity.show puts, reads it to the end and agrees. */
    static AgreeWebViewActivity agree(String alertCode) {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/person_cert_rule.html")
                .putExtra("title", "认证协议").putExtra("alertCode", alertCode);
        AgreeWebViewActivity agree = launch(AgreeWebViewActivity.class, intent);
        assertFalse(agree.findViewById(R.id.next_btn).isEnabled());
        // Both the 11 seconds of idling and the scroll come before the enabled check, so the
        // button is checked only after both have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        agree.findViewById(R.id.web_view).scrollTo(0, 1);
        assertEquals(View.VISIBLE, agree.findViewById(R.id.button_layout).getVisibility());
        assertTrue(agree.findViewById(R.id.next_btn).isEnabled());
        click(agree.findViewById(R.id.next_btn));
        return agree;
    }

    static void showsLayout(Activity screen) {
        assertFalse(screen.isFinishing());
        // The first child of the content frame is the root of the layout the activity set.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof ConstraintLayout && root.isShown());
    }

    @Test
    public void otherAlertCodesOpenTheirScreensWithTheirLayouts() {
        // A logged-in session is set up before the agreement screens are opened.
        login("13800000001", "abc12345");
        AgreeWebViewActivity person = agree("0001");
        assertTrue(person.isFinishing());
        showsLayout(follow(person, CertificationSelectPersonActivity.class));

        AgreeWebViewActivity other = agree("0002");
        ShadowActivity.IntentForResult next = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(EnterpriseCertificationBaseInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        // Robolectric only records activities started for a result without creating them, so the
        // screen is built and set up here from the captured intent to check its layout.
        showsLayout(Robolectric.buildActivity(EnterpriseCertificationBaseInfoActivity.class, next.intent).setup().get());
        shadowOf(other).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertFalse(other.isFinishing());
        shadowOf(other).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(other.isFinishing());
    }
}
