/*
 * Recommend-to-friends screen whose share button opens ShareInfoDialogFragment, and which forwards
 * activity results to the Umeng share API.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityShareBinding;
import com.selmevan.sol.dialog.ShareInfoDialogFragment;
import com.umeng.socialize.UMShareAPI;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, ShareActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityShareBinding getViewBinding() {
        return ActivityShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("推荐给朋友");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog instance is created on each tap, under the tag
                // "ShareInfoDialogFragment".
                new ShareInfoDialogFragment().show(getSupportFragmentManager(),"ShareInfoDialogFragment");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to UMShareAPI after the base handling, so
        // the share library can receive results from screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
