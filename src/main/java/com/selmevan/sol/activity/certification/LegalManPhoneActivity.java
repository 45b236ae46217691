/*
 * Collects the legal person's identity and phone for enterprise certification, verifies them by
 * SMS code and saves them. initView reads the merchant name and starts two requests: one loads the
 * id type dictionary into the picker, the other loads the legal person record into the views and
 * into the shared authDto. The picker, the id field and the code input then write their values
 * into authDto, and each change rechecks whether the submit button may be enabled. Sending a code
 * stores the returned flow id, which the button also requires. Submit first checks the merchant
 * name and credit code, and only then posts authDto, opens the success screen and finishes with
 * RESULT_OK.
 */
package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.RequestWrapper;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.LegalPersonAuthDto;
import com.selmevan.sol.activity.certification.dto.LegalPersonInfo;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.CheckAuthMerchantNameResult;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.bean.LegalManInfoResult;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.ActivityLegalManPhoneCertBinding;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.VerifyCodeInput;
import com.selmevan.sol.view.action.InteractionListener;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LegalManPhoneActivity extends BaseActivity<ActivityLegalManPhoneCertBinding> {
    /**
     * Starts this screen for a result and passes the merchant name as the "merchantName" extra,
     * which initView reads. After a successful save the caller receives RESULT_OK under this
     * request code.
     */
    public static void showForResult(Activity activity, String merchantName, int code) {
        Intent intent = new Intent(activity, LegalManPhoneActivity.class);
        intent.putExtra("merchantName", merchantName);
        activity.startActivityForResult(intent, code);
    }

    String merchantName;
    /**
     * Legal person record from the server, null until the LegalPersonInfo request succeeds. The
     * merchant id is set only from this record, so the submit button cannot be enabled before it
     * arrives, and submit can read the merchant name and credit code from it.
     */
    LegalPersonInfo info;
    /**
     * Request body for the final save. It is filled from the loaded record, the picker, the id
     * field and the code input, and updateNextBtn checks seven of its fields.
     */
    LegalPersonAuthDto authDto = new LegalPersonAuthDto();

    @Override
    protected ActivityLegalManPhoneCertBinding getViewBinding() {
        return ActivityLegalManPhoneCertBinding.inflate(getLayoutInflater());
    }

    /**
     * The id type dictionary and the legal person info are requested together. Once the legal
     * person info has arrived, its id type decides the selection whichever answers last.
     */
    private void loadData() {
        getIdTypeForNet();
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantName);
        doPost("ldw-app/v1/authentication/LegalPersonInfo", map, true, new SimpleHttpListener<LegalManInfoResult>() {
            @Override
            public void onSucceed(LegalManInfoResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    // info is assigned before setData, which reads it, and so that a dictionary
                    // response arriving later selects this record's id type.
                    info = result.getData();
                    setData();
                    updateNextBtn();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }
    /**
     * Loads the dictionary entries for code "id_type" into the picker. An empty list leaves the
     * selection and the length filter untouched.
     */
    private void getIdTypeForNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "id_type");
        doGet("ldw-common/v1/dicts/dictValueLabels", map, new SimpleHttpListener<KeyWordResult>() {
            @Override
            public void onSucceed(KeyWordResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    List<ItemPicker.PickerItem> list = makePickValueLabelsData(result.getData());
                    binding.idTypePicker.setData(list);
                    if (list.size() > 0) {
                        // If the record has already arrived, its id type is selected. Otherwise
                        // the first entry is selected and its value is stored in authDto as the id
                        // type, and setData overwrites it when the record arrives.
                        if (info != null) {
                            binding.idTypePicker.setSelected(new String[]{info.getLegalPersonIdType()});
                        } else {
                            binding.idTypePicker.setSelected(0);
                            authDto.setLegalPersonIdType(list.get(0).getValue());
                        }
                        // The length limit follows authDto's id type. That is the record's type
                        // when info is set and the first entry's type otherwise.
                        setIdEditMaxLength();
                    }
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }
    /**
     * Each entry becomes a picker item, with the dictionary value as the stored value and the
     * label as the shown text. A null or empty list gives an empty result.
     */
    private List<ItemPicker.PickerItem> makePickValueLabelsData(List<KeyWordResult.KeyWordInfo> result) {
        List<ItemPicker.PickerItem> list = new ArrayList<>();
        if (null != result && result.size() >= 1) {
            for (KeyWordResult.KeyWordInfo info : result) {
                list.add(new ItemPicker.PickerItem(info.getDictValue(), info.getDictLabel()));
            }
        }
        return list;
    }

    /**
     * The filter array replaces any earlier one, so switching id types swaps the limit rather than
     * stacking limits. The limit comes from CheckUtils for the current type.
     */
    private void setIdEditMaxLength() {
        int length = CheckUtils.getIdTypeLength(authDto.getLegalPersonIdType());
        binding.idCardEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length) {
        }});
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("认证中心");
        binding.titleBar.setOnClick(v -> {
            if (v == R.id.iv_back) {
                finish();
            }
        });
        // Read before loadData, because the legal person request posts this name.
        merchantName = getIntent().getStringExtra("merchantName");
        loadData();
        onEvents();
    }

    /**
     * Fills the views from the record and also copies each field into authDto directly, so authDto
     * holds these values whether or not the view listeners fire.
     */
    private void setData() {
        binding.name.setText(info.getLegalPerson());
        binding.idTypePicker.setSelected(new String[]{info.getLegalPersonIdType()});
        binding.idCardEdit.setText(info.getLegalPersonId());
        binding.verifyCodeEdit.setPhoneNum(info.getLegalPersonPhone());
        authDto.setLegalPerson(info.getLegalPerson());
        authDto.setLegalPersonId(info.getLegalPersonId());
        authDto.setLegalPersonIdType(info.getLegalPersonIdType());
        authDto.setMerchantId(info.getMerchantId());
        authDto.setLegalPersonPhone(info.getLegalPersonPhone());
    }

    private void onEvents() {

        binding.idTypePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.idTypePicker.show();
            }
        });
        binding.idTypePicker.setOnItemSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
                // The picker has one column, so only the first selected option is read. A null
                // option leaves everything unchanged.
                ItemPicker.PickerItem item = (ItemPicker.PickerItem) selectedOptions[0];
                if (item == null) return;
                // Choosing a different type clears the id number in both the field and authDto,
                // because a number entered for one type may not fit the other type's length.
                // Re-choosing the same type keeps the number.
                if (!item.getValue().equals(authDto.getLegalPersonIdType())) {
                    binding.idCardEdit.setText("");
                    authDto.setLegalPersonId("");
                }
                // This is stored after the comparison, so the comparison above still sees the
                // previous type.
                authDto.setLegalPersonIdType(item.getValue());
                updateNextBtn();
                setIdEditMaxLength();
            }
        });
        binding.idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the whole text, so authDto always matches the field, including
                // an empty string after clearing.
                authDto.setLegalPersonId(s.toString());
                updateNextBtn();
            }
        });
        binding.verifyCodeEdit.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phone, String code) {
                // The code input reports the phone and the code together on every change, so both
                // fields are refreshed each time.
                authDto.setLegalPersonPhone(phone);
                authDto.setCode(code);
                updateNextBtn();
            }
        });
        // Requests the SMS code for a three-factor check. It sends the id type, id number and
        // phone, and sends the legal person's name under the key "merchantName".
        binding.verifyCodeEdit.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                Map<String, Object> map = new HashMap<>();
                map.put("idType", authDto.getLegalPersonIdType());
                map.put("personId", authDto.getLegalPersonId());
                map.put("merchantName", authDto.getLegalPerson());
                map.put("mobileNo", authDto.getLegalPersonPhone());
                doPost("ldw-app/v1/authentication/sendPersonalTelecom3FactorsCode", map, true, new SimpleHttpListener<SendSignAuthResult>() {
                    @Override
                    public void onSucceed(SendSignAuthResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // The countdown starts only after the server accepts the request. The
                            // flow id it returns is required both for enabling the button and by
                            // the save request.
                            binding.verifyCodeEdit.startCount();
                            authDto.setFlowId(result.getData().getFlowId());
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
            }
        });


    }

    /**
     * Uses the merchant name and credit code from the loaded record, not the name passed in the
     * intent.
     */
    private void submit() {
        checkAuthenticationMerchantName(info.getMerchantName(),info.getCreditCode());
    }

    /**
     * Checks the name and credit code. An isExists of "0" saves at once; "1" or "2" shows the
     * matching dialog, and its confirm saves. Any other value does nothing. Error messages are
     * shown only when they are not empty.
     */
    private void checkAuthenticationMerchantName(String merchantName, String creditCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantName);
        map.put("creditCode", creditCode);
        doPost(HttpUrlConfig.URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT, map, new SimpleHttpListener<CheckAuthMerchantNameResult>() {
            @Override
            public void onSucceed(CheckAuthMerchantNameResult result) {
                if (result.getData() != null && result.isSuccess()) {
                    if(TextUtils.equals(result.getData().getIsExists(), "0")) {
                        nextStep();
                    } else if (TextUtils.equals(result.getData().getIsExists(), "1")) {
                        showDialog("1");
                    } else if (TextUtils.equals(result.getData().getIsExists(), "2")) {
                        showDialog("2");
                    }
                } else {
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
        // The dialog's confirm button leads to the same save as the "0" case.
        ChenkMerchantNameErrorOneDialog dialog = ChenkMerchantNameErrorOneDialog.create(this,type);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        dialog.show();
    }

    private void nextStep() {
        // Posts the whole authDto as the body. On success, setResult is called before finish so
        // the caller started through showForResult sees RESULT_OK, and the success screen is
        // opened with its button leading to the home page.
        RequestWrapper.doPost("ldw-app/v1/authentication/saveEnterpriseCorporationAuth", authDto, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    showToast(result.getMessage());
                    setResult(RESULT_OK);
                    CertificationSuccessActivity.show(LegalManPhoneActivity.this, "认证成功", "您已成功认证成为企业商家", "返回首页", null, false, CertificationSuccessActivity.HOME_PAGE);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
            @Override
            public void onFailed(BaseResultBean result) {
                if (result!=null && !TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                }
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

    private void updateNextBtn() {
        // The button is enabled only while all seven values are non-empty. That means the record
        // has loaded, an id type and number are set, a code was requested (which gives the flow
        // id) and a code was typed.
        binding.submitBtn.setEnabled(CheckUtils.allIsNotNullAndEmpty(
                authDto.getCode(),
                authDto.getLegalPerson(),
                authDto.getLegalPersonId(),
                authDto.getFlowId(),
                authDto.getLegalPersonIdType(),
                authDto.getLegalPersonPhone(),
                authDto.getMerchantId()
        ));
    }
}
