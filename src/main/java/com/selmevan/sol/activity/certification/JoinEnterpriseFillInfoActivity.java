/*
 * Collects a user name and an optional remark and sends them as a request to join the merchant
 * whose id came in the launching intent. TextWatchers mirror both boxes into fields, and the
 * submit button is enabled only while the name is non-empty. A successful addUserApply reply opens
 * the success screen and closes this form.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityFillJoinEnterpriseInfoBinding;

import java.util.HashMap;
import java.util.Map;

public class JoinEnterpriseFillInfoActivity extends BaseActivity<ActivityFillJoinEnterpriseInfoBinding> {
    /**
     * Passed as the last argument of CertificationSuccessActivity.show after success, where the
     * enterprise wizard passes CertificationSuccessActivity.HOME_PAGE instead.
     */
    public static final int HOME_PAGE = 1;
    String name = "";
    /**
     * Stays an empty string while the remark box is untouched, so submit always sends a remark
     * key.
     */
    String remark = "";
    String merchantId;

    /**
     * Stores merchantId under the key that initView reads back; EnterpriseNameCheckActivity calls
     * this with the id from its checkAuth reply.
     */
    public static void show(Context context, String merchantId) {
        Intent intent = new Intent(context, JoinEnterpriseFillInfoActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFillJoinEnterpriseInfoBinding getViewBinding() {
        return ActivityFillJoinEnterpriseInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        merchantId = getIntent().getStringExtra("merchantId");
        binding.titleBar.setTitle("完善资料");
        binding.titleBar.setOnClick(view -> {
            if (view == R.id.iv_back) {
                finish();
            }
        });
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                // Only the name controls the button; the remark is optional.
                binding.submitBtn.setEnabled(name.length() > 0);
            }
        });

        binding.remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                remark = s.toString();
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
        Map<String, Object> params = new HashMap<>();
        // merchantId is sent exactly as it came in the launching intent.
        params.put("merchantId", merchantId);
        params.put("userName", name);
        params.put("remark", remark);
        doPost("ldw-app/v1/authentication/addUserApply", params, true,
                new SimpleHttpListener<BaseResultBean>() {
                    @Override
                    public void onSucceed(BaseResultBean result) {
                        // The success screen and finish happen only when isSuccess is true; on any
                        // other reply the form stays open with its entered text.
                        if (result.isSuccess()) {
                            CertificationSuccessActivity.show(JoinEnterpriseFillInfoActivity.this,
                                    "提交成功",
                                    "您可线下联系商家管理员进行审核，商家中心>系统>员工管理中进行审核。",
                                    "返回首页",
                                    null,
                                    false,
                                    HOME_PAGE);
                            finish();
                        }

                    }
                });
    }
}
