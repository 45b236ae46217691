/*
 * Base screen that binds a ViewBinding layout, forces portrait, registers itself in ActivityStack
 * and then runs initView, initListener and initData in that order. It wraps HttpClient's GET,
 * DELETE, PUT and POST so that a loading dialog is shown, every response is sorted by its code
 * string, and only "200" or one extra success code reaches the caller's onSucceed. Known error
 * codes trigger a token refresh, a dialog or a forced logout instead of reaching the caller. It
 * also hides the keyboard when a touch lands outside the focused EditText, requests location-style
 * permissions, throttles double clicks and pins the font scale to 1.0.
 */
package com.selmevan.sol.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.ActivityStack;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.mylibrary.view.DialogLoad;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.base.statusbar.CompatStatusBarActivity;
import com.selmevan.sol.bean.LogInResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding> extends CompatStatusBarActivity {
    public T binding;

    /**
     * Page size and starting page number kept for subclasses that page their requests.
     */
    protected static int PAGE_SIZE = 20;
    public static final int CODE_REQUEST_LOC_PERMISSION_999 = 999;
    private static final int CODE_REQUEST_LOC_PERMISSION_1000 = 1000;
    /**
     * Text stored by requestLocPermission and inserted into the denial toast by
     * onLocPermissionDenied.
     */
    private String permissionDeniedTip = "";
    protected int pageNum = 1;//请求页数，默认为1
    protected boolean isShowToast = true;
    protected DialogLoad dialogLoad;//加载弹框
    /**
     * Only stored by the setters below.
     */
    public int playDp;
    public boolean isShowPlayClient = false;

    /**
     * 最后一次单击事件
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding may return null, in which case no content view is set here and the
        // subclass must set one itself.
        binding=getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) { //判断安卓8不设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);     //设置竖屏显示
        }
        setViewColorStatusBar(true, R.color.white);
        // Registered before the init hooks run and removed again in onDestroy.
        ActivityStack.addActivity(this);
        initView();
        initListener();
        initData();
    }

    protected abstract T getViewBinding();
    public void initView(){

    }
    public void initListener(){

    }
    public void initData(){

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setShowPlayClient(int dp) {
        playDp = dp;
    }

    public void setIsShowPlayClient(boolean isShowPlayClient) {
        this.isShowPlayClient = isShowPlayClient;
    }

    @SuppressWarnings("rawtypes")
    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 显示 Toast
     *
     * @param content 内容
     */
    public void showToast(String content) {
        if (TextUtils.isEmpty(content)) return;
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示 Toast
     *
     * @param content 内容res id
     */
    public void showToast(int content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框，设置默认提示语
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }


    /**
     * 显示加载框
     *
     * @param tip 提示文字
     */
    public void showLoadingDialog(String tip) {
        // A single DialogLoad is created lazily and reused; an empty tip falls back to the default
        // text, and a dialog already on screen is not shown again.
        try {
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(this);
            }
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(tip)) {
                    dialogLoad.showDialog("加载中，请稍候...");
                } else {
                    dialogLoad.showDialog(tip);
                }
            }
        } catch (Exception e) {
            LogUtil.e("showLoadingDialog error.");
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadingDialog() {
        try {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }
    }

    /**
     * 网络登出
     */
    public void doNetLogout() {
        // Sends a logout request with the loading dialog on, because the three-argument doGet
        // defaults to showing it, and ignores both outcomes.
        doGet("ldw-auth/v1/oauth/logout", null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {

            }

            @Override
            public void onFailed(BaseResultBean result) {

            }
        });
    }

    /**
     * 点击页面空白处隐藏键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger-down is checked. The touch point is compared with the focused
        // EditText's rectangle from getLocationInWindow. For example, a field at (40,300)
        // measuring 600x120 spans x 40..640 and y 300..420, so a touch at y=500 hides the keyboard
        // and clears focus. The event is still passed on to super in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//获取BaseActivity中焦点View
            try {
                if (v instanceof EditText) {//判断获得焦点的View是否是EditText
                    int[] l = {0, 0};
                    v.getLocationInWindow(l);
                    int left = l[0],
                            top = l[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    if (ev.getX() < left || ev.getX() > right || ev.getY() < top || ev.getY() > bottom) {
                        // 点击的是输入框以外的区域，收起软键盘
                        IBinder token = v.getWindowToken();
                        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(mInputMethodManager).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);//回收软键盘
                        v.clearFocus();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 打开键盘
     */
    public void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // A view that is not attached to a window has no token, and no keyboard can be shown for
        // it.
        if (view.getWindowToken() == null) {
            return;
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        if (currentFocus.getWindowToken() == null) {
            return;
        }
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     * @param etContent
     */
    public void hideSoftKeyboard(final EditText etContent) {
        try {
            InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            if (etContent == null) {
                return;
            }
            if (etContent.getWindowToken() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        } catch (NullPointerException nullEx) {

        }
    }


    // ======================================= < 动态权限相关 > =======================================


    /**
     * 6.0申请地理位置权限
     *
     * @param permissions
     */

    public void requestLocPermission(String tip, final String... permissions) {
        requestLocPermission(tip, CODE_REQUEST_LOC_PERMISSION_1000, permissions);
    }

    /**
     * 6.0申请地理位置权限
     *
     * @param permissions
     */

    protected void requestLocPermission(String tip, int requestCode, final String... permissions) {
        permissionDeniedTip = tip;
        // Each permission's check result is collected as a string. If any one is denied, all of
        // them are requested together. Otherwise, and on systems below API 23, the granted hook
        // runs at once with the same request code; an empty permission list therefore counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> grantResults = new ArrayList<>();
            for (String permission : permissions) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
                grantResults.add(String.valueOf(checkSelfPermission));
            }
            if (grantResults.size() > 0 && grantResults.contains(String.valueOf(PackageManager.PERMISSION_DENIED))) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            } else {
                onLocPermissionGranted(requestCode);
            }
        } else {
            onLocPermissionGranted(requestCode);
        }
    }

    /**
     * 地理位置权限获取成功后用
     */
    protected void onLocPermissionGranted(int requestCode) {
    }

    /**
     * 地理位置权限申请被拒绝后用
     */
    protected void onLocPermissionDenied() {
        // Fills the permission_tip string resource with the text given to requestLocPermission.
        showToast(getString(R.string.permission_tip, permissionDeniedTip));
    }

    /**
     * Static so it can be called without an activity. It inflates the custom toast layout with the
     * application context, sets the icon and text, and shows it centred for the short duration.
     */
    public static void showImageToast(String massage, int resId) {
        Context applicationContent = SolApplication.getInstance().getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(applicationContent);
        View layout = inflater.inflate(R.layout.toast_layout2, null);
        ImageView imageView = layout.findViewById(R.id.toast_iv);
        imageView.setImageResource(resId); // 设置图标
        TextView textView = layout.findViewById(R.id.toast_tv);
        textView.setText(massage); // 设置文本
        Toast toast = new Toast(applicationContent);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);   //设置时间
        toast.setView(layout); // 把布局自定义view添加到toast
        toast.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes are handled the same way: only grantResults[0] decides, so with two
        // permissions where the first is granted and the second denied, the granted hook still
        // runs. An empty result array, as from a cancelled dialog, counts as denied.
        switch (requestCode) {
            case CODE_REQUEST_LOC_PERMISSION_999: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onLocPermissionGranted(requestCode);
                } else {
                    onLocPermissionDenied();
                }
                break;
            }

            case CODE_REQUEST_LOC_PERMISSION_1000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onLocPermissionGranted(requestCode);
                } else {
                    onLocPermissionDenied();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that every close uses this class's exit slide, and
        // subclasses can change it by overriding exitAnim.
        finishAnim();
    }

    /**
     * 启动新页面的横向动画
     */
    protected int enterAnim() {
        return R.anim.act_slide_in;
    }

    /**
     * 关闭本页面的横向动画
     */
    protected int exitAnim() {
        return R.anim.act_slide_out;
    }

    /**
     * finish当前页面的动画
     */
    protected void finishAnim() {
        overridePendingTransition(0, exitAnim());
    }


    protected void registerEventBus() {
        // The isRegistered check makes repeated calls harmless; onDestroy unregisters with the
        // same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 1秒的连续点击
     *
     * @return true 表示连续点击  false 属于正常点击
     */
    public static boolean isFastDoubleClick() {
        // lastClickTime is static, so the one-second window is shared by every screen. It is
        // updated only when a click counts as normal: clicks at 0, 600 and 1100 ms give false,
        // true and false, because the third is measured from 0. A gap of exactly 0 ms counts as a
        // normal click.
        long currentTime = System.currentTimeMillis();
        long timeEnd;
        timeEnd = currentTime - lastClickTime;
        long minClickDelayTime = 1000L;
        if (0 < timeEnd && timeEnd < minClickDelayTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //region HTTP相关

    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doGet(url, params, true, httpListener);
    }

    /**
     * The caller's listener is wrapped so that the loading dialog is closed and response codes are
     * sorted in handlerOnSucceed and handlerOnFailed before the caller sees anything; its
     * entityClass is passed on so the response is parsed into the caller's type. doDelete, doPut
     * and doPost follow the same pattern.
     */
    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) {
            showLoadingDialog();
        }
        HttpClient.get(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doDelete(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doDelete(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doDelete(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) {
            showLoadingDialog();
        }
        HttpClient.delete(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doPut(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPut(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doPut(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) {
            showLoadingDialog();
        }
        HttpClient.put(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }

    public <T extends BaseResultBean> void doPost(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doPost(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doPost(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) {
            showLoadingDialog();
        }
        HttpClient.post(url, params, new SimpleHttpListener<T>(httpListener.entityClass) {
            @Override
            public void onSucceed(T result) {
                handlerOnSucceed(result, httpListener);
            }

            @Override
            public void onFailed(T result) {
                handlerOnFailed(result, httpListener);
            }
        });
    }


    //region HttpFailed错误处理
    private <T extends BaseResultBean> void handlerOnSucceed(T result, SimpleHttpListener<T> httpListener) {
        // The dialog is closed first on every path. A null result, meaning parsing failed, is only
        // logged, and the caller hears nothing. A "401" code only shows its message. "200" or
        // E05201002 goes to the caller's onSucceed. Any other code goes to showEtip, and only
        // codes it does not handle reach the caller's onFailed.
        dismissLoadingDialog();
        if (result == null) {
            //如果返回的是空的，则表示解析失败了
            LogUtil.e("解析失败");
        } else if (TextUtils.equals("401", result.getCode())) {
            showToast(result.getMsg());
        } else if (TextUtils.equals("200", result.getCode()) || isOtherSucceed(result.getCode())) {
            httpListener.onSucceed(result);
        } else {
            //其它错误码处理，可以不处理
            boolean showEtip = showEtip(result.getCode(), result);
            if (!showEtip) {
                handlerOnFailed(result, httpListener);
            }
        }
    }

    private boolean isOtherSucceed(String code) {
        switch (code) {
            case "E05201002":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true when the code was handled here, which keeps it away from the caller's onFailed.
     * For example, E00101002 starts a token refresh and returns true, while an unlisted code
     * returns false and ends in a toast plus onFailed. It is protected so subclasses can add
     * codes.
     */
    protected boolean showEtip(String code, BaseResultBean result) {
        boolean showErrorCode = true;
        switch (code) {
            case "E00101001":
            case "E00101002":
            case "E00101003":
            case "E00101006":
                refreshToken();
                break;
            case "E00101004":
                showNetFixPswDialog("异常登录提醒", result.getMsg());
                break;
            case "E00101005":
                showNetDialog("密码已被重置", result.getMsg());
                break;
            case "E00201005":
                showNetDialog("账号已被冻结", result.getMsg());
                break;
            case "EOO201011":
            case "E00201010":
            case "E00201011":
            case "E00201014":
            case "E00201015":
                // Forced logout: the server message is shown, the logout request is sent and the
                // application clears its session.
                showToast(result.getMsg());
                doNetLogout();
                SolApplication.getInstance().logout();
                break;
            default:
                showErrorCode = false;
                break;
        }
        return showErrorCode;
    }

    /**
     * 刷新Token
     */
    public void refreshToken() {
        // Refreshes at most once per 60000 ms. A refresh stored 30 s ago makes this call return at
        // once, and a stored value of 0 means none yet. The time is written before the request, so
        // an error code that leads back here during the request cannot start a second refresh.
        long time = MMKVUtil.getLong("refreshTime", 0);
        if (time != 0) {
            if ((System.currentTimeMillis() - time) < 60000) {
                return;
            }
        }
        MMKVUtil.putLong("refreshTime", System.currentTimeMillis());
        String refreshToken = MMKVUtil.getString("refreshToken");
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        // The old access token is removed before the login call, so requests made meanwhile go
        // without it.
        MMKVUtil.remove("token");
        LogUtil.e("refreshToken");
        HttpClient.logInpost("ldw-auth/v1/oauth/login", params, new SimpleHttpListener<LogInResultBean>() {
            @Override
            public void onSucceed(LogInResultBean result) {
                // Any non-"200" code is passed to showEtip, but the returned tokens are still
                // saved whenever data is present.
                if (result != null && result.getData() != null) {
                    if (!TextUtils.equals("200", result.getCode())) {
                        showEtip(result.getCode(), result);
                    }
                    MMKVUtil.putString(HttpUtil.TOKEN, result.getData().getAccessToken());
                    MMKVUtil.putString("refreshToken", result.getData().getRefreshToken());
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen is built on a context whose fontScale is 1.0, so the system font size
        // setting does not resize text.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private static Context getConfigurationContext(Context context) {
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = 1.0f;
        return context.createConfigurationContext(config);
    }

    /**
     * 只有提示
     */
    public void showNetDialog(String title, String messge) {
        DialogUtils.getInstance().showDialog(this, title, messge, "", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
            }
        });
    }

    /**
     * 异常登录提醒
     */
    public void showNetFixPswDialog(String title, String messge) {
        // Only the confirm button acts: it sends the logout request and clears the application
        // session.
        DialogUtils.getInstance().showDialog(this, title, messge, "", "重新登录", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                doNetLogout();
                SolApplication.getInstance().logout();
            }
        });
    }

    /**
     * 页面跳转，可携带一个Bundle参数
     */

    public void gotoActivity(Class clazz, Bundle... bundle) {
        // Only the first Bundle is used; any further ones are ignored.
        Intent intent = new Intent(this, clazz);
        if (bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        startActivity(intent);
    }

    /**
     * The new screen is started before this one finishes, so the exit slide from finish runs
     * during the switch.
     */
    public void gotoActivityAndFinish(Class clazz, Bundle... bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        startActivity(intent);
        finish();
    }

    /**
     * A null result ends here silently, and the caller's onFailed is not called.
     */
    private <T extends BaseResultBean> void handlerOnFailed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (result == null) {
            return;
        }
        showToast(result.getMsg());
        httpListener.onFailed(result);
    }

    /**
     * 判断给出的所有字符串是否都不为空
     *
     * @param data
     * @return 有一个为null或空就返回false
     */
    public static boolean allIsNotNullAndEmpty(String... data) {
        for (String var : data) {
            if (TextUtils.isEmpty(var)) {
                return false;
            }
        }
        return true;
    }
}
