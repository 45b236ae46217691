/*
 * Shows and edits the invoice details step of an enterprise merchant certification, and writes
 * every edit into the authDto passed to newInstance. On first display it fetches invoice data for
 * the merchant name and fills the fields. On a later initView it refills them from authDto
 * instead. Four editable fields feed back into authDto through MyTextWatcher, and the next button
 * is enabled from authDto's values, not from the views. Previous and next are passed to the host
 * through StepInterface, and next first requires an account of at least 8 characters.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.EnterpriseInvoiceInfo;
import com.selmevan.sol.activity.certification.dto.EnterpriseMerchantAuthDto;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.EnterpriseInvoiceResult;
import com.selmevan.sol.databinding.FragmentEnterpriseCertInvoiceInfoBinding;
import com.selmevan.sol.util.CheckUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 开票信息
 */
public class EnterpriseInvoiceInfoFragment extends LazyLoadFragment<FragmentEnterpriseCertInvoiceInfoBinding> {

    /**
     * Also stored in the arguments Bundle, so onCreate can read it again.
     */
    private EnterpriseMerchantAuthDto authDto;
    private StepInterface stepInterface;
    private EnterpriseInvoiceInfo invoiceInfo;

    public static EnterpriseInvoiceInfoFragment newInstance(EnterpriseMerchantAuthDto authDto) {
        EnterpriseInvoiceInfoFragment fragment = new EnterpriseInvoiceInfoFragment();
        fragment.authDto = authDto;
        Bundle args = new Bundle();
        args.putSerializable("authDto", authDto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same object, which the arguments also hand back when the system rebuilds this fragment.
        authDto = (EnterpriseMerchantAuthDto) getArguments().getSerializable("authDto");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Guards the fetch so it runs once per fragment instance. Only a new instance starts with it
     * cleared.
     */
    private boolean loaded = false;

    /**
     * The first call requests the server's invoice info and fills the form from it. Every later
     * call skips the network and restores the form from authDto, which by then holds the user's
     * edits.
     */
    private void loadData() {
        if(!loaded){
            loaded = true;
            Map<String, Object> map = new HashMap<>();
            map.put("merchantName", authDto.getMerchantName());
            doPost("ldw-app/v1/authentication/getMerchantInvoiceInfos", map, true, new SimpleHttpListener<EnterpriseInvoiceResult>() {
                @Override
                public void onSucceed(EnterpriseInvoiceResult result) {
                    // On failure only a toast is shown. Because loaded is already true, the
                    // request is not retried on a later initView.
                    if(result.isSuccess()){
                        invoiceInfo = result.getData();
                        setData();
                    } else {
                        showToast(result.getMsg());
                    }
                }
            });
        } else {
            setDtoInfo();
        }
    }

    private void setDtoInfo() {
        // merchantName and creditNo have no watcher, so their values come from the LoaclMerchan
        // fields that setData saved.
        binding.merchantName.setText(authDto.getLoaclMerchanName());
        binding.creditNo.setText(authDto.getLoaclMerchanCode());
        binding.registerAddressEdit.setText(authDto.getRegAddress());
        binding.invoicePhoneEdit.setText(authDto.getInvoiceTel());
        binding.bankEdit.setText(authDto.getInvoiceBank());
        binding.invoiceAccountEdit.setText(authDto.getInvoiceAccount());
        updateNextBtn();
    }

    @Override
    protected FragmentEnterpriseCertInvoiceInfoBinding getViewBinding() {
        return FragmentEnterpriseCertInvoiceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        loadData();
        setTextWatcher(binding.registerAddressEdit);
        setTextWatcher(binding.invoicePhoneEdit);
        setTextWatcher(binding.bankEdit);
        setTextWatcher(binding.invoiceAccountEdit);
    }

    private void setData() {
        // The two read-only fields are copied into authDto by hand here, because only the four
        // edit fields write back through watchers.
        binding.merchantName.setText(invoiceInfo.getName());
        binding.creditNo.setText(invoiceInfo.getCreditCode());
        authDto.setLoaclMerchanName(invoiceInfo.getName());
        authDto.setLoaclMerchanCode(invoiceInfo.getCreditCode());
        // When the watchers are already attached, each of these setText calls also passes through
        // MyTextWatcher into authDto, which is what updateNextBtn reads.
        binding.registerAddressEdit.setText(invoiceInfo.getAddress());
        binding.invoicePhoneEdit.setText(invoiceInfo.getTel());
        binding.bankEdit.setText(invoiceInfo.getBank());
        binding.invoiceAccountEdit.setText(invoiceInfo.getBankAccount());
        updateNextBtn();
    }

    private void updateNextBtn() {
        // Reads authDto, not the EditTexts, so the button reflects only values already copied into
        // the DTO.
        binding.nextBtn.setEnabled(CheckUtils.allIsNotNullAndEmpty(authDto.getInvoiceAccount(), authDto.getInvoiceBank(), authDto.getInvoiceTel(), authDto.getRegAddress()));
    }

    private void setTextWatcher(EditText editText) {
        editText.addTextChangedListener(new MyTextWatcher(editText.getId()));
    }

    /**
     * One watcher is created per field and keyed by view id. The switch decides which authDto
     * setter gets the text.
     */
    class MyTextWatcher implements TextWatcher {
        private int id;

        public MyTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An id outside the four cases changes nothing but still refreshes the button.
            switch (id) {
                case R.id.registerAddressEdit:
                    authDto.setRegAddress(s.toString());
                    break;
                case R.id.invoicePhoneEdit:
                    authDto.setInvoiceTel(s.toString());
                    break;
                case R.id.bankEdit:
                    authDto.setInvoiceBank(s.toString());
                    break;
                case R.id.invoiceAccountEdit:
                    authDto.setInvoiceAccount(s.toString());
                    break;
            }
            updateNextBtn();
        }
    }

    public void setStepInterface(StepInterface stepInterface) {
        this.stepInterface = stepInterface;
    }

    @Override
    public void initListener() {
        binding.previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previous();
            }
        });
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void previous() {
        if (stepInterface != null) {
            stepInterface.previousStep();
        }
    }

    private void next() {
        // For example, "1234567" (7 characters) is rejected with a toast, while "12345678" passes.
        if (authDto.getInvoiceAccount().length() < 8) {
            showToast("开票账号需大于等于8位");
            return;
        }
        if (stepInterface != null) {
            stepInterface.nextStep();
        }
    }

}
