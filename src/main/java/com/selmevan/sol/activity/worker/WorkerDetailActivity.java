/*
 * Shows the read-only details of one worker passed in the launching intent under the "workerInfo"
 * key, which the worker list puts there when a row is tapped. initListener sets the title and
 * makes the back icon close the screen; initData fills the name, ID text, phone, real-name status
 * and account status.
 */
package com.selmevan.sol.activity.worker;

import android.text.TextUtils;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.WorksManageResult;
import com.selmevan.sol.databinding.ActivityWorkerDetailBinding;

public class WorkerDetailActivity extends BaseActivity<ActivityWorkerDetailBinding> {

    @Override
    protected ActivityWorkerDetailBinding getViewBinding() {
        return ActivityWorkerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.titleBar.setTitle("员工管理");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
    }

    private WorksManageResult.WorksInfo workInfo;

    @Override
    public void initData() {
        workInfo = (WorksManageResult.WorksInfo) getIntent().getExtras().getSerializable("workerInfo");
        if (workInfo == null) {
            return;
        }
        binding.tvName.setText(workInfo.getRealName());
        binding.tvIdCard.setText(workInfo.getLicenseIdSensitive());
        binding.tvPhone.setText(workInfo.getPhone());
        // Only the string "1" counts as verified; any other value, including null, shows the
        // unverified label.
        binding.tvAuthentication.setText(TextUtils.equals(workInfo.getHasPersonalRealNamed(), "1") ? "已认证" : "未认证");
        binding.tvAccount.setText(workInfo.getUserStatusCn());
    }
}
