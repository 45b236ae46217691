/*
 * Base fragment that pairs a view binding with visibility-driven lazy loading and wraps HTTP calls
 * with a loading dialog and shared response handling. Lifecycle callbacks and visibility hints all
 * lead into dispatchUserVisibleHint. On the first visible transition it runs initView,
 * initListener and initData, and on every change it runs onFragmentResume or onFragmentPause. The
 * doGet, doPost, doPut and doDelete helpers wrap the caller's listener, so responses go through
 * handlerOnSucceed or handlerOnFailed. Those two dismiss the dialog and sort each code into
 * success, known errors handled by showEtip (logout, dialogs, token refresh) or a generic failure.
 * onDestroyView resets the first-visible state so that a recreated view initializes again.
 */
package com.selmevan.sol.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.selmevan.mylibrary.http.HttpClient;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.HttpUtil;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.mylibrary.view.DialogLoad;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.bean.LogInResultBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the binding type T through getViewBinding and override the empty hooks
 * initView, initListener, initData, onFragmentResume and onFragmentPause instead of the lifecycle
 * methods.
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends Fragment {
    /**
     * Static and not final, so the value is shared by every subclass and a change affects all of
     * them.
     */
    protected static int PAGE_SIZE=10;
    protected T binding;

    protected Context mContext;

    protected View mRootView;//缓存Fragment view
    /**
     * Starts at 1, and nothing in this class resets it, including onDestroyView.
     */
    protected int pageNum = 1;

    protected boolean isLoad = false;           //是否已被加载过一次，第二次就不再去请求数据了

    protected boolean mIsFirstVisible = true;   //是否是第一次可见

    protected boolean isViewCreated = false;    //界面是否已创建完成

    protected boolean currentVisibleState = false;  //当前可见状态

    //onlyLoadOneTime  为true 时只第一次显示的时候加载数据
    protected boolean onlyLoadOneTime = true;

    /**
     * Created on the first showLoadingDialog call and reused afterwards.
     */
    private DialogLoad dialogLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built with this context, so showLoadingDialog needs onCreate to have run
        // first.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called on each view creation, so a recreated view replaces the previous binding.
        binding = getViewBinding();
        mRootView = binding.getRoot();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set here rather than in onCreateView, so setUserVisibleHint ignores hints
        // that arrive earlier and this method dispatches the initial visible state instead.
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    protected abstract T getViewBinding();

    public void showLoadingDialog() {
       // An empty message makes the overload fall back to its default waiting text.
       showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        try{
            if (dialogLoad == null) {
                dialogLoad = new DialogLoad(mContext);
            }
            // Skipped while the dialog is already showing, so overlapping requests do not show it
            // again.
            if (!dialogLoad.isShowing()) {
                if (TextUtils.isEmpty(msg)) {
                    dialogLoad.showDialog("请稍候...");
                } else {
                    dialogLoad.showDialog(msg);
                }
            }
        }catch (Exception e){
            // The exception is logged and swallowed, so a failed dialog call does not reach the
            // caller.
            LogUtil.e("showLoadingDialog error.");
        }

    }


    public void dismissLoadingDialog() {
        try {
            if (dialogLoad != null && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
            }
        } catch (Exception e) {
            LogUtil.e("dismissLoadingDialog error.");
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints are ignored before the view exists and whenever onlyLoadOneTime is false. Only a
        // real change of state dispatches, so two true hints in a row cause one dispatch.
        if (isViewCreated && onlyLoadOneTime) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    /**
     * 统一处理所有情况下Fragment的显示和隐藏
     *
     * @param visible current visible status.
     */
    private void dispatchUserVisibleHint(boolean visible) {
        // The state is stored first, because setUserVisibleHint, onResume and onPause compare
        // against it.
        currentVisibleState = visible;
        if (visible) {
            isLoad = true;
            // The flag is cleared before the hooks run, so init runs once per view even if a hook
            // triggers another dispatch.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                initMyView();
                onFragmentFirstVisible();
            }
            // Runs on every visible dispatch, including the first, where it comes after initData.
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * Protected, so a subclass can change the init order or add steps.
     */
    protected void initMyView() {
        initView();
        initListener();
    }

    public void initView(){}

    public void initListener(){}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the other callers, this dispatches without checking currentVisibleState, so every
        // hide or show produces a pause or resume call.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mIsFirstVisible check leaves the first display to onActivityCreated; this branch
        // handles returning to an already initialized fragment.
        if (!mIsFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the fragment is currently visible and its hint is true.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Registration is opt-in for subclasses; the guard avoids EventBus throwing on a second
     * register, and onDestroyView unregisters.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    protected void onFragmentFirstVisible() {
        // When onlyLoadOneTime is false, initData is not called from here.
        if (onlyLoadOneTime) {
            initData();
        }
    }

    public void initData() {

    }

    protected void onFragmentResume() {

    }

    protected void onFragmentPause() {

    }

    public void showToast(String content){
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached. Empty or null text shows nothing.
        Toast.makeText(SolApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting these lets a recreated view, for example one returning from the back stack,
        // run initMyView and initData again.
        isViewCreated = false;
        mIsFirstVisible = true;

        isLoad = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The overloads without isShowLoading always show the loading dialog.
     */
    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, SimpleHttpListener<T> httpListener) {
        doGet(url, params, true, httpListener);
    }

    public <T extends BaseResultBean> void doGet(String url, Map<String, Object> params, boolean isShowLoading, SimpleHttpListener<T> httpListener) {
        if (isShowLoading) {
            showLoadingDialog();
        }
        // The wrapper reuses the caller's entityClass so the response parses to the same type, but
        // it routes both callbacks through the shared handlers.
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


    /**
     * A null result only dismisses the dialog. A code of "401" only shows its message. In both
     * cases neither of the caller's callbacks runs.
     */
    private <T extends BaseResultBean> void handlerOnSucceed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        if (result == null) {
            return;
        }
        if (TextUtils.equals("401", result.getCode())) {
            showToast(result.getMsg());
        } else {
            // isOtherSucceed returns false, so only "200" reaches onSucceed. Any other code goes
            // to showEtip, and only codes it does not handle reach handlerOnFailed and the
            // caller's onFailed.
            if (TextUtils.equals("200", result.getCode())
                    || isOtherSucceed(result.getCode())) {
                httpListener.onSucceed(result);
            } else {
                //错误码业务 例如token失效
                if (!showEtip(result.getCode(), result)) {
                    // 不是提前处理的类型
                    handlerOnFailed(result, httpListener);
                }
            }
        }
    }

    /**
     * Returning true means the code was consumed, and the caller's onFailed is skipped. The method
     * is protected so subclasses can handle more codes.
     */
    protected boolean showEtip(String errorCode, BaseResultBean result) {
        switch (errorCode) {
            case "E00101004"://异常登录提示
                showNetFixPswDialog("异常登录提醒", result.getMsg());
                return true;
            case "E00101005":
                showNetDialog("密码已被重置", result.getMsg());
                return true;
            case "E00201005":
                showNetDialog("账号已被冻结", result.getMsg());
                return true;
            // Forced-logout codes show the message, send the server logout request (which shows
            // the loading dialog) and then log out locally.
            case "EOO201011"://强制退出
            case "E00201010":
            case "E00201011":
            case "E00201014":
            case "E00201015":
                showToast(result.getMsg());
                doNetLogout();
                SolApplication.getInstance().logout();
                return true;

            // These return true even when refreshToken skips because of its one-minute limit, so
            // the original request is not retried and its caller gets no callback.
            case "E00101001"://刷新token
            case "E00101002":
            case "E00101003":
            case "E00101006":
                refreshToken();
                return true;

            default:
                break;
        }

        return false;
    }

    private void refreshToken(){
        //一分钟内只刷新一次
        long lastRefreshTime = MMKVUtil.getLong("refreshTime", 0);
        // A stored 0 means no refresh has happened yet. Example: with the last refresh at
        // 1,000,000 ms and now at 1,030,000 ms, the difference of 30,000 is under 60,000, so the
        // method returns.
        if (lastRefreshTime != 0 && (System.currentTimeMillis() - lastRefreshTime) < 60000) {
            return;
        }
        // The time is saved before the request, so a refresh that fails still blocks further
        // attempts for a minute.
        MMKVUtil.putLong("refreshTime", System.currentTimeMillis());
        String refreshToken = MMKVUtil.getString("refreshToken");
        Map<String, String> param = new HashMap<>();
        param.put("grant_type", "refresh_token");
        param.put("refresh_token",refreshToken);
        // The old access token is removed before the login request is sent.
        MMKVUtil.remove("token");
        HttpClient.logInpost("ldw-auth/v1/oauth/login", param, new SimpleHttpListener<LogInResultBean>() {
            @Override
            public void onSucceed(LogInResultBean result) {
                if (result != null && result.getData() != null) {
                    // A non-200 code is passed to showEtip, but the tokens are still saved
                    // whenever data is present.
                    if (!TextUtils.equals("200", result.getCode())) {
                        showEtip(result.getCode(), result);
                    }
                    String token = result.getData().getAccessToken();
                    MMKVUtil.putString(HttpUtil.TOKEN, token);
                    MMKVUtil.putString("refreshToken", result.getData().getRefreshToken());
                }
            }
        });
    }

    public void showNetDialog(String title,String messge){
        // Both callbacks are empty, so neither button starts any further action here.
        DialogUtils.getInstance().showDialog(getContext(),title,messge,"", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    public void showNetFixPswDialog(String title,String messge){
        DialogUtils.getInstance().showDialog(getContext(),title,messge,"", "重新登录", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                // Confirming sends the server logout request and then clears the local session.
                doNetLogout();
                SolApplication.getInstance().logout();
            }
        });
    }

    private <T extends BaseResultBean> void handlerOnFailed(T result, SimpleHttpListener<T> httpListener) {
        dismissLoadingDialog();
        // With a null result, only the dialog is dismissed, and the caller's
        // onFailed is not called.
        if (result == null) {
            return;
        }
        // The server message is shown before the caller's onFailed runs.
        showToast(result.getMsg());
        httpListener.onFailed(result);
    }

    public void doNetLogout() {
        // Sends no parameters and ignores the result; the loading dialog is shown because this
        // overload defaults to showing it.
        doGet("ldw-auth/v1/oauth/logout", null, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onFailed(BaseResultBean result) {

            }

            @Override
            public void onSucceed(BaseResultBean result) {

            }
        });
    }

    private boolean isOtherSucceed(String code) {//特殊请求验证  其他表示成功的code
        return false;
    }


}
