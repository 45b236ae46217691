/*
 * Runs a two-step flow in one activity by swapping two fragments inside R.id.main_content: a
 * bank-info step and a check step. The launch extras pick the starting step. Without a merchantId
 * it opens bank info, and with one it jumps straight to the check step. When the bank-info step
 * fires its listener, the merchant id is read back from that fragment and the check step is shown.
 * The check step's pre-action listener returns to bank info.
 */
package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.fragment.PublicPayBankInfoFragment;
import com.selmevan.sol.activity.certification.fragment.PublicPayCheckFragment;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityPersonalMerchantCertificateBinding;
import com.selmevan.sol.view.action.InteractionListener;

public class PublicPayActivity extends BaseActivity<ActivityPersonalMerchantCertificateBinding>{

    PublicPayBankInfoFragment bankInfoFragment;
    PublicPayCheckFragment checkFragment;

    FragmentManager manager;
    /**
     * merchantId starts as the launch extra, which is null for the one-name launcher, and is
     * overwritten from the bank-info fragment when that step completes.
     */
    String merchantName,merchantId;

    public static void showForResult(Activity context, String name, int code) {
        Intent intent = new Intent(context, PublicPayActivity.class);
        intent.putExtra("merchantName",name);
        context.startActivityForResult(intent,code);
    }

    public static void showForResult(Activity context, String name, String merchantId,int code) {
        Intent intent = new Intent(context, PublicPayActivity.class);
        intent.putExtra("merchantName",name);
        intent.putExtra("merchantId", merchantId);
        context.startActivityForResult(intent,code);
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("对公打款验证");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back){
                finish();
            }
        });
        manager = getSupportFragmentManager();
        merchantName = getIntent().getStringExtra("merchantName");
        merchantId = getIntent().getStringExtra("merchantId");
        // The two launchers differ only in the merchantId extra, so a launch through the
        // three-argument showForResult lands on the bank-info step.
        if (merchantId == null){
            gotoBankInfo();
        }else {
            gotoCheck();
        }
    }

    @Override
    protected ActivityPersonalMerchantCertificateBinding getViewBinding() {
        return ActivityPersonalMerchantCertificateBinding.inflate(getLayoutInflater());
    }

    public void gotoBankInfo(){
        // Each fragment is built once and then reused, so its listener is attached once and the
        // check fragment keeps the merchantId it was created with.
        if (bankInfoFragment==null){
            bankInfoFragment = PublicPayBankInfoFragment.newInstance(merchantName);
            bankInfoFragment.setActionListener(new InteractionListener() {
                @Override
                public void doAction() {
                    merchantId = bankInfoFragment.getMerchantId();
                    gotoCheck();
                }
            });
        }
        // replace without addToBackStack adds no back-stack entry, so moving between steps happens
        // only through the two listeners.
        manager.beginTransaction().replace(R.id.main_content, bankInfoFragment).commit();
    }

    public void gotoCheck(){
        if (checkFragment==null){
            checkFragment = PublicPayCheckFragment.newInstance(merchantId);
            checkFragment.setPreAction(new InteractionListener() {
                @Override
                public void doAction() {
                    gotoBankInfo();
                }
            });
        }
        manager.beginTransaction().replace(R.id.main_content, checkFragment).commit();
    }
}
