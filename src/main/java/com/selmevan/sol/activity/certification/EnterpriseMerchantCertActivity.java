/*
 * Runs enterprise merchant certification as a four-step wizard: base info, bank info, invoice
 * info, then manager info, each a fragment swapped into R.id.main_content. All four fragments get
 * the same EnterpriseMerchantAuthDto, so data entered in one step is seen by later steps and by
 * the final decision. Each fragment's StepInterface links its previous and next steps. Going back
 * from the first step closes the activity. Going forward from the last step picks the follow-up
 * screen from the DTO's hasLegalPersonAdmin value.
 */
package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.EnterpriseMerchantAuthDto;
import com.selmevan.sol.activity.certification.fragment.EnterpriseCertManagerInfoFragment;
import com.selmevan.sol.activity.certification.fragment.EnterpriseInvoiceInfoFragment;
import com.selmevan.sol.activity.certification.fragment.EnterpriseMerchantBankInfoFragment;
import com.selmevan.sol.activity.certification.fragment.EnterpriseMerchantBaseInfoFragment;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityPersonalMerchantCertificateBinding;

public class EnterpriseMerchantCertActivity extends BaseActivity<ActivityPersonalMerchantCertificateBinding> {
    EnterpriseMerchantBaseInfoFragment baseInfoFragment;
    EnterpriseMerchantBankInfoFragment bankInfoFragment;
    EnterpriseInvoiceInfoFragment invoiceInfoFragment;
    EnterpriseCertManagerInfoFragment managerInfoFragment;
    FragmentManager manager;
    /**
     * One DTO is shared by reference with every step fragment through newInstance; initView seeds
     * it with the merchant name before any fragment is created.
     */
    EnterpriseMerchantAuthDto authDto = new EnterpriseMerchantAuthDto();

    /**
     * Puts merchantName into the extras under the same key that initView reads back, so the two
     * keys must stay in step.
     */
    public static void show(Activity context, String merchantName) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantName", merchantName);
        Intent intent = new Intent(context, EnterpriseMerchantCertActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPersonalMerchantCertificateBinding getViewBinding() {
        return ActivityPersonalMerchantCertificateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("完善资料");
        binding.titleBar.setOnClick(view -> {
            if (view == R.id.iv_back) {
                finish();
            }
        });
        // The manager must be set before goToFirst runs, because every goto method begins a
        // transaction on it.
        manager = getSupportFragmentManager();
        String merchantName = getIntent().getStringExtra("merchantName");
        authDto.setMerchantName(merchantName);
        goToFirst();
    }

    private void goToFirst() {
        // Fragments are created lazily and then reused, so moving back and forth keeps the same
        // instance and its entered data, and the StepInterface is bound only once per fragment.
        if (baseInfoFragment == null) {
            baseInfoFragment = EnterpriseMerchantBaseInfoFragment.newInstance(authDto);
            // Going back from the first step leaves the wizard entirely instead of moving to
            // another fragment.
            baseInfoFragment.setStepInterface(new StepInterface() {
                @Override
                public void previousStep() {
                    finish();
                }

                @Override
                public void nextStep() {
                    gotoBankInfo();
                }
            });
        }
        // replace adds no back stack entry, so moving between steps happens only through the
        // StepInterface callbacks.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_content, baseInfoFragment);
        transaction.commit();
    }

    private void gotoBankInfo() {
        if (bankInfoFragment == null) {
            bankInfoFragment = EnterpriseMerchantBankInfoFragment.newInstance(authDto);
            bankInfoFragment.setStepInterface(new StepInterface() {
                @Override
                public void previousStep() {
                    goToFirst();
                }

                @Override
                public void nextStep() {
                    gotoInvoiceInfo();
                }
            });
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_content, bankInfoFragment);
        transaction.commit();
    }

    private void gotoInvoiceInfo() {
        if (invoiceInfoFragment == null) {
            invoiceInfoFragment = EnterpriseInvoiceInfoFragment.newInstance(authDto);
            invoiceInfoFragment.setStepInterface(new StepInterface() {
                @Override
                public void previousStep() {
                    gotoBankInfo();
                }

                @Override
                public void nextStep() {
                    gotoManagerInfo();
                }
            });
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_content, invoiceInfoFragment);
        transaction.commit();
    }

    private void gotoManagerInfo() {
        if (managerInfoFragment == null) {
            managerInfoFragment = EnterpriseCertManagerInfoFragment.newInstance(authDto);
            managerInfoFragment.setStepInterface(new StepInterface() {
                @Override
                public void previousStep() {
                    gotoInvoiceInfo();
                }

                @Override
                public void nextStep() {
                    // On the last step, "1" opens SelectEnterpriseAuthActivity with the merchant
                    // name, and any other value shows the success screen that returns home. equals
                    // is called on the getter's result, so an earlier step must have set
                    // hasLegalPersonAdmin to a non-null value before next is pressed.
                    if (authDto.getHasLegalPersonAdmin().equals("1")) {
                        SelectEnterpriseAuthActivity.show(EnterpriseMerchantCertActivity.this, authDto.getMerchantName());
                        // Both branches set RESULT_OK and finish, so the caller sees the wizard as
                        // completed and this activity leaves the stack once the next screen has
                        // started.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        CertificationSuccessActivity.show(EnterpriseMerchantCertActivity.this,
                                "认证成功",
                                "您已成功认证成为企业商家",
                                "返回首页",
                                null,
                                false,
                                CertificationSuccessActivity.HOME_PAGE);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.main_content, managerInfoFragment);
        transaction.commit();
    }
}
