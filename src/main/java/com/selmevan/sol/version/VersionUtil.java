/*
 * Shows an update dialog for one version record and, when the user accepts, either installs an APK
 * already saved in the app's "apk" folder or starts UpdateService to download a new one.
 * checkVersion stores the context and listener in fields, and the dialog callbacks and
 * toInstallApk read them later. Calling toInstallApk directly therefore needs checkVersion or
 * setContext to have run first. A forced-update flag of "1" hides the close view, blocks outside
 * dismissal, and calls ActivityStack.finishAll whether the user declines or accepts.
 */
package com.selmevan.sol.version;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.selmevan.mylibrary.util.ActivityStack;
import com.selmevan.mylibrary.util.DateTimeUtil;
import com.selmevan.mylibrary.util.DeviceUtils;
import com.selmevan.mylibrary.util.FileUtils;
import com.selmevan.sol.bean.AppVersionResult;

import java.io.File;

public class VersionUtil {
    private Context context;
    private CheckVersionResultListener checkVersionResultListener;
    /**
     * 版本检测
     */
    public void checkVersion(Context context, AppVersionResult.AppVersionInfo appVersion, CheckVersionResultListener checkVersionResultListener) {
        this.context = context;
        this.checkVersionResultListener = checkVersionResultListener;
        initCheckVersionResult(appVersion);
    }


    private void initCheckVersionResult(AppVersionResult.AppVersionInfo appVersion) {
        UpdateDialog dialog = new UpdateDialog(context, new UpdateDialog.OnUpdateOnclickListener() {
            @Override
            public void onNoClick() {
                // Declining a forced update ("1") ends the activities. "2" and any other value
                // take no action here.
                if (TextUtils.equals(appVersion.getIsForcedUpdate(),"1")){
                    ActivityStack.finishAll();//finish所有的Activity
                }else if (TextUtils.equals(appVersion.getIsForcedUpdate(),"2")){
                }
            }

            @Override
            public void onYesOnclick() {
                // The listener hears of the upgrade before any activity is finished and before the
                // install-or-download decision.
                if (checkVersionResultListener != null) {
                    checkVersionResultListener.onUpgradeVersion();
                }
                if (TextUtils.equals(appVersion.getIsForcedUpdate(),"1")){//是否强更，关闭所有的activity
                    ActivityStack.finishAll();//finish所有的Activity
                }
                // This still runs after finishAll, using the context held in the field.
                toInstallApk(appVersion.getAppPath());
            }
        });
        dialog.setContentText(appVersion.getUpdateContent());
        dialog.setTvVersion(appVersion.getVersion());
        //判断是否强制更新 ，强制更新不让点外部关闭
        dialog.setCancelTouchOutside( !TextUtils.equals(appVersion.getIsForcedUpdate(),"1"));
        dialog.setCloseView(!TextUtils.equals(appVersion.getIsForcedUpdate(),"1"));
        dialog.show();
    }

    /**
     * 判断是否下载安装
     */
    public void toInstallApk(String downloadURL) {
        String apkPath=context.getExternalFilesDir("apk").toString();
        // Only one file name is taken from the folder, and the decision below rests on that single
        // name.
        String  mApkName = ApkFileUtil.getFileNameFromDirectory(apkPath);

        // With no file, or a name without a dot, there is nothing to reuse, so a fresh download is
        // started.
        if (TextUtils.isEmpty(mApkName) ||  !mApkName.contains(".")){
            updateVersion(downloadURL);
        }else{
            String mAPKFile = apkPath + File.separator + mApkName;
            //将文件名称进行解析
            String newName = mApkName.substring(0,mApkName.lastIndexOf("."));
            // The saved APK is installed only when DateTimeUtil.compareTimeLessThan24 accepts its
            // base name and the file is still on disk.
            if (DateTimeUtil.compareTimeLessThan24(newName) && FileUtils.isExistFile(mAPKFile)){
                DeviceUtils.installAPK(context,new File(mAPKFile));
            }else{
                // The download service is started first and the old APK folder is cleared
                // afterwards.
                updateVersion(downloadURL);
                ApkFileUtil.deleteAPKFile(apkPath);
            }
        }
    }

    /**
     * apk下载安装
     */
    private void updateVersion(String downloadURL) {
        // An empty or null URL shows a toast and starts no service.
        if (TextUtils.isEmpty(downloadURL)){
            Toast.makeText(context,"下载url为空", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(context, UpdateService.class);
        // The extra key "apkURL" must match the key UpdateService reads.
        intent.putExtra("apkURL",downloadURL);
        context.startService(intent);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 更新监听事件
     */
    public interface CheckVersionResultListener {
        /**
         * 没有新版本
         */
        void onNoNewVersion();

        /**
         * 升级
         */
        void onUpgradeVersion();
    }

}
