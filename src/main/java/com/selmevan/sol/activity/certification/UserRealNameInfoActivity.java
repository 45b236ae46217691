/*
 * Displays a read-only summary of a user's real-name details. The caller's UserDetail is turned
 * into a JSON string by GsonUtil to travel in the "ud" extra. initView parses it back, and
 * loadData then fills the rows.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;

import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.UserDetailResult;
import com.selmevan.sol.databinding.ActivityRealNameInfoBinding;

public class UserRealNameInfoActivity extends BaseActivity<ActivityRealNameInfoBinding> {

    UserDetailResult.UserDetail detail;

    @Override
    protected ActivityRealNameInfoBinding getViewBinding() {
        return ActivityRealNameInfoBinding.inflate(getLayoutInflater());
    }

    public static void show(Context context, UserDetailResult.UserDetail detail){
        Intent intent = new Intent(context, UserRealNameInfoActivity.class);
        intent.putExtra("ud", GsonUtil.objToString(detail));
        context.startActivity( intent );
    }
    @Override
    public void initView() {
        binding.titleBar.setTitle("实名信息");
        binding.titleBar.setOnClick(id->{
            if (id == R.id.iv_back) {
                finish();
            }
        });
        // detail must be parsed before loadData runs, because loadData reads its fields directly.
        detail = GsonUtil.jsonToObj(getIntent().getStringExtra("ud"), UserDetailResult.UserDetail.class);

        loadData();
    }

    private void loadData(){
        // Status and ID type are fixed text here; only name and license id come from detail.
        binding.status.setPropertyValue("已认证");
        binding.name.setPropertyValue(detail.getRealName());
        binding.idType.setPropertyValue("居民身份证");
        binding.idNo.setPropertyValue(detail.getLicenseId());
    }
}
