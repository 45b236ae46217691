/*
 * Profile tab: shows the stored user's name and role, plus the current version with a new-version
 * tip. It also links to about, share, settings, account info and a contact phone dialog. User data
 * comes from the "account_info" JSON in MMKV and is reloaded when an EventBus UserInfoEvent of
 * type "1" arrives. Checking for updates calls the version endpoint, hands a newer version to
 * VersionUtil, and stores the result in the "newversion" flag that showVersion reads.
 */
package com.selmevan.sol.activity.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.DeviceUtils;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.mine.AboutActivity;
import com.selmevan.sol.activity.mine.MyInfoActivity;
import com.selmevan.sol.activity.mine.SettingActivity;
import com.selmevan.sol.activity.mine.ShareActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.AppVersionResult;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.FragmentMineBinding;
import com.selmevan.sol.eventbus.UserInfoEvent;
import com.selmevan.sol.version.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends LazyLoadFragment<FragmentMineBinding> {


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        // The arguments are an empty Bundle, so no values are passed to the fragment.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {

        binding.loAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.actionStart(getContext());
            }
        });

        binding.tvContactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is empty. The number is shown in the message and reused below for
                // dialling.
                DialogUtils.getInstance().showDialog(getContext(),"","电话：400 123 4567", "取消", "呼叫", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                          // 用intent启动拨打电话 
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is needed here.
                        intent.setData(Uri.parse("tel:" + "400 123 4567"));
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

            }
        });
        binding.loShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareActivity.actionStart(getContext());
            }
        });
        binding.rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.actionStart(getContext());
            }
        });

        binding.loCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppVersion();
            }
        });


        binding.accountInfoLo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyInfoActivity.actionStart(getContext());
            }
        });



        // Runs once when the listeners are set up, so the tip reflects the flag stored by the last
        // check. A check made on this screen updates the flag but not the tip until this runs
        // again.
        showVersion();
    }

    @Override
    public void initView() {
         initUserInfo();
         // User info is drawn from storage first, and later changes arrive through onEventMsg.
         registerEventBus();

    }





    /**
     * Delivered on the main thread so views can be updated directly. A null message, or any type
     * other than "1", is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserInfoEvent msg) {
        if (msg == null)  return;
        if (TextUtils.equals(msg.getType(),"1")){
            initUserInfo();
        }
    }

    private void showVersion() {
        if (MMKVUtil.getBoolean("newversion",false)){
            binding.tvVerfyCodeTip.setVisibility(View.VISIBLE);
        }else {
            binding.tvVerfyCodeTip.setVisibility(View.GONE);
        }
        binding.tvVerfyCode.setText("当前版本："+ DeviceUtils.getVersionName(getContext()));

    }



    private void initUserInfo() {

        String json = MMKVUtil.getString("account_info");
        // Without stored account JSON, the views keep their layout defaults.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        UserInfo.UserInfoBean userInfo = GsonUtil.jsonToObj(json, UserInfo.UserInfoBean.class);
        binding.userRoleIcon.setVisibility(View.VISIBLE);

        // A merchantType of "1" shows the merchant name and "2" shows a fixed individual-merchant
        // label, both with the same role icon. Any other value, null included, shows the
        // ordinary-user label and hides the icon.
        if (TextUtils.equals(userInfo.getMerchantType(),"1")){
            binding.custName.setText(userInfo.getMerchantName());
            binding.userRoleIcon.setImageResource(R.mipmap.ico_rzyh);
        } else if (TextUtils.equals(userInfo.getMerchantType(),"2")){
            binding.custName.setText("个人商家");
            binding.userRoleIcon.setImageResource(R.mipmap.ico_rzyh);

        }else {
            binding.custName.setText("普通用户");
            binding.userRoleIcon.setVisibility(View.GONE);
        }

        // Falls back to the user id when no real name is stored.
        if (TextUtils.isEmpty(userInfo.getRealName())) {
            binding.username.setText(userInfo.getUserId());
        } else {
            binding.username.setText(userInfo.getRealName());
        }
    }

    private void checkAppVersion() {

        Map<String,Object> params = new HashMap<>();
        params.put("appType","2");
        params.put("appMark","3");
        // Sends appType "2" and appMark "3" as given. Success means the body's code equals the
        // string "200". Otherwise the server's msg is shown as a toast, and a null body shows a
        // data-error toast.
        doGet("ldw-ops/v1/appVersion/getAppNewVersion",params, true, new SimpleHttpListener<AppVersionResult>() {
            @Override
            public void onSucceed(AppVersionResult appVersionResult) {
                if (appVersionResult == null) {
                    showToast("数据错误");
                    return;
                }
                if ((TextUtils.equals(appVersionResult.getCode(),"200"))){
                    updateAppVersion(appVersionResult);
                }else {
                    showToast(appVersionResult.getMsg());
                }
            }
        });
    }

    private void updateAppVersion(AppVersionResult appVersionResult) {


        // 如果服务器版本非空，比对版本号
        if (appVersionResult.getData()==null) return;

        // An empty version string ends the check silently: no toast, and the "newversion" flag is
        // left as it was.
        if (appVersionResult != null
                && !TextUtils.isEmpty(appVersionResult.getData().getVersion())) {
            // The comparison uses the name from DeviceUtils.getVersionName shown in
            // tvVerfyCode. A true result starts the update
            // flow.
            if (StringUtil.checkVersion(appVersionResult.getData().getVersion(),DeviceUtils.getVersionName(getContext()))){
                //开启更新
                new VersionUtil().checkVersion(getContext(), appVersionResult.getData(), null);
                // Persisted so that showVersion shows the new-version tip the next time this
                // fragment's listeners are set up. The branch for a version that is not newer
                // clears the flag.
                MMKVUtil.putBoolean("newversion",true);
            }else {
                MMKVUtil.putBoolean("newversion",false);
                showToast("当前已是最新版本");
            }

        }

    }


}
