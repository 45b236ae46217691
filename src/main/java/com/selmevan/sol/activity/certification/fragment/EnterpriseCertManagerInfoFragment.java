/*
 * Collects the administrator details for an enterprise certification step and writes every input
 * straight into a shared EnterpriseMerchantAuthDto. A radio choice decides whether the legal
 * representative is the administrator, and that choice decides whose name, ID and phone are used.
 * Text watchers, the ID-type picker and the verification-code widget each update the DTO and then
 * call updateNextBtn, which enables the next button only when the DTO is complete. Sending a code
 * stores the server's flowId, which the button check also needs. Pressing next validates the data,
 * may check the merchant name and credit code on the server, then posts the whole DTO and hands
 * control to the StepInterface.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selmevan.mylibrary.http.RequestWrapper;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.dto.EnterpriseMerchantAuthDto;
import com.selmevan.sol.activity.certification.interfac.StepInterface;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.CheckAuthMerchantNameResult;
import com.selmevan.sol.bean.KeyWordResult;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.FragmentEnterpriseCertManagerInfoBinding;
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

/**
 * 企业认证-管理员信息
 */
public class EnterpriseCertManagerInfoFragment extends LazyLoadFragment<FragmentEnterpriseCertManagerInfoBinding> {

    /**
     * Receives previous/next navigation. If it stays null, the previous button does nothing and
     * nextStep sends no request.
     */
    private StepInterface stepInterface;
    /**
     * Single record that every listener writes into and every check reads from; the final
     * submission posts this object as the request body.
     */
    private EnterpriseMerchantAuthDto authDto;

    /**
     * Stores the DTO on the field and also in the arguments Bundle so onCreate can read it back.
     * onCreate calls getArguments() without a null check, so the fragment must be built through
     * this method.
     */
    public static EnterpriseCertManagerInfoFragment newInstance(EnterpriseMerchantAuthDto authDto) {
        EnterpriseCertManagerInfoFragment fragment = new EnterpriseCertManagerInfoFragment();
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
     * Must be set before the user presses next, since nextStep sends nothing while it is null.
     */
    public void setStepInterface(StepInterface stepInterface) {
        this.stepInterface = stepInterface;
    }


    @Override
    protected FragmentEnterpriseCertManagerInfoBinding getViewBinding() {
        return FragmentEnterpriseCertManagerInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        initViews();
        setOnEvents();
    }

    private void initViews() {
        // Prefills the verification widget with the logged-in user's phone. The same phone is
        // copied into the DTO as the legal person or authorizer phone when a radio button is
        // chosen.
        binding.verifyInput.setPhoneNum(SolApplication.getInstance().getUserInfo().getPhone());

        // Loads the ID-type options asynchronously; until the response arrives the picker has no
        // data of its own to show.
        getIdTypeForNet();

        binding.isLegalMan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // "0" in hasLegalPersonAdmin means the legal representative is the
                    // administrator. The user's phone therefore becomes the legal person phone and
                    // the authorizer section is hidden.
                    case R.id.yes: // 是
                        authDto.setHasLegalPersonAdmin("0");
                        authDto.setLegalPersonPhone(SolApplication.getInstance().getUserInfo().getPhone());
                        //隐藏被授权人信息填写
                        binding.cerPersonInfoLayout.setVisibility(View.GONE);
                        //显示 说明信息
                        binding.tipsLayout.setVisibility(View.VISIBLE);
                        binding.tvTips.setText("需要验证注册手机号与法人实名信息一致，若手机号非法人实名注册手机号则不可认证，您可在账号管理中更换绑定。");
                        break;
                    // "1" means someone else administers, so the user's phone is stored as the
                    // authorizer phone and the authorizer name and ID fields are shown. Values
                    // already typed under the other choice stay in the DTO.
                    case R.id.no: // 否
                        authDto.setHasLegalPersonAdmin("1");
                        authDto.setAuthorizerPhone(SolApplication.getInstance().getUserInfo().getPhone());
                        //显示被授权人信息填写
                        binding.cerPersonInfoLayout.setVisibility(View.VISIBLE);
                        //显示 说明信息
                        binding.tipsLayout.setVisibility(View.VISIBLE);
                        binding.tvTips.setText("需要验证注册手机号与被授权人实名信息一致，若手机号非本人实名注册手机号则不可认证，您可在账号管理中更换绑定。");
                        break;
                    default:
                        showToast("somethings wrong about radio button");
                        binding.tipsLayout.setVisibility(View.GONE);
                        //隐藏 法人或被授权人信息填写
                        binding.cerPersonInfoLayout.setVisibility(View.GONE);
                        break;
                }
                // Re-evaluated after every branch because the required fields depend on the
                // choice.
                updateNextBtn();
            }
        });
        binding.idTypePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.idTypePicker.show();
            }
        });
        // Only the first column of the selection is read, so the picker is treated as
        // single-column.
        binding.idTypePicker.setOnItemSelectListener(new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
                ItemPicker.PickerItem item = (ItemPicker.PickerItem) selectedOptions[0];
                if (item == null) {
                    return;
                }
                // Choosing a different type clears the stored number and the field. For example,
                // switching from "1" to "4" empties an 18-character ID before the 9-character
                // limit is applied.
                if (!item.getValue().equals(authDto.getLegalPersonIdType())) {
                    //如果证件类型不相等，清空证件号
                    authDto.setLegalPersonId("");
                    binding.idEdit.setText("");
                }
                authDto.setLegalPersonIdType(item.getValue());
                updateNextBtn();
                //根据选择的证件类型设置证件号的最大长度
                setIdEditMaxLength();
            }
        });

        // Every change to the code field stores the code and rechecks the button; the phone
        // argument is not used here.
        binding.verifyInput.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phone, String code) {
                authDto.setPhoneCode(code);
                updateNextBtn();
            }
        });
        // Runs when the user asks for a code. It picks the legal person or the authorizer triple
        // according to hasLegalPersonAdmin and refuses to send if any of the three values is
        // empty.
        binding.verifyInput.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                if (authDto.getHasLegalPersonAdmin() == null) {
                    showToast("请选择法定代表人是否为管理员");
                    return;
                }
                String phone, idCard, personName;
                if ("0".equals(authDto.getHasLegalPersonAdmin())) {
                    if (!CheckUtils.allIsNotNullAndEmpty(authDto.getLegalPersonPhone(), authDto.getLegalPerson(), authDto.getLegalPersonId())) {
                        showToast("请补充法人信息");
                        return;
                    }
                    phone = authDto.getLegalPersonPhone();
                    idCard = authDto.getLegalPersonId();
                    personName = authDto.getLegalPerson();
                } else if ("1".equals(authDto.getHasLegalPersonAdmin())) {
                    if (!CheckUtils.allIsNotNullAndEmpty(authDto.getAuthorizerPhone(), authDto.getAuthorizer(), authDto.getAuthorizerId())) {
                        showToast("请补充被授权人信息");
                        return;
                    }
                    phone = authDto.getAuthorizerPhone();
                    idCard = authDto.getAuthorizerId();
                    personName = authDto.getAuthorizer();
                } else {
                    // Any value other than "0" or "1" sends nothing, without a message.
                    return;
                }
                Map<String, Object> bodyObj = new HashMap<>();
                bodyObj.put("personId", idCard);
                bodyObj.put("personName", personName);
                bodyObj.put("personPhone", phone);
                // The flowId returned here is required by updateNextBtn, so the next button cannot
                // enable until a code request has succeeded with data.
                doPost("ldw-app/v1/authentication/enterpriseInterfaceGetCode", bodyObj, true, new SimpleHttpListener<SendSignAuthResult>() {
                    @Override
                    public void onSucceed(SendSignAuthResult result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                // The countdown starts only when the response carries data; the
                                // message toast below is shown on both success and failure.
                                authDto.setFlowId(result.getData().getFlowId());
                                binding.verifyInput.startCount();
                            }
                        }
                        showToast(result.getMsg());
                    }

                });
            }
        });

        setAgreeTextInfo();
    }

    //设置证件号能输入的最大长度
    private void setIdEditMaxLength() {
        // Reads the type already stored in the DTO, so it must run after setLegalPersonIdType.
        int length = getIdTypeLength(authDto.getLegalPersonIdType());
        // Replaces all filters on the ID field with a single length cap.
        binding.idEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length) {
        }});
    }

    /**
     * Maps an ID-type code to the maximum ID length: "1" gives 18, "2" and "3" give 11, "4" gives
     * 9, and "5" or any unknown code gives 99. A switch on a String needs a non-null argument.
     */
    public int getIdTypeLength(String idType) {
        switch (idType) {
            case "1"://18位身份证
                return 18;
            case "2"://港澳通行证
            case "3"://港澳居民居住证
                return 11;
            case "4"://中国护照
                return 9;
            case "5"://其他证件，不限制
            default:
                return 99;
        }
    }


    /**
     * Requests the "id_type" dictionary. On success its entries become the picker items; otherwise
     * the server message is toasted and the picker keeps its previous data.
     */
    private void getIdTypeForNet() {
        //证件类型（1：身份证，2港澳通行证，3：港澳居住证，4：护照，5：其他证件）
        Map<String, Object> bodyObj = new HashMap<>();
        bodyObj.put("code", "id_type");
        doGet("ldw-common/v1/dicts/dictValueLabels", bodyObj, new SimpleHttpListener<KeyWordResult>() {
            @Override
            public void onSucceed(KeyWordResult result) {
                if (result.isSuccess() && result.getData() != null) {
                    binding.idTypePicker.setData(makePickValueLabelsData(result.getData()));
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Converts dictionary entries to picker items, passing dictValue and then dictLabel. The
     * dictValue is therefore the value compared by the picker listener and by getIdTypeLength.
     * Null or empty input yields an empty list.
     */
    private List<ItemPicker.PickerItem> makePickValueLabelsData(List<KeyWordResult.KeyWordInfo> result) {
        List<ItemPicker.PickerItem> items = new ArrayList<>();
        if (result == null || result.size() < 1) {
            return items;
        }
        for (KeyWordResult.KeyWordInfo info : result) {
            items.add(new ItemPicker.PickerItem(info.getDictValue(), info.getDictLabel()));
        }
        return items;
    }

    /**
     * Makes the three bracketed titles in the agreement sentence clickable, each opening its H5
     * page in LdwH5Activity. The offsets count characters: 8 to 17 covers the first title with
     * both brackets, 18 to 23 the second, and 24 to 33 the third. Any edit to the sentence must
     * shift these numbers.
     */
    private void setAgreeTextInfo() {
        String agreeText = "提交即代表您同意《粮达网用户协议》、《承诺函》、《交易商入市协议》";
        SpannableString spannableString = new SpannableString(agreeText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.USER_SERVICE_PROTOCOL, "粮达网用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Each link is drawn in the orange accent colour without an underline.
                ds.setColor(Color.parseColor("#FFAE00"));
                ds.setUnderlineText(false);
            }
        }, 8, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PERSONAL_PROMISE_LETTER, "承诺函");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));
                ds.setUnderlineText(false);
            }
        }, 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LdwH5Activity.actionStart(getContext(), H5Pages.PERSONAL_MARKET_ENTRY_AGREEMENT, "交易商入市协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FFAE00"));
                ds.setUnderlineText(false);
            }
        }, 24, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the pressed background of the links. The
        // LinkMovementMethod set below is needed for ClickableSpan clicks to be delivered.
        binding.agreeText.setHighlightColor(Color.parseColor("#00000000"));
        binding.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreeText.setText(spannableString);
    }

    /**
     * Attaches a MyTextWatcher to each input; the watcher identifies its field by view id.
     */
    private void setOnEvents() {
        setTextWatcher(binding.nameEdit);
        setTextWatcher(binding.idEdit);
        setTextWatcher(binding.authCardEdit);
        setTextWatcher(binding.authNameEdit);
        setTextWatcher(binding.emailEdit);
        setTextWatcher(binding.referenceEdit);

        // Ticking or unticking the agreement box rechecks the button, since the box is the first
        // condition tested.
        binding.agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateNextBtn();
            }
        });
    }

    /**
     * Enables the next button only when the agreement box is ticked and the DTO has the legal
     * person name, ID type, ID, admin choice, phone code, flowId and email. It then needs the
     * legal person phone for "0", or the authorizer name, ID and phone for "1"; any other choice
     * keeps the button disabled.
     */
    private void updateNextBtn() {
        boolean check = binding.agreeCheck.isChecked();
        if (!check) {
            binding.nextBtn.setEnabled(false);
            return;
        }
        if (!CheckUtils.allIsNotNullAndEmpty(authDto.getLegalPerson(), authDto.getLegalPersonIdType(), authDto.getLegalPersonId(),
                authDto.getHasLegalPersonAdmin(),
                authDto.getPhoneCode(), authDto.getFlowId(), authDto.getEmail())) {
            binding.nextBtn.setEnabled(false);
            return;
        }
        if (!CheckUtils.isNotNullAndEmpty(authDto.getHasLegalPersonAdmin())) {
            binding.nextBtn.setEnabled(false);
            return;
        }
        if ("0".equals(authDto.getHasLegalPersonAdmin())) {
            binding.nextBtn.setEnabled(CheckUtils.isNotNullAndEmpty(authDto.getLegalPersonPhone()));
            return;
        }
        if ("1".equals(authDto.getHasLegalPersonAdmin())) {
            binding.nextBtn.setEnabled(CheckUtils.allIsNotNullAndEmpty(authDto.getAuthorizer(), authDto.getAuthorizerId(), authDto.getAuthorizerPhone()));
            return;
        }
        binding.nextBtn.setEnabled(false);
    }

    private void setTextWatcher(final EditText editText) {
        editText.addTextChangedListener(new MyTextWatcher(editText.getId()));
    }

    /**
     * Only the previous and next buttons get listeners here; the field listeners are attached in
     * initView.
     */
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
     * Runs only when the button is enabled, so the DTO has already passed updateNextBtn. The email
     * format is then checked if an email is present.
     */
    private void next() {
        //校验
        //是否为管理员---是：法人信息；否：授权人信息
        if (CheckUtils.isNotNullAndEmpty(authDto.getEmail())) {
            if (!CheckUtils.checkEmail(authDto.getEmail())) {
                showToast("邮箱格式错误，请重新输入");
                return;
            }
        }
        // Under "1", an authorizer ID equal to the legal person ID is refused.
        if (authDto.getLegalPersonId().equals(authDto.getAuthorizerId()) && authDto.getHasLegalPersonAdmin().equals("1")) {
            showToast("检测到当前被授权人与法人身份证号一致，请选择管理员为法人");
            return;
        }
        // Only the "0" path verifies the merchant name and credit code on the server before
        // submitting; the "1" path submits directly.
        if (TextUtils.equals(authDto.getHasLegalPersonAdmin(), "0")) {
            checkAuthenticationMerchantName(authDto.getMerchantName(), authDto.getCreditCode());
        } else {
            nextStep();
        }
    }

    /**
     * Posts the complete DTO and, on success, moves to the next step. The server message is
     * toasted on success only in the "0" case, and on every failure.
     */
    private void nextStep() {
        if (stepInterface != null) {
            RequestWrapper.doPost("ldw-app/v1/authentication/addEnterpriseAuth", authDto, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    if (result.isSuccess()) {
                        if (authDto.getHasLegalPersonAdmin().equals("0")) {
                            showToast(result.getMsg());
                        }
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
     * 验证机构名称和统一社会信用代码
     */
    private void checkAuthenticationMerchantName(String merchantName, String creditCode) {
        // An isExists of "0" submits at once, while "1" and "2" open a dialog of that type whose
        // confirm button still submits. Any other value, or a missing data object, does nothing
        // beyond an optional message toast.
        Map<String, Object> params = new HashMap<>();
        params.put("merchantName", merchantName);
        params.put("creditCode", creditCode);
        RequestWrapper.doPost(HttpUrlConfig.URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT, params, new SimpleHttpListener<CheckAuthMerchantNameResult>() {
            @Override
            public void onSucceed(CheckAuthMerchantNameResult result) {
                if ((result.getData() != null) && (result.isSuccess())) {
                    if (TextUtils.equals(result.getData().getIsExists(), "0")) {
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

    /**
     * The dialog content depends on the type string. Confirming calls nextStep, so the user can
     * proceed despite the warning.
     */
    private void showDialog(String type) {
        ChenkMerchantNameErrorOneDialog checkCreditCodeErrorDialog = ChenkMerchantNameErrorOneDialog.create(getContext(), type);
        checkCreditCodeErrorDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        checkCreditCodeErrorDialog.show();
    }

    /**
     * 根据输入框id更新认证信息
     */
    class MyTextWatcher implements TextWatcher {

        /**
         * Resource id of the watched EditText, matched against the R.id cases below.
         */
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

        /**
         * Copies the full current text into the matching DTO field after every edit and rechecks
         * the button. The reference field writes the referrer, which the button check does not
         * require.
         */
        @Override
        public void afterTextChanged(Editable s) {
            switch (id) {
                case R.id.name_edit:
                    authDto.setLegalPerson(s.toString());
                    break;
                case R.id.id_edit:
                    authDto.setLegalPersonId(s.toString());
                    break;
                case R.id.auth_name_edit:
                    authDto.setAuthorizer(s.toString());
                    break;
                case R.id.auth_card_edit:
                    authDto.setAuthorizerId(s.toString());
                    break;
                case R.id.email_edit:
                    authDto.setEmail(s.toString());
                    break;
                case R.id.reference_edit:
                    authDto.setReferrer(s.toString());
                default:
                    break;
            }
            updateNextBtn();
        }
    }
}
