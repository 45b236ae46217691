/*
 * Hosts two pages in a ViewPager kept in step with a bottom RadioGroup, fetches the account on
 * every resume and starts an app version check from initData. getUserInfo stores the returned user
 * data as JSON in MMKV under "account_info" and then posts a UserInfoEvent on the default
 * EventBus. updateAppVersion writes the "newversion" flag to MMKV and may launch VersionUtil's
 * update flow. The static notification helpers either request POST_NOTIFICATIONS or open system
 * settings, and they record in MMKV whether a request was already made.
 */
package com.selmevan.sol.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.DelayedClickUtil;
import com.selmevan.mylibrary.util.DeviceUtils;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.home.fragment.HomeFragment;
import com.selmevan.sol.activity.mine.fragment.MineFragment;
import com.selmevan.sol.adapter.CommonFragmentPagerAdapter;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.AppVersionResult;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.ActivityMainBinding;
import com.selmevan.sol.eventbus.UserInfoEvent;
import com.selmevan.sol.version.VersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener{
    /**
     * Permission name that requestNotificationPermission checks and requests on API 33 and above.
     */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * Page fragments in tab order, home at index 0 and mine at index 1; the list size also sets
     * the pager's offscreen limit.
     */
    private List<Fragment> mFragments;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setStatusBarTextDark(this,true);

        mFragments = new ArrayList<>();
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(MineFragment.newInstance());

        // The button is checked before the listener is attached at the end of initView, so this
        // first selection does not reach onCheckedChanged.
        binding.rgGroup.check(R.id.rb_home);
        // With the limit equal to the page count, the pager keeps every fragment alive while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(),mFragments));
        // A swipe moves the radio selection to match the page. Because the group listener is
        // attached by then, that check also reaches onCheckedChanged.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_home);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_mine);
                        break;
                }
            }
        });
        binding.rgGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to the foreground, so the cached account data is refreshed after
        // coming back from any other screen.
        getUserInfo();
    }

    /**
     * On success, result.getData() is serialized with GsonUtil into "account_info", then a
     * UserInfoEvent carrying "1" is posted. Failures fall to the listener's default handling,
     * since onFailed is not overridden here.
     */
    public void getUserInfo() {
        doGet("ldw-app/v1/users/userInfo", null, false, new SimpleHttpListener<UserInfo>() {
            @Override
            public void onSucceed(UserInfo result) {
                MMKVUtil.putString("account_info", GsonUtil.objToString(result.getData()));
                EventBus.getDefault().post(new UserInfoEvent("1"));
            }
        });
    }

    /**
     * Shows a confirm dialog asking the user to allow notifications. Confirm hands off to
     * requestNotificationPermission, and cancel does nothing.
     */
    private void showNotificationMessage() {
        DialogUtils.getInstance().showDialog(this, "为了有更好的用户体验\n请允许通知提醒", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                MainActivity.requestNotificationPermission(MainActivity.this);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Turns the checked button id into a pager position with animation. Ids other than these
        // two are ignored.
        switch (checkedId) {
            case R.id.rb_home:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_mine:
                binding.viewPager.setCurrentItem(2, true);
                break;
        }
    }
    /**
     * Lets other code switch the page by index, with animation; the radio group follows through
     * the page change listener.
     */
    public void setCurrentItem(int select){
        binding.viewPager.setCurrentItem(select, true);
    }
    @Override
    public void initData() {
        checkAppVersion();
    }

    /**
     * Asks the server for the newest version using fixed appType and appMark values. Only a
     * successful response reaches updateAppVersion.
     */
    private void checkAppVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "2");
        map.put("appMark", "3");
        doGet("ldw-ops/v1/appVersion/getAppNewVersion", map, false, new SimpleHttpListener<AppVersionResult>() {
            @Override
            public void onSucceed(AppVersionResult result) {
                updateAppVersion (result);
            }
        });
    }
    public static void requestNotificationPermission(Activity activity) {
        // From API 33 notifications need a runtime permission, so nothing happens once it is
        // granted. Below API 33 there is no runtime request, and settings open only when
        // notifications are switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {
                    MainActivity.POST_NOTIFICATIONS
            };
            if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_DENIED) {
                if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
                        && MMKVUtil.getBoolean("notification_requested", false)) {
                    // 已请求过且不需要显示说明时, 跳转系统设置页面手动打开权限
                    MainActivity.enableNotification(activity);
                }
                else {
                    MMKVUtil.putBoolean("notification_requested", true);
                    // The flag is set before the system dialog is shown. A later call that finds
                    // the permission still denied, with no rationale offered, goes to settings
                    // instead of asking again.
                    ActivityCompat.requestPermissions(activity, permissions, 100);
                }
            }
        } else {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                MainActivity.enableNotification(activity);
            }
        }
    }
    /**
     * Opens the app's notification settings, putting the package name and uid both into Settings
     * extras and into the plain "app_package" and "app_uid" keys. If starting that activity
     * throws, the app details settings page is opened instead.
     */
    public static void enableNotification(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The fallback screen is addressed by a package: URI built from this app's package
            // name.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * "newversion" is cleared first, so a response without data, or a version that checkVersion
     * rejects, leaves it false. It becomes true only after the update flow has been started.
     */
    private void updateAppVersion (AppVersionResult appVersion) {
        AppVersionResult.AppVersionInfo data = appVersion.getData();
        MMKVUtil.putBoolean("newversion", false);
        if (data == null) {
            return;
        }
        if (appVersion != null && !TextUtils.isEmpty(appVersion.getData().getVersion())) {
            // The update flow starts and the flag is set only when checkVersion accepts the server
            // version against the installed version name.
            if (StringUtil.checkVersion(appVersion.getData().getVersion(), DeviceUtils.getVersionName(this))) {
                //版本更新
                new VersionUtil().checkVersion(this,appVersion.getData(),null);
                MMKVUtil.putBoolean("newversion", true);
            } else {
                MMKVUtil.putBoolean("newversion", false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, when DelayedClickUtil.isFastClick() returns true, the exit_app toast
        // is shown and the key is consumed. Otherwise the activity is finished and the event still
        // goes on to super. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
