/*
 * Collects name, ID number, phone and an SMS code to authorize a person to sign for a merchant. On
 * open it prefills name, ID and phone from the writeback endpoint. Sending a code fetches a flowId
 * and starts the countdown. Submit posts all six values to the certification endpoint and, on
 * success, opens the success page with the FINISH type. Each input change stores its value and
 * recomputes the submit button from name, ID, phone, flowId and code through allIsNotNullAndEmpty,
 * so a code must be sent before the button can turn on.
 */
package com.selmevan.sol.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.bean.WritebackResult;
import com.selmevan.sol.databinding.ActivitySignAuthBinding;
import com.selmevan.sol.view.VerifyCodeInput;
import com.selmevan.sol.view.action.InteractionListener;

import java.util.HashMap;
import java.util.Map;

public class SignAuthActivity extends BaseActivity<ActivitySignAuthBinding> {

    /**
     * Filled by the text watchers, the verify-code input listener and loadData, and read when
     * sending the code and submitting.
     */
    String name;
    String merchantName;
    String merchantId;
    String phoneNo;
    String licenseId; //身份证
    String verificationCode;
    /**
     * Set only from a successful send-code response and sent back with submit.
     */
    String flowId;

    public static void show(Activity activity, String merchantName, String merchantId) {
        Intent intent = new Intent(activity, SignAuthActivity.class);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("merchantId", merchantId);
        activity.startActivity(intent);
    }

    @Override
    protected ActivitySignAuthBinding getViewBinding() {
        return ActivitySignAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        merchantName = getIntent().getStringExtra("merchantName");
        merchantId = getIntent().getStringExtra("merchantId");
        binding.titleBar.setTitle("完善资料");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        binding.tvTips.setText(String.format("您正在进行“%s”名下签章认证，认证成功后您可对该公司名下的合同文书进行电子签章，请悉知！",
                merchantName));

        loadData();
        onEvents();
    }

    private void onEvents() {
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                updateSubmitBtn();
            }
        });

        binding.idEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                licenseId = s.toString();
                updateSubmitBtn();
            }
        });

        binding.verifyCodeInput.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phoneNum, String code) {
                phoneNo = phoneNum;
                verificationCode = code;
                updateSubmitBtn();
            }
        });

        binding.verifyCodeInput.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                // Only the ID number is checked here; name and phone are sent as held, with
                // phoneNo being whatever the verify-code input last reported.
                if(TextUtils.isEmpty(licenseId)){
                    showToast("请输入身份证号码");
                    return;
                }
                sendSignAuthCode();
            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // All six values are sent as currently held; the button's enabled state is the only guard
        // against empty ones.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("merchantId", merchantId);
        params.put("licenseId", licenseId);
        params.put("phoneNo", phoneNo);
        params.put("flowId", flowId);
        params.put("verificationCode", verificationCode);
        doPost("ldw-app/v1/material/certification", params, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    showToast(result.getMessage());
                    // With the FINISH type the success page's confirm button just closes it, and
                    // this activity finishes too, so closing the success page returns to the
                    // screen below both.
                    CertificationSuccessActivity.show( SignAuthActivity.this, "认证成功", String.format("您已完成“%s”签章身份认证，您可对该公司名下文书进行电子签章", merchantName), "返回企业详情", null, false,  CertificationSuccessActivity.FINISH);
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    private void sendSignAuthCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("merchantId", merchantId);
        params.put("licenseId", licenseId);
        params.put("phoneNo", phoneNo);
        doGet("ldw-app/v1/material/verificationCode", params, true, new SimpleHttpListener<SendSignAuthResult>() {
            @Override
            public void onSucceed(SendSignAuthResult result) {
                // A success with no data is handled like a failure and only shows the message.
                if (result.isSuccess() && result.getData() != null) {
                    showToast(result.getMessage());
                    flowId = result.getData().getFlowId();
                    // flowId is one of the submit prerequisites, so the button can turn on here if
                    // the code was already typed.
                    updateSubmitBtn();
                    // The countdown starts only after a flowId arrives, so a failed request does
                    // not start it.
                    binding.verifyCodeInput.startCount();
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    private void loadData() {
        // The request carries no parameters of its own, so the prefill does not depend on
        // merchantId.
        doGet("ldw-app/v1/material/writeback", null, true, new SimpleHttpListener<WritebackResult>() {
            @Override
            public void onSucceed(WritebackResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    name = result.getData().getRealName();
                    licenseId = result.getData().getLicenseId();
                    phoneNo = result.getData().getPhoneNo();
                    binding.nameEdit.setText(name);
                    binding.idEdit.setText(licenseId);
                    binding.verifyCodeInput.setPhoneNum(phoneNo);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void updateSubmitBtn() {
        // Called after every input change and after a code is sent, so the button always reflects
        // the latest field values.
        binding.submitBtn.setEnabled(allIsNotNullAndEmpty(name, licenseId, phoneNo, flowId, verificationCode));
    }
}
