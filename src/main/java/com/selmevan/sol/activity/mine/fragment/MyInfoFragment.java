/*
 * Loads the signed-in user's account details and shows them as property rows with pull-to-refresh.
 * It also sends taps on those rows to the matching certification or account-change screens.
 * callNetData runs at startup, on pull-to-refresh, and when a UserInfoEvent of type "1" arrives. A
 * successful response stores detail, fills the rows, and reads the locally stored account JSON
 * into userInfo. The phone, password and delete-account handlers do nothing until both detail and
 * userInfo are set.
 */
package com.selmevan.sol.activity.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.sol.activity.certification.ChangeUserInfoActivity;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.certification.UserRealNameInfoActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.UserDetailResult;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.FragmentMyInfoBinding;
import com.selmevan.sol.eventbus.UserInfoEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoFragment extends LazyLoadFragment<FragmentMyInfoBinding> implements OnRefreshListener {

    /**
     * Parsed from the locally stored account JSON; it supplies the phone number passed to the
     * change screens, not the number in detail.
     */
    private UserInfo.UserInfoBean userInfo;

    public static MyInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        MyInfoFragment fragment = new MyInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMyInfoBinding getViewBinding() {
        return FragmentMyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        callNetData();
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(UserInfoEvent msg) {
        if (msg == null) {
            return;
        }
        // Events of any other type are ignored.
        if (TextUtils.equals(msg.getType(), "1")) {
            callNetData();
        }
    }

    private void callNetData() {
        doGet("ldw-app/v1/userInfo/userDetail", null, new SimpleHttpListener<UserDetailResult>() {
            @Override
            public void onSucceed(UserDetailResult result) {
                if (result.isSuccess()) {
                    // The field is assigned before the rows are filled, so the click handlers see
                    // the newest response.
                    detail = result.getData();
                    loadData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(UserDetailResult result) {
                // The failure message is shown by the base class; the pull-to-refresh spinner is
                // stopped here.
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Null until the first successful response; the click guards depend on that.
     */
    private UserDetailResult.UserDetail detail;
    private void loadData(UserDetailResult.UserDetail detail) {
        binding.loginAccount.setPropertyValue(detail.getAccount());
        binding.name.setPropertyValue(detail.getRealName());

        // The phone number is shown only when the flag is "1"; otherwise the row shows a prompt
        // label in the muted colour.
        if ("1".equals(detail.getAuthPhone())) {
            binding.phone.setPropertyValue(detail.getPhone());
            binding.phone.setPropertyValueColor(Color.parseColor("#162641"));
        } else {
            binding.phone.setPropertyValue("立即绑定");
            binding.phone.setPropertyValueColor(Color.parseColor("#4017161C"));
        }
        // The colour is muted when no password is set. When one is set, the row uses the set
        // colour.
        if (!"1".equals(detail.getSetLoginPassword())) { //设置过密码为1
            binding.loginPwd.setPropertyValueColor(Color.parseColor("#4017161C"));

        } else {
            binding.loginPwd.setPropertyValueColor(Color.parseColor("#162641"));
        }
        binding.loginPwd.setPropertyValue(detail.getSetLoginPasswordCn());
        // The seal password row follows the same "1" means set rule and the same two colours as
        // the login password row.
        if (!"1".equals(detail.getSetSealPassword())) {   //设置过密码为1
            binding.signPwd.setPropertyValueColor(Color.parseColor("#4017161C"));

        } else {
            binding.signPwd.setPropertyValueColor(Color.parseColor("#162641"));
        }
        binding.signPwd.setPropertyValue(detail.getSetSealPasswordCn());
        binding.realNameStatus.setPropertyValue(detail.getHasPersonalRealNamedCn()); //是否已实名认证 0：否，1：是
        // Real-name status uses the same flag convention; its text comes from the server-supplied
        // label.
        if (!"1".equals(detail.getHasPersonalRealNamed())) {
            binding.realNameStatus.setPropertyValueColor(Color.parseColor("#4017161C"));
        } else {
            binding.realNameStatus.setPropertyValueColor(Color.parseColor("#162641"));
        }

        // The spinner stops here on success, before the stored account lookup, so a missing
        // account record does not leave it spinning.
        binding.smartRefresh.finishRefresh();

        String accountInfo = MMKVUtil.getString("account_info");
        if (TextUtils.isEmpty(accountInfo)) {
            showToast("无用户信息");
            // Returning here leaves userInfo at its previous value, which is null on the first
            // load, and that keeps the guarded handlers inactive.
            return;
        }

        userInfo = GsonUtil.jsonToObj(accountInfo, UserInfo.UserInfoBean.class);
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);

        binding.realNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made by comparing the displayed status text with a fixed label,
                // not by reading the real-name flag in detail.
                if (TextUtils.equals("已认证", binding.realNameStatus.getValue())) {
                    UserRealNameInfoActivity.show(getContext(), detail);
                } else {
                    RealNameVerifyActivity.actionStart(getContext());
                }
            }
        });

        binding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || userInfo == null) {
                    return;
                }
                // A "1" phone flag opens the change-phone mode; any other value opens the
                // set-phone mode. Both pass the phone number from userInfo.
                if ("1".equals(detail.getAuthPhone())) {  //实名认证手机号
                    ChangeUserInfoActivity.show(getContext(), userInfo.getPhone(), ChangeUserInfoActivity.CHANGE_PHONE);
                } else {
                    ChangeUserInfoActivity.show(getContext(), userInfo.getPhone(), ChangeUserInfoActivity.SET_PHONE);
                }
            }
        });

        binding.signPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || userInfo == null) {
                    return;
                }
                // Seal password, login password and delete-account rows share the same guard and
                // differ only in the mode constant passed.
                ChangeUserInfoActivity.show(getContext(), userInfo.getPhone(), ChangeUserInfoActivity.CHANGE_SEAL_PWD);
            }
        });


        binding.loginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || userInfo == null) {
                    return;
                }
                ChangeUserInfoActivity.show(getContext(), userInfo.getPhone(), ChangeUserInfoActivity.CHANGE_LOGIN_PWD);
            }
        });

        binding.deleteAccountStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || userInfo == null) {
                    return;
                }
                ChangeUserInfoActivity.show(getContext(), userInfo.getPhone(), ChangeUserInfoActivity.DELETE_ACCOUNT);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is stopped later, either by loadData on success or by onFailed.
        callNetData();
    }
}
