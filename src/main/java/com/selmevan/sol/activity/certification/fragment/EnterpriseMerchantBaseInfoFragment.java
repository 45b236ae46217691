/*
 * Collects the enterprise type, region, street address and credit code for enterprise
 * certification, writing every edit into the EnterpriseMerchantAuthDto read from the fragment
 * arguments. Text watchers and picker listeners update that DTO and then recompute whether the
 * next button is enabled, while onResume pushes the DTO's values back into the views. The region
 * picker is filled lazily: the first click chains province, city and area requests, caches the
 * tree in LocalCache and shows it, and later wheel moves fetch only the children of the item
 * reached. Pressing next runs two server checks in turn, and only when both pass is the hosting
 * StepInterface told to advance.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.EnterpriseMerchantAuthDto;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AddressPickerResult;
import com.selmevan.sol.bean.CheckAuthMerchantNameResult;
import com.selmevan.sol.bean.CheckEnterPriseResult;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.FragmentEnterpriseCertBaseInfoBinding;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.util.LocalCache;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业认证-基础信息
 */
public class EnterpriseMerchantBaseInfoFragment extends LazyLoadFragment<FragmentEnterpriseCertBaseInfoBinding> {
    public static List<ItemPicker.PickerItem> provinceCityAreaData;
    private EnterpriseMerchantAuthDto authDto;
    private StepInterface stepInterface;
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Once initView has added the watchers, setting these
        // two edit texts fires MyTextWatcher, which stores the same text back into the DTO and
        // refreshes the next button, so the button state is recomputed here as well.
        binding.name.setText( authDto.getMerchantName());
        binding.addressDetailEdit.setText( authDto.getAddressDetail());
        binding.creditNoEdit.setText( authDto.getCreditCode());
        // The type picker is selected by its label, corpTypeValue, not by the code kept in
        // corpType.
        binding.enterpriseTypePicker.setSelected(new String[]{ authDto.getCorpTypeValue()});
        binding.addressPicker.setSelected(authDto.getProvince(), authDto.getCity(), authDto.getCounty());
    }

    @Override
    protected FragmentEnterpriseCertBaseInfoBinding getViewBinding() {
        return FragmentEnterpriseCertBaseInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Instances must be made here: onCreate reads the DTO back from the "authDto" argument, and a
     * fragment built with the plain constructor has no arguments to read.
     */
    public static EnterpriseMerchantBaseInfoFragment newInstance(EnterpriseMerchantAuthDto authDto) {
        EnterpriseMerchantBaseInfoFragment fragment = new EnterpriseMerchantBaseInfoFragment();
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
    public void initView() {
        setSelectedChanged(binding.addressPicker);
        setSelectedChanged(binding.enterpriseTypePicker);
        setTextWatcher(binding.addressDetailEdit);
        setTextWatcher(binding.creditNoEdit);
        // The level tag that makePickData puts on each item tells which column moved: a province
        // loads its cities and then the first city's areas, a city loads its areas, and an area
        // needs no request.
        binding.addressPicker.setOnItemChangedListener(new OptionPicker.OnItemChangedListener() {
            @Override
            public void onItemChanged(BasePickerView pickerView, int pickerIndex, int position) {
                ItemPicker.PickerItem pickerItem = (ItemPicker.PickerItem) pickerView.getSelectedItem();
                if (pickerItem.getOther().equals("province")) {
                    doNetGetCity(pickerItem, pickerIndex, position);
                }else if (pickerItem.getOther().equals("city")) {
                    doNetGetAreaList(pickerItem, pickerIndex, position);
                }
            }
        });
        binding.addressPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After one full load the cached tree is reused, so regions are requested again
                // only while the cache is still null.
                if(LocalCache.provinceCityAreaData != null) {
                    binding.addressPicker.setData(LocalCache.provinceCityAreaData);
                    binding.addressPicker.show();
                }else {
                    doNetGetProvinceList();
                }
            }
        });
        getEnterpriseTypeList();
    }

    private void getEnterpriseTypeList() {
        Map<String,Object> map =new HashMap<>();
        // The dictionary code picks which value and label list the server returns; each entry
        // becomes one enterprise type option.
        map.put("code", "corp_type");
        doGet("ldw-common/v1/dicts/dictValueLabels", map, new SimpleHttpListener<KeyWordResult>() {

            @Override
            public void onSucceed(KeyWordResult  result) {
                if (result.isSuccess() && result.getData() != null) {
                    binding.enterpriseTypePicker.setData(makePickValueLabelsData (result.getData()));
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetGetCity(ItemPicker.PickerItem pickerItem, int pickerIndex, int position) {
        doGet("ldw-app/v1/regions/citys/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {

            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    // The new list replaces any children the province had, and the column is
                    // refreshed before the empty check, so a province with no cities ends up with
                    // an empty city column.
                    pickerItem.setSubs(makePickData(result.getData(),"city"));
                    binding.addressPicker.refreshSubView(pickerIndex,position);
                    if (result.getData().size() < 1){
                        return;
                    }
                    // Only the first city gets its areas here; other cities load theirs when the
                    // wheel stops on them and onItemChanged sees the "city" tag.
                    doNetGetAreaList((ItemPicker.PickerItem) pickerItem.getSubs().get(0), pickerIndex, position);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetGetAreaList(ItemPicker.PickerItem pickerItem, int pickerIndex, int position) {
        doGet("ldw-app/v1/regions/areas/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {

            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    pickerItem.setSubs(makePickData(result.getData(),"area"));
                    // The same pickerIndex and position as the wheel change that started the
                    // request are used for the refresh.
                    binding.addressPicker.refreshSubView(pickerIndex,position);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetGetProvinceList() {
        doGet("ldw-app/v1/regions/provinces", null, new SimpleHttpListener<AddressPickerResult>() {

            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {

                    // An empty province list ends the chain without showing the picker; the cache
                    // stays null, so the next click tries again.
                    if(result.getData().size() < 1){
                        return;
                    }
                    List<ItemPicker.PickerItem> provinceList = makePickData(result.getData(),"province");
                    // Only the first province, and below it the first city, is expanded before the
                    // picker is shown; the rest are left for the item-changed listener to load.
                    doNetInitGetCity(provinceList.get(0), provinceList);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetInitGetAreaList(ItemPicker.PickerItem pickerItem, List<ItemPicker.PickerItem> provinceCityAreaData) {
        doGet("ldw-app/v1/regions/areas/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    pickerItem.setSubs(makePickData(result.getData(),"area"));
                    // The cache is set only when all three requests of the first branch succeed; a
                    // failed request or an empty city list leaves it null and the next click
                    // starts over from provinces.
                    LocalCache.provinceCityAreaData = provinceCityAreaData;
                    binding.addressPicker.setData(provinceCityAreaData);
                    binding.addressPicker.show();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetInitGetCity(ItemPicker.PickerItem pickerItem, List<ItemPicker.PickerItem> provinceCityAreaData) {
        doGet("ldw-app/v1/regions/citys/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    // Children are stored before the empty check, so a province with no cities
                    // still gets an empty list, but then nothing is cached or shown.
                    pickerItem.setSubs(makePickData(result.getData(),"city"));

                    if(result.getData().size() < 1){
                        return;
                    }
                    doNetInitGetAreaList((ItemPicker.PickerItem) pickerItem.getSubs().get(0) , provinceCityAreaData);

                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private List<ItemPicker.PickerItem> makePickValueLabelsData(List<KeyWordResult.KeyWordInfo> result) {
        List<ItemPicker.PickerItem> pickerData = new ArrayList<>();
        // Null or empty input yields an empty list, so the picker gets no options instead of
        // failing.
        if (result == null || result.size() < 1){
            return pickerData;
        }
        for (KeyWordResult.KeyWordInfo info : result) {
            pickerData.add(new ItemPicker.PickerItem(info.getDictValue(), info.getDictLabel()));
        }
        return pickerData;

    }

    private List<ItemPicker.PickerItem> makePickData(List<AddressPickerResult.AddressPickerInfo> result,String other) {
        List<ItemPicker.PickerItem> pickerData = new ArrayList<>();
        if (result == null || result.size() < 1){
            return pickerData;
        }
        for (AddressPickerResult.AddressPickerInfo info : result) {
            ItemPicker.PickerItem pickerItem = new ItemPicker.PickerItem(info.getId(), info.getText());
            // This tag is what onItemChanged compares against "province" and "city" to choose the
            // next request.
            pickerItem.setOther(other);
            pickerData.add(pickerItem);
        }
        return pickerData;

    }

    private void updateNextBtn() {
        // Passes the nine type, region and credit-code fields to CheckUtils.allIsNotNullAndEmpty;
        // the merchant name and the type label are not among them. Every watcher and picker
        // listener ends by calling this, so the button follows each edit.
        binding.nextBtn.setEnabled(CheckUtils.allIsNotNullAndEmpty(authDto.getCorpType(),
                authDto.getAddressDetail(), authDto.getCreditCode(),
                authDto.getProvince(), authDto.getProvinceCode(), authDto.getCity(),
                authDto.getCityCode(), authDto.getCounty(), authDto.getCountyCode()));
    }

    @Override
    public void initListener() {
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        // Both the StepInterface, set through setStepInterface, and the DTO must be present,
        // otherwise a click does nothing; nextStep later calls the interface without a null check
        // and relies on this guard.
        if (stepInterface != null && authDto!=null) {
            checkAuthenticationMerchantName(authDto.getMerchantName(),authDto.getCreditCode());

        }


    }

    private void checkAuthenticationMerchantName(String merchantName,String creditCode) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("merchantName", merchantName);
        parameter.put("creditCode",creditCode);
        //校验企业名称和信用代码
        doPost(HttpUrlConfig.URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT_NAME,parameter,new SimpleHttpListener<CheckAuthMerchantNameResult>(){
            @Override
            public void onSucceed(CheckAuthMerchantNameResult result) {

                // isExists decides the path: "0" goes straight to the second check, "1" and "2"
                // show a dialog whose confirm button continues, and any other value leaves the
                // screen unchanged.
                if(result.getData() != null && result.isSuccess()){
                    //isExists: 0 直接下一步
                    //isExists: 1、2 弹窗提示
                    if (TextUtils.equals(result.getData().getIsExists(), "0")){
                        nextStep();
                    } else if(TextUtils.equals(result.getData().getIsExists(), "1")){
                        showDialog("1");
                    }else if(TextUtils.equals(result.getData().getIsExists(), "2")){
                        showDialog("2");
                    }
                }else{
                    if(!TextUtils.isEmpty(result.getMsg())){
                        showToast(result.getMsg());
                    }
                }
            }
            @Override
            public void onFailed(CheckAuthMerchantNameResult result) {
                // A failed request only shows its message when the server sent one; otherwise the
                // click ends silently.
                if(!TextUtils.isEmpty(result.getMsg())){
                    showToast(result.getMsg());
                }
            }
        });

    }

    private void showDialog(String code) {

        // The isExists code is passed on to the dialog; confirming runs the same second check as
        // the "0" case, so the user can proceed after the warning.
        ChenkMerchantNameErrorOneDialog errorOneDialog = ChenkMerchantNameErrorOneDialog.create(getContext(),code);
        errorOneDialog.setOnConfirmListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
        errorOneDialog.show();
    }

    private void nextStep() {
        Map<String,Object> map = new HashMap<>();
        map.put("merchantName", authDto.getMerchantName());
        map.put("creditCode", authDto.getCreditCode());
        // Second server check on the same merchant name and credit code; this is the last step
        // before the hosting step moves on.
        doGet("ldw-app/v1/authentication/checkInfo", map, new SimpleHttpListener<CheckEnterPriseResult>() {
            @Override
            public void onSucceed(CheckEnterPriseResult result) {
                if(result.isSuccess() && result.getData() != null){
                    // Only a data value of 1 advances, for example a successful response carrying
                    // 0 shows the failed-check toast and the user stays on this step.
                    if(result.getData() == 1){
                        stepInterface.nextStep();
                    }else{
                        showToast("校验失败");
                    }
                }else{
                    showToast(result.getMsg());
                }
            }
        });

    }

    public void setStepInterface(StepInterface stepInterface) {
        this.stepInterface = stepInterface;
    }

    private void setSelectedChanged(ItemPicker itemPicker) {
        // Each listener is keyed by the picker's view id, so one class serves both pickers and the
        // switch in onOptionSelect picks the fields to write.
        itemPicker.setOnItemSelectListener(new MyOptionSelectedListener(itemPicker.getId()));
    }

    private void setTextWatcher(EditText itemTextView) {
        itemTextView.addTextChangedListener(new MyTextWatcher(itemTextView.getId()));
    }



    /**
     * Keyed by the edit text's view id; only afterTextChanged does work, copying the text into the
     * matching DTO field.
     */
    class MyTextWatcher implements TextWatcher {
        private int id;

        public MyTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (id) {
                case R.id.address_detail_edit:
                    // The whole text is stored, even when empty, so clearing a field disables the
                    // next button on the following updateNextBtn.
                    authDto.setAddressDetail(editable.toString());
                    break;
                case R.id.credit_no_edit:
                    authDto.setCreditCode(editable.toString());
                    break;
                default:
                    break;
            }
            updateNextBtn();
        }
    }

    /**
     * Copies the chosen options into the DTO: a code and label for the enterprise type, or names
     * and codes for up to three region levels.
     */
    class MyOptionSelectedListener implements OptionPicker.OnOptionSelectListener {
        private int id;

        public MyOptionSelectedListener(int id) {
            this.id = id;
        }

        @Override
        public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] optionDataSets) {
            switch (id) {
                case R.id.enterprise_type_picker:
                    ItemPicker.PickerItem pickerItem = (ItemPicker.PickerItem) optionDataSets[0];
                    if (pickerItem == null){
                        return;
                    }
                    // corpType gets the dictionary value and corpTypeValue the label that onResume
                    // later uses to reselect the picker.
                    authDto.setCorpType(pickerItem.getValue());
                    authDto.setCorpTypeValue(pickerItem.getText());
                    binding.enterpriseTypePicker.setSelectedValues(pickerItem.getText());
                    break;
                case R.id.address_picker:
                    pickerItem = (ItemPicker.PickerItem) optionDataSets[0];
                    if (pickerItem == null){
                        return;
                    }
                    authDto.setProvince(pickerItem.getText());
                    authDto.setProvinceCode(pickerItem.getValue());
                    // Levels are read only as far as the picker returns them: with three data sets
                    // province, city and county are all written; with one, only the province
                    // changes and city and county keep their earlier values.
                    if (optionDataSets.length > 1) {
                        pickerItem = (ItemPicker.PickerItem) optionDataSets[1];
                        if (pickerItem == null){
                            // A null item at any level returns at once, keeping the levels already
                            // written and skipping both the selection update and updateNextBtn.
                            return;
                        }
                        authDto.setCity(pickerItem.getText());
                        authDto.setCityCode(pickerItem.getValue());
                        if (optionDataSets.length > 2) {
                            pickerItem = (ItemPicker.PickerItem) optionDataSets[2];
                            if (pickerItem == null){
                                return;
                            }
                            authDto.setCounty(pickerItem.getText());
                            authDto.setCountyCode(pickerItem.getValue());

                        }
                    }
                    // Reached only when no returned level was null; the picker is reselected from
                    // the DTO's stored names.
                    binding.addressPicker.setSelected(authDto.getProvince(), authDto.getCity(), authDto.getCounty());
                    break;
                default:
                    break;
            }
            updateNextBtn();
        }
    }
}
