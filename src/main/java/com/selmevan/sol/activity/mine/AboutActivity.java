/*
 * Shows the installed version name and links to two web pages and to the app's market listing.
 * initView sets the title, the back action and the version text. initListener sends the privacy
 * and user-agreement rows to LdwH5Activity, each with a page from H5Pages and its own title, and
 * sends the rating row to DeviceUtils.gotoMarket.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;

import com.selmevan.mylibrary.util.DeviceUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.h5.LdwH5Activity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.config.H5Pages;
import com.selmevan.sol.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("关于示例公司");
        binding.titleBar.setOnClick(view -> {
            if (view == R.id.iv_back){
                finish();
            }
        });

        binding.tvVersion.setText(DeviceUtils.getVersionName(this));
    }

    @Override
    public void initListener() {
        binding.tvPrivacyRule.setOnClickListener(view -> LdwH5Activity.actionStart(AboutActivity.this, H5Pages.PRIVACY,"用户隐私协议"));
        binding.tvUserRule.setOnClickListener(view -> LdwH5Activity.actionStart(AboutActivity.this,H5Pages.USER_SERVICE_PROTOCOL,"示例公司用户协议"));
        // The application instance is passed as the context here, not this activity.
        binding.loRate.setOnClickListener(view -> DeviceUtils.gotoMarket(SolApplication.getInstance()));
    }
}
