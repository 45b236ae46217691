// Stand-in for UMeng share's ShareAction: hands the web page to the platform's app as an ACTION_SEND intent; fails with nothing to share or no such app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;
    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (web == null) {
                listener.onError(platform, new Throwable("没有分享内容"));
                return;
            }
            try {
                if (!installed(pkg)) {
                    throw new ActivityNotFoundException();
                }
                activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.toUrl()));
                // onResult is called as soon as the intent starts, whereas UMeng calls it when the
                // platform app reports the share done.
                listener.onResult(platform);
            } catch (ActivityNotFoundException e) {
                listener.onError(platform, new Throwable("没有安装应用"));
            }
        });
    }

    private boolean installed(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
