/*
 * Confirms a finished registration. As soon as its views are set up it posts a LoginEvent on the
 * default EventBus so subscribers can react to the new session. The title bar's back icon closes
 * it, and the button opens SelectCertActivity while leaving this screen on the back stack.
 */
package com.selmevan.sol.activity.login;

import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityRegisterSuccessBinding;
import com.selmevan.sol.eventbus.LoginEvent;
import com.selmevan.sol.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity<ActivityRegisterSuccessBinding> {

    @Override
    protected ActivityRegisterSuccessBinding getViewBinding() {
        return ActivityRegisterSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_back == id) {
                    RegisterSuccessActivity.this.finish();
                }
            }
        });
        // Posted once per initView call, before the user taps anything.
        EventBus.getDefault().post(new LoginEvent());
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SelectCertActivity.class);
            }
        });
    }
}
