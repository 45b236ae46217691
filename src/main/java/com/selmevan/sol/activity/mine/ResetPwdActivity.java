/*
 * Screen that takes an 11-digit phone number before the next reset step. A TextWatcher attached in
 * initListener keeps the field to at most 11 characters, shows a clear icon while the field has
 * text, and switches the next button between its enabled and disabled backgrounds. The clear icon
 * empties the field, which runs the watcher again. Tapping next runs doNext, which checks the
 * number's format.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityResetPwdBinding;
import com.selmevan.sol.util.CheckUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdActivity extends BaseActivity<ActivityResetPwdBinding> {

    /**
     * Reads the field through binding rather than through the Editable argument, and only
     * afterTextChanged does any work.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (binding.telNo.getText().length() > 0) {
                binding.clearAccount.setVisibility(View.VISIBLE);

                if (binding.telNo.getText().length() > 11) {

                    showToast("手机号长度超限制");
                    // Setting the text here runs afterTextChanged again. For example, pasting 12
                    // digits shows the toast and keeps the first 11, and the nested call then sees
                    // length 11 and applies the enabled background.
                    binding.telNo.setText(binding.telNo.getText().subSequence(0, 11));

                } else if (binding.telNo.getText().length() == 11) {
                    //开启下一步按钮
                    binding.rlNextButton.setBackground(getDrawable(R.drawable.selector_blue_btn));
                } else {
                    //关闭下一步按钮
                    binding.rlNextButton.setBackground(getDrawable(R.drawable.blue_btn_bg_pressed));

                }
            } else {
                // Hides the clear icon and restores the disabled button background.
                binding.clearAccount.setVisibility(View.INVISIBLE);
                binding.rlNextButton.setBackground(getDrawable(R.drawable.blue_btn_bg_pressed));

            }
        }
    };

    public static void actionStart(Context mContext) {

        Intent intent = new Intent(mContext, ResetPwdActivity.class);
        mContext.startActivity(intent);


    }

    @Override
    protected ActivityResetPwdBinding getViewBinding() {
        return ActivityResetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("设置");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        // Hidden at start so that it appears only once the watcher sees text.
        binding.clearAccount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        binding.telNo.addTextChangedListener(textWatcher);
        binding.rlNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
        binding.clearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAccountClick(v);
            }
        });
    }

    private void clearAccountClick(View v) {
        // Emptying the field triggers the watcher's else branch, which hides this icon again.
        binding.telNo.setText("");
    }

    private void doNext() {
        String phoneNo = binding.telNo.getText().toString();

        // The background chosen by the watcher does not disable clicks, so a number of any length
        // reaches this check. Only CheckUtils decides here, and a number that fails gets only the
        // toast.
        if (CheckUtils.isChinaPhoneLegal(phoneNo)) {
            Map<String, String> params = new HashMap<>();

            params.put("phoneNo", phoneNo);
            //验证码类型
            params.put("validCodeType", "2");
        } else {
            showToast("您输入的号码有误，请输入11位手机号码");
        }

    }

}
