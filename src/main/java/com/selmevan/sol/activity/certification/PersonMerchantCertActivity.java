/*
 * Runs personal merchant certification as three fragment steps: user info, bank info and address.
 * All three receive the same PersonMerchantAuthDTO and are swapped into main_content one at a
 * time. Each step's StepInterface moves back or forward. Going back from the first step closes the
 * screen, and going forward from the last opens the success screen, sets RESULT_OK and finishes.
 * initView marks the merchant type as "2" and puts the signed-in user's phone into the DTO.
 */
package com.selmevan.sol.activity.certification;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.dto.PersonMerchantAuthDTO;
import com.selmevan.sol.activity.certification.fragment.PersonMerchantAddressFragment;
import com.selmevan.sol.activity.certification.fragment.PersonMerchantBankInfoFragment;
import com.selmevan.sol.activity.certification.fragment.PersonMerchantUserInfoFragment;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityPersonalMerchantCertificateBinding;

/**
 * 个人信息入驻
 */
public class PersonMerchantCertActivity extends BaseActivity<ActivityPersonalMerchantCertificateBinding> {

    /**
     * The same instance is handed to each fragment's newInstance.
     */
    private PersonMerchantAuthDTO authDto = new PersonMerchantAuthDTO();
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * Each fragment is created on its first visit and reused afterwards, so moving back shows the
     * same instance.
     */
    PersonMerchantUserInfoFragment userInfoFragment;
    PersonMerchantBankInfoFragment bankInfoFragment;
    PersonMerchantAddressFragment addressFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("完善资料");
        binding.titleBar.setOnClick(v -> {
            if (v == com.selmevan.sol.R.id.iv_back) {
                finish();
            }
        });
        gotoFirst();
        authDto.setMerchantType("2");
        // The mobile number comes from the current user's info, not from a fragment.
        authDto.setMobileNo(SolApplication.getInstance().getUserInfo().getPhone());
    }

    @Override
    protected ActivityPersonalMerchantCertificateBinding getViewBinding() {
        return ActivityPersonalMerchantCertificateBinding.inflate(getLayoutInflater());
    }


     /**
      * Going back from the first step closes the activity. The step listener is set again on every
      * visit.
      */
     private void gotoFirst() {
         if (userInfoFragment == null) {
             userInfoFragment = PersonMerchantUserInfoFragment.newInstance(authDto);
         }
         userInfoFragment.setStepInterface(new StepInterface() {
             @Override
             public void previousStep() {
                 finish();
             }

             @Override
             public void nextStep() {
                 gotoSecond();
             }
         });
         // The fragment is replaced without being added to the back stack, so moving between steps
         // happens only through the step interfaces.
         manager.beginTransaction().replace(com.selmevan.sol.R.id.main_content, userInfoFragment).commit();
     }

    private void gotoSecond() {
        if (bankInfoFragment == null) {
            bankInfoFragment = PersonMerchantBankInfoFragment.newInstance(authDto);
        }
        bankInfoFragment.setStepInterface(new StepInterface() {
            @Override
            public void previousStep() {
                gotoFirst();
            }

            @Override
            public void nextStep() {
                gotoThird();
            }
        });
        manager.beginTransaction().replace(com.selmevan.sol.R.id.main_content, bankInfoFragment).commit();
    }

    /**
     * The last step's forward action ends the flow instead of opening another fragment.
     */
    private void gotoThird() {
        if (addressFragment == null) {
            addressFragment = PersonMerchantAddressFragment.newInstance(authDto);
        }
        addressFragment.setStepInterface(new StepInterface() {
            @Override
            public void previousStep() {
                gotoSecond();
            }

            @Override
            public void nextStep() {
                CertificationSuccessActivity.show(PersonMerchantCertActivity.this,
                        "认证成功",
                        "您已成功认证成为个人商家",
                        "返回首页",
                        "",
                        false,
                        CertificationSuccessActivity.HOME_PAGE);
                // Set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
        manager.beginTransaction().replace(com.selmevan.sol.R.id.main_content, addressFragment).commit();
    }
}
