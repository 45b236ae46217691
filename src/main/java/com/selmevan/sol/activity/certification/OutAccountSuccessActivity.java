/*
 * Result screen whose title, content, button text and tips all come from intent extras, with the
 * confirm button's action chosen by a type code. show packs the extras and onCreate reads them
 * back. Confirm routes by type and then finishes, and tvYes only finishes. tvNo closes the stored
 * user's account and logs out. Tapping the tips returns to the main page when the type is
 * CERT_PAGE, and finishes in every case.
 */
package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.FragmentAccountOutSuccessBinding;

import java.util.HashMap;
import java.util.Map;

public class OutAccountSuccessActivity extends BaseActivity<FragmentAccountOutSuccessBinding> {
    /*
    返回首页
     */
    public static final int HOME_PAGE  = 1;
    /*
    登录
     */
    public static final int LOGIN_PAGE  = 2;
    /*
    认证
     */

    public static final int CERT_PAGE  = 3;
    /*
   完成
    */

    public static final int FINISH   = 4;

    /*
  删除账号
   */

    public static final int DELETE_ACCOUNT   = 5;





    /**
     * Plain start with no request code, so no result goes back to the caller. A null tips string
     * is passed through unchanged to the tips text.
     */
    public static void show(Activity activity, String title, String content, String btnText, String tips, boolean showTips, int type) {
        Intent intent = new Intent(activity, OutAccountSuccessActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("btnText", btnText);
        intent.putExtra("tips", tips);
        intent.putExtra("showTips", showTips);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
    /**
     * Defaults to HOME_PAGE, and the same default applies when the extra is missing.
     */
    int type = HOME_PAGE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setOnClick(v -> {
            if (v == R.id.iv_back) {
                finish();
            }
        });
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("content"));
        binding.confirmBtn.setText(getIntent().getStringExtra("btnText"));
        binding.tips.setText(getIntent().getStringExtra("tips"));
        // The tips row stays hidden unless showTips is true.
        binding.tipsLayout.setVisibility(getIntent().getBooleanExtra("showTips", false) ? View.VISIBLE : View.GONE);
        type = getIntent().getIntExtra("type", HOME_PAGE);
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types without a case, such as FINISH and DELETE_ACCOUNT, only finish this
                // screen.
                switch (type) {
                    case HOME_PAGE:
                        gotoActivity(MainActivity.class);
                        break;
                    case LOGIN_PAGE:
                        SolApplication.getInstance().logout();
                        break;
                    case CERT_PAGE:
                        gotoActivity(SelectCertActivity.class);
                        break;
                }
                finish();
            }
        });

        binding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the signed-in account from the JSON stored under "account_info". When
                // nothing is stored, a toast is shown and no request is sent.
                String account = null;
                String json = MMKVUtil.getString("account_info");
                if (TextUtils.isEmpty(json)) {
                    showToast("无用户信息");
                    return;
                }
                UserInfo.UserInfoBean userInfoBean = GsonUtil.jsonToObj(json, UserInfo.UserInfoBean.class);
                account = userInfoBean.getAccount();
                Map<String, Object> map = new HashMap<>();
                map.put("account", account);
                // The parsed account name is the only parameter of the close request.
                doGet("ldw-auth/v1/oauth/closeAccount", map, false, new SimpleHttpListener<BaseResultBean>() {
                    @Override
                    public void onSucceed(BaseResultBean result) {
                        showToast("账号注销成功");
                        // The network logout runs before the application-level logout.
                        doNetLogout();
                        SolApplication.getInstance().logout();
                    }
                });
            }
        });

        binding.tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only CERT_PAGE opens the main page first.
                if (type == CERT_PAGE) {
                    gotoActivity(MainActivity.class);
                }
                finish();
            }
        });


    }
    @Override
    protected FragmentAccountOutSuccessBinding getViewBinding() {
        return FragmentAccountOutSuccessBinding.inflate(getLayoutInflater());
    }

}
