/*
 * Lets the user pick one of two enterprise verification routes, PublicPayActivity or
 * LegalManPhoneActivity, passing along the merchant name received at launch. Both are started for
 * result under the same certCode. A RESULT_OK return from either one closes this screen.
 */
package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityEnterpriseCertificationSelectBinding;

public class SelectEnterpriseAuthActivity extends BaseActivity<ActivityEnterpriseCertificationSelectBinding> {

    String merchantName;
    /**
     * One request code serves both routes, so onActivityResult cannot tell which route finished.
     */
    private final int certCode = 123;

    public static void show(Activity context, String name){
        Intent intent = new Intent(context, SelectEnterpriseAuthActivity.class);
        intent.putExtra("merchantName", name);
        context.startActivity(intent);
    }

    @Override
    protected ActivityEnterpriseCertificationSelectBinding getViewBinding() {
        return ActivityEnterpriseCertificationSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("认证中心");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        // merchantName is read here but used only inside the click handlers, so it only needs to
        // be set before a button is tapped.
        merchantName = getIntent().getStringExtra("merchantName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled route leaves this screen open, and the other route can still be chosen.
        if (resultCode==RESULT_OK && requestCode == certCode){
            finish();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.DuiGongDaKuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicPayActivity.showForResult(SelectEnterpriseAuthActivity.this,merchantName,certCode);
            }
        });

        binding.FaRenShouJiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LegalManPhoneActivity.showForResult(SelectEnterpriseAuthActivity.this,merchantName,certCode);
            }
        });

    }
}
