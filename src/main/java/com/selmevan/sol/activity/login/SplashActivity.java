/*
 * Decides where the app starts. If the haveLaunched flag is not yet stored, a rules dialog
 * appears: confirming saves the flag, opens the password login and initializes the other SDKs,
 * while cancelling closes this screen. Otherwise a two-second timer runs, then opens MainActivity
 * if a token is stored or the password login if not.
 */
package com.selmevan.sol.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.SplashBinding;
import com.selmevan.sol.dialog.UserRuleDialog;
import com.selmevan.sol.util.DeviceUtil;

/**
 * @desc 启动页
 */
public class SplashActivity extends BaseActivity<SplashBinding> {
    private static final int NUM = 123;
    /**
     * Two seconds in total; onTick does nothing, and only onFinish acts.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onFinish() {
            toMainActivity();
        }

        @Override
        public void onTick(long m) {

        }
    };

    private void toMainActivity() {
        if (!TextUtils.isEmpty(MMKVUtil.getString("token"))) {
            gotoActivityAndFinish(MainActivity.class);
        } else {
            gotoActivityAndFinish(LoginPwdActivity.class);
        }
        // On the timer path the flag was already true when the clock started, so the other SDKs
        // are initialized here; the dialog path does that in onConfirm instead.
        if (MMKVUtil.getBoolean("haveLaunched" ,false)) {
            SolApplication.getInstance().initOtherSdk();
        }
        DeviceUtil.initDeviceInfo();
    }


    private void showDialog() {
        //判断是否需要弹窗
        if (!MMKVUtil.getBoolean("haveLaunched", false)) {
            UserRuleDialog dialog = new UserRuleDialog(this, new UserRuleDialog.DialogCallBack() {
                @Override
                public void onConfirm() {
                    MMKVUtil.putBoolean("haveLaunched", true);
                    gotoActivityAndFinish(LoginPwdActivity.class);
                    SolApplication.getInstance().initOtherSdk();
                }

                @Override
                public void onCancel() {
                    SplashActivity.this.finish();
                }
            });
            dialog.show();
        } else {
            startClock();

        }
    }


    private void startClock() {
        countDownTimer.start();
    }


    @Override
    protected SplashBinding getViewBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so onFinish cannot navigate after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        setStatusBarPlaceVisible(false);
        // A splash that is not the root of its task closes at once, so the routing logic runs only
        // when this activity starts its own task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        showDialog();
    }
}
