/*
 * Settings screen with three actions: change login password, log out and clear the cache. The
 * password entry reads the cached account JSON from MMKV to pass the phone number on. Logout goes
 * through a confirmation dialog. The cache size label is filled by updateCache, both when the view
 * is built and after each clear.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.ActivitySettingBinding;
import com.selmevan.sol.util.CleanMessageUtil;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public static void actionStart(Context mContext) {

        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("设置");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        updateCache();
    }

    @Override
    public void initListener() {

        binding.loChangepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account data is stored as JSON under "account_info". If none is stored, the
                // toast is shown and no screen opens.
                String json = MMKVUtil.getString("account_info");
                if (TextUtils.isEmpty(json)) {
                    showToast("无用户信息");
                    return;
                }
                UserInfo.UserInfoBean userInfo = GsonUtil.jsonToObj(json, UserInfo.UserInfoBean.class);

                // Passes the stored phone number along with the CHANGE_LOGIN_PWD constant as the
                // mode.
                ChangeUserInfoActivity.show(SettingActivity.this, userInfo.getPhone(), ChangeUserInfoActivity.CHANGE_LOGIN_PWD);

            }
        });
        binding.loLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logOut();
            }
        });
        binding.loClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleanMessageUtil.clearAllCache(SettingActivity.this);
                // Re-reads the size after clearing so the label matches what remains.
                updateCache();
                BaseActivity.showImageToast("清除成功",R.mipmap.ico_success);
            }
        });


    }

    private void logOut() {


        DialogUtils.getInstance().showDialog(this,
                "退出登录", "是否退出登录？", "取消", "确认", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // On confirm the order is doNetLogout, then finishing this screen, then
                        // the application-wide logout. Cancelling does nothing and leaves the user
                        // on this screen.
                        doNetLogout();
                        finish();
                        SolApplication.getInstance().logout();

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

    }


    //更新缓存大小
    private void updateCache() {

        try {

            // Any exception from the size lookup is printed, and tvCache keeps its previous text.
            String stotal = CleanMessageUtil.getTotalCacheSize(this);
            binding.tvCache.setText(stotal);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
