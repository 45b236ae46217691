/*
 * Opens the agreement and privacy links on the splash dialog and on the login and registration
 * screens. Each link must start the H5 page screen with the expected title, its web view must have
 * loaded the configured page url, and the stub server must answer that page with the expected
 * heading.
 */
package com.selmevan.sol.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.login.LoginVerificationActivity;
import com.selmevan.sol.activity.login.RegisterPhoneActivity;
import com.selmevan.sol.activity.login.SplashActivity;
import com.selmevan.sol.config.H5Pages;

import org.junit.Test;

public class AgreementTest extends AccountBase {
    @Test
    public void agreementLinksOpenTheServedPages() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        ClickableSpan[] links = links(latestDialog().findViewById(R.id.user_rule_content));
        // Spans are fired directly instead of through a touch on the text; the first link is the
        // service agreement, the second the privacy policy.
        links[0].onClick(null);
        open(splash, H5Pages.USER_SERVICE_PROTOCOL, "粮达网用户协议", "用户服务协议");
        links[1].onClick(null);
        open(splash, H5Pages.PRIVACY, "用户隐私协议", "隐私政策");

        LoginPwdActivity login = launch(LoginPwdActivity.class);
        click(login.findViewById(R.id.tv_user_rule));
        open(login, H5Pages.USER_SERVICE_PROTOCOL, "汇禾通用户协议", "用户服务协议");
        click(login.findViewById(R.id.tv_privacy_rule));
        open(login, H5Pages.PRIVACY, "用户隐私协议", "隐私政策");

        LoginVerificationActivity sms = launch(LoginVerificationActivity.class);
        click(sms.binding.tvUserRule);
        open(sms, H5Pages.USER_SERVICE_PROTOCOL, "粮达网用户协议", "用户服务协议");

        RegisterPhoneActivity register = launch(RegisterPhoneActivity.class);
        // Only the registration text's second link, the privacy policy, is checked.
        links(register.findViewById(R.id.tv_user_rule))[1].onClick(null);
        open(register, H5Pages.PRIVACY, "用户隐私协议", "隐私政策");
    }

    private static ClickableSpan[] links(TextView text) {
        Spanned s = (Spanned) text.getText();
        return s.getSpans(0, s.length(), ClickableSpan.class);
    }

    /** The screen opened the H5 page with this title, its web view loads the url, and the stub server serves it. */
    private static void open(Activity from, String url, String title, String heading) throws Exception {
        // follow fails unless the next started screen is the H5 page.
        LdwH5Activity page = follow(from, LdwH5Activity.class);
        assertTrue(textOf(page).contains(title));
        WebView web = webView(page.binding.getRoot());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The url from "h5/" on is sent as a path relative to the base url; a url without "h5/"
        // makes substring(-1) throw.
        assertTrue(http(url.substring(url.indexOf("h5/")), null).contains(heading));
    }

    /**
     * Depth-first search for the first WebView under v, or null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
