/*
 * First screen of password recovery: the user types a phone number, which is checked and sent to
 * the sendMessage endpoint, and on a successful reply the number is passed as the "phone" extra to
 * ResetPwdVerifyActivity while this screen finishes. A text watcher on the field keeps the clear
 * icon and the submit button in step with whether the field is empty. isCanCommit records that
 * same state for the click handler.
 */
package com.selmevan.sol.activity.forgetpsw;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityForgetPswBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class ForgetPswActivity extends BaseActivity<ActivityForgetPswBinding> {

    /**
     * Mirrors whether the submit button is enabled; only enableButton sets it.
     */
    private boolean isCanCommit = false;

    @Override
    protected ActivityForgetPswBinding getViewBinding() {
        return ActivityForgetPswBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // tw is a field initializer, so it already exists when this runs.
        binding.account.addTextChangedListener(tw);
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

        binding.loginBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Ignores clicks while the field is empty, matching the disabled look set by
                // enableButton.
                if (!isCanCommit) {
                    return;
                }
                if (TextUtils.isEmpty(binding.account.getText().toString())) {
                    showToast("手机号码不能为空");
                    return;
                }
                if (!CheckUtils.isChinaPhoneLegal(binding.account.getText().toString())) {
                    showToast("请输入正确手机号码");
                    return;
                }

                // Reached only for a non-empty number that CheckUtils.isChinaPhoneLegal accepts.
                getMessage();
            }
        });

        binding.clearAccount.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides this icon and disables the submit
                // button.
                binding.account.setText("");
            }
        });
    }

    private void getMessage(){
        Map<String, Object> reqBody = new HashMap<>();
        reqBody.put("phone", binding.account.getText().toString());
        doGet("ldw-app/v1/userModify/sendMessage", reqBody, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {

                // A null body is reported as a data error rather than read.
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    Bundle bundle = new Bundle();
                    // Reads the field again when the reply arrives; the next screen reads this
                    // value under the same "phone" key.
                    bundle.putString("phone",binding.account.getText().toString());
                    gotoActivityAndFinish(ResetPwdVerifyActivity.class,bundle);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Keeps the button's background, enabled state and isCanCommit together: any text enables,
     * empty text disables.
     */
    private void enableButton() {
        if (binding.account.getText().length() > 0) {
            binding.loginBtn.setBackgroundResource(R.drawable.selector_blue_btn);
            binding.loginBtn.setEnabled(true);
            isCanCommit = true;
        } else {
            binding.loginBtn.setBackgroundResource(R.drawable.blue_btn_bg_pressed);
            binding.loginBtn.setEnabled(false);
            isCanCommit = false;
        }
    }

    TextWatcher tw = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (binding.account.getText().length() > 0) {
                binding.clearAccount.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout.
                binding.clearAccount.setVisibility(View.INVISIBLE);
            }
            enableButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };
}
