/*
 * Shows a masked phone number with a code input and forwards two events to the host: a request to
 * send a code and a tap on next. The host sets both listeners, calls startCount to begin the
 * input's countdown, and reads the typed code through getVerifyCode.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.os.Bundle;
import android.view.View;

import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.databinding.FragmentCheckPhoneNumBinding;
import com.selmevan.sol.view.VerifyCodeInput;
import com.selmevan.sol.view.action.InteractionListener;

public class ValidatePhoneFragment extends LazyLoadFragment<FragmentCheckPhoneNumBinding> {

    String phone;
    String verifyCode;
    InteractionListener actionListener;
    InteractionListener sendListener;

    public static ValidatePhoneFragment newInstance(String phone) {
        ValidatePhoneFragment fragment = new ValidatePhoneFragment();
        fragment.phone = phone;
        Bundle args = new Bundle();
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments also hand the phone back when the system rebuilds this fragment.
        phone = getArguments().getString("phone");
    }

    /**
     * Uses the binding, so it works only after the view has been created.
     */
    public void startCount() {
        binding.verifyCodeInput.startCount();
    }

    @Override
    protected FragmentCheckPhoneNumBinding getViewBinding() {
        return FragmentCheckPhoneNumBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Needs at least seven characters. An 11-digit "13812345678" shows as "138****5678",
        // keeping the first three characters and everything from index 7 on.
        binding.verifyCodeInput.setPhoneNum(phone.substring(0, 3) + "****" + phone.substring(7));
        binding.verifyCodeInput.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                if (sendListener != null)
                    sendListener.doAction();
            }
        });
        binding.verifyCodeInput.setTextChangeListener(new VerifyCodeInput.TextChangeListener() {
            @Override
            public void onChange(String phone, String code) {
                // The phone argument is the input's own value and shadows the field; next is
                // enabled only when both it and the code are non-empty.
                binding.nextBtn.setEnabled(phone.length() > 0 && code.length() > 0);
                // Stored on every change so getVerifyCode returns the latest code, or null before
                // any typing.
                verifyCode = code;
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null)
                    actionListener.doAction();
            }
        });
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

}
