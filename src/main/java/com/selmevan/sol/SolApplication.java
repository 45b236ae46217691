/*
 * Application subclass that sets up process-wide services at startup and holds app-wide state: its
 * own instance, one network-loss dialog, and login data stored through MMKVUtil. onCreate records
 * the instance, configures ServerConfig and HttpClient, initializes MMKV and the notification
 * channels. It then hands UMConfigure pre-init and network-listener registration to a background
 * executor. Network status changes switch between showing and dismissing the one shared
 * SweetAlertDialog. getUserInfo and logout read and clear the same stored keys.
 */
package com.selmevan.sol;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.selmevan.mylibrary.config.ServerConfig;
import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.oss.ALiyunOSS;
import com.selmevan.mylibrary.util.ActivityStack;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.view.MyAppLication;
import com.selmevan.mylibrary.view.SweetAlertDialog;
import com.selmevan.sol.activity.login.LoginPwdActivity;
import com.selmevan.sol.activity.net.NetWorkActivity;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.config.HttpUrlConfig;
import com.selmevan.sol.util.net.NetChangeObserver;
import com.selmevan.sol.util.net.NetUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.concurrent.Executors;

public class SolApplication extends MyAppLication {
    /**
     * 位置
     */
    public String myLocation;
    /**
     * 详细地址
     */
    public String supervisionAddressDetail;
    static {
        // Runs once when the class loads, so every SmartRefreshLayout gets a ClassicsHeader and
        // ClassicsFooter unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, android.R.color.black);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Null until onCreate assigns it.
     */
    private static SolApplication mInstance = null;
    private NetChangeObserver mNetChangeObserver;
    /**
     * The one network dialog being tracked; it is set to null again once the connection returns.
     */
    private SweetAlertDialog sweetAlertDialog;


    public static SolApplication getInstance() {
        // If called before onCreate has run, the process is killed instead of returning null.
        if (mInstance == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance and the background init, which uses mInstance, see a
        // non-null instance.
        mInstance = this;
        putApplication(this);
        ServerConfig.init(HttpUrlConfig.BASE_URL,"", HttpUrlConfig.isDebug);
        HttpClient.init(this);
        MMKV.initialize(this);
        setNotificationChannelInfo();
        // init runs on a new single-thread executor, so onCreate returns without waiting and the
        // listener is registered asynchronously.
        Executors.newSingleThreadExecutor().submit(this::init);
    }

    private void init() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(getApplicationContext(), HttpUrlConfig.UM_APP_KEY, "Umeng");
        NetUtil.registerNetConnChangedReceiver(mInstance);
        NetUtil.addNetConnChangedListener(new NetUtil.NetConnChangedListener() {
            @Override
            public void onNetConnChanged(NetUtil.ConnectStatus connectStatus) {
                // NO_CONNECTED and NO_NETWORK both count as offline; any other status dismisses
                // the dialog.
                if (connectStatus == NetUtil.ConnectStatus.NO_CONNECTED || connectStatus == NetUtil.ConnectStatus.NO_NETWORK) {
                    onNetworkDisConnected();
                } else {
                    onNetworkConnected();
                }
            }
        });
    }

    @Override
    public void onLowMemory() {
        // Unregisters the receiver that init registered on mInstance.
        if (mInstance != null) {
            NetUtil.unregisterNetConnChangedReceiver(mInstance);
        }
        super.onLowMemory();
    }

    public void initOtherSdk() {
        // The isInit check skips a second preInit and init if UMConfigure is already set up.
        if (!UMConfigure.isInit) {
            UMConfigure.preInit(getApplicationContext(), HttpUrlConfig.UM_APP_KEY, "Umeng");
            UMConfigure.init(this, HttpUrlConfig.UM_APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        }
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider(getPackageName() + ".fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider(getPackageName() + ".fileprovider");
        // OSS setup runs on its own executor, off the calling thread.
        Executors.newSingleThreadExecutor().submit(() -> ALiyunOSS.initOSS(this, null));
    }


    private void onNetworkConnected() {
        // Dismisses the dialog only if it is showing, then drops the reference so the next
        // disconnect builds a fresh one.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
        sweetAlertDialog = null;
    }

    private void onNetworkDisConnected() {
        shwoNetDialog();
    }

    private void shwoNetDialog() {
        // Avoids stacking a second dialog while one is already up.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            return;
        }
        // With no activity in ActivityStack there is nothing to attach the dialog to, so nothing
        // is shown.
        if (ActivityStack.getActivityList().size() == 0) {
            return;
        }
        sweetAlertDialog = new SweetAlertDialog(ActivityStack.getFirstActivity());
        sweetAlertDialog.setTitleText("网络连接失败");
        sweetAlertDialog.setContentText("当前设备无网络，请查看详情并检查网络设置");
        sweetAlertDialog.setConfirmText("查看详情");
        sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.blue3E6));
        // Confirm closes the dialog and opens NetWorkActivity from the same first activity.
        sweetAlertDialog.setConfirmClickListener(v -> {
            sweetAlertDialog.dismiss();
            NetWorkActivity.actionStart(ActivityStack.getFirstActivity());
        });
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setCancelBtnTextColor(getResources().getColor(R.color.color_AAAAAA));
        sweetAlertDialog.setCancelClickListener(v -> sweetAlertDialog.dismiss());
        sweetAlertDialog.show();
    }


    public void setNotificationChannelInfo() {
        // Notification channels exist only from API 26 on; older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a duplicate, so this
            // is harmless on every launch.
            createNotificationChannel("noticeMessage", "通知消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("updateMessage", "版本更新", NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel("other", "其他消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    private void createNotificationChannel(String id, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(id, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    public UserInfo.UserInfoBean getUserInfo() {
        String user_info = MMKVUtil.getString("account_info");
        // A missing or empty "account_info" yields a new empty bean rather than null.
        if (TextUtils.isEmpty(user_info)) {
            return new UserInfo.UserInfoBean();
        }
        return GsonUtil.jsonToObj(user_info, UserInfo.UserInfoBean.class);
    }

    public void logout() {
        Intent logout = new Intent(this, LoginPwdActivity.class);
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity.
        logout.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(logout);
        // Finishes the tracked activities, then removes the three stored keys, after which
        // getUserInfo returns an empty bean.
        ActivityStack.finishAll();
        MMKVUtil.remove("refreshTime");
        MMKVUtil.remove("token");
        MMKVUtil.remove("account_info");
    }
}
