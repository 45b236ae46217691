package com.selmevan.sol.activity.h5;

import android.content.Context;
import android.content.Intent;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.workoperation.OperationEditDetailActivity;
import com.selmevan.sol.eventbus.FaceVerifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸识别H5页面，页面跳转到h5/face/done表示识别通过
 */
public class LdwFaceVerifyH5Activity extends LdwH5Activity {

    public static void actionStart(Context context, String url, String title, String flowId, String entrustmentNo) {
        context.startActivity(new Intent(context, LdwFaceVerifyH5Activity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("entrustmentNo", entrustmentNo));
    }

    @Override
    public void initView() {
        super.initView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.grant(request.getResources());
            }
        });
    }

    @Override
    protected boolean overrideUrl(String url) {
        if (url == null || !url.contains("h5/face/done")) {
            return false;
        }
        // 两小时内无需再次人脸识别
        MMKVUtil.putLong("face_verify_time" + SolApplication.getInstance().getUserInfo().getUserId(), System.currentTimeMillis());
        EventBus.getDefault().post(new FaceVerifyEvent());
        OperationEditDetailActivity.actionStart(this, getIntent().getStringExtra("entrustmentNo"));
        finish();
        return true;
    }
}
