/*
 * Collects a personal merchant's bank details for one certification step: bank, bank province and
 * city, branch and account number. Each choice is written into a shared PersonMerchantAuthDTO, and
 * valueChange enables the next button once every field is filled. Picker data comes from HTTP
 * calls made when a picker is clicked. The province list is loaded first, then the first
 * province's cities, and the result is cached in LocalCache. Cities for other provinces load when
 * the province column changes. The branch lookup needs a bank and a city chosen first, and
 * changing the bank or city clears any chosen branch.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dialog.BranchSelectDialog;
import com.selmevan.sol.activity.certification.dto.PersonMerchantAuthDTO;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AddressPickerResult;
import com.selmevan.sol.databinding.FragmentPersonalMerchantCerBankInfoBinding;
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

public class PersonMerchantBankInfoFragment extends LazyLoadFragment<FragmentPersonalMerchantCerBankInfoBinding> {
    private PersonMerchantAuthDTO authDto;
    private StepInterface stepInterface;
    /**
     * Keeps the caller's DTO in the field and also stores it in the arguments under "authDto", so
     * onCreate can read it back.
     */
    public static PersonMerchantBankInfoFragment newInstance(PersonMerchantAuthDTO authDto) {
        PersonMerchantBankInfoFragment fragment = new PersonMerchantBankInfoFragment();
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
        authDto = (PersonMerchantAuthDTO) getArguments().getSerializable("authDto");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills every picker from the DTO on each resume, then calls valueChange so the next
        // button matches the restored values. The address picker takes province then city, one
        // value per column.
        binding.bankPicker.setSelectedValues(authDto.getBankCode());
        binding.bankPicker.setSelectedText(authDto.getBankName());
        binding.bankAddressPicker.setSelectedValues(authDto.getBankProvinceCode(),authDto.getBankCityCode());
        binding.bankAddressPicker.setSelectedText(authDto.getBankProvince(),authDto.getBankCity());
        binding.branchPicker.setSelectedValues(authDto.getBankBranchCode());
        binding.branchPicker.setSelectedText(authDto.getBankBranch());
        // The account name is not typed in; it always shows the merchant name held in the DTO.
        binding.accountName.setText(authDto.getMerchantName());
        valueChange();
    }

    @Override
    protected FragmentPersonalMerchantCerBankInfoBinding getViewBinding() {
        return FragmentPersonalMerchantCerBankInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        initViews();
    }


    private void initViews() {
        // All three pickers get the same listener class, which tells them apart by view id.
        setSelectedChanged(binding.bankPicker);
        setSelectedChanged(binding.bankAddressPicker);
        setSelectedChanged(binding.branchPicker);
        binding.bankAccountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit writes the account text straight into the DTO, so valueChange and
                // next() always see the current text. An emptied field counts as unset and
                // disables the next button.
                authDto.setBankAcount(editable.toString());
                valueChange();
            }
        });
        binding.bankAddressPicker.setOnItemChangedListener(new OptionPicker.OnItemChangedListener() {
            @Override
            public void onItemChanged(BasePickerView picker, int column, int position) {
                // The item here is the one picked in the changed column, such as a province. Its
                // city list is fetched now rather than loaded up front.
                ItemPicker.PickerItem selectedItem = (ItemPicker.PickerItem) picker.getSelectedItem();
                doNetGetBankCity(selectedItem,column,position);
            }
        });
        binding.bankPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNetGetBankList();
            }
        });
        binding.bankAddressPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province list is stored in LocalCache after the first full load succeeds.
                // Later clicks reuse it with no network call.
                if (LocalCache.bankProvinceCityData==null){
                    doNetGetBankProvinces();
                }else {
                    binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                    binding.bankAddressPicker.show();
                }
            }
        });
        binding.branchPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch request is keyed on both bank code and city code, so both must be set
                // before it is sent.
                if (CheckUtils.isNullOrEmpty(authDto.getBankCode())){
                    showToast("请先选择开户银行");
                }else if (CheckUtils.isNullOrEmpty(authDto.getBankCityCode())){
                    showToast("请先选择支行信息");
                }else {
                    getBankBranchList(authDto.getBankCode(),authDto.getBankCityCode());
                }
            }
        });
    }

    /**
     * Fetches the cities for one province and attaches them as that item's sub items. It then asks
     * the picker to redraw the dependent column at the reported column and position. On failure
     * the server message is shown and the old sub items are kept.
     */
    private void doNetGetBankCity(ItemPicker.PickerItem selectedItem,int column,int position) {
        doGet("ldw-app/v1/regions/bankCitys/"+selectedItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess()&&result.getData()!=null){
                    selectedItem.setSubs(makePickData(result.getData(),"city"));
                    binding.bankAddressPicker.refreshSubView(column,position);
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetGetBankProvinces() {
        doGet("ldw-app/v1/regions/bankProvinces", null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess()&&result.getData()!=null){
                    // An empty province list ends here without a toast or a picker.
                    if (result.getData().size()<1){
                        return;
                    }
                    List<ItemPicker.PickerItem> list = makePickData(result.getData(),"province");
                    // Only the first province's cities are loaded before showing, so the second
                    // column has content when the picker opens. Other provinces load through the
                    // item-changed listener.
                    doNetInitGetCity(list.get(0),list);
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetInitGetCity(ItemPicker.PickerItem selectedItem,List<ItemPicker.PickerItem>provinces) {
        doGet("ldw-app/v1/regions/bankCitys/"+selectedItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess()&&result.getData()!=null){
                    selectedItem.setSubs(makePickData(result.getData(),"city"));
                    // The cache is set only after the city request succeeds. If it fails, the
                    // cache stays null and the next click restarts the whole province-then-city
                    // chain.
                    LocalCache.bankProvinceCityData = provinces;
                    binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                    binding.bankAddressPicker.show();
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void doNetGetBankList() {
        doGet("ldw-app/v1/regions/banks", null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess()&&result.getData()!=null){
                   // The bank list is not cached; every click on the bank picker fetches it again.
                   // Items get an empty tag.
                   binding.bankPicker.setData(makePickData(result.getData(),""));
                   binding.bankPicker.show();
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }


    private void getBankBranchList(String bankCode,String bankCityCode){
        Map<String, Object> map=new HashMap<>();
        map.put("categoryNo",bankCode);
        map.put("cityNo",bankCityCode);
        // The bank code is sent as categoryNo and the city code as cityNo.
        doPost("ldw-app/v1/regions/branchs", map,
                true, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
               if (result.isSuccess()){
                   // A successful reply with a null or empty list shows the not-found toast
                   // instead of opening an empty dialog.
                   if (result.getData()==null||result.getData().size()==0){
                       showToast("未查到开户行支行");
                       return;
                   }
                   List<ItemPicker.PickerItem> list = makePickData(result.getData(),"branches");
                    showBranchSelectDialog(list);
               }else {
                   showToast(result.getMsg());
               }
            }
        });
    }

    /**
     * Turns each server entry into a PickerItem, using its id as the value and its text as the
     * label, and tags each with the given string. A null or empty input returns an empty list,
     * never null. For example, two city entries give two items tagged "city".
     */
    private List<ItemPicker.PickerItem> makePickData(List<AddressPickerResult.AddressPickerInfo> result,String other) {
        List<ItemPicker.PickerItem> list = new ArrayList<>();
        if (result!=null&&result.size()>=1){
            for (AddressPickerResult.AddressPickerInfo info:result) {
                ItemPicker.PickerItem item = new ItemPicker.PickerItem(info.getId(),info.getText());
                item.setOther(other);
                list.add(item);
            }
        }
        return list;
    }

    private void showBranchSelectDialog(List<ItemPicker.PickerItem>result){
        // The dialog also receives the current bank and city codes along with the branch list.
        BranchSelectDialog dialog = new BranchSelectDialog(getContext(),authDto.getBankCode(),authDto.getBankCityCode());
        dialog.setData(result);
        dialog.setOnBranchSelectedListener(new BranchSelectDialog.OnBranchSelectedListener() {
            @Override
            public void branchSelected(String id, String text) {
                // A branch picked in the dialog is written to the DTO and picker here, not through
                // MyOptionSelectedListener, so valueChange must be called here too.
                authDto.setBankBranchCode(id);
                authDto.setBankBranch(text);
                binding.branchPicker.setSelectedText(text);
                binding.branchPicker.setSelectedValues(id);
                valueChange();
            }
        });
        dialog.show();
    }

    private void valueChange() {
        boolean check = CheckUtils.allIsNotNullAndEmpty(authDto.getBankCode(), authDto.getBankName(), authDto.getBankCityCode(), authDto.getBankCity(),
                authDto.getBankProvince(), authDto.getBankProvinceCode(), authDto.getBankBranch(), authDto.getBankBranchCode(), authDto.getBankAcount());
        // The next button is enabled only when all nine values are set; the account length is
        // checked in next()
        binding.nextBtn.setEnabled(check);
    }

    private void setSelectedChanged(ItemPicker picker) {
        // The picker's view id is what selects which DTO fields a confirmed choice updates.
        picker.setOnItemSelectListener(new MyOptionSelectedListener(picker.getId()));
    }

    /**
     * Handles a confirmed picker choice by copying the selected items into the DTO fields that
     * match the picker's view id. Every call ends in valueChange.
     */
    class MyOptionSelectedListener implements OptionPicker.OnOptionSelectListener {
        private int id;
        public MyOptionSelectedListener(int id) {
            this.id = id;
        }

        @Override
        public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
            switch (id) {
                case R.id.bank_picker:
                    ItemPicker.PickerItem bankPickerItem = (ItemPicker.PickerItem) selectedOptions[0];
                    if (bankPickerItem!=null){
                        // The branch is cleared only when a bank was already set and the new code
                        // differs. A first choice, where the code is still null, leaves the branch
                        // as is.
                        if(authDto.getBankCode()!=null&&!authDto.getBankCode().equals(bankPickerItem.getValue())){
                            //当选择不同的银行是清空支行
                            clearBranch();
                        }
                        authDto.setBankCode(bankPickerItem.getValue());
                        authDto.setBankName(bankPickerItem.getText());
                    }
                    break;
                case R.id.bank_address_picker:
                    ItemPicker.PickerItem provinceItem = (ItemPicker.PickerItem) selectedOptions[0];
                    if (provinceItem!=null){
                        // The old province code is saved before it is overwritten so the check
                        // below can see a province change. For example, going from province A to B
                        // clears the branch even if the city code stays the same.
                        String previousProvinceCode = authDto.getBankProvinceCode();
                        authDto.setBankProvinceCode(provinceItem.getValue());
                        authDto.setBankProvince(provinceItem.getText());
                        // The city is read only when the picker returns a second column. Otherwise
                        // only the province fields change and the old city fields remain.
                        if (selectedOptions.length>1){
                            ItemPicker.PickerItem cityItem = (ItemPicker.PickerItem) selectedOptions[1];
                            if (cityItem!=null){
                                if ((previousProvinceCode!=null&&!previousProvinceCode.equals(provinceItem.getValue()))
                                        ||(authDto.getBankCityCode()!=null&&!authDto.getBankCityCode().equals(cityItem.getValue()))){
                                    //当选择不同的银行城市是清空支行
                                    clearBranch();
                                }
                                authDto.setBankCityCode(cityItem.getValue());
                                authDto.setBankCity(cityItem.getText());

                            }
                        }
                    }
                    break;
                case R.id.branch_picker:
                    ItemPicker.PickerItem pickerItem = (ItemPicker.PickerItem) selectedOptions[0];
                    if (pickerItem!=null){
                        authDto.setBankBranchCode(pickerItem.getValue());
                        authDto.setBankBranch(pickerItem.getText());
                    }
                    break;
            }
            // Runs for every picker id, including ids the switch does not handle.
            valueChange();
        }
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
        if (stepInterface!=null){
            stepInterface.previousStep();
        }
    }

    private void next() {
        // An empty account skips this check, though valueChange already keeps the button disabled
        // then. For example, a 7-character account shows the toast and stays on this step, while 8
        // characters moves on.
        if (CheckUtils.isNotNullAndEmpty(authDto.getBankAcount())&&authDto.getBankAcount().length()<8){
            showToast("银行账号需大于等于8位");
            return;
        }
        // If no StepInterface has been set, a valid next press does nothing.
        if (stepInterface!=null){
            stepInterface.nextStep();
        }
    }

    /**
     * Clears both the picker display and the DTO branch fields. The next valueChange then disables
     * the next button until a branch is chosen again.
     */
    private void clearBranch(){
        binding.branchPicker.clearSelection();
        authDto.setBankBranch(null);
        authDto.setBankBranchCode(null);
    }

    /**
     * The host must call this before the previous and next buttons can move between steps.
     */
    public void setStepInterface(StepInterface s){
        this.stepInterface = s;
    }
}
