/*
 * Opens AboutActivity and ShareActivity from the mine tab of a logged-in MainActivity. The about
 * test checks the version label and that each agreement link passes its H5Pages URL in the "url"
 * extra. It also checks that rating opens a market: URI for the app's package. The share test
 * first taps a target whose app is not installed and expects a failure toast. It then registers a
 * package with the shadow package manager, so the second target succeeds and sends that package a
 * text made from the sheet's description and URL.
 */
package com.selmevan.sol.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.activity.mine.AboutActivity;
import com.selmevan.sol.activity.mine.ShareActivity;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.dialog.ShareInfoDialogFragment;

import org.junit.Test;

public class AboutShareTest extends MineBase {
    @Test
    public void aboutShowsVersionAgreementsAndRating() {
        MainActivity main = mine("13800000001", "abc12345");
        click(main.findViewById(R.id.lo_about));
        AboutActivity about = follow(main, AboutActivity.class);
        // This is the app's own version, older than the one the stub server offers.
        assertEquals("2.1.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.tvUserRule));
        assertEquals(H5Pages.USER_SERVICE_PROTOCOL, shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        click(about.findViewById(R.id.tvPrivacyRule));
        assertEquals(H5Pages.PRIVACY, shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        click(about.findViewById(R.id.lo_rate));
        // The market intent is recorded on the application's shadow, not on the activity's.
        Intent market = shadowOf(about.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.selmevan.sol", market.getDataString());
    }

    @Test
    public void shareReportsEachPlatformsResult() {
        MainActivity main = mine("13800000001", "abc12345");
        click(main.findViewById(R.id.lo_share));
        ShareActivity share = follow(main, ShareActivity.class);
        click(share.findViewById(R.id.btn_share));
        click(latestDialog().findViewById(R.id.share_to_wechat));
        // The sheet closes on the tap, before any share result comes back.
        assertFalse(latestDialog().isShowing());
        waitToast("分享失败:没有安装应用");

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Only this package is made visible to the package manager, so the second target finds its
        // app.
        shadowOf(share.getPackageManager()).installPackage(qq);
        click(share.findViewById(R.id.btn_share));
        // The sheet is kept before the tap so its description and URL can build the expected text
        // after it closes.
        ShareInfoDialogFragment sheet = (ShareInfoDialogFragment) share.getSupportFragmentManager().findFragmentByTag("ShareInfoDialogFragment");
        click(latestDialog().findViewById(R.id.share_to_qq));
        waitToast("分享成功");
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // The shared text is the description, a newline, then the URL.
        assertEquals(sheet.getDescription() + "\n" + sheet.getUrl(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
