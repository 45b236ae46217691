/*
 * Runs the real-name verification form: loadData fills the name, ID and masked phone fields from
 * the server, and tapping the code button sends name, ID and the unmasked phone to request a
 * verification code. The request returns a flowId, and commitNet submits it together with the
 * typed code. On success it posts a UserInfoEvent, opens the success screen and closes. The shared
 * TextWatcher keeps the clear icons and the submit button in step with the field contents. The
 * flags sending and isCanCommit gate the two buttons.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.MyInfoWriteBackResult;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.databinding.ActivityWriteRealNameBinding;
import com.selmevan.sol.eventbus.UserInfoEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WriteRealNameActivity extends BaseActivity<ActivityWriteRealNameBinding> {
    /**
     * Mirrors the enabled state set by enableButton, so the submit handler only calls commitNet
     * while all four fields hold text.
     */
    private boolean isCanCommit;
    /**
     * True from the moment a code is requested until the request fails, the server rejects it, or
     * the 60 s countdown ends; while true, taps on the code button are ignored.
     */
    private boolean sending;
    /**
     * Set only from a successful code request; commitNet refuses to submit without it, because it
     * ties the typed code to that request.
     */
    private String flowId;
    /**
     * Unmasked number from the writeback call; etPhone only shows the masked form, so requests use
     * this field. It stays null until loadData succeeds, which makes the code button show the
     * empty-phone toast.
     */
    private String phone;
    /**
     * The running countdown, cancelled when the screen is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected ActivityWriteRealNameBinding getViewBinding() {
        return ActivityWriteRealNameBinding.inflate(getLayoutInflater());
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WriteRealNameActivity.class));
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("完善资料");
        binding.titleBar.setOnClick(v -> {
            switch (v) {
                case R.id.iv_back:
                    finish();
            }
        });
        // INVISIBLE keeps each icon's layout space; the watcher shows an icon once its field has
        // text.
        binding.clearCode.setVisibility(View.INVISIBLE);
        binding.clearName.setVisibility(View.INVISIBLE);
        binding.clearId.setVisibility(View.INVISIBLE);
        binding.clearPhone.setVisibility(View.INVISIBLE);

        //输入框变化监听置入
        binding.etName.addTextChangedListener(tw);
        binding.etId.addTextChangedListener(tw);
        binding.etPhone.addTextChangedListener(tw);
        binding.etVerifyCode.addTextChangedListener(tw);

        // The watcher is already attached, so the setText calls in loadData's callback also rerun
        // enableButton.
        loadData();
    }

    @Override
    public void initListener() {
        binding.clearName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etName.setText("");
            }
        });

        binding.clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etVerifyCode.setText("");
            }
        });

        binding.clearId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etId.setText("");
            }
        });

        binding.clearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etPhone.setText("");
            }
        });

        binding.tvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and ID are checked from the fields, but the phone is checked from the
                // stored raw number, not from etPhone.
                if (sending) return;
                if (TextUtils.isEmpty(binding.etName.getText())) {
                    showToast("姓名必须填写");
                    return;
                }
                if (TextUtils.isEmpty(binding.etId.getText())) {
                    showToast("身份证号码必须填写");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码为空");
                    return;
                }
                // Set before the network call so a second tap during the request cannot send a
                // duplicate.
                sending = true;
                getVerifyCode();
            }
        });

        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCanCommit) return;
                commitNet();
            }
        });

    }


    private void getVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", phone);
        map.put("name", binding.etName.getText().toString());
        map.put("licenseId", binding.etId.getText().toString());
        doPost("ldw-mer/v1/material/verificationECode", map, new SimpleHttpListener<SendSignAuthResult>() {
            @Override
            public void onSucceed(SendSignAuthResult response) {
                // A rejected response or missing data re-enables the button and shows the server
                // message. Otherwise the flowId is kept and the countdown begins, which keeps
                // sending true.
                if (!response.isSuccess() || response.getData() == null) {
                    sending = false;
                    showToast(response.getMsg());
                } else {
                    flowId = response.getData().getFlowId();
                    startCount();
                }
            }

            @Override
            public void onFailed(SendSignAuthResult response) {
                // A transport failure only clears the flag, so the user can tap again; no message
                // is shown here.
                sending = false;
            }

        });
    }

    /**
     * Counts 60000 ms in 1000 ms ticks. The label shows the remaining whole seconds, e.g. 59500 ms
     * / 1000 gives "59s". onFinish restores the label and clears sending.
     */
    public void startCount() {
        sending = true;
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvVerificationCode.setText(millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                binding.tvVerificationCode.setText("发送验证码");
                sending = false;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void commitNet() {
        // An enabled button is not enough: a successful code request must have supplied a flowId.
        if (TextUtils.isEmpty(flowId) || TextUtils.isEmpty(binding.etVerifyCode.getText())) {
            showToast("请获取验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("flowId", flowId);
        map.put("verificationCode", binding.etVerifyCode.getText().toString());
        doPost("ldw-mer/v1/material/checkCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean response) {
                if (response.isSuccess()) {
                    // The event carries "1" so subscribers can update user info before the success
                    // screen replaces this one.
                    EventBus.getDefault().post(new UserInfoEvent("1"));
                    CommentSuccessActivity.actionStart(WriteRealNameActivity.this, "success_type_one", "认证成功", "恭喜您已完成个人实名认证");
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }

    private void loadData() {
        doGet("ldw-mer/v1/material/writeback", null, new SimpleHttpListener<MyInfoWriteBackResult>() {
            @Override
            public void onSucceed(MyInfoWriteBackResult response) {
                if (response.isSuccess()) {
                    // Success with no data leaves the fields empty, so the button stays disabled.
                    if (response.getData() == null) return;
                    binding.etName.setText(response.getData().getRealName());
                    binding.etId.setText(response.getData().getLicenseId());
                    // The masked text is only for display; the real number goes into phone for
                    // later requests.
                    binding.etPhone.setText(StringUtil.getPhoneEncryption(response.getData().getPhoneNo()));
                    phone = response.getData().getPhoneNo();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


    /**
     * One watcher serves all four fields, so any edit recomputes the name, code and ID clear icons
     * and the submit state. The phone's clear icon is not touched here.
     */
    TextWatcher tw = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {
            if (binding.etName.getText().length() > 0) {
                binding.clearName.setVisibility(View.VISIBLE);
            } else {
                binding.clearName.setVisibility(View.INVISIBLE);
            }
            if (binding.etVerifyCode.getText().length() > 0) {
                binding.clearCode.setVisibility(View.VISIBLE);
            } else {
                binding.clearCode.setVisibility(View.INVISIBLE);
            }
            if (binding.etId.getText().length() > 0) {
                binding.clearId.setVisibility(View.VISIBLE);
            } else {
                binding.clearId.setVisibility(View.INVISIBLE);
            }
            enableButton();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void enableButton() {
        // Phone text normally appears only after loadData, so submitting needs a successful
        // writeback plus typed name, ID and code.
        if (binding.etName.getText().length() > 0 && binding.etVerifyCode.getText().length() > 0 && binding.etId.getText().length() > 0 && binding.etPhone.getText().length() > 0) {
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
