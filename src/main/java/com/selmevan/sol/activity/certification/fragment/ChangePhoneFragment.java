/*
 * Collects a phone number and verification code for a phone change or a first-time phone setup,
 * and leaves the network work to the host. initView labels the shared VerifyCodeInput by
 * changeType, copies each text change into the phone and verifyCode fields, and forwards the send
 * and next taps to whichever listeners the host registered. The host reads getPhone and
 * getVerifyCode after actionListener fires, and calls startCount once a code has been sent.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.graphics.Color;
import android.view.View;

import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.databinding.FragmentCheckPhoneNumBinding;
import com.selmevan.sol.view.VerifyCodeInput;
import com.selmevan.sol.view.action.InteractionListener;

/**
 * 输入新手机号
 */
public class ChangePhoneFragment extends LazyLoadFragment<FragmentCheckPhoneNumBinding> {

    /**
     * Set only by newInstance. A value matching neither CHANGE_PHONE nor SET_PHONE leaves the
     * label and hint as the layout defines them.
     */
    int changeType;
    /**
     * These start empty, so the getters return "" rather than null before the user types.
     */
    String verifyCode = "";
    String phone = "";
    InteractionListener actionListener;
    InteractionListener sendListener;

    public static ChangePhoneFragment newInstance(int changeType) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.changeType = changeType;
        return fragment;
    }

    @Override
    protected FragmentCheckPhoneNumBinding getViewBinding() {
        return FragmentCheckPhoneNumBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        if(changeType == ChangeUserInfoActivity.CHANGE_PHONE) {
            binding.verifyCodeInput.setLabel("新手机号");
            binding.verifyCodeInput.setPhoneHint("请输入新绑定的手机号");
        } else if(changeType == ChangeUserInfoActivity.SET_PHONE) {
            binding.verifyCodeInput.setLabel("手机号");
            binding.verifyCodeInput.setPhoneHint("请输入手机号");
        }
        binding.verifyCodeInput.setPhoneEdit(true);
        binding.verifyCodeInput.setTextColor(Color.parseColor("#111111"));
        // The fragment does not send the code itself, and a tap is ignored while no sendListener
        // is set.
        binding.verifyCodeInput.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                if(sendListener != null){
                    sendListener.doAction();
                }
            }
        });
        binding.verifyCodeInput.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phone, String verifyCode) {
                // Both parts must be non-empty: phone "13800000000" with code "" keeps the button
                // disabled. No format check is made here.
                binding.nextBtn.setEnabled(phone.length() > 0 && verifyCode.length() > 0);
                ChangePhoneFragment.this.verifyCode = verifyCode;
                ChangePhoneFragment.this.phone = phone;
            }
        });
        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.doAction();
                }
            }
        });
    }

    /**
     * Delegates to the input view's own countdown.
     */
    public void startCount(){
        binding.verifyCodeInput.startCount();
    }

    public void setActionListener(InteractionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSendListener(InteractionListener sendListener) {
        this.sendListener = sendListener;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getPhone() {
        return phone;
    }
}
