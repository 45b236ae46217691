/*
 * Checks, before account cancellation, whether the user may go on, and unlocks the next step only
 * when the server clears both conditions. initView posts to the verification endpoint with no body
 * and shows two rows, merchant membership and unfinished orders, each with a success or failure
 * icon. The combined result is kept in isCanOut, which both enables the button and guards its
 * click before actionListener is called.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AccountStatusResult;
import com.selmevan.sol.databinding.FragmentCheckAccountStatusBinding;
import com.selmevan.sol.view.action.InteractionListener;

/**
 * 注销前账户状态检查
 */
public class CheckAccountStatusFragment extends LazyLoadFragment<FragmentCheckAccountStatusBinding> {

    int changeType;
    String verifyCode;
    String phone;
    InteractionListener actionListener;
    /**
     * This stays false unless a response reports "2" for both codes, and it is never reset to
     * false afterwards.
     */
    boolean isCanOut = false;

    public static CheckAccountStatusFragment newInstance(int changeType, String phone, String verifyCode) {
        CheckAccountStatusFragment fragment = new CheckAccountStatusFragment();
        fragment.changeType = changeType;
        fragment.verifyCode = verifyCode;
        fragment.phone = phone;
        return fragment;
    }

    @Override
    protected FragmentCheckAccountStatusBinding getViewBinding() {
        return FragmentCheckAccountStatusBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        doPost("ldj-app/v1/userInfo/merchants/closeVerification", null, true, new SimpleHttpListener<AccountStatusResult>() {
            @Override
            public void onSucceed(AccountStatusResult result) {
                // A null result shows nothing. A non-null failure, or a success without data, only
                // toasts the server message and leaves the button disabled.
                if(result != null && result.isSuccess() && result.getData() != null){
                    AccountStatusResult.AccountStatusInfo data = result.getData();
                    // "2" is the only passing value. Any other code, including null, takes the
                    // failure branch.
                    if(TextUtils.equals("2", data.getOutCode())){
                        binding.tvIsJoin.setText("未加入商家");
                        binding.ivIsJoin.setImageDrawable(getActivity().getDrawable(R.mipmap.certification_success_icon));
                    } else {
                        binding.tvIsJoin.setText("请退出商家后，重新发起注销申请");
                        binding.ivIsJoin.setImageDrawable(getActivity().getDrawable(R.mipmap.certification_fail_icon));
                    }
                    if(TextUtils.equals("2", data.getOutOrderCode())){
                        binding.tvOrderStatus.setText("无未完成状态");
                        binding.ivOrderStatus.setImageDrawable(getActivity().getDrawable(R.mipmap.certification_success_icon));
                    } else {
                        binding.tvOrderStatus.setText("存在未完成订单，需要完成订单重新提交");
                        binding.ivOrderStatus.setImageDrawable(getActivity().getDrawable(R.mipmap.certification_fail_icon));
                    }

                    // Both codes must pass. For example, outCode "2" with outOrderCode "1" marks
                    // the order row as failed and keeps the button disabled.
                    if(TextUtils.equals("2", data.getOutCode()) &&
                            TextUtils.equals("2", data.getOutOrderCode())){
                        isCanOut = true;
                        binding.nextBtn.setEnabled(true);
                    }
                } else if(result != null) {
                    showToast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanOut){
                    // Calls the host's listener directly once the check has passed, so the host
                    // must have set it before this tap.
                    actionListener.doAction();
                }
            }
        });
    }

    public void setActionListener(InteractionListener actionListener) {
        this.actionListener = actionListener;
    }
}
