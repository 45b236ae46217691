/*
 * Collects the address, email, referrer and SMS code for a personal merchant certification step,
 * writing every input into one authDto that is posted when the user moves on. A three-level region
 * picker is filled lazily from the server: the first open loads provinces, then the cities of the
 * first province, then the areas of its first city, caches that tree in LocalCache and shows it.
 * After that, moving a wheel fetches only the level below it. The send-code request stores a
 * flowId which, together with a typed code and the checked agreement box, enables the next button.
 * The host must call setStepInterface, or the previous and next buttons do nothing.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.selmevan.mylibrary.http.RequestWrapper;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.dto.PersonMerchantAuthDTO;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AddressPickerResult;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.databinding.FragmentPersonalMerchantCerAddressBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.util.LocalCache;
import com.selmevan.sol.view.ItemPicker;
import com.selmevan.sol.view.VerifyCodeInput;
import com.selmevan.sol.view.action.InteractionListener;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;
import com.selmevan.sol.view.pickerview.widget.BasePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonMerchantAddressFragment extends LazyLoadFragment<FragmentPersonalMerchantCerAddressBinding> {
    /**
     * Every listener in this fragment writes into this object, and next posts it whole.
     */
    private PersonMerchantAuthDTO authDto;
    /**
     * Set by the host through setStepInterface and null until then, which turns the previous and
     * next buttons into no-ops.
     */
    private StepInterface stepInterface;

    /**
     * authDto is held in a field and in the arguments Bundle, from which onCreate sets it again, so
     * onViewCreated reads it without a null check.
     */
    public static PersonMerchantAddressFragment newInstance(PersonMerchantAuthDTO authDto) {
        PersonMerchantAddressFragment fragment = new PersonMerchantAddressFragment();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The code input gets its number from the dto, and the send request below also reads
        // mobileNo from the dto rather than from the input.
        binding.verifyCodeInput.setPhoneNum(authDto.getMobileNo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a region confirmed earlier and stored in the dto is shown again
        // when the user comes back to this step.
        binding.addressPicker.setSelectedText(authDto.getProvince(), authDto.getCity(), authDto.getCounty());
    }

    @Override
    protected FragmentPersonalMerchantCerAddressBinding getViewBinding() {
        return FragmentPersonalMerchantCerAddressBinding.inflate(getLayoutInflater());
    }

    private void initViews() {
        setSelectedChanged(binding.addressPicker);
        // Fires while the wheels move, before a selection is confirmed; the other tag of the item
        // under the wheel tells which level moved. A province change reloads its cities and a city
        // change reloads its areas. An area item matches neither branch, so it sends no request.
        binding.addressPicker.setOnItemChangedListener(new OptionPicker.OnItemChangedListener() {
            @Override
            public void onItemChanged(BasePickerView picker, int unit, int position) {
                ItemPicker.PickerItem pickerItem = (ItemPicker.PickerItem) picker.getSelectedItem();
                if (pickerItem.getOther().equals("province")) {
                    doNetGetCity(pickerItem, unit, position);
                } else if (pickerItem.getOther().equals("city")) {
                    doNetGetAreaList(pickerItem, unit, position);
                }
            }
        });
        binding.addressPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is static and outlives this fragment, so after the first full load the
                // picker opens without any request.
                if (LocalCache.provinceCityAreaData != null) {
                    binding.addressPicker.setData(LocalCache.provinceCityAreaData);
                    binding.addressPicker.show();
                } else {
                    doNetGetProvinceList();
                }
            }
        });
        binding.verifyCodeInput.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phone, String verifyCode) {
                // Each change in the code box stores the code and rechecks the next button.
                authDto.setMsgCode(verifyCode);
                updateConfirmBtn();
            }
        });
        binding.verifyCodeInput.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                // These fields are read from the dto, so earlier code has to have filled them
                // before the user taps send.
                Map<String, Object> params = new HashMap<>();
                params.put("idType", authDto.getIdType());
                params.put("personId", authDto.getPersonId());
                params.put("merchantName", authDto.getMerchantName());
                params.put("mobileNo", authDto.getMobileNo());
                doPost("ldw-app/v1/authentication/sendPersonalTelecom3FactorsCode", params, true, new SimpleHttpListener<SendSignAuthResult>() {
                    @Override
                    public void onSucceed(SendSignAuthResult result) {
                        // On success the countdown starts and flowId is kept; updateConfirmBtn
                        // needs this id, so the button stays off without it. A reply with no data
                        // counts as failure and only shows the message.
                        if (result.isSuccess() && result.getData() != null) {
                            binding.verifyCodeInput.startCount();
                            authDto.setFlowId(result.getData().getFlowId());
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
            }
        });
        binding.agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateConfirmBtn();
            }
        });
        // These three fields only copy their text into the dto; updateConfirmBtn does not look at
        // any of them.
        setTextWatcher(binding.addressDetailEdit);
        setTextWatcher(binding.emailEdit);
        setTextWatcher(binding.referenceEdit);
        setAgreeText();
    }

    /**
     * Loads the cities of the province under the wheel, attaches them as that item's subs and
     * redraws the lower wheels. The subs are set on the same objects held in LocalCache, so the
     * cache fills in as the user browses. It then loads areas for the first city, because that is
     * the city the wheel shows after the refresh.
     */
    private void doNetGetCity(ItemPicker.PickerItem pickerItem, int unit, int position) {
        doGet("ldw-app/v1/regions/citys/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    pickerItem.setSubs(makePickData(result.getData(), "city"));
                    binding.addressPicker.refreshSubView(unit, position);
                    // An empty city list still replaces the old subs and refreshes, but there is
                    // no first city to load areas for.
                    if (result.getData().size() < 1) {
                        return;
                    }
                    doNetGetAreaList((ItemPicker.PickerItem) pickerItem.getSubs().get(0), unit, position);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Loads the areas of the given city into its subs and redraws; area items carry the tag area,
     * so they start no further load.
     */
    private void doNetGetAreaList(ItemPicker.PickerItem city, int unit, int position) {
        doGet("ldw-app/v1/regions/areas/" + city.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    city.setSubs(makePickData(result.getData(), "area"));
                    binding.addressPicker.refreshSubView(unit, position);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * First step of the initial chain: provinces, then the cities of the first province, then the
     * areas of its first city, and only then is the tree cached and shown. An empty province list
     * ends the chain without a message, so the picker does not open.
     */
    private void doNetGetProvinceList() {
        doGet("ldw-app/v1/regions/provinces", null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    if (result.getData().size() < 1) {
                        return;
                    }
                    List<ItemPicker.PickerItem> list = makePickData(result.getData(), "province");
                    doNetInitGetCity(list.get(0), list);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Wraps each server entry as a picker item whose value is the id, which later requests put in
     * their path, and whose other field tags its level. Null or empty input gives an empty list,
     * never null.
     */
    private List<ItemPicker.PickerItem> makePickData(List<AddressPickerResult.AddressPickerInfo> result, String other) {
        List<ItemPicker.PickerItem> list = new ArrayList<>();
        if (result == null || result.size() < 1) {
            return list;
        } else {
            for (AddressPickerResult.AddressPickerInfo addressPickerInfo : result) {
                ItemPicker.PickerItem item = new ItemPicker.PickerItem(addressPickerInfo.getId(), addressPickerInfo.getText());
                item.setOther(other);
                list.add(item);
            }
            return list;
        }
    }


    /**
     * Last step of the initial chain: at this point only the first province and its first city
     * have subs, and the rest load on wheel changes. The cache is written only here, after every
     * request has succeeded, so any failure leaves it null and the next click starts over.
     */
    private void doNetInitGetAreaList(ItemPicker.PickerItem city, List<ItemPicker.PickerItem> provinceList) {
        doGet("ldw-app/v1/regions/areas/" + city.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    city.setSubs(makePickData(result.getData(), "area"));
                    LocalCache.provinceCityAreaData = provinceList;
                    binding.addressPicker.setData(provinceList);
                    binding.addressPicker.show();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Middle step of the initial chain: an empty city list ends it here, so the cache stays null
     * and the picker is not shown.
     */
    private void doNetInitGetCity(ItemPicker.PickerItem pickerItem, List<ItemPicker.PickerItem> provinceList) {
        doGet("ldw-app/v1/regions/citys/" + pickerItem.getValue(), null, new SimpleHttpListener<AddressPickerResult>() {
            @Override
            public void onSucceed(AddressPickerResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    pickerItem.setSubs(makePickData(result.getData(), "city"));
                    if (result.getData().size() < 1) {
                        return;
                    }
                    doNetInitGetAreaList((ItemPicker.PickerItem) pickerItem.getSubs().get(0), provinceList);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Each title in the sentence gets a ClickableSpan that opens its H5 page. Offsets are
     * character indexes into the literal with the end excluded, and each range covers a title
     * together with its brackets. Example: the first 《 is at index 8 and its 》 at 16, so 8..17
     * covers the first title. Editing the sentence means recounting every pair.
     */
    private void setAgreeText(){
        SpannableString ss = new SpannableString("提交即代表您同意《星河云用户协议》、《实名认证服务协议》、《交易商入市协议》、《承诺函》和《用户隐私协议》");

        ClickableSpan userAgreementSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.USER_SERVICE_PROTOCOL, "星河云用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));//设置文字颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        ss.setSpan(userAgreementSpan,8,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan realNameSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PERSONAL_REAL_NAME_AGREEMENT, "实名认证服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));//设置文字颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        ss.setSpan(realNameSpan,18,28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan marketAgreementSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PERSONAL_MARKET_ENTRY_AGREEMENT, "交易商入市协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));//设置文字颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        ss.setSpan(marketAgreementSpan,29,38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan promisedSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PERSONAL_PROMISE_LETTER, "承诺函");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));//设置文字颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        ss.setSpan(promisedSpan,39,44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PRIVACY, "用户隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));//设置文字颜色
                ds.setUnderlineText(false);//不显示下划线
            }
        };
        ss.setSpan(privacySpan,45,53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A fully transparent highlight hides the tint that LinkMovementMethod draws on a pressed
        // span.
        binding.agreeText.setHighlightColor(Color.parseColor("#00000000"));

        // Without this movement method the spans are drawn but taps on them are not delivered.
        binding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreeText.setText(ss);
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

    /**
     * Email is optional and is validated only when it is non-empty. No other field is checked
     * here; the button can only be enabled once the box is checked and both a code and a flowId
     * exist.
     */
    private void next() {
        if(CheckUtils.isNotNullAndEmpty(authDto.getEmail())){
            if(!CheckUtils.checkEmail(authDto.getEmail())){
                showToast("邮箱格式错误，请重新输入");
                return;
            }
        }
        if (stepInterface != null) {
            // Posts the whole dto; only a success reply moves to the next step, and both failure
            // paths show the server message and stay on this step.
            RequestWrapper.doPost("ldw-app/v1/authentication/personalMerchantAuth", authDto, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    if (result.isSuccess()) {
                        showToast(result.getMsg());
                        stepInterface.nextStep();
                    } else {
                        showToast(result.getMsg());
                    }
                }

                @Override
                public void onFailed(BaseResultBean result) {
                    showToast(result.getMsg());
                }
            });
        }
    }

    /**
     * Example: box checked and code typed, but the send never succeeded, so flowId is empty and
     * the button stays off.
     */
    private void updateConfirmBtn() {
        boolean enable = binding.agreeCheck.isChecked();
        enable = enable && CheckUtils.allIsNotNullAndEmpty(authDto.getMsgCode(), authDto.getFlowId());
        binding.nextBtn.setEnabled(enable);
    }

    public void setStepInterface(StepInterface s) {
        this.stepInterface = s;
    }

    private void setSelectedChanged(ItemPicker itemPicker) {
        itemPicker.setOnItemSelectListener(new MyOptionSelectedListener(itemPicker.getId()));
    }

    /**
     * Runs when the user confirms the picker and copies the text and code of each level present
     * into the dto. A null entry stops the copy early, so the levels after it keep their earlier
     * values. The id switch would let one class serve several pickers, but only the address picker
     * is handled.
     */
    class MyOptionSelectedListener implements OptionPicker.OnOptionSelectListener {
        private int id;

        public MyOptionSelectedListener(int id) {
            this.id = id;
        }

        @Override
        public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
            switch (id) {
                case R.id.address_picker:
                    ItemPicker.PickerItem pickerItem = (ItemPicker.PickerItem) selectedOptions[0];
                    if (pickerItem == null) return;
                    authDto.setProvince(pickerItem.getText());
                    authDto.setProvinceCode(pickerItem.getValue());
                    if (selectedOptions.length > 1) {
                        pickerItem = (ItemPicker.PickerItem) selectedOptions[1];
                        if (pickerItem == null) return;
                        authDto.setCity(pickerItem.getText());
                        authDto.setCityCode(pickerItem.getValue());
                        if (selectedOptions.length > 2) {
                            pickerItem = (ItemPicker.PickerItem) selectedOptions[2];
                            if (pickerItem == null) return;
                            authDto.setCounty(pickerItem.getText());
                            authDto.setCountyCode(pickerItem.getValue());
                        }
                    }
                    break;
            }
        }
    }

    private void setTextWatcher(EditText editText) {
        editText.addTextChangedListener(new MyTextWatcher(editText.getId()));
    }

    /**
     * Routes the text of one EditText into its dto field by the id captured at construction, then
     * rechecks the button; an id not listed only rechecks it.
     */
    class MyTextWatcher implements TextWatcher {
        private int id;

        public MyTextWatcher(int id) {
            this.id = id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (id) {
                case R.id.address_detail_edit:
                    authDto.setAddressDetail(s.toString());
                    break;
                case R.id.email_edit:
                    authDto.setEmail(s.toString());
                    break;
                case R.id.reference_edit:
                    authDto.setReferrer(s.toString());
                    break;


            }
            updateConfirmBtn();
        }
    }

}
