/*
 * Signs a user in with a phone number and an SMS code. The phone field is prefilled from the last
 * successful login. The send button requests a code and starts a 60-second countdown. The login
 * button posts the phone and code, and on a "200" result it stores the tokens and opens the main
 * screen. The text watcher and the agreement checkbox both call enableButton, which keeps
 * isCanCommit and the button state in step with whether both fields hold text. A LoginEvent from
 * the event bus closes the screen.
 */
package com.selmevan.sol.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.LogInResultBean;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.databinding.ActivityLoginVerificationBinding;
import com.selmevan.sol.eventbus.LoginEvent;
import com.selmevan.sol.util.CheckUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginVerificationActivity extends BaseActivity<ActivityLoginVerificationBinding> {
    /**
     * Set on the first valid tap of the send button and kept true through the request and the
     * countdown. Only a failed request or the timer's onFinish clears it, and while it is true
     * taps on the send button do nothing.
     */
    boolean sending=false;
    /**
     * Mirrors the enabled state of loginBtn; only enableButton writes it, and loginAction reads it
     * as its first guard.
     */
    private boolean isCanCommit = false;
    /**
     * Created for each successful code request and kept so that onDestroy can cancel it; it stays
     * null if no code was ever sent.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected ActivityLoginVerificationBinding getViewBinding() {
        return ActivityLoginVerificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the box shows the stored agreement value whenever the screen
        // returns to the foreground.
        if(MMKVUtil.getBoolean("is_check_agreement",false)){
            binding.loginCheckbox.setChecked(true);
        }else {
            binding.loginCheckbox.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Registration is what lets onEventMsg receive LoginEvent.
        registerEventBus();
        binding.clearAccount.setVisibility(View.INVISIBLE);
        binding.clearPassword.setVisibility(View.INVISIBLE);
        // Both fields share one watcher, so an edit in either one re-checks both clear icons and
        // the button.
        binding.account.addTextChangedListener(tw);
        binding.password.addTextChangedListener(tw);
        // The watcher is attached above, so this setText already shows the clear icon and updates
        // the button for the stored phone.
        if(!TextUtils.isEmpty(MMKVUtil.getString("login_phone"))){
            binding.account.setText(MMKVUtil.getString("login_phone"));
        }
        binding.account.setInputType(InputType.TYPE_CLASS_PHONE);
        // The code field also uses the phone input type, so the keyboard offers digits.
        binding.password.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void initListener() {
        binding.loginBtn.setOnClickListener(this::loginAction);
        binding.clearAccount.setOnClickListener(this::clearAccountClick);
        binding.clearPassword.setOnClickListener(this::clearPasswordClick);
        binding.verifyLogin.setOnClickListener(this::verifyLoginClick);
        binding.tvFreeRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RegisterPhoneActivity.class);
            }
        });
        binding.tvPrivacyRule.setOnClickListener(v->{
            LdwH5Activity.actionStart(this, H5Pages.PRIVACY,"用户隐私协议");
        });
        binding.tvUserRule.setOnClickListener(v->{
            LdwH5Activity.actionStart(this, H5Pages.USER_SERVICE_PROTOCOL,"粮达网用户协议");
        });
        binding.tvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sending)return;
                if(TextUtils.isEmpty(binding.account.getText())){
                    showToast("请输入手机号码");
                    return;
                }
                if(!CheckUtils.isChinaPhoneLegal(binding.account.getText().toString())){
                    showToast("请输入正确手机号码");
                    return;
                }
                // Set before the request goes out, so a fast second tap cannot start a parallel
                // request.
                sending=true;
                getVerifyCode();
            }
        });
        binding.verifyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivityAndFinish(LoginPwdActivity.class);
            }
        });
        binding.loginCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored value is what onResume restores later; enableButton is re-run here,
                // but its result depends only on the two text fields.
                if(binding.loginCheckbox.isChecked()){
                    MMKVUtil.putBoolean("is_check_agreement",true);
                }else{
                    MMKVUtil.putBoolean("is_check_agreement",false);
                }
                enableButton();
            }
        });
    }


    /**
     * Sends the typed phone as a GET parameter. On success the countdown starts. On failure
     * sending is cleared so the user can tap again.
     */
    private void getVerifyCode(){
        Map<String, Object> map = new HashMap<>();
        map.put("phone",binding.account.getText().toString());

        doGet("ldw-auth/v1/oauth/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                startCount();
            }

            @Override
            public void onFailed(BaseResultBean result) {
                sending=false;
            }
        });
    }

    private void clearAccountClick(View v){
        binding.account.setText("");
    }


    /**
     * Runs on the main thread; any non-null LoginEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(LoginEvent msg) {
        if (msg != null) {
            finish();
        }
    }


    /**
     * Checks run in this order: button enabled, phone not empty, code not empty, agreement
     * checked. Only then is grant_type "sms_code" posted with the phone and code. Only the success
     * callback is handled, and it passes the result to doNetLoginNext.
     */
    private void loginAction(View view){
        if (!isCanCommit) return;
        String account = binding.account.getText().toString();
        String password = binding.password.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入验证码");
            return;
        }
        if (!binding.loginCheckbox.isChecked()) {
            showToast("请先勾选同意《粮达网用户协议》《隐私政策》");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("grant_type","sms_code");
        map.put("phone", account);
        map.put("verifyCode", password);
        HttpClient.logInpost("ldw-auth/v1/oauth/login", map, new SimpleHttpListener<LogInResultBean>() {
            @Override
            public void onSucceed(LogInResultBean result) {
                doNetLoginNext(result, account);
            }
        });


    }
    /**
     * The phone is saved only after code "200" with non-null data, so the prefill in initView
     * always holds the last phone that signed in.
     */
    private void doNetLoginNext(LogInResultBean result, String account){
        // A success response without data is dropped without any message.
        if (result == null){
            return;
        }
        // Any code other than "200", for example "E00101005", is routed to showEtip.
        if (!TextUtils.equals("200", result.getCode())){
            showEtip(result.getCode(), result);
            return;
        }
        if (result.getData() == null){
            return;
        }
        MMKVUtil.putString("login_phone", account);
        showImageToast("登录成功", R.mipmap.ico_success);
        // Both tokens are written before the navigation below, so the main screen starts with them
        // already stored.
        MMKVUtil.putString(HttpUtil.TOKEN, result.getData().getAccessToken());
        MMKVUtil.putString("refreshToken", result.getData().getRefreshToken());

        gotoActivityAndFinish(MainActivity.class);

    }

    /**
     * Maps the server error code to the UI. E00101005, E00101006 and E00201005 open showNetDialog
     * with their own titles. E00101004 opens showNetFixPswDialog. Every other code, including
     * E00201001, E00201002 and E00201004, shows the server message as a toast.
     */
    private void showEtip(String code, LogInResultBean result){
        switch (code){
            case "E00101005" : {
                showNetDialog("密码已被重置", result.getMsg());
            }
            break;
            case "E00101004" : {
                showNetFixPswDialog("异常登录提醒", result.getMsg());
            }
            break;
            case "E00101006" : {
                showNetDialog("登录已过期", result.getMsg());
            }
            break;
            case "E00201001":
            case "E00201002": {
                showToast(result.getMsg());
            }
            break;
            case "E00201004":
            {
                showToast(result.getMsg());
            }
            break;
            case "E00201005": {
                showNetDialog("账号已被冻结", result.getMsg());
            }
            break;
            default: {
                showToast(result.getMsg());
            }
            break;
        }
    }
    private void verifyLoginClick(View v){
        gotoActivityAndFinish(LoginPwdActivity.class);
    }

    private void clearPasswordClick(View v){
        binding.password.setText("");
    }
    /**
     * 开始倒计时
     */
    public void startCount() {
        // Ticks every 1000 ms for 60 s. Integer division drops the fraction, so 59,400 ms left
        // shows "59s". onFinish restores the label and clears sending.
        sending=true;
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvVerificationCode.setText(millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                binding.tvVerificationCode.setText("发送验证码");
                sending=false;
            }
        }.start();
    }

    /**
     * One watcher instance is shared by both fields, so it reads both fields whichever one
     * changed.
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
            // INVISIBLE rather than GONE keeps each clear icon's space in the layout while the
            // field is empty.
            if (binding.account.getText().length() > 0) {
                binding.clearAccount.setVisibility(View.VISIBLE);
            } else {
                binding.clearAccount.setVisibility(View.INVISIBLE);
            }
            if (binding.password.getText().length() > 0) {
                binding.clearPassword.setVisibility(View.VISIBLE);
            } else {
                binding.clearPassword.setVisibility(View.INVISIBLE);
            }
            enableButton();
        }
    };
    /**
     * Only emptiness is tested here. A phone "13800000000" with an empty code leaves the button
     * disabled. The phone format is checked only when a code is requested.
     */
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
}
