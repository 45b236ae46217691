/*
 * Last screen of password recovery: it takes the phone number and verification code from its start
 * extras and checks the typed password with CheckUtils. It then encrypts the password with
 * HttpUrlConfig.PKEY_BASE64_NEW and posts phone, encrypted password and code to the resetPassword
 * endpoint. The eye icon toggles whether the password is shown, and a successful reply closes the
 * screen after showing the server's message.
 */
package com.selmevan.sol.activity.forgetpsw;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.databinding.ActivityResetNewPwdBinding;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class ResetNewPwdActivity extends BaseActivity<ActivityResetNewPwdBinding> {

    /**
     * From the "phone" extra; sent unchanged with the reset request.
     */
    private String phoneNum;
    /**
     * The code that ResetPwdVerifyActivity had checked, from the "verify_code" extra.
     */
    private String verifyCode;

    @Override
    protected ActivityResetNewPwdBinding getViewBinding() {
        return ActivityResetNewPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Expects a start Bundle; getExtras() returns null without one, and this call would then
        // throw a NullPointerException.
        phoneNum = getIntent().getExtras().getString("phone");
        verifyCode = getIntent().getExtras().getString("verify_code");

    }

    @Override
    public void initListener() {

        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_back == id) {
                    finish();
                }
            }
        });

        binding.showhidepassword.setOnClickListener(this::showhidepasswordClick);

        binding.clearPassword.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.password.setText("");
            }
        });

        binding.loginBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        });
    }

    //显示密码
    private void showhidepasswordClick(View view) {
        // Only the exact visible-password combination counts as shown; any other input type is
        // switched to visible by the else branch.
        if (binding.password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            binding.showhidepassword.setImageResource(R.mipmap.login_eyes_close);
            // The closed-eye icon goes with masked text, ico_eye2 with visible text.
            binding.password.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            binding.showhidepassword.setImageResource(R.mipmap.ico_eye2);
            binding.password.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    private void confirm(View view){
        String newPassWord;
        if (TextUtils.isEmpty(binding.password.getText())) {
            showToast("密码不能为空");
            return;
        }
        String password = binding.password.getText().toString();
        // The bounds 8 and 16 go to CheckUtils; when it returns false the user sees the length and
        // letter-and-digit rule instead.
        if (CheckUtils.isNumberCharLength(binding.password.getText().toString(),8,16)){


            // If encryption throws, the error is logged and shown and no request is made.
            try {
                newPassWord = CheckUtils.encryptPasswordRsa2(password, HttpUrlConfig.PKEY_BASE64_NEW);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("lhy", "loginAction error: " + e.getMessage());
                showToast("密码加密失败!");
                return;
            }
            setNewPassWord(newPassWord);
        }else{
            showToast("密码必须为为8-16位，同时包含数字字母组合，请重新输入");
        }
    }

    private void setNewPassWord(String newPassWord){
        Map<String,Object> reqBody = new HashMap<>();
        // The password key carries only the encrypted text, never the typed one.
        reqBody.put("phone",phoneNum);
        reqBody.put("password",newPassWord);
        reqBody.put("verifyCode",verifyCode);
        doPost("ldw-app/v1/userModify/resetPassword", reqBody,new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // On success the server's message is shown and this screen finishes; otherwise
                // that message or a data-error toast is shown and the user can retry.
                if (result != null && result.isSuccess()){
                    showToast(result.getMsg());
                    finish();
                }else {
                    showToast(result == null ? "数据错误" : result.getMsg());

                }

            }

        });
    }
}
