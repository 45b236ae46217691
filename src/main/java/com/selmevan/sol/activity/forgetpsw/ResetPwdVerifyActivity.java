/*
 * Middle screen of password recovery: it shows where the code was sent and starts a 60-second
 * countdown that locks the resend button. Once VerificationCodeInput reports completion, it sends
 * the entered code with the phone number to checkPhoneExist. When the reply is successful and its
 * data says the number exists, the phone and code go on to ResetNewPwdActivity as "phone" and
 * "verify_code" while this screen finishes. isCanSendMessage gates resending; only a finished
 * countdown or a failed resend request sets it true.
 */
package com.selmevan.sol.activity.forgetpsw;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.ForgetCheckCodeBean;
import com.selmevan.sol.databinding.ActivityResetPwdVerifyBinding;
import com.selmevan.sol.view.TitleBar;
import com.selmevan.sol.view.VerificationCodeInput;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdVerifyActivity extends BaseActivity<ActivityResetPwdVerifyBinding> {

    /**
     * Starts false and is cleared again by each startCountDown.
     */
    private boolean isCanSendMessage = false;
    private String phoneNum;
    /**
     * Held so onDestroy can cancel the running countdown.
     */
    private CountDownTimer timer;

    @Override
    protected ActivityResetPwdVerifyBinding getViewBinding() {
        return ActivityResetPwdVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Expects the "phone" extra put by ForgetPswActivity; without a start Bundle this line
        // throws.
        phoneNum = getIntent().getExtras().getString("phone");
        binding.phoneNumTip.setText(String.format("验证码已发送到 +86 %s", phoneNum));
        // The code was already requested by the previous screen, so the wait starts at once.
        startCountDown();
    }

    @Override
    public void initListener() {
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_back == id) {
                    finish();
                }
            }
        });


        binding.verifyCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                checkCode(content);
            }
        });

        binding.resendBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Ignores taps until the countdown ends or a resend request fails.
                if (!isCanSendMessage) {
                    return;
                }
                sendVerify();
            }
        });
    }

    /**
     * 重新发送验证码
     */
    private void sendVerify() {
        getMessage();
    }

    /**
     * 发送验证码
     */
    private void getMessage(){
        Map<String, Object> reqBody = new HashMap<>();
        reqBody.put("phone", phoneNum);
        doGet("ldw-app/v1/userModify/sendMessage", reqBody, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {

                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    // A successful resend restarts the 60-second lock.
                    startCountDown();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(BaseResultBean result) {
                // A failed request reopens resending at once, as no new countdown was started.
                isCanSendMessage = true;
                super.onFailed(result);
            }
        });
    }

    /**
     * 修改密码的时候 验证手机号码
     */
    private void checkCode(String code){
        Map<String, Object> reqBody = new HashMap<>();
        reqBody.put("phone", phoneNum);
        reqBody.put("verifyCode", code);
        doGet("ldw-app/v1/userModify/checkPhoneExist", reqBody, false, new SimpleHttpListener<ForgetCheckCodeBean>() {
            @Override
            public void onSucceed(ForgetCheckCodeBean result) {
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    // A successful reply whose data is missing or not existing stays on this
                    // screen with the server's message.
                    if (result.getData() != null && result.getData().isExsits()){
                        Bundle bundle = new Bundle();
                        bundle.putString("phone",phoneNum);
                        // The next screen sends this code again with the new password.
                        bundle.putString("verify_code",code);
                        gotoActivityAndFinish(ResetNewPwdActivity.class,bundle);
                    }else {
                        showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(ForgetCheckCodeBean result) {
                super.onFailed(result);
            }
        });
    }
    private void startCountDown() {
        isCanSendMessage = false;
        // 60000 ms in total at 1000 ms steps; the label uses integer division, so 45600 ms left
        // reads "45".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                binding.resendBtn.setText(millisUntilFinished / 1000 + " 秒后可重新获取验证码");
                binding.resendBtn.setTextColor(Color.parseColor("#888888"));
                // Disabling the button and making it unclickable on each tick keeps it locked for
                // the whole wait.
                binding.resendBtn.setEnabled(false);
                binding.resendBtn.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.resendBtn.setText("重新获取");
                binding.resendBtn.setTextColor(Color.parseColor("#3D8DFD"));
                binding.resendBtn.setEnabled(true);
                binding.resendBtn.setClickable(true);
                // Only here does the countdown let the resend click handler through.
                isCanSendMessage = true;
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from touching the views after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
