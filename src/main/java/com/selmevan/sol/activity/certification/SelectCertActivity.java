/*
 * Entry screen for certification that asks the server whether personal authentication is done and
 * adapts the personal row to the answer. When it is not done, the personal row starts
 * PersonMerchantCertActivity for result, and a RESULT_OK reply under CERT_CODE also closes this
 * screen. The enterprise button opens EnterpriseNameCheckActivity directly.
 */
package com.selmevan.sol.activity.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.HasMerchantsResult;
import com.selmevan.sol.databinding.ActivitySelectCertBinding;

public class SelectCertActivity extends BaseActivity<ActivitySelectCertBinding> {

    /**
     * Request code that links the personal certification launch to its result in onActivityResult.
     */
    public static final int CERT_CODE = 6451;


    @Override
    protected ActivitySelectCertBinding getViewBinding() {
        return ActivitySelectCertBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("认证中心");
        binding.titleBar.setOnClick(id->{
            if (id == R.id.iv_back) {
                finish();
            }});

        binding.qiyeBtn.setOnClickListener(v->{
            gotoActivity(EnterpriseNameCheckActivity.class);
        });

        doGet("ldw-app/v1/authentication/checkPersonalAuthentication", null, new SimpleHttpListener<HasMerchantsResult>(){
            @Override
            public void onSucceed(HasMerchantsResult bean){
                // A failed call or missing data hides the arrow and toasts the server message. In
                // that branch, when already authenticated, and before the response arrives, this
                // code sets no click listener on gerenBtn.
                if (bean.isSuccess() && bean.getData()!=null){
                    boolean auth = bean.getData().isHasAuth();
                    // The logo shows only when authenticated, and the arrow below is set the
                    // opposite way.
                    binding.certificationLogo2.setVisibility(auth ? View.VISIBLE :View.GONE);
                    if (!auth) {
                        binding.gerenArrow.setVisibility(View.VISIBLE);
                        binding.gerenBtn.setOnClickListener(v->{
                            gotoActivityForResult(PersonMerchantCertActivity.class, CERT_CODE);
                        });
                    }else {
                        binding.gerenArrow.setVisibility(View.GONE);
                    }
                }else {
                    binding.gerenArrow.setVisibility(View.GONE);
                    showToast(bean.getMsg());
                }
            }});
    }

    public void gotoActivityForResult(Class clazz, int requestCode, Bundle... bundles) {
        Intent intent = new Intent(this, clazz);
        // only the first bundle, if any, is passed on as extras
        if (bundles.length > 0) {
            intent.putExtras(bundles[0]);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled or failed certification
        // leaves this screen open.
        if (requestCode == CERT_CODE && resultCode==RESULT_OK){
            finish();
        }
    }
}
