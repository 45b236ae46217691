/*
 * Runs the bank-information step of an enterprise merchant certification flow. The user picks a
 * bank, a bank province and city, and a branch, and types an account number; each choice is
 * written into the EnterpriseMerchantAuthDto passed to newInstance. Pick lists load over HTTP on
 * demand: banks on every tap, provinces with the first province's cities once (then from
 * LocalCache), further cities as the province changes, and branches only after bank and city are
 * set. Selections arrive through MyOptionSelectedListener or the branch dialog, which clear a
 * stale branch and call valueChange to enable the next button. The host-supplied StepInterface
 * moves the flow back or forward.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dialog.BranchSelectDialog;
import com.selmevan.sol.activity.certification.dto.EnterpriseMerchantAuthDto;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AddressPickerResult;
import com.selmevan.sol.databinding.FragmentEnterpriseCertBankInfoBinding;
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
 * 企业商户认证--银行信息
 */
public class EnterpriseMerchantBankInfoFragment extends LazyLoadFragment<FragmentEnterpriseCertBankInfoBinding> {

    /**
     * Supplied by the host through setStepInterface; while it is null, previous does nothing and
     * next stops after its account check.
     */
    private StepInterface stepInterface;
    /**
     * The record that every picker, dialog and the account field write into, and that onResume
     * reads back to refill the views.
     */
    private EnterpriseMerchantAuthDto authDto;

    /**
     * Keeps the dto both in the field and in the arguments under "authDto". onCreate reads that
     * key back, so instances need those arguments.
     */
    public static EnterpriseMerchantBankInfoFragment newInstance(EnterpriseMerchantAuthDto authDto) {
        EnterpriseMerchantBankInfoFragment fragment = new EnterpriseMerchantBankInfoFragment();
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

    /**
     * Refills every picker and the name field from authDto on each resume, so choices already
     * stored in the dto show again when the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.bankPicker.setSelectedValues(authDto.getBankCode());
        binding.bankPicker.setSelectedText(authDto.getBankName());
        binding.bankAddressPicker.setSelectedValues(authDto.getBankProvinceCode(), authDto.getBankCityCode());
        binding.bankAddressPicker.setSelectedText(authDto.getBankProvince(), authDto.getBankCity());
        binding.branchPicker.setSelectedValues(authDto.getBankBranchCode());
        binding.branchPicker.setSelectedText(authDto.getBankBranch());
        binding.name.setText(authDto.getMerchantName());
    }

    @Override
    protected FragmentEnterpriseCertBankInfoBinding getViewBinding() {
        return FragmentEnterpriseCertBankInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        initViews();
    }

    /**
     * Binds the three pickers to MyOptionSelectedListener, keyed by view id, then installs the tap
     * handlers that load each list.
     */
    private void initViews() {
        setSelectedChanged(binding.bankPicker);//银行
        setSelectedChanged(binding.bankAddressPicker);
        setSelectedChanged(binding.branchPicker);
        binding.bankAccountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the full current text on every edit and re-runs valueChange, so the next
                // button tracks typing.
                authDto.setBankAcount(s.toString());
                valueChange();
            }
        });
        // When the province column changes inside the open address picker, fetches that province's
        // cities and redraws the city column at the given index and position.
        binding.bankAddressPicker.setOnItemChangedListener(new OptionPicker.OnItemChangedListener() {
            @Override
            public void onItemChanged(BasePickerView picker, int index, int position) {
                ItemPicker.PickerItem root = (ItemPicker.PickerItem) picker.getSelectedItem();
                doNetGetBankCity(root, index, position);
            }
        });
        // The bank list is requested again on every tap; nothing is cached for it.
        binding.bankPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doNetGetBankList();
            }
        });
        binding.bankAddressPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cache is filled by doNetInitGetCity after the first full load, so later taps
                // open the picker without a request.
                if (LocalCache.bankProvinceCityData != null) {
                    binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                    binding.bankAddressPicker.show();
                } else {
                    doNetGetBankProvinces();
                }
            }
        });
        binding.branchPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches are looked up by bank and city together, so both codes must be stored
                // before the request is sent.
                if (CheckUtils.isNullOrEmpty(authDto.getBankCode())) {
                    showToast("请先选择开户银行");
                    return;
                }

                if (CheckUtils.isNullOrEmpty(authDto.getBankCityCode())) {
                    showToast("请先选择支行信息");
                    return;
                }


                getBankBranchList(authDto.getBankCode(), authDto.getBankCityCode());
            }
        });
    }

    /**
     * Posts the bank code as categoryNo and the city code as cityNo. A non-empty result is tagged
     * "branches" and shown in BranchSelectDialog. An empty result gets a toast, and a failed one
     * shows the server message.
     */
    private void getBankBranchList(String code, String cityNo) {
        Map<String, Object> p = new HashMap<>();
        p.put("categoryNo", code);
        p.put("cityNo", cityNo);

        doPost("ldw-app/v1/regions/branchs", p, true, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult addressPickerResult) {
                if (addressPickerResult.isSuccess()) {
                    if (addressPickerResult.getData() == null || addressPickerResult.getData().size() == 0) {
                        showToast("未查到开户行支行");
                        return;
                    }

                    List<ItemPicker.PickerItem> pickerItems = makePickData(addressPickerResult.getData(), "branches");
                    showBranchSelectDialog(pickerItems);
                } else {
                    showToast(addressPickerResult.getMsg());
                }
            }
        });
    }

    /**
     * First of two chained requests: it loads provinces, then hands the first one to
     * doNetInitGetCity, which loads its cities and shows the picker. A failed or null result shows
     * the server message; an empty province list returns without showing anything.
     */
    private void doNetGetBankProvinces() {

        doGet("ldw-app/v1/regions/bankProvinces", null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult addressPickerResult) {
                if (!addressPickerResult.isSuccess() || addressPickerResult.getData() == null) {
                    showToast(addressPickerResult.getMsg());

                    return;
                }

                if (addressPickerResult.getData().size() < 1) {
                    return;
                }
                List<ItemPicker.PickerItem> pros = makePickData(addressPickerResult.getData(), "province");
                //默认选中第一个省
                ItemPicker.PickerItem first = pros.get(0);
                doNetInitGetCity(first, pros);


            }
        });
    }

    /**
     * Attaches the fetched cities to the first province, writes it back at index 0, caches the
     * whole list and shows the picker. The other provinces get their cities later through
     * doNetGetBankCity as the user moves between them.
     */
    private void doNetInitGetCity(ItemPicker.PickerItem root, List<ItemPicker.PickerItem> pros) {

        doGet("ldw-app/v1/regions/bankCitys/" + root.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult addressPickerResult) {
                if (!addressPickerResult.isSuccess() || addressPickerResult.getData() == null) {
                    showToast(addressPickerResult.getMsg());

                    return;
                }


                root.setSubs(makePickData(addressPickerResult.getData(), "city"));
                pros.set(0, root);
                // Stored only after the cities are attached, so the cached list carries the first
                // province's cities.
                LocalCache.bankProvinceCityData = pros;
                binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                binding.bankAddressPicker.show();
            }
        });
    }

    /**
     * Replaces the selected item's subs with the fetched cities, then refreshSubView redraws from
     * them. On failure, the old subs and view stay.
     */
    private void doNetGetBankCity(ItemPicker.PickerItem root, int index, int position) {
        doGet("ldw-app/v1/regions/bankCitys/" + root.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult addressPickerResult) {
                if (!addressPickerResult.isSuccess() || addressPickerResult.getData() == null) {
                    showToast(addressPickerResult.getMsg());

                    return;
                }
                root.setSubs(makePickData(addressPickerResult.getData(), "city"));
                binding.bankAddressPicker.refreshSubView(index, position);
            }
        });
    }

    private void doNetGetBankList() {

        doGet("ldw-app/v1/regions/banks", null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult addressPickerResult) {
                if (!addressPickerResult.isSuccess() || addressPickerResult.getData() == null) {
                    showToast(addressPickerResult.getMsg());

                    return;
                }

                // Banks are tagged with an empty string as their other value.
                binding.bankPicker.setData(makePickData(addressPickerResult.getData(), ""));
                binding.bankPicker.show();

            }
        });
    }

    /**
     * Turns each id/text pair into a PickerItem, in input order, tagged with others. Null or empty
     * input gives an empty list rather than null, so callers can pass the result straight on.
     */
    private List<ItemPicker.PickerItem> makePickData(List<AddressPickerResult.AddressPickerInfo> result, String others) {

        List<ItemPicker.PickerItem> list = new ArrayList<>();

        if (result == null || result.size() < 1) {
            return list;
        }
        for (AddressPickerResult.AddressPickerInfo info :
                result) {
            ItemPicker.PickerItem pro = new ItemPicker.PickerItem(info.getId(), info.getText());
            pro.setOther(others);

            list.add(pro);
        }
        return list;
    }

    /**
     * The dialog gets the current bank and city codes. A selection writes the id and text into
     * both the dto and the branch picker, then re-checks the next button.
     */
    private void showBranchSelectDialog(List<ItemPicker.PickerItem> result) {
        BranchSelectDialog dialog = new BranchSelectDialog(getContext(), authDto.getBankCode(), authDto
                .getBankCityCode());
        dialog.setData(result);
        dialog.setOnBranchSelectedListener(new BranchSelectDialog.OnBranchSelectedListener() {
            @Override
            public void branchSelected(String id, String text) {
                authDto.setBankBranchCode(id);
                authDto.setBankBranch(text);
                binding.branchPicker.setSelectedText(text);
                binding.branchPicker.setSelectedValues(id);
                valueChange();
            }
        });
        dialog.show();
    }

    /**
     * One listener class serves the three pickers. The view id from setSelectedChanged picks the
     * switch case, and valueChange runs after every case, including default.
     */
    class MyOptionSelectedListener implements OptionPicker.OnOptionSelectListener {

        private int id;

        public MyOptionSelectedListener(int id) {
            this.id = id;
        }

        @Override
        public void onOptionSelect(OptionPicker picker, int[] selectedIndexs, OptionDataSet[] selectedItems) {
            switch (id) {
                case R.id.bank_picker:
                    ItemPicker.PickerItem bank = (ItemPicker.PickerItem) selectedItems[0];
                    if (bank != null) {
                        // Clears only when a bank was stored and differs from the new pick. With
                        // "A" stored, picking "B" clears the branch and picking "A" again keeps
                        // it; with nothing stored, nothing is cleared.
                        if (authDto.getBankCode() != null && !authDto.getBankCode().equals(bank.getValue())) {
                            clearBranch();
                        }
                        authDto.setBankCode(bank.getValue());
                        authDto.setBankName(bank.getText());
                    }

                    break;
                case R.id.bank_address_picker://第一个是省，第二个是城市

                    ItemPicker.PickerItem pro = (ItemPicker.PickerItem) selectedItems[0];
                    if (pro != null) {
                        // Read before the next line overwrites it, because the branch-clearing
                        // comparison below needs the old province code.
                        String previousProvinceCode = authDto.getBankProvinceCode();
                        authDto.setBankProvinceCode(pro.getValue());
                        authDto.setBankProvince(pro.getText());
                        // The city comes from the second column. With a single selected item, only
                        // the province fields change and the branch is kept.
                        if (selectedItems.length > 1) {
                            ItemPicker.PickerItem city = (ItemPicker.PickerItem) selectedItems[1];
                            if (city != null) {
                                // The saved branch is cleared when the stored province or city code
                                // differs from the newly picked one.
                                if ((previousProvinceCode != null && !previousProvinceCode.equals(pro
                                        .getValue())) || (authDto.getBankCityCode() != null && !authDto
                                        .getBankCityCode().equals(city.getValue()))) {
                                    clearBranch();
                                }
                                authDto.setBankCityCode(city.getValue());
                                authDto.setBankCity(city.getText());
                            }
                        }

                    }

                    break;
                // Writes the branch straight into the dto, with no clearing or dependency check.
                case R.id.branch_picker:
                    ItemPicker.PickerItem branch = (ItemPicker.PickerItem) selectedItems[0];
                    if (branch != null) {
                        authDto.setBankBranchCode(branch.getValue());
                        authDto.setBankBranch(branch.getText());
                    }
                    break;
                default:
                    break;
            }

            valueChange();

        }
    }

    /**
     * Enables the next button only when CheckUtils.allIsNotNullAndEmpty accepts all nine bank
     * fields. If any one is missing, for example the branch cleared after a bank change, the
     * button is disabled.
     */
    private void valueChange() {
        boolean check = CheckUtils.allIsNotNullAndEmpty(authDto
                .getBankCode(), authDto.getBankName(), authDto.getBankCityCode(), authDto.getBankCity(), authDto
                .getBankProvince(), authDto.getBankProvinceCode(), authDto.getBankBranch(), authDto
                .getBankBranchCode(), authDto.getBankAcount());

        binding.nextBtn.setEnabled(check);
    }

    /**
     * Passes the picker's own view id, so the listener's switch matches R.id.bank_picker,
     * bank_address_picker or branch_picker. Any other id falls to default and only re-checks the
     * button.
     */
    private void setSelectedChanged(ItemPicker department) {
        department.setOnItemSelectListener(new MyOptionSelectedListener(department.getId()));
    }

    public void setStepInterface(StepInterface stepInterface) {
        this.stepInterface = stepInterface;
    }

    /**
     * Both buttons only delegate: back to previous, forward to next.
     */
    @Override
    public void initListener() {

        binding.previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previous();
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The length rule applies only to non-empty text. "1234567" (7 characters) shows the toast
        // and stops, while "12345678" continues; an empty account skips this check.
        if (CheckUtils.isNotNullAndEmpty(authDto.getBankAcount()) && authDto.getBankAcount().length() < 8) {
            showToast("银行账号需大于8位");
            return;
        }

        if (stepInterface != null) {
            stepInterface.nextStep();
        }
    }

    /**
     * Clears the picker and both dto branch fields but does not re-check the button itself. Its
     * callers in onOptionSelect run valueChange afterwards.
     */
    private void clearBranch() {
        binding.branchPicker.clearSelection();
        authDto.setBankBranch(null);
        authDto.setBankBranchCode(null);
    }

}
