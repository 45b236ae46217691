/*
 * Shows the signed-in user's real name and ID number fetched from the server, and lets the user
 * start face verification for an entrustment. The button asks for camera, audio and storage
 * permissions. Once the base class reports them granted, a verification URL and flow id are
 * fetched and opened in an H5 screen together with the entrustment number. The screen stays open
 * behind that page until a FaceVerifyEvent arrives on the event bus, which closes it.
 */
package com.selmevan.sol.activity.workoperation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.h5.LdwFaceVerifyH5Activity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.FaceUrlResult;
import com.selmevan.sol.bean.UserInfoResult;
import com.selmevan.sol.databinding.ActivityFaceVerifyBinding;
import com.selmevan.sol.eventbus.FaceVerifyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceVerifyActivity extends BaseActivity<ActivityFaceVerifyBinding> {
    private String entrustmentNo;

    public static void actionStart(Context cxt, String entrustmentNo) {
        Intent intent = new Intent(cxt, FaceVerifyActivity.class);
        intent.putExtra("entrustmentNo", entrustmentNo);
        cxt.startActivity(intent);
    }

    @Override
    protected ActivityFaceVerifyBinding getViewBinding() {
        return ActivityFaceVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The number comes only from the extra that actionStart puts, and is used again when the
        // H5 verification screen is opened.
        entrustmentNo = getIntent().getExtras().getString("entrustmentNo");
        binding.titleBar.setTitle("人脸识别");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocPermission("视频权限，用于人脸认证识别",
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        });

        getNetForUserInfo();
        // Subscribes this screen so that onEventMsg can close it once a FaceVerifyEvent is posted.
        registerEventBus();
    }


    /**
     * Delivered on the main thread. Any non-null event closes the screen, whatever the event
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(FaceVerifyEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Reached after the permissions requested by the button are granted; the verification URL is
     * fetched only at this point, not when the screen opens.
     */
    @Override
    protected void onLocPermissionGranted(int requestCode) {
        getFaceUrl();
    }

    private void getNetForUserInfo() {
        // A null result, or a reply that failed or has no data, shows a toast and leaves the name
        // and ID labels as they were.
        doGet("ldw-mer/v1/material/realNameback", null, true, new SimpleHttpListener<UserInfoResult>() {
            @Override
            public void onSucceed(UserInfoResult result) {
                if (result == null) {
                    showToast("数据错误");
                } else {

                    if (result.isSuccess() && result.getData() != null) {
                        binding.tvName.setText(result.getData().getRealName());
                        binding.tvId.setText(result.getData().getLicenseId());
                    } else {
                        showToast(result.getMsg());
                    }
                }
            }
        });
    }

    private void getFaceUrl() {
        // On success the auth URL, the fixed title, the flow id and the stored entrustment number
        // go to the H5 screen. Any other reply only shows a toast and the user can press the
        // button again.
        doGet("ldw-seal/v1/auth/startFaceVerify", null, true, new SimpleHttpListener<FaceUrlResult>() {
            @Override
            public void onSucceed(FaceUrlResult result) {
                if (result == null) {
                    showToast("数据错误");
                } else {
                    if (result.isSuccess() && result.getData() != null) {
                        LdwFaceVerifyH5Activity.actionStart(FaceVerifyActivity.this,
                                result.getData().getAuthUrl(), "人脸识别", result.getData().getFlowId(), entrustmentNo);
                    } else {
                        showToast(result.getMsg());
                    }
                }
            }
        });
    }

}
