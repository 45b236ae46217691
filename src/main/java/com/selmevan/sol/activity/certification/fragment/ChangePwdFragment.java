/*
 * Takes a new password twice, checks it, encrypts it and submits it to the endpoint chosen by
 * changeType, then reports success back to the host through actionListener. newInstance passes in
 * the phone and verification code gathered in an earlier step. initView adapts the inputs and
 * tracks both fields in pwd1 and pwd2, and the next button runs submit. For CHANGE_LOGIN_PWD the
 * request body holds password and verifyCode, and for CHANGE_SEAL_PWD it also carries phone.
 */
package com.selmevan.sol.activity.certification.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.FragmentResetPwdBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.action.InteractionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 重设密码
 */
public class ChangePwdFragment extends LazyLoadFragment<FragmentResetPwdBinding> {

    int changeType;
    String verifyCode;
    String phone;
    /**
     * These start empty, so the enable check in either watcher can call length() before the other
     * field has been typed into.
     */
    String pwd1 = "";
    String pwd2 = "";
    InteractionListener actionListener;

    public static ChangePwdFragment newInstance(int changeType, String phone, String verifyCode) {
        ChangePwdFragment fragment = new ChangePwdFragment();
        fragment.changeType = changeType;
        fragment.verifyCode = verifyCode;
        fragment.phone = phone;
        return fragment;
    }

    @Override
    protected FragmentResetPwdBinding getViewBinding() {
        return FragmentResetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Only CHANGE_SEAL_PWD limits both fields to 6 digits, shown masked on a number keypad.
        if(changeType == ChangeUserInfoActivity.CHANGE_SEAL_PWD){
            binding.edit1.setHint("请输入6位数字密码");
            binding.edit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6){}});
            binding.edit2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6){}});
            binding.edit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            binding.edit2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        binding.edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd1 = s.toString();
                // The button is enabled only while both fields are non-empty. Matching and format
                // are left to submit.
                binding.nextBtn.setEnabled(pwd1.length() > 0 && pwd2.length() > 0);
            }
        });

        binding.edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd2 = s.toString();
                binding.nextBtn.setEnabled(pwd1.length() > 0 && pwd2.length() > 0);
            }
        });

        binding.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Runs the checks in order: equality, then the 8 to 16 format rule for login passwords, then
     * RSA encryption, then the request. Any failure stops with a toast and sends nothing. The
     * whole request step sits inside the actionListener null check, so with no listener set the
     * password is checked and encrypted but never posted.
     */
    private void submit() {
        // For example, "abc12345" against "abc1234" fails here and goes straight to the mismatch
        // toast.
        if(pwd1.equals(pwd2)){
            //二次密码一致
            if(!CheckUtils.isNumberCharLength(pwd1, 8, 16) && changeType == ChangeUserInfoActivity.CHANGE_LOGIN_PWD){
                showToast("密码格式不正确");
                return;
            }

            // The plaintext only starts this variable. It is replaced on success, and the catch
            // returns before it could be sent.
            String newPwd = pwd1;
            try{
                // The password is encrypted with the public key from HttpUrlConfig, so the request
                // carries only the ciphertext.
                newPwd = CheckUtils.encryptPasswordRsa2(pwd1, HttpUrlConfig.PKEY_BASE64_NEW);
            }catch (Exception ex){
                showToast("密码加密失败");
                return;
            }
            if(actionListener != null){
                if(changeType == ChangeUserInfoActivity.CHANGE_LOGIN_PWD){
                    Map<String, Object> map = new HashMap<>();
                    map.put("password", newPwd);
                    map.put("verifyCode", verifyCode);
                    doPost("ldw-app/v1/changePassword", map, true, new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean result) {
                            // The server message is toasted whether or not the call succeeded, and
                            // the host is notified only on success.
                            if(result.isSuccess()){
                                actionListener.doAction();
                            }
                            showToast(result.getMsg());
                        }
                    });
                } else if(changeType == ChangeUserInfoActivity.CHANGE_SEAL_PWD){
                    Map<String, Object> map = new HashMap<>();
                    // Only the CHANGE_SEAL_PWD reset sends the phone number; CHANGE_LOGIN_PWD
                    // sends just the password and the code.
                    map.put("phone", phone);
                    map.put("password", newPwd);
                    map.put("verifyCode", verifyCode);
                    doPost("ldw-app/v1/userModify/resetSignPassword", map, true, new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean result) {
                            if(result.isSuccess()){
                                actionListener.doAction();
                            }
                            showToast(result.getMsg());
                        }
                    });
                } else {
                    // Reached for any other changeType, and no request is made.
                    showToast("Somethings wron");
                }
            }
        } else {
            //二次密码不一致
            showToast("两次密码输入不一致，请重新输入");
        }
    }

    public void setActionListener(InteractionListener actionListener) {
        this.actionListener = actionListener;
    }
}
