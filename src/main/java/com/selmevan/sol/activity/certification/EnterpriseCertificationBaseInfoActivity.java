package com.selmevan.sol.activity.certification;

import android.app.Activity;
import android.content.Intent;

import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityEnterpriseCertificationBaseInfoBinding;

public class EnterpriseCertificationBaseInfoActivity extends BaseActivity<ActivityEnterpriseCertificationBaseInfoBinding> {

    public static void showForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EnterpriseCertificationBaseInfoActivity.class), requestCode);
    }

    @Override
    protected ActivityEnterpriseCertificationBaseInfoBinding getViewBinding() {
        return ActivityEnterpriseCertificationBaseInfoBinding.inflate(getLayoutInflater());
    }
}
