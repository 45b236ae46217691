/*
 * Checks an enterprise name with the server, then lets the user either start a new certification
 * or apply to join an existing merchant. Typing sets needCheck, so the first press of submit calls
 * checkAuth; the reply sets authStatus and merchantId and relabels the button. A second press with
 * status "0" first asks whether an authenticated merchant with that name already exists, which may
 * show a confirm dialog. A second press with status "2" goes straight to the join form.
 * joinOrAuthEnterprise finishes this activity after it starts the next screen.
 */
package com.selmevan.sol.activity.certification;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.CheckAuthMerchantNameResult;
import com.selmevan.sol.bean.MerchantAuthResult;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.ActivityEnterpriseNameCheckBinding;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseNameCheckActivity extends BaseActivity<ActivityEnterpriseNameCheckBinding> {
    /**
     * Current text of the name field, kept in sync by the TextWatcher and sent in both name
     * requests.
     */
    String name = "";
    /**
     * Stays "-1" until the first successful checkAuth reply; only "0" and "2" lead to another
     * screen in joinOrAuthEnterprise.
     */
    String authStatus = "-1";
    /**
     * True while the typed name is unchecked; submit always runs the check first while this is
     * set.
     */
    boolean needCheck = true;
    /**
     * Set from the checkAuth reply and passed to the join form when the status is "2".
     */
    String merchantId = "";

    @Override
    protected ActivityEnterpriseNameCheckBinding getViewBinding() {
        return ActivityEnterpriseNameCheckBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets the label and the enabled state together, so each state change in the flow needs only
     * one call.
     */
    private void updateSubmitBtn(String text, boolean isEnable) {
        binding.submitBtn.setEnabled(isEnable);
        binding.submitBtn.setText(text);
    }

    @Override
    public void initView() {
        initViews();
        binding.titleBar.setTitle("企业名称校验");
        binding.titleBar.setOnClick(view -> {
            if (view == R.id.iv_back) {
                finish();
            }
        });
    }

    private void initViews() {
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates the previous check. needCheck goes back to true, the button
                // returns to the check label and is enabled only for a non-empty name, and the old
                // tip is hidden. authStatus and merchantId keep their old values until the next
                // reply overwrites them.
                name = s.toString();
                needCheck = true;
                updateSubmitBtn("校验", name.length() > 0);
                binding.tipLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Example: the user types a name and taps, so checkEnterpriseName runs. If the reply gives
        // "0", needCheck becomes false and the next tap calls checkAuthenticationMerchantName. If
        // it gives "2", the next tap calls joinOrAuthEnterprise directly.
        if (needCheck) {
            checkEnterpriseName();
        } else {
            if ("0".equals(authStatus)) {
                checkAuthenticationMerchantName(name);
            } else {
                joinOrAuthEnterprise();
            }
        }
    }


    /**
     * 校验是否认证 不允许 多个相同认证的企业同名认证
     */
    private void checkAuthenticationMerchantName(String merchantName) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantName", merchantName);
        doPost(HttpUrlConfig.URL_APP_CHECK_AUTHEN_MERCHANT_NAME, params, new SimpleHttpListener<CheckAuthMerchantNameResult>() {
            @Override
            public void onSucceed(CheckAuthMerchantNameResult result) {
                // isExists "0" goes straight on to certification. "1" and "2" show the dialog with
                // type "0" or "2" and continue only if the user confirms. Any other value does
                // nothing.
                if (result.getData() != null && result.isSuccess()) {
                    if (TextUtils.equals(result.getData().getIsExists(), "0")) {
                        //继续走认证
                        joinOrAuthEnterprise();
                    } else if (TextUtils.equals(result.getData().getIsExists(), "1")) {
                        //弹窗提示
                        showDialog("0");
                    } else if (TextUtils.equals(result.getData().getIsExists(), "2")) {
                        showDialog("2");
                    }
                } else {
                    // A failed reply shows its message only when the message is not empty.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        showToast(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(CheckAuthMerchantNameResult result) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void showDialog(String type) {
        ChenkMerchantNameErrorOneDialog dialog = ChenkMerchantNameErrorOneDialog.create(this, type);
        // Confirming takes the same path as isExists "0", so the dialog warns the user without
        // blocking the flow.
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinOrAuthEnterprise();
            }
        });
        dialog.show();
    }

    private void joinOrAuthEnterprise() {
        // needCheck is cleared only for status "0" or "2", so on the paths shown this is reached
        // only with one of those values. The activity finishes in either case.
        if ("0".equals(authStatus)) {
            EnterpriseMerchantCertActivity.show(this, name);
        } else if ("2".equals(authStatus)) {
            JoinEnterpriseFillInfoActivity.show(this, merchantId);
        }
        finish();
    }

    private void checkEnterpriseName() {
        Map<String, Object> params = new HashMap<>();
        // merchantType is fixed to "1" for this enterprise check.
        params.put("merchantType", "1");
        params.put("merchantName", name);
        doPost("ldw-app/v1/authentication/checkAuth", params, true,
                new SimpleHttpListener<MerchantAuthResult>() {
                    @Override
                    public void onSucceed(MerchantAuthResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            merchantId = result.getData().getMerchantId();
                            // A null status is treated as "0", so a name the server gives no
                            // status for is offered new certification.
                            authStatus = result.getData().getAuthStatus() == null ? "0" : result.getData().getAuthStatus();
                            // Only "0" and "2" clear needCheck. For "1" and unknown statuses the
                            // button is disabled and needCheck stays true, so the user must edit
                            // the name before trying again.
                            if ("0".equals(authStatus)) {//不存在或者认证失败的企业
                                updateSubmitBtn("立即认证", true);
                                binding.tipLayout.setVisibility(View.VISIBLE);
                                binding.tvContentTip.setText("当前公司可进行认证");
                                binding.tvContentTip.setTextColor(Color.parseColor("#52C41A"));
                                binding.tipIcon.setImageResource(R.mipmap.certification_success_icon);
                                needCheck = false;
                            } else if ("1".equals(authStatus)) {//已经正在认证
                                updateSubmitBtn("不可加入", false);
                                binding.tipLayout.setVisibility(View.VISIBLE);
                                binding.tvContentTip.setText("当前公司正在认证中，不可加入");
                                binding.tvContentTip.setTextColor(Color.parseColor("#F5222D"));
                                binding.tipIcon.setImageResource(R.mipmap.ico_intro_2);
                            } else if ("2".equals(authStatus)) {//认证成功
                                updateSubmitBtn("申请加入", true);
                                binding.tipLayout.setVisibility(View.VISIBLE);
                                binding.tvContentTip.setText("当前公司已认证，您可申请加入公司");
                                binding.tvContentTip.setTextColor(Color.parseColor("#52C41A"));
                                binding.tipIcon.setImageResource(R.mipmap.certification_success_icon);
                                needCheck = false;
                            } else {//状态异常  禁止加入
                                updateSubmitBtn("不可加入", false);
                                binding.tipLayout.setVisibility(View.VISIBLE);
                                // For an unknown status the tip shows the server's own message
                                // instead of a fixed text.
                                binding.tvContentTip.setText(result.getMsg());
                                binding.tvContentTip.setTextColor(Color.parseColor("#F5222D"));
                                binding.tipIcon.setImageResource(R.mipmap.ico_intro_2);
                            }
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(MerchantAuthResult result) {

                    }
                });
    }
}
