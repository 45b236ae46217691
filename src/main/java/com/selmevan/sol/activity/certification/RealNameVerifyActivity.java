/*
 * Shows an agreement page in a WebView and keeps the confirm button locked during a countdown. A
 * CountDownTimer rewrites the button label each second and sets isCanClick only when it finishes.
 * The click handler checks that flag, then opens WriteRealNameActivity and closes this screen.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.databinding.ActivityRealNameVerifyBinding;

public class RealNameVerifyActivity extends BaseActivity<ActivityRealNameVerifyBinding>{

    /**
     * Countdown length in seconds; multiplied by 1000 for the timer, giving 11000 ms in total with
     * 1000 ms ticks.
     */
    private long seconds=11;
    private CountDownTimer timer;
    private boolean isCanClick=false;

    public static void actionStart(Context con) {
        Intent in = new Intent(con, RealNameVerifyActivity.class);
        con.startActivity(in);
    }

    @Override
    protected ActivityRealNameVerifyBinding getViewBinding() {
        return ActivityRealNameVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("实名认证");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        WebChromeClient wvcc = new WebChromeClient();
        binding.wbView.setWebChromeClient(wvcc);
        binding.wbView.getSettings().setJavaScriptEnabled(true);
        binding.wbView.loadUrl(H5Pages.PERSONAL_REAL_NAME_AGREEMENT);

        timer = new CountDownTimer(seconds*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so a tick with 9400 ms left shows 9.
                long s = millisUntilFinished / 1000;
                binding.tvBtn2.setText("同意并继续（" + s + "）");
                binding.tvBtn2.setBackground(getDrawable(R.drawable.blue_btn_bg_pressed));
                isCanClick = false;
            }
            @Override
            public void onFinish() {
                isCanClick = true;
                binding.tvBtn2.setText("同意并继续");
                binding.tvBtn2.setBackground(getDrawable(R.drawable.blue_btn_bg_5));
            }
        }.start();

        binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored by this flag rather than by disabling the
                // view, so the button still receives touches and the onTick styling shows it as
                // locked.
                if (!isCanClick){
                    return;
                }
                WriteRealNameActivity.actionStart(RealNameVerifyActivity.this);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button of a destroyed activity.
        if (timer!=null){
            timer.cancel();
        }
    }
}
