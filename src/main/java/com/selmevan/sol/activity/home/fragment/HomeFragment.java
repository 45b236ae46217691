/*
 * Builds the workbench tab: a pull-to-refresh screen with entries for worker management, dispatch
 * and operation work, each badged with a pending count, plus a message icon in the title bar. Each
 * time the fragment resumes, and on each pull, it fires two independent GET requests: one fetches
 * module permissions and caches them as JSON in MMKV, the other fetches the counts that drive the
 * badges. Whether the dispatch entry shows depends only on a boolean read back from MMKV, so it
 * can be shown before any request returns. Every entry click first checks that the user has at
 * least one merchant; otherwise a certification prompt appears instead.
 */
package com.selmevan.sol.activity.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MessageActivity;
import com.selmevan.sol.activity.workdispatch.DispatchWorkActivity;
import com.selmevan.sol.activity.worker.WorkerManageActivity;
import com.selmevan.sol.activity.workoperation.OperationWorkActivity;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.PermissionBeanResult;
import com.selmevan.sol.bean.WorkBenchMessageResult;
import com.selmevan.sol.databinding.FragmentHomeBinding;
import com.selmevan.sol.util.WorkPermissionUtils;
import com.selmevan.sol.view.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeFragment extends LazyLoadFragment<FragmentHomeBinding> implements OnRefreshListener {

    /**
     * Arguments are set to an empty Bundle; nothing in this fragment reads them.
     */
    public static HomeFragment newInstance() {
        HomeFragment totalFragment = new HomeFragment();
        totalFragment.setArguments(new Bundle());
        return totalFragment;
    }

    @Override
    protected FragmentHomeBinding getViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Pull-down refresh is on and load-more is off, because the screen is a fixed set of
        // entries and not a paged list.
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(false);
        initBar();
        // Applies the cached dispatch flag straight away, before the permissions request has
        // answered.
        initTabView();
    }

    private void initBar() {
        binding.titleBar.setGone(R.id.iv_back);
        binding.titleBar.setTitle(R.string.work_bench);
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.ico_news);
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int viewId) {
                if (R.id.iv_right == viewId) {
                    MessageActivity.actionStart(getContext());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from a sub-screen updates the badges
        // and the dispatch entry again.
        requestMenuPermission();
        getMessageNumber();
    }

    //获取模块权限
    private void requestMenuPermission() {
        // The response is handled on the listener's callbacks; there is no ordering between this
        // request and the counts request.
        doGet("ldw-mer/v1/users/permissions", null, false, new SimpleHttpListener<PermissionBeanResult>() {
            @Override
            public void onSucceed(PermissionBeanResult result) {
                // The refresh spinner is stopped only by this request, on both success and
                // failure, not by the counts request.
                binding.smartRefresh.finishRefresh();
                if (result.isSuccess() && result.getData() != null) {
                    // The permission data is cached as a JSON string under "workpermission_new"
                    // before the dispatch check runs; the check's return value is not used here.
                    MMKVUtil.putString("workpermission_new", GsonUtil.objToString(result.getData()));
                    WorkPermissionUtils.hasDispatchPermission();
                }
                // Runs even when the result is not a success, so the entry always matches whatever
                // flag is currently stored.
                initTabView();
            }

            @Override
            public void onFailed(PermissionBeanResult result) {
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    private void initTabView() {
        // A missing key defaults to false, which hides the dispatch entry.
        if (MMKVUtil.getBoolean("is_show_dispach_work_bean_button", false)) {
            binding.rlDispatch.setVisibility(View.VISIBLE);
        } else {
            binding.rlDispatch.setVisibility(View.GONE);
        }
    }

    /***
     * 获取代办消息请求消息接口
     */
    public void getMessageNumber() {
        // No onFailed override, so a failed request leaves the badges as they were and falls back
        // to the base listener's handling.
        doGet("ldw-transport-mer/v1/app/supervisionMessageNotice/getWorkbenchesInfo", null, false, new SimpleHttpListener<WorkBenchMessageResult>() {
            @Override
            public void onSucceed(WorkBenchMessageResult result) {
                // A null result, a non-success result or missing data all leave the badges
                // unchanged.
                if (result != null && result.isSuccess()) {
                    if (result.getData() == null) {
                        return;
                    }
                    setMessageNumber(result);

                }
            }
        });
    }

    private void setMessageNumber(WorkBenchMessageResult result) {
        // Counts come in as strings: null, "" or "0" hide the badge, "5" shows "5", and "120" is
        // over 99 so it shows "99+".
        if (TextUtils.isEmpty(result.getData().getDispatchCount()) || TextUtils.equals("0", result.getData().getDispatchCount())) {
            binding.tvDispatchNum.setVisibility(View.GONE);
        } else {
            binding.tvDispatchNum.setVisibility(View.VISIBLE);
            if (Integer.valueOf(result.getData().getDispatchCount()) > 99) {
                binding.tvDispatchNum.setText("99+");
            } else {
                binding.tvDispatchNum.setText(result.getData().getDispatchCount());
            }
        }

        if (TextUtils.isEmpty(result.getData().getOperationCount()) || TextUtils.equals("0", result.getData().getOperationCount())) {
            binding.tvWorkNum.setVisibility(View.GONE);
        } else {
            binding.tvWorkNum.setVisibility(View.VISIBLE);
            if (Integer.valueOf(result.getData().getOperationCount()) > 99) {
                binding.tvWorkNum.setText("99+");
            } else {
                binding.tvWorkNum.setText(result.getData().getOperationCount());
            }
        }
        // The title-bar message-count view is shown only when hasRead is exactly "1"; any other
        // value, null included, hides it.
        if (TextUtils.equals("1", result.getData().getHasRead())) {
            binding.titleBar.setVisible(R.id.tv_msg_count);
        } else {
            binding.titleBar.setGone(R.id.tv_msg_count);
        }
    }

    @Override
    public void initListener() {
        binding.rlWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNeedVerify() returns false the user has no merchant, so the certification
                // dialog is shown and the screen is not opened. The other two entries use the same
                // gate.
                if (!isNeedVerify()) {
                    showVerifyDialog();
                    return;
                }
                WorkerManageActivity.actionStart(getContext(), "", 0);
            }
        });
        binding.rlDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNeedVerify()) {
                    showVerifyDialog();
                    return;
                }
                DispatchWorkActivity.actionStart(getContext());
            }
        });
        binding.rlWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNeedVerify()) {
                    showVerifyDialog();
                    return;
                }
                OperationWorkActivity.actionStart(getContext());
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs the same two requests as onResume; the spinner ends when the permissions request
        // finishes.
        requestMenuPermission();
        getMessageNumber();
    }

    // 展示商家认证弹窗
    private void showVerifyDialog() {
        DialogUtils.getInstance().showDialog(
                getContext(),
                "请进行商家认证",
                "仅认证商家才能进行监装作业",
                "暂不认证",
                "立即认证",
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(getContext(), SelectCertActivity.class);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }
        );
    }

    /**
     * Returns true only when the user info has a non-null merchants list with at least one entry.
     */
    private boolean isNeedVerify() {
        //判断认证身份
         if (SolApplication.getInstance().getUserInfo().getMerchants()!=null&&SolApplication.getInstance().getUserInfo().getMerchants().size()>=1){
             return true;
         }else {
             return false;
         }
    }
}
