/*
 * Displays an agreement page in a WebView and sends the user onward once they accept it. The tips
 * are hidden and the button layout shown only when the page is within 10 pixels of its end. That
 * check runs when a page finishes loading and on every scroll. A ten-second countdown keeps the
 * accept button disabled meanwhile. The alertCode extra passed through show decides which screen
 * accepting opens, and only the enterprise branch waits for a result before closing.
 */
package com.selmevan.sol.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.CertificationSelectPersonActivity;
import com.selmevan.sol.activity.certification.EnterpriseCertificationBaseInfoActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityAgreeWebViewBinding;
import com.selmevan.sol.view.MyWebView;

public class AgreeWebViewActivity extends BaseActivity<ActivityAgreeWebViewBinding> {

    /**
     * Request code for the enterprise certification screen; onActivityResult closes this page only
     * when that screen returns RESULT_OK with this code.
     */
    private static final int FINISH_CODE = 123;
    /**
     * Held so onDestroy can cancel the countdown when the page closes.
     */
    private CountDownTimer timer;
    /**
     * 跳转
     */
    public static void show(Context context, String url, String title, String alertCode) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("alertCode", alertCode);
        Intent intent = new Intent(context, AgreeWebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Read once in initView and compared against fixed codes in the accept handler.
     */
    private String alertCode;

    @Override
    protected ActivityAgreeWebViewBinding getViewBinding() {
        return ActivityAgreeWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        alertCode = intent.getStringExtra("alertCode");
        binding.titleBar.setTitle(intent.getStringExtra("title"));
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        initWebView();
        // initWebView attaches the scroll listener first, then loadUrl installs the client and
        // starts the load, and the countdown begins after the page request.
        loadUrl(intent.getStringExtra("url"));
        initTimer();

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 0-0-0 leads to signing authorization, passing merchantName and
                // merchantId taken from this activity's own intent extras.
                if("0-0-0".equals( alertCode )){
                    SignAuthActivity.show(AgreeWebViewActivity.this, getIntent().getStringExtra("merchantName"), getIntent().getStringExtra("merchantId"));
                    finish();
                }else if("0001".equals(alertCode) || "0006".equals(alertCode) || "0007".equals(alertCode)){
                    // Codes 0001, 0006 and 0007 go to personal certification and close this page.
                    CertificationSelectPersonActivity.show(AgreeWebViewActivity.this);
                    finish();
                }else{
                    // Any other value, null included, opens enterprise certification for a result
                    // and keeps this page open until it returns.
                    EnterpriseCertificationBaseInfoActivity.showForResult(AgreeWebViewActivity.this, FINISH_CODE);
                }
            }
        });
    }

    private void initTimer() {
        // Ten seconds in one-second ticks; onTick shows whole seconds left, so 7400 ms left shows
        // 7s, and a tick that rounds down to 0 is skipped so only onFinish sets the final text.
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                if (time == 0) {
                    return;
                }
                // Disabled again on every tick, so the button stays unusable until onFinish
                // enables it.
                binding.nextBtn.setEnabled(false);
                binding.nextBtn.setText(String.format("已阅读并同意（%ss）", time));
            }

            @Override
            public void onFinish() {
                binding.nextBtn.setEnabled(true);
                binding.nextBtn.setText("已阅读并同意");
            }
        }.start();
    }

    private void loadUrl(String url) {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posted to the view's message queue so the check runs after this callback returns
                // rather than inside it.
                view.post(() -> checkKnownBoxVisibility(10));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of an external app; returning
                // true tells WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = binding.webView.getSettings();
        LogUtil.d("load url: " + url);
        binding.webView.loadUrl(url);
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // 缩放比例1
        settings.setLoadWithOverviewMode(true);
        //支持js调用
        settings.setJavaScriptEnabled(true);
        //设置javascript剋打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    private void initWebView() {
        binding.webView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                checkKnownBoxVisibility(10);
            }
        });
    }

    private void checkKnownBoxVisibility(float marginBottem) {
        // Content height is in CSS pixels, so it is multiplied by the scale to compare with view
        // pixels, and the visible bottom is view height plus scroll offset. E.g. content 1000 at
        // scale 2.0 gives 2000; height 800 plus scrollY 1195 gives 1995, a gap of 5 within the
        // margin of 10.
        float contentHeight = binding.webView.getContentHeight() * binding.webView.getScale();
        float height = binding.webView.getHeight() + binding.webView.getScrollY();
        if (contentHeight - height <= marginBottem) {
            //已经滑到底端
            Log.d("ayx", "MyWebView滑动到了底端! " + "content height:" + contentHeight + "  scroll height:" + height);
            // Nothing in this class reverts these, so once the bottom is reached the buttons stay
            // shown even if the user scrolls back up.
            binding.tips.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave this page open so the user can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == FINISH_CODE) {
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks update the button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
