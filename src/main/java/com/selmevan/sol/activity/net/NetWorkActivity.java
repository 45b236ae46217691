/*
 * Shows a no-network screen whose back button closes it and whose settings link opens the system
 * airplane-mode settings page; other screens open it through actionStart with any Context.
 */
package com.selmevan.sol.activity.net;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityNetWorkBinding;

public class NetWorkActivity extends BaseActivity<ActivityNetWorkBinding> {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NetWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNetWorkBinding getViewBinding() {
        return ActivityNetWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("无网络");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        binding.tvNetSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen finishes right after launching settings, so coming back from settings
                // returns to the screen that was below this one rather than to this page.
                Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                startActivity(intent);
                finish();
            }
        });
    }
}
