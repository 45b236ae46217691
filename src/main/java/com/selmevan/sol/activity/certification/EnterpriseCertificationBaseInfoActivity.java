package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;

import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityEnterpriseCertificationBaseInfoBinding;

/**
 * 企业认证入口：转到企业名称校验开始认证，并告知调用页已进入认证
 */
public class EnterpriseCertificationBaseInfoActivity extends BaseActivity<ActivityEnterpriseCertificationBaseInfoBinding> {

    public static void showForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EnterpriseCertificationBaseInfoActivity.class), requestCode);
    }

    @Override
    protected ActivityEnterpriseCertificationBaseInfoBinding getViewBinding() {
        return ActivityEnterpriseCertificationBaseInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        startActivity(EnterpriseNameCheckActivity.class);
        setResult(RESULT_OK);
        finish();
    }
}
