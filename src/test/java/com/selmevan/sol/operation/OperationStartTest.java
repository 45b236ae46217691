/*
 * Covers the step from an entrustment's detail to its operation jobs: the detail's check button
 * leads to location verification for 30003 and to face verification for 30004. Location
 * verification must get a fix inside the site before it opens the edit-detail screen. A fix far
 * away or no fix at all keeps the user on the screen with a toast. Face verification goes through
 * an H5 page whose completion link finishes both screens and records the time, so a second tap on
 * the detail goes straight to the edit-detail screen. detail() signs in, opens a detail and waits
 * for its button label, which shows the entrustment has loaded.
 */
package com.selmevan.sol.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.h5.LdwFaceVerifyH5Activity;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.activity.workoperation.FaceVerifyActivity;
import com.selmevan.sol.activity.workoperation.LocationVerifyActivity;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;
import com.selmevan.sol.activity.workoperation.OperationEditDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J12-J14: check an entrustment, then its location and face switches before the operation jobs. */
public class OperationStartTest extends OperationBase {
    static OperationDetailActivity detail(String id) {
        signIn();
        OperationDetailActivity detail = launch(OperationDetailActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> "核对通过开始监装作业".contentEquals(((TextView) detail.findViewById(R.id.tv_btn2)).getText()));
        return detail;
    }

    @Test
    public void locationSwitchChecksThePlaceThenOpensJobs() throws Exception {
        grant();
        OperationDetailActivity detail = detail("30003");
        // The detail text shows the loading place, dispatcher, dispatch time, supervisors and
        // quality requirement from the stub data for 30003, one label or value per line.
        assertTrue(textOf(detail).contains("装货地点\n山东省青岛市黄岛区前湾港铁路专用线\n派遣人\n张伟\n派遣时间\n2024-05-08 15:00:00\n监装人员\n张伟、李娜\n质量要求\n容重\n≥750g/L"));
        click(detail.findViewById(R.id.tv_btn2));
        LocationVerifyActivity verify = waitFollow(detail, LocationVerifyActivity.class);
        // The address text is the fix's parts joined in order, and the same text is kept in
        // SolApplication as the supervision address.
        fix(verify, 36.0150, 120.1930, "山东省", "青岛市", "黄岛区", "前湾港路", "前湾港");
        TextView address = verify.findViewById(R.id.tv_locationAndress);
        waitUntil(() -> "山东省青岛市黄岛区前湾港路前湾港".contentEquals(address.getText()));
        assertEquals("山东省青岛市黄岛区前湾港路前湾港", SolApplication.getInstance().supervisionAddressDetail);
        click(verify.findViewById(R.id.btn));
        waitUntil(() -> "验证通过".equals(imageToast()));
        // The edit-detail screen starts only after the main looper has been advanced, so a full
        // second is run before it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("WT202405080003", follow(verify, OperationEditDetailActivity.class).getIntent().getStringExtra("entrustmentNo"));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void locationNeedsAFixInsideTheSite() throws Exception {
        grant();
        // With location off, opening the screen brings up the dialog asking whether to locate
        // again.
        shadowOf(locations()).setLocationEnabled(false);
        signIn();
        // The extras give the site's address and centre, 36.0147 and 120.1935, under the key
        // spelled lattitude, with the face switch off.
        LocationVerifyActivity verify = launch(LocationVerifyActivity.class, new Intent().putExtra("entrustmentNo", "WT202405080003")
                .putExtra("locationStr", "山东省青岛市黄岛区前湾港铁路专用线").putExtra("lattitude", "36.0147").putExtra("longitude", "120.1935").putExtra("faceIsOnOff", "0"));
        assertTrue(dialogText().contains("是否重新定位"));
        tapDialogButton("取消");
        click(verify.findViewById(R.id.btn));
        // Without any fix, the verify button only gives the 请先定位 toast.
        waitToast("请先定位");

        shadowOf(locations()).setLocationEnabled(true);
        click(verify.findViewById(R.id.img_position));
        // This fix is about 17 km from the site centre (0.0853 degrees of latitude is about 9.5 km
        // and 0.1565 of longitude at 36 degrees is about 14.1 km); the empty area name leaves the
        // address ending at the street.
        fix(verify, 36.1000, 120.3500, "山东省", "青岛市", "黄岛区", "长江中路", "");
        waitUntil(() -> ((TextView) verify.findViewById(R.id.tv_locationAndress)).getText().length() > 0);
        click(verify.findViewById(R.id.btn));
        // The toast ends with the distance in metres followed by the out-of-range text, and no
        // screen is started.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("米，不在监装范围内"));
        assertTrue(shadowOf(verify).peekNextStartedActivity() == null);
    }

    @Test
    public void faceSwitchChecksTheFaceOnceInTwoHours() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OperationDetailActivity detail = detail("30004");
        click(detail.findViewById(R.id.tv_btn2));
        FaceVerifyActivity face = waitFollow(detail, FaceVerifyActivity.class);
        waitUntil(() -> textOf(face).contains("张伟\n") && textOf(face).contains("110101199003071234"));
        click(face.findViewById(R.id.tv_btn2));
        LdwFaceVerifyH5Activity h5 = waitFollow(face, LdwFaceVerifyH5Activity.class);
        String url = h5.getIntent().getStringExtra("url");
        // The page is read straight from its URL rather than through the WebView, which
        // Robolectric does not load pages into.
        String page = new String(URI.create(url).toURL().openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("姓名：张伟"));
        // The first href in the page is taken as the completion link.
        Matcher done = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(done.find());
        // The WebView is a private field of LdwH5Activity, read by reflection to reach its
        // WebViewClient.
        java.lang.reflect.Field f = LdwH5Activity.class.getDeclaredField("webView");
        f.setAccessible(true);
        WebView web = (WebView) f.get(h5);
        // The link is resolved against the page URL and handed to shouldOverrideUrlLoading as a
        // tap would; true means the app handles it itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URI.create(url).resolve(done.group(1)).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing() && h5.isFinishing());
        // The key is face_verify_time followed by the user id, here 10001, and the stored time
        // must be under a minute old.
        assertTrue(System.currentTimeMillis() - MMKVUtil.getLong("face_verify_time10001", 0L) < 60000);
        assertEquals("WT202405090004", follow(h5, OperationEditDetailActivity.class).getIntent().getStringExtra("entrustmentNo"));

        // A second tap right after face verification goes straight to the edit-detail screen,
        // without the face screen.
        click(detail.findViewById(R.id.tv_btn2));
        waitFollow(detail, OperationEditDetailActivity.class);
    }
}
