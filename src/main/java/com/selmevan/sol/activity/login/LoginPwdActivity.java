/*
 * Runs the account-and-password login screen. A shared text watcher and the agreement checkbox
 * both decide, through enableButton, whether the login button is enabled and whether the
 * isCanCommit flag is set; that flag is also the first check on submit. On submit, loginAction
 * validates the input, encrypts the password and calls loginNet, after a slide-verification dialog
 * when needCheckHuman is set. The response goes to doNetLoginNext: success stores the account and
 * tokens in MMKV and opens the main screen, and an error goes to showEtip, which picks a dialog,
 * inline tip or toast by error code and can switch on the slide check for the next attempt. Any
 * LoginEvent posted on the bus finishes this screen.
 */
package com.selmevan.sol.activity.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.forgetpsw.ForgetPswActivity;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.LogInResultBean;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.ActivityLoginBinding;
import com.selmevan.sol.eventbus.LoginEvent;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPwdActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Mirrors the button's enabled state; loginAction returns early while it is false.
     */
    private boolean isCanCommit = false;
    /**
     * Set by showEtip from the server's error count and read by loginAction on the next submit; it
     * stays as it was when a response carries no count.
     */
    private boolean needCheckHuman = false;

    /**
     * Shared by the account and password fields, so an edit to either one re-checks both clear
     * buttons and the login button.
     */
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
            if (binding.password.getText().length() > 0) {
                binding.clearPassword.setVisibility(View.VISIBLE);
                if (binding.password.getText().length() > 16) {
                    showToast("密码长度超过限制");
                    // Pasting 20 characters shows the toast and keeps the first 16; setText fires
                    // this watcher again, now with length 16, so the truncation does not repeat.
                    binding.password.setText(binding.password.getText().subSequence(0, 16));
                }
            } else {
                binding.clearPassword.setVisibility(View.INVISIBLE);
            }
            enableButton();
        }
    };

    /**
     * 修改密码的可见和不可见的状态
     */
    private void showhidepasswordClick(View view) {
        // Toggles between the visible and the hidden password input types. Any type other than
        // the visible one is treated as hidden, so the first tap shows the password.
        if (binding.password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            binding.showhidepassword.setImageResource(R.mipmap.login_eyes_close);
            binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            binding.showhidepassword.setImageResource(R.mipmap.ico_eye2);
            binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }


    private void clearAccountClick(View view) {
        binding.account.setText("");
    }

    private void clearPasswordClick(View view) {
        binding.password.setText("");
    }

    //短信验证
    private void verifyLoginClick(View view) {
        gotoActivityAndFinish(LoginVerificationActivity.class);
    }

    //忘记密码
    private void frogetPwdClick(View view) {
        gotoActivity(ForgetPswActivity.class);
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the agreement checkbox from MMKV each time the screen resumes; setChecked fires
        // the change listener when the state changes, which stores the same value and re-evaluates
        // the button.
        if (MMKVUtil.getBoolean("is_check_agreement", false)) {
            binding.loginCheckbox.setChecked(true);
        } else {
            binding.loginCheckbox.setChecked(false);
        }

    }

    @Override
    public void initView() {
        // Registers for the bus so that onEventMsg can receive LoginEvent.
        registerEventBus();
        DeviceUtil.initDeviceInfo();
        binding.clearAccount.setVisibility(View.INVISIBLE);
        binding.clearPassword.setVisibility(View.INVISIBLE);
        binding.account.addTextChangedListener(tw);
        binding.password.addTextChangedListener(tw);
        if (!TextUtils.isEmpty(MMKVUtil.getString("login_account"))) {
            // Prefills the last successful account; this fires the text watcher, so the account
            // clear button becomes visible.
            binding.account.setText(MMKVUtil.getString("login_account"));
        }
        binding.loginBtn.setOnClickListener(v -> loginAction(v));
        binding.clearAccount.setOnClickListener(v -> clearAccountClick(v));
        binding.clearPassword.setOnClickListener(v -> clearPasswordClick(v));
        binding.frogetPwd.setOnClickListener(v -> frogetPwdClick(v));
        binding.verifyLogin.setOnClickListener(v -> verifyLoginClick(v));
        binding.showhidepassword.setOnClickListener(v -> showhidepasswordClick(v));

        //注册
        binding.tvFreeRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RegisterPhoneActivity.class);
            }
        });

        binding.tvPrivacyRule.setOnClickListener(v -> LdwH5Activity.actionStart(this, H5Pages.PRIVACY, "用户隐私协议"));
        binding.tvUserRule.setOnClickListener(v -> LdwH5Activity.actionStart(this, H5Pages.USER_SERVICE_PROTOCOL, "汇禾通用户协议"));
        //复选按钮
        binding.loginCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.loginCheckbox.isChecked()) {
                    MMKVUtil.putBoolean("is_check_agreement", true);
                } else {
                    MMKVUtil.putBoolean("is_check_agreement", false);
                }
                enableButton();
            }
        });


        init();
    }


    /**
     * Any non-null LoginEvent closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(LoginEvent msg) {
        if (msg != null) {
            finish();
        }
    }


    private void enableButton() {
        if (binding.account.getText().length() > 0 && binding.password.getText().length() > 0) {
            binding.loginBtn.setBackgroundResource(R.drawable.selector_blue_btn);
            binding.loginBtn.setEnabled(true);
            isCanCommit = true;
        } else {
            binding.loginBtn.setBackgroundResource(R.drawable.blue_btn_bg_pressed);
            binding.loginBtn.setEnabled(false);
            isCanCommit = false;
        }
    }


    private void init() {
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    private void loginAction(View view) {
        // Only the non-empty check in enableButton sets this flag, so the button must first have
        // been enabled by input.
        if (!isCanCommit) {
            return;
        }
        String account = binding.account.getText().toString();
        String psw = binding.password.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入密码");
            return;
        }
        // Login needs the agreement box to be ticked even when both fields are filled.
        if (!binding.loginCheckbox.isChecked()) {
            showToast("请先勾选同意《汇禾通用户协议》《隐私政策》");
            return;
        }

        String finalEncodedPsw;
        try {
            // Only the encrypted password is sent; if encryption throws, the attempt stops with a
            // toast and no request is made.
            finalEncodedPsw = CheckUtils.encryptPasswordRsa2(psw, HttpUrlConfig.PKEY_BASE64_NEW);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("密码加密失败!");
            return;
        }

        if (needCheckHuman) {
            // After repeated failures, the request is sent only from the dialog's success
            // callback; the account and encrypted password are captured as they were at submit
            // time.
            SlideVerificationDialog dialog = SlideVerificationDialog.create(this);
            dialog.setOnSuccessListener(new SlideVerificationDialog.OnSuccessListener() {
                @Override
                public void onSuccess() {
                    loginNet(account, finalEncodedPsw);
                }
            });
            dialog.show();
        } else {
            loginNet(account, finalEncodedPsw);
        }

    }

    private void loginNet(final String account, final String encodedPsw) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("grant_type", "password");
        requestParams.put("username", account);
        requestParams.put("password", encodedPsw);

        // The request is built as an OAuth-style password grant with the account and the encrypted
        // password.
        HttpClient.logInpost("ldw-auth/v1/oauth/login", requestParams,
                new SimpleHttpListener<LogInResultBean>() {
                    @Override
                    public void onSucceed(LogInResultBean result) {
                        doNetLoginNext(result, account);
                    }
                });
    }

    private void doNetLoginNext(LogInResultBean result,String account) {
        // A null result does nothing. An error code that arrives without data still shows its
        // message.
        if (result != null) {
            // Success needs code "200" and non-null data; code "200" with null data goes to
            // showEtip like any error.
            if (TextUtils.equals("200", result.getCode()) && result.getData() != null) {
                binding.tvReturnTip.setVisibility(View.GONE);
                //保存账号
                MMKVUtil.putString("login_account", account);
                showImageToast("登录成功", R.mipmap.ico_success);
                MMKVUtil.putString(HttpUtil.TOKEN, result.getData().getAccessToken());
                MMKVUtil.putString("refreshToken", result.getData().getRefreshToken());

                // Tokens are stored before the main screen opens and this screen finishes.
                gotoActivityAndFinish(MainActivity.class);
            } else {
                showEtip(result.getCode(), result);
            }
        }
    }


    private void showEtip(String code, LogInResultBean result) {
        // The inline tip is hidden first, so only the credential-error branch leaves it visible.
        binding.tvReturnTip.setVisibility(View.GONE);
        switch (code) {
            case "E00101004": //异常登录
                showNetFixPswDialog("异常登录提醒", result.getMsg());
                break;
            case "E00101005": //密码已被重置
                showNetDialog("密码已被重置", result.getMsg());
                break;
            case "E00101006": //登录已过期
                showNetDialog("登录已过期", result.getMsg());
                break;
            case "E00201001":
            case "E00201002":
            case "E00201004":
                // 错误次数达到3次后登录前需滑动验证
                if (result.getData() != null && !TextUtils.isEmpty(result.getData().getErrorCnt())) {
                    // Example: an error count of "3" or more turns the slide check on for the next
                    // submit, "2" turns it off, and a missing count leaves it unchanged.
                    if (Integer.parseInt(result.getData().getErrorCnt()) >= 3) {
                        needCheckHuman = true;
                    } else {
                        needCheckHuman = false;
                    }
                }
                binding.tvReturnTip.setText(result.getMsg());
                binding.tvReturnTip.setVisibility(View.VISIBLE);
                break;
            case "E00201005": //账号已被冻结
                showNetDialog("账号已被冻结", result.getMsg());
                break;
            default:
                // Any unlisted code falls back to a toast of the server message.
                showToast(result.getMsg());
        }
    }

    @Override
    public void initListener() {
        // A view keeps only its last click listener; these open the same agreement pages that
        // initView also binds.
        binding.tvPrivacyRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LdwH5Activity.actionStart(LoginPwdActivity.this, H5Pages.PRIVACY, "用户隐私协议");
            }
        });

        binding.tvUserRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LdwH5Activity.actionStart(LoginPwdActivity.this, H5Pages.USER_SERVICE_PROTOCOL, "汇禾通用户协议");
            }
        });

    }

    @Override
    public void finish() {
        super.finish();

    }


}
