/*
 * Runs the corporate bank-account step of merchant certification: it fetches the merchant's
 * account details and shows them with a tip whose highlighted words ask for a new transfer. It
 * then collects the amount the user saw arrive. Pressing next first posts the company name and
 * credit code for a conflict check. Code "0" goes straight to the amount check, while "1" or "2"
 * shows a dialog whose confirm button does the same. The flow id and credit code from the first
 * request, and the amount typed by the user, sit in fields that the later requests read.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.BankCardInfoResult;
import com.selmevan.sol.bean.CheckAuthMerchantNameResult;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.FragmentPublicPayCertificateBinding;
import com.selmevan.sol.dialog.ChenkMerchantNameErrorOneDialog;
import com.selmevan.sol.view.action.InteractionListener;

import java.util.HashMap;
import java.util.Map;

public class PublicPayCheckFragment extends LazyLoadFragment<FragmentPublicPayCertificateBinding> {

    /**
     * Last text typed into the amount field and sent as the amount on verification; it stays null
     * until the user types.
     */
    String money;
    /**
     * flowId, times and creditCode are filled only when the account lookup succeeds; otherwise
     * they stay null and the later requests send them as they are.
     */
    String flowId;
    String times;
    private String creditCode;
    /**
     * Set only by newInstance and appended to the lookup path; it is not saved in the fragment's
     * arguments.
     */
    String merchantId;
    /**
     * Run when the user taps the highlighted words in the tip; it may be null, and then the tap
     * does nothing.
     */
    InteractionListener preAction;

    public static PublicPayCheckFragment newInstance(String merchantId) {
        PublicPayCheckFragment fragment = new PublicPayCheckFragment();
        fragment.merchantId = merchantId;
        return fragment;
    }

    public void setPreAction(InteractionListener preAction) {
        this.preAction = preAction;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * Called from onViewCreated because both the response handler and the text watcher write to
     * the binding's views.
     */
    private void loadData() {
        doGet("ldw-app/v1/authentication/getBankCardInfo/" + merchantId, null, new SimpleHttpListener<BankCardInfoResult>() {
            @Override
            public void onSucceed(BankCardInfoResult result) {
                if (result.isSuccess() && null != result.getData()) {
                    binding.companyName.setText(result.getData().getMerchantName());
                    binding.bankName.setText(result.getData().getBankBranch());
                    binding.bankAccount.setText(result.getData().getBankAcount());
                    flowId = result.getData().getFlowId();
                    times = result.getData().getTimes();
                    creditCode = result.getData().getCreditCode();
                    // times is inserted through %s, so a null count prints as the text "null".
                    String text = String.format("我们会向贵单位提供的对公银行账户提交一笔人民币1元以下的打款申请，回填打款金额即可验证。如果您没有收到打款，可点击此处重新申请（剩余打款次数%s次），若当前银行账号无法接受打款，您可返回上一步修改。", times);
                    SpannableString spannableString = new SpannableString(text);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            reSubmit();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#FFAE00"));
                            ds.setUnderlineText(false);
                        }
                    };
                    // Indices 59 to 63 cover four characters that come before the %s placeholder,
                    // so the highlighted range does not shift whatever length the remaining count
                    // has.
                    spannableString.setSpan(clickableSpan, 59, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the span's onClick is never delivered by the
                    // TextView.
                    binding.tips.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tips.setText(spannableString);
                } else {
                    showToast(result.getMsg());
                }
            }
        });

        binding.moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next stays disabled while the field is empty; any non-empty text, even text that
                // is not a number, enables it.
                money = s.toString();
                binding.nextBtn.setEnabled(money.length() > 0);
            }
        });
    }

    private void reSubmit() {
        if (null != preAction) {
            preAction.doAction();
        }
    }

    @Override
    public void initListener() {
        binding.previousBtn.setOnClickListener(v -> previous());
        binding.nextBtn.setOnClickListener(v -> next());
    }

    /**
     * Opens the info screen with index 1, then marks this activity's result as OK and closes it,
     * so back navigation does not return to this check.
     */
    private void previous() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        gotoActivity(MyInfoActivity.class, bundle);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Only the first bundle is used. CLEAR_TOP removes any activities above an existing instance
     * of the target, which then comes to the top.
     */
    protected void gotoActivity(Class clazz, Bundle... bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void next() {
        //判断企业名称是否存在相互矛盾的情况
        checkAuthenticationMerchantName(binding.companyName.getText().toString(), creditCode);
    }

    /**
     * 检测认证商户信息
     */
    private void checkAuthenticationMerchantName(String merchantName, String creditCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("merchantName", merchantName);
        params.put("creditCode", creditCode);

        // "0" means no conflict, and "1" or "2" each pick a dialog text; any other value ends
        // silently. A null data or an unsuccessful reply toasts the server message only when it is
        // non-empty.
        doPost(HttpUrlConfig.URL_APP_CHECK_AUTHEN_CREDITCODE_MERCHANT, params,
                new SimpleHttpListener<CheckAuthMerchantNameResult>() {
                    @Override
                    public void onSucceed(CheckAuthMerchantNameResult baseResultBean) {
                        if (baseResultBean.getData() != null && baseResultBean.isSuccess()) {
                            //判断返回的情况
                            if (TextUtils.equals(baseResultBean.getData().getIsExists(), "0")) {
                                //不存在，直接下一步
                                nextStep();
                            } else if (TextUtils.equals(baseResultBean.getData().getIsExists(), "1")) {
                                showDialog("1");
                            } else if (TextUtils.equals(baseResultBean.getData().getIsExists(), "2")) {
                                showDialog("2");
                            }
                        } else {
                            if (!TextUtils.isEmpty(baseResultBean.getMsg())) {
                                showToast(baseResultBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(CheckAuthMerchantNameResult exceptionBean) {
                        // Failures show the server message only when it is non-empty; otherwise
                        // the tap gives no feedback.
                        if (!TextUtils.isEmpty(exceptionBean.getMsg())) {
                            showToast(exceptionBean.getMsg());
                        }
                    }
                });

    }

    private void showDialog(String type) {
        // The dialog's confirm still proceeds to nextStep, so the warning does not block
        // verification.
        final ChenkMerchantNameErrorOneDialog dialog = ChenkMerchantNameErrorOneDialog.create(getContext(), type);
        dialog.setOnConfirmListener(v -> {
            nextStep();
        });
        dialog.show();
    }

    /**
     * Sends the flow id and the typed amount. On success it opens the success page pointing home
     * and closes this activity with RESULT_OK; otherwise it toasts the server message and leaves
     * the user here to retry.
     */
    private void nextStep() {
        Map<String, Object> map = new HashMap<>();
        map.put("flowId", flowId);
        map.put("amount", money);
        doGet("ldw-app/v1/authentication/checkRandomAmount", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    showToast(result.getMessage());
                    CertificationSuccessActivity.show(getActivity(), "认证成功", "您已成功认证成为企业商家", "返回首页", null, false, CertificationSuccessActivity.HOME_PAGE);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    @Override
    protected FragmentPublicPayCertificateBinding getViewBinding() {
        return FragmentPublicPayCertificateBinding.inflate(getLayoutInflater());
    }
}
