/*
 * Finishes registration for the phone passed in the intent extra "phone", where the user enters a
 * name, a password and an optional referrer. The shared text watcher toggles each clear icon and
 * calls enableButton, which allows submit only for a non-empty name and a password of at least 8
 * characters. On submit the password is RSA-encrypted with HttpUrlConfig.PKEY_BASE64_NEW and
 * posted with the phone, name and referrer. A successful result stores both tokens and opens the
 * success screen above the main screen.
 */
package com.selmevan.sol.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.LogInResultBean;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.ActivityRegisterBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterCommitActivity extends BaseActivity<ActivityRegisterBinding> {
    /**
     * Kept in step with loginBtn by enableButton; the click handler checks it before commit.
     */
    private boolean isCanCommit = false;
    /**
     * Read once in initView and sent as the registration phone; it is not editable on this screen.
     */
    private String phoneNum;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        phoneNum = getIntent().getExtras().getString("phone");
    }

    @Override
    public void initListener() {
        binding.account.addTextChangedListener(tw);
        binding.edPsw.addTextChangedListener(tw);
        // The referrer field drives the watcher only for its clear icon; enableButton ignores it.
        binding.edTvReferenceMan.addTextChangedListener(tw);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int buttonId) {
                // Only the back button id is handled; any other id does nothing.
                if (R.id.iv_back == buttonId) {
                    finish();
                }
            }
        });
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanCommit) return;
                commit();
            }
        });
        binding.clearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.account.setText("");
            }
        });
        binding.clearPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.edPsw.setText("");
            }
        });
        binding.clearTvReferenceMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.edTvReferenceMan.setText("");
            }
        });
    }

    private void commit() {
        commitNet();
    }

    private void commitNet() {
        String encryptedPassword = null;
        // If encryption throws, the user gets a toast and no request is sent.
        try {
            encryptedPassword = CheckUtils.encryptPasswordRsa2(binding.edPsw.getText().toString(), HttpUrlConfig.PKEY_BASE64_NEW);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ayx", "loginAction error: " + e.getMessage());
            showToast("密码加密失败!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("realName", binding.account.getText().toString());
        map.put("password", encryptedPassword);
        // The referrer is sent as typed, which is an empty string when left blank.
        map.put("referrer", binding.edTvReferenceMan.getText().toString());
        doPost("ldw-auth/v1/oauth/regist", map, new SimpleHttpListener<LogInResultBean>() {

            @Override
            public void onSucceed(LogInResultBean result) {
                // isSuccess decides the branch; a failure shows the server message and keeps the
                // form for another attempt.
                if (result.isSuccess()) {
                    MMKVUtil.putString(HttpUtil.TOKEN, result.getData().getAccessToken());
                    MMKVUtil.putString("refreshToken", result.getData().getRefreshToken());
                    // Main is started first and the success screen second, so the success screen
                    // sits on top. Because this screen finishes, going back from the success
                    // screen lands on main.
                    gotoActivity(MainActivity.class);// 放main页面下面
                    gotoActivityAndFinish(RegisterSuccessActivity.class);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }


    TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (binding.account.getText().length() > 0) {
                binding.clearAccount.setVisibility(View.VISIBLE);
            } else {
                binding.clearAccount.setVisibility(View.INVISIBLE);
            }
            if (binding.edPsw.getText().length() > 0) {
                binding.clearPsw.setVisibility(View.VISIBLE);
            } else {
                binding.clearPsw.setVisibility(View.INVISIBLE);
            }
            if (binding.edTvReferenceMan.getText().length() > 0) {
                binding.clearTvReferenceMan.setVisibility(View.VISIBLE);
            } else {
                binding.clearTvReferenceMan.setVisibility(View.INVISIBLE);
            }
            enableButton();
        }
    };


    private void enableButton() {
        // A name "A" with the password "abc12345" (8 chars) enables the button, while "abc1234" (7
        // chars) disables it. The referrer is not checked.
        if (binding.account.getText().length() > 0 && binding.edPsw.getText().length() >= 8) {
            binding.loginBtn.setBackgroundResource(R.drawable.selector_blue_btn);
            binding.loginBtn.setEnabled(true);
            isCanCommit = true;
        } else {
            binding.loginBtn.setBackgroundResource(R.drawable.blue_btn_bg_pressed);
            binding.loginBtn.setEnabled(false);
            isCanCommit = false;
        }
    }
}
