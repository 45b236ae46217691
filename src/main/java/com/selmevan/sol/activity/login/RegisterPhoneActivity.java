/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, types
 * that code and agrees to the terms before moving on. Text changes in both fields drive the clear
 * icons and the submit button state. The sending flag and a 60-second CountDownTimer stop the code
 * button from re-sending until the countdown ends, the request fails, or a field is cleared.
 * Submitting checks the agreement box, then the phone format, then asks the server to verify phone
 * and code; only a success response opens RegisterCommitActivity with the phone number and closes
 * this screen.
 */
package com.selmevan.sol.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.databinding.ActivityRegisterPhoneBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterPhoneActivity extends BaseActivity<ActivityRegisterPhoneBinding> {

    private boolean isCanCommit = false;
    /**
     * True from the moment a code request starts until it fails, is rejected, the countdown
     * finishes or either field is cleared; while true, taps on the code button are ignored.
     */
    private boolean sending = false;
    /**
     * Null until the first successful code request; stopCount sets it back to null.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected ActivityRegisterPhoneBinding getViewBinding() {
        return ActivityRegisterPhoneBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        binding.titleBar.setBackImage(R.mipmap.close_dark);
    }

    @Override
    public void initListener() {
        // Both clear icons start hidden; the shared textWatcher shows each one once its field has
        // text.
        binding.clearAccount.setVisibility(View.INVISIBLE);
        binding.clearPassword.setVisibility(View.INVISIBLE);
        binding.account.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);
        setRule();

        binding.loginBtn.setOnClickListener(this::loginAction);
        binding.clearAccount.setOnClickListener(this::clearAccountClick);
        binding.clearPassword.setOnClickListener(this::clearPasswordClick);
        // Only the back icon's id closes the screen; other title bar ids are ignored.
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_back == id) {
                    RegisterPhoneActivity.this.finish();
                }
            }
        });
        binding.tvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sending) return;//发送过不再发送

                if (TextUtils.isEmpty(binding.account.getText())) {
                    showToast("请输入手机号码");
                    return;
                }
                // The format is checked here as well as on submit, so an empty or malformed number
                // never triggers a code request.
                if (!CheckUtils.isChinaPhoneLegal(binding.account.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Set before the request goes out so a second tap during the network call is also
                // ignored; getVerifyCode clears it again on any failure.
                sending = true;
                getVerifyCode();

            }
        });
        // Both fields get the phone keypad; the second field holds the SMS code rather than a
        // password, since checkPhone sends it as verifyCode.
        binding.account.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.password.setInputType(InputType.TYPE_CLASS_PHONE);

        binding.loginCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.loginCheckbox.isChecked()) {
                    // The agreement choice is saved under is_check_agreement on every toggle, so
                    // the stored value follows the box's latest state.
                    MMKVUtil.putBoolean("is_check_agreement", true);
                } else {
                    MMKVUtil.putBoolean("is_check_agreement", false);
                }
                enableButton();
            }
        });

    }


    private void loginAction(View view) {
        // The submit button is enabled by field content alone, so agreement is enforced here at
        // tap time with a toast.
        if (!binding.loginCheckbox.isChecked()) {
            showToast("请先勾选同意《粮达网用户协议》《隐私政策》");
            return;
        }
        checkPhone();
    }

    private void clearAccountClick(View view) {
        binding.account.setText("");
        // Clearing either field cancels any running countdown and resets sending, so a new code
        // can be requested straight away.
        stopCount();
        sending = false;
    }

    private void verifyLoginClick(View view) {
        gotoActivityAndFinish(LoginPwdActivity.class);
    }


    private void clearPasswordClick(View view) {
        binding.password.setText("");
        stopCount();
        sending = false;
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", binding.account.getText().toString());
        // Only a success result starts the countdown; a rejected result shows the server message,
        // and a request failure quietly allows sending again.
        doGet("ldw-auth/v1/oauth/regist/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    startCount();
                } else {
                    sending = false;
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(BaseResultBean result) {
                sending = false;
            }
        });
    }

    /**
     * 检查号码
     */
    private void checkPhone() {
        // The submit button only requires both fields to be non-empty, so the phone format is
        // checked again before calling the server; the code itself is left for the server to
        // judge.
        if (!CheckUtils.isChinaPhoneLegal(binding.account.getText().toString())) {
            showToast("请输入正确的手机号码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", binding.account.getText().toString());
        map.put("verifyCode", binding.password.getText().toString());

        doGet("ldw-auth/v1/oauth/regist/checkPhone", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    // Only the phone number is passed on, under the key phone; the verified code
                    // is not forwarded.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", binding.account.getText().toString());
                    gotoActivityAndFinish(RegisterCommitActivity.class, bundle);
                } else {
                    showToast(result.getMsg());
                }
            }
        });

    }

    /**
     * Both fields share this watcher. Whichever field changed, it re-evaluates both clear icons
     * and the button, so those views stay in step with both fields.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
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
            } else {
                binding.clearPassword.setVisibility(View.INVISIBLE);
            }

            enableButton();
        }

    };

    /**
     * Any earlier timer is cancelled first, so two countdowns never write to the label at once.
     */
    public void startCount() {
        sending = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Sixty seconds with one-second ticks; the label shows whole seconds by integer division,
        // so 45300 ms left shows as 45s.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvVerificationCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.tvVerificationCode.setText("发送验证码");
                // Reaching zero frees the button for another request.
                sending = false;
            }
        }.start();
    }

    /**
     * Unlike startCount, this resets the label immediately and leaves sending alone; callers reset
     * that themselves.
     */
    private void stopCount() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.tvVerificationCode.setText("发送验证码");
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so a pending tick cannot write to the label of a
        // destroyed screen.
        stopCount();
        super.onDestroy();
    }


    /**
     * The button is enabled only when both the phone and code fields have at least one character;
     * the agreement box is not considered here.
     */
    private void enableButton() {
        if (binding.account.getText().length() > 0 &&
                binding.password.getText().length() > 0) {
            binding.loginBtn.setBackgroundResource(R.drawable.selector_blue_btn);
            binding.loginBtn.setEnabled(true);
            isCanCommit = true;
        } else {
            binding.loginBtn.setBackgroundResource(R.drawable.blue_btn_bg_pressed);
            binding.loginBtn.setEnabled(false);
            isCanCommit = false;
        }
    }

    private void setRule() {
        // Span ranges are char indexes into this 24-character text. The first bracketed title
        // covers indexes 7 to 15, so its span ends at 16, and the second covers 18 to 23, ending
        // at 24. Any edit to the string means moving both ranges.
        SpannableString spanSt = new SpannableString("注册代表您同意《粮达网用户协议》以及《隐私政策》");
        //需要跳转的浏览器地址
        spanSt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(RegisterPhoneActivity.this, H5Pages.USER_SERVICE_PROTOCOL, "粮达网用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#47A4E9"));
                ds.setUnderlineText(false);//设置隐去下划线
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //需要跳转的浏览器地址
        spanSt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(RegisterPhoneActivity.this, H5Pages.PRIVACY, "用户隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#47A4E9"));
                ds.setUnderlineText(false);//设置隐去下划线
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight keeps a tapped link from flashing a background;
        // LinkMovementMethod is what lets the ClickableSpans receive taps at all.
        binding.tvUserRule.setHighlightColor(Color.parseColor("#00000000"));
        binding.tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserRule.setText(spanSt);
    }
}
