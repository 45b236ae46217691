/*
 * Collects a merchant's bank account details through three pickers and an account-number field,
 * then posts them to a transfer endpoint. On first view, loadData prefills every name and code
 * from the server. Each picker selection then updates the matching fields through
 * MyOptionSelectedListener, and each change reruns valueChange, which enables the next button only
 * when six required values are non-empty. The bank list and province/city data are fetched when
 * their pickers are clicked, and the province data is kept in LocalCache after the first
 * province's cities arrive. Branch lookup needs bankCode and cityCode first, and changing the
 * bank, province or city clears the chosen branch.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dialog.BranchSelectDialog;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AddressPickerResult;
import com.selmevan.sol.bean.PublicPayBankResult;
import com.selmevan.sol.databinding.FragmentPublicPayBankInfoBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.util.LocalCache;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.action.InteractionListener;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State lives in plain fields: each picker keeps a display text and a code, and the code is what
 * later server calls and change checks compare.
 */
public class PublicPayBankInfoFragment extends LazyLoadFragment<FragmentPublicPayBankInfoBinding> {
    /**
     * Set only through newInstance; it is shown in the name view and sent as the key for loadData.
     */
    String merchantName;
    /**
     * Filled only by a successful loadData; valueChange requires it, so the next button stays
     * disabled until the prefill succeeds.
     */
    String merchantId;

    String bank;
    /**
     * Compared with newly picked values to decide whether the chosen branch must be cleared, and
     * sent with cityCode for the branch lookup.
     */
    String bankCode;

    String province;
    String provinceCode;
    String city;
    String cityCode;

    /**
     * Only the branch text is held here; the branch id is stored only in branchPicker through
     * setSelectedValues.
     */
    String subBranch;

    /**
     * Mirrors the account edit field on every text change, so clearing the field leaves an empty
     * string and disables next.
     */
    String cardNo;

    /**
     * 校验成功之后所要跳往的页面
     */
    InteractionListener actionListener;

    /**
     * The merchant name is assigned directly to the field instead of through an arguments Bundle.
     */
    public static PublicPayBankInfoFragment newInstance(String merchantName) {
        PublicPayBankInfoFragment fragment = new PublicPayBankInfoFragment();
        fragment.merchantName = merchantName;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected FragmentPublicPayBankInfoBinding getViewBinding() {
        return FragmentPublicPayBankInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Listeners are wired before loadData starts, so the asynchronous prefill results pass through
     * the same change checks as user input.
     */
    @Override
    public void initView() {
        binding.name.setText(merchantName);
        initViews();
        loadData();
    }

    private void initViews() {

        // Each picker gets its own listener keyed by its view id, so one listener class can handle
        // all three pickers.
        setSelectedChanged(binding.bankPicker);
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
                // Every keystroke stores the whole text and re-evaluates whether the next button
                // may be enabled.
                cardNo = s.toString();
                valueChange();
            }
        });
        // Fires while the user scrolls a picker column; the selected item is treated as a province
        // whose cities are fetched, and level and position let the picker redraw the right
        // sub-column.
        binding.bankAddressPicker.setOnItemChangedListener(new OptionPicker.OnItemChangedListener() {
            @Override
            public void onItemChanged(BasePickerView pickerView, int level, int position) {
                ItemPicker.PickerItem item = (ItemPicker.PickerItem) pickerView.getSelectedItem();
                // 需要加载下一级数据
                doNetGetBankCity(item, level, position);
            }
        });
        binding.bankPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拉去所有的银行
                doNetGetBankList();
            }
        });
        binding.bankAddressPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static cache is filled only after the first province's cities are loaded, so
                // a hit can be shown at once without any request.
                if (LocalCache.bankProvinceCityData != null) {
                    binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                    binding.bankAddressPicker.show();
                } else {
                    // 拉取所有的省份/城市数据
                    doNetGetBankProvinces();
                }

            }
        });
        binding.branchPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank is checked before the city, so with neither chosen only the first toast
                // appears and no request is sent.
                if (CheckUtils.isNullOrEmpty(bankCode)) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u5f00\u6237\u94f6\u884c");
                    return;
                }
                if (CheckUtils.isNullOrEmpty(cityCode)) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u652f\u884c\u4fe1\u606f");
                    return;
                }

                getBankBranchList(bankCode, cityCode);
            }
        });
    }

    /**
     * 获取某个省份下的城市
     */
    private void doNetGetBankCity(ItemPicker.PickerItem item, int level, int position) {
        // The item's value is appended to the path as the province id; on success the cities
        // become the item's children, so later scrolling does not refetch that province.
        doGet("ldw-app/v1/regions/bankCitys/" + item.getValue(),
                null,
                new SimpleHttpListener<AddressPickerResult>() {
                    @Override
                    public void onSucceed(AddressPickerResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            item.setSubs(makePickData(result.getData(), "city"));
                            binding.bankAddressPicker.refreshSubView(level, position);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 拉取所有的省份/城市数据
     */
    private void doNetGetBankProvinces() {
        doGet("ldw-app/v1/regions/bankProvinces",
                null,
                new SimpleHttpListener<AddressPickerResult>() {
                    @Override
                    public void onSucceed(AddressPickerResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // An empty province list returns silently: no picker is shown and
                            // nothing is cached, so the next click tries again.
                            if (result.getData().size() < 1) {
                                return;
                            }
                            List<ItemPicker.PickerItem> bankProvinceData = makePickData(result.getData(), "province");
                            // 拉到所有的省份数据后
                            // 默认显示第一个，这里就直接取下第一个的城市
                            ItemPicker.PickerItem item = bankProvinceData.get(0);
                            doNetInitGetCity(item, bankProvinceData);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化城市
     */
    private void doNetInitGetCity(ItemPicker.PickerItem item, List<ItemPicker.PickerItem> provinces) {
        doGet("ldw-app/v1/regions/bankCitys/" + item.getValue(),
                null,
                new SimpleHttpListener<AddressPickerResult>() {
                    @Override
                    public void onSucceed(AddressPickerResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            item.setSubs(makePickData(result.getData(), "city"));
                            // The cache is assigned only after the cities succeed; if that call
                            // fails, the cache stays null and the next click restarts from the
                            // provinces.
                            LocalCache.bankProvinceCityData = provinces;
                            binding.bankAddressPicker.setData(LocalCache.bankProvinceCityData);
                            binding.bankAddressPicker.show();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取银行列表
     */
    private void doNetGetBankList() {
        doGet("ldw-app/v1/regions/banks",
                null,
                new SimpleHttpListener<AddressPickerResult>() {
                    @Override
                    public void onSucceed(AddressPickerResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Bank items get an empty "other" tag, while province, city and branch
                            // items are tagged by kind.
                            binding.bankPicker.setData(makePickData(result.getData(), ""));
                            binding.bankPicker.show();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取支行信息
     */
    private void getBankBranchList(String bankCode, String bankCityCode) {
        // The bank and city codes are sent under the server's keys categoryNo and cityNo.
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("categoryNo", bankCode);
        mapP.put("cityNo", bankCityCode);
        doPost("ldw-app/v1/regions/branchs",
                mapP,
                true,
                new SimpleHttpListener<AddressPickerResult>() {
                    @Override
                    public void onSucceed(AddressPickerResult result) {
                        if (result.isSuccess()) {
                            // A successful reply with no data counts as "no branches found" and
                            // shows a toast instead of an empty dialog.
                            if (result.getData() == null || result.getData().size() == 0) {
                                showToast("\u672a\u67e5\u5230\u5f00\u6237\u884c\u652f\u884c");
                                return;
                            }
                            List<ItemPicker.PickerItem> branchList = makePickData(result.getData(), "branches");
                            showBranchSelectDialog(branchList);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Maps each server record to a picker item, using the id as value and the text as label, and
     * tags it with other; for example, two records with "city" give two items tagged "city". A
     * null or empty list gives an empty list, never null.
     */
    private List<ItemPicker.PickerItem> makePickData(List<AddressPickerResult.AddressPickerInfo> result, String other) {
        List<ItemPicker.PickerItem> resultList = new ArrayList<>();
        if (result != null) {
            if (result.size() >= 1) {
                for (AddressPickerResult.AddressPickerInfo info : result) {
                    ItemPicker.PickerItem item = new ItemPicker.PickerItem(info.getId(), info.getText());
                    item.setOther(other);
                    resultList.add(item);
                }
            }
        }
        return resultList;
    }

    /**
     * Prefills the whole form from the server using the merchant name, and supplies merchantId,
     * which only this call sets.
     */
    private void loadData() {
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("merchantName", merchantName);
        doPost("ldw-app/v1/authentication/getCustCardInitBankCardInfo",
                mapP,
                new SimpleHttpListener<PublicPayBankResult>() {
                    @Override
                    public void onSucceed(PublicPayBankResult result) {
                        if (result.isSuccess() && result.getData() != null) {
                            bank = result.getData().getBank();
                            // The bank code comes from the CNAPS code field, so later changes of
                            // bank are compared against it.
                            bankCode = result.getData().getCnapsCode();
                            city = result.getData().getBankCity();
                            cityCode = result.getData().getBankCityCode();
                            province = result.getData().getBankProvince();
                            provinceCode = result.getData().getBankProvinceCode();
                            subBranch = result.getData().getBankBranch();
                            binding.bankPicker.setSelectedText(bank);
                            // Codes are set along with the display text so the pickers hold both
                            // the selected values and the shown labels.
                            binding.bankAddressPicker.setSelectedValues(provinceCode, cityCode);
                            binding.bankAddressPicker.setSelectedText(province, city);
                            binding.branchPicker.setSelectedValues(result.getData().getBankBranchCode());
                            binding.branchPicker.setSelectedText(subBranch);
                            merchantId = result.getData().getMerchantId();
                            cardNo = result.getData().getBankAcount();
                            // Setting the text also fires the account TextWatcher, which copies it
                            // into cardNo again.
                            binding.bankAccountEdit.setText(cardNo);
                            // 手动触发一下数据检查
                            valueChange();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 展示支行选择弹框
     */
    private void showBranchSelectDialog(List<ItemPicker.PickerItem> branchList) {
        // The dialog receives the current bank and city codes along with the already fetched
        // branch list.
        BranchSelectDialog dialog =
                new BranchSelectDialog(getContext(), bankCode, cityCode);
        dialog.setData(branchList);
        dialog.setOnBranchSelectedListener(new BranchSelectDialog.OnBranchSelectedListener() {
            @Override
            public void branchSelected(String id, String text) {
                // Only the text goes into subBranch; the id is kept by the picker, then the button
                // state is rechecked.
                subBranch = text;
                binding.branchPicker.setSelectedText(text);
                binding.branchPicker.setSelectedValues(id);
                valueChange();
            }
        });
        dialog.show();
    }

    /**
     * Checks only the display names, the account number and merchantId, not the codes; for
     * example, an empty subBranch after clearBranch keeps the button disabled.
     */
    private void valueChange() {
        boolean isOK = CheckUtils.allIsNotNullAndEmpty(
                bank,
                province,
                city,
                subBranch,
                cardNo,
                merchantId);
        binding.nextBtn.setEnabled(isOK);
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

    /**
     * 上一步
     */
    private void previous() {
        // Going back closes the whole host activity rather than popping a fragment.
        getActivity().finish();
    }

    /**
     * 下一步，校验完毕之后传输到一下界面完成逻辑
     */
    private void next() {
        // Without a listener set through setActionListener, pressing next sends nothing.
        if (actionListener != null) {
            Map<String, Object> mapP = new HashMap<>();
            // Only display names, merchantId and the account number are sent; the bank, region and
            // branch codes are not included.
            mapP.put("bank", bank);
            mapP.put("province", province);
            mapP.put("city", city);
            mapP.put("subbranch", subBranch);
            mapP.put("merchantId", merchantId);
            mapP.put("cardNo", cardNo);
            doPost("ldw-app/v1/authentication/transferRandomAmount",
                    mapP,
                    new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean bean) {
                            if (bean.isSuccess()) {
                                showToast(bean.getMessage());
                                // The next step is reached only after the server reports success,
                                // and its message is shown first.
                                actionListener.doAction();
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    });
        }
    }


    /**
     * Clears both the picker's selection and the stored text; callers rerun valueChange
     * afterwards.
     */
    private void clearBranch() {
        binding.branchPicker.clearSelection();
        subBranch = null;
    }

    /**
     * Returns null until loadData has succeeded.
     */
    public String getMerchantId() {
        return merchantId;
    }

    /**
     * The listener captures the picker's view id at wiring time and uses it to choose how the
     * selection is applied.
     */
    private void setSelectedChanged(ItemPicker picker) {
        picker.setOnItemSelectListener(new MyOptionSelectedListener(picker.getId()));
    }

    /**
     * Handles the bank and address pickers by id; any other picker, including branchPicker, falls
     * to the default case and only rechecks the button.
     */
    class MyOptionSelectedListener implements OptionPicker.OnOptionSelectListener {
        private int id;

        public MyOptionSelectedListener(int id) {
            this.id = id;
        }

        @Override
        public void onOptionSelect(OptionPicker picker, int[] optionsSelect, OptionDataSet[] options) {
            switch (id) {
                case R.id.bank_picker: {
                    // The bank picker has a single column, so the chosen bank is always in the
                    // first slot.
                    ItemPicker.PickerItem item = (ItemPicker.PickerItem) options[0];
                    if (item != null) {
                        // A null bankCode means no earlier bank, so nothing is cleared; for
                        // example, a prefilled code "A" then picking "B" clears the branch before
                        // the new code is stored.
                        if (bankCode != null && !bankCode.equals(item.getValue())) {
                            // 修改了开户行之后，需要将支行置空
                            clearBranch();
                        }
                        bankCode = item.getValue();
                        bank = item.getText();
                    }
                }
                break;
                case R.id.bank_address_picker: {
                    ItemPicker.PickerItem item = (ItemPicker.PickerItem) options[0];
                    if (item != null) {
                        // The old province code is saved before it is overwritten, so the
                        // comparison below can see whether the province changed.
                        String previousProvinceCode = provinceCode;
                        province = item.getText();
                        provinceCode = item.getValue();

                        // The city is taken only when a second column exists; otherwise the
                        // province alone is updated and the old city stays.
                        if (options.length > 1) {
                            ItemPicker.PickerItem cityItem = (ItemPicker.PickerItem) options[1];
                            if (cityItem != null) {
                                // Either a different province or a different city clears the
                                // branch, because the branch list depends on the city code.
                                if ((previousProvinceCode != null && !previousProvinceCode.equals(item.getValue()))
                                        || (cityCode != null && !cityCode.equals(cityItem.getValue()))) {
                                    // 修改了开户行省份/城市之后，需要将支行置空
                                    clearBranch();
                                }
                                cityCode = cityItem.getValue();
                                city = cityItem.getText();
                            }
                        }
                    }
                }
                break;
                default:
                    break;
            }
            // Runs after every selection, whichever picker fired it.
            valueChange();
        }
    }


    /**
     * Must be set before next can send the transfer request.
     */
    public void setActionListener(InteractionListener actionListener) {
        this.actionListener = actionListener;
    }

}
