/*
 * Shows a paged list of supervision dispatch orders, filtered by the status string passed to
 * newInstance. loadData posts the current page, and setData either replaces or appends rows
 * depending on pageNum, switching between the list and the empty view. Each row's two buttons
 * depend on the order's status, its business type and boolean flags read from MMKV. Row buttons
 * start these actions: close through CloseChooseDialogFragment, end supervision after a
 * confirmation, dispatch after a server check, and change dispatch. A successful close or end, and
 * any DispatchMessageEvent received over EventBus, reload from page 1 through onRefresh.
 */
package com.selmevan.sol.activity.workdispatch.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.CommissionDetailActivity;
import com.selmevan.sol.activity.worker.WorkerManageActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.DispatchListResult;
import com.selmevan.sol.databinding.FragmentDispatchBinding;
import com.selmevan.sol.eventbus.DispatchMessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchFragment extends LazyLoadFragment<FragmentDispatchBinding> implements OnRefreshLoadMoreListener {

    /**
     * Status filter sent as "status" in the list request; it stays empty if the fragment has no
     * arguments.
     */
    private String type = "";
    private ComAdapter<DispatchListResult.DispatchInfo> adapter;
    /**
     * Kept so that showCloseDialog can refuse to open a second dialog while one is still added.
     */
    private CloseChooseDialogFragment dialogFragment;

    @Override
    protected FragmentDispatchBinding getViewBinding() {
        return FragmentDispatchBinding.inflate(getLayoutInflater());
    }


    public static DispatchFragment newInstance(String type) {
        Bundle args = new Bundle();
        DispatchFragment fragment = new DispatchFragment();
        args.putString("dispatch_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {
        // This fragment handles both pull-to-refresh and load-more callbacks.
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("dispatch_type");
        }
        binding.smartRefresh.setEnableLoadMore(true);
        binding.emptyView.tvEmptyTitle.setText("暂无数据");
        // The adapter must exist before loadData, because the response callback passes its data to
        // setData, which writes into the adapter.
        initAdatper();
        loadData();
        // Registering lets onEventMsg receive DispatchMessageEvent on the main thread.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(DispatchMessageEvent msg) {
        if (msg != null) {
            // Any non-null event reloads the list from page 1.
            onRefresh(binding.smartRefresh);
        }
    }

    private void setData(DispatchListResult.DispatchData data) {
        // Because && binds tighter than ||, the list stays visible when the response has at least
        // one record or when this is any page after the first. Only an empty or null first page
        // shows the empty view. For example, page 3 returning 0 records keeps the list, appends
        // nothing and marks no more data.
        if (data != null && data.getRecords() != null && data.getRecords().size() >= 1 || pageNum != 1) {
            binding.rvDispatchList.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.smartRefresh.setEnableLoadMore(true);
            // On later pages, a null payload only stops further loading; the rows already shown
            // stay.
            if (data == null || data.getRecords() == null) {
                binding.smartRefresh.setNoMoreData(true);
                return;
            }
            // Page 1 replaces all rows, and later pages are appended.
            if (pageNum == 1) {
                adapter.setData(data.getRecords());
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMore(data.getRecords());
            }
            // A short page means the end of the data. For example, with a page size of 10, 7
            // records set the no-more-data state, while exactly 10 records keep load-more open.
            if (data.getRecords().size() < PAGE_SIZE) {
                binding.smartRefresh.setNoMoreData(true);
            } else {
                binding.smartRefresh.setNoMoreData(false);
            }
        } else {
            binding.rvDispatchList.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            // Turns load-more off while the empty view is shown, so the user can only pull to
            // refresh.
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    private void initAdatper() {
        adapter = new ComAdapter<DispatchListResult.DispatchInfo>(getContext(), R.layout.adapter_item_dispatch) {
            @Override
            public void convert(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                setStatsuTextAndColor(holder, bean);
                setButtonText(holder, bean);
                holder.setText(R.id.companyName, bean.getEntrustmentMerchantName());
                holder.setText(R.id.tv_commission_number, bean.getEntrustmentNo());
                // Goods text is "name(packaging)" when a packaging type is present, otherwise only
                // the name.
                if (TextUtils.isEmpty(bean.getPackagingTypeCn())) {
                    holder.setText(R.id.tv_goods_message, bean.getFreightProductName());
                } else {
                    holder.setText(R.id.tv_goods_message, bean.getFreightProductName() + "(" + bean.getPackagingTypeCn() + ")");
                }
                // Blank only when both weights are empty; otherwise it shows
                // "actual(unit)/planned(unit)", with "0" standing in for the missing side. For
                // example, an empty actual weight, planned weight "30" and unit "t" give
                // "0(t)/30(t)".
                if (TextUtils.isEmpty(bean.getPlannedLoadingWeight()) && TextUtils.isEmpty(bean.getActualWeight())) {
                    holder.setText(R.id.tv_plan_weight, "");
                } else {
                    holder.setText(R.id.tv_plan_weight, (TextUtils.isEmpty(bean.getActualWeight()) ? "0" : bean.getActualWeight()) + "(" + bean.getUnit() + ")" + "/" +
                            (!TextUtils.isEmpty(bean.getPlannedLoadingWeight()) ? bean.getPlannedLoadingWeight() : "0") + "(" + bean.getUnit() + ")");
                }

                // Shows "contact/phone" unless both parts are empty.
                if (TextUtils.isEmpty(bean.getLoadingContact()) && TextUtils.isEmpty(bean.getLoadingContactPhone())) {
                    holder.setText(R.id.tv_connect, "");
                } else {
                    holder.setText(R.id.tv_connect, bean.getLoadingContact() + "/" + bean.getLoadingContactPhone());
                }

                holder.setText(R.id.expectBoxTime, bean.getPlannedLoadingTime());
                holder.loadNetImage(R.id.iv_photo, bean.getPicPath(), R.color.mian_bg);
                holder.setText(R.id.portName, bean.getTransportTypeCn());
                // Tapping the row opens the detail screen with the order id and its business type.
                holder.itemView.setOnClickListener(view -> {
                    //跳转到详情页
                    CommissionDetailActivity.actionStart(DispatchFragment.this.getContext(), bean.getId(), bean.getBusinessType());
                });
            }

            private void setButtonText(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                // Both buttons are made visible again first because holders are recycled. Each
                // status branch below then hides or relabels them, rather than keeping what an
                // earlier binding left.
                holder.setVisible(R.id.btn1, View.VISIBLE);
                holder.setVisible(R.id.btn2, View.VISIBLE);
                switch (bean.getStatus()) {
                    // Status "2": btn1 comes from doClose, and btn2 shows "立即派遣" only when the
                    // is_show_dispatch_save flag is true; the flag defaults to false.
                    case "2":
                        boolean isSave = MMKVUtil.getBoolean("is_show_dispatch_save", false);
                        doClose(holder, bean);
                        if (isSave) {
                            holder.setVisible(R.id.btn2, View.VISIBLE);
                            holder.setText(R.id.btn2, "立即派遣");
                            holder.getView(R.id.btn2).setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            doDispatchWorkCheckNet(bean);
                                        }
                                    });
                        } else {
                            holder.setVisible(R.id.btn2, View.GONE);
                        }
                        break;
                    // Status "3" gets the close button from doClose and the change-dispatch button
                    // from doUpdate.
                    case "3":
                        doClose(holder, bean);
                        doUpdate(holder, bean);
                        break;
                    // Status "4": btn1 becomes "结束" only for business type "1" with the
                    // is_show_dispatch_end flag set; btn2 comes from doUpdate.
                    case "4":
                        boolean isEnd = MMKVUtil.getBoolean("is_show_dispatch_end", false);
                        if (TextUtils.equals(bean.getBusinessType(), "1") && isEnd) {
                            holder.setText(R.id.btn1, "结束");
                            holder.setVisible(R.id.btn1, View.VISIBLE);
                            holder.getView(R.id.btn1).setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            doStopWork(bean);
                                        }
                                    });
                        } else {
                            holder.setVisible(R.id.btn1, View.GONE);
                        }
                        doUpdate(holder, bean);
                        break;
                    // Statuses "5" and "6" use INVISIBLE rather than GONE, so the hidden buttons
                    // still take up space in the row.
                    case "5":
                    case "6":
                        holder.setVisible(R.id.btn1, View.INVISIBLE);
                        holder.setVisible(R.id.btn2, View.INVISIBLE);
                        break;
                }
            }

            private void setStatsuTextAndColor(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                // Sets the label, text color and background for statuses "2" through "6"; "2" and
                // "3" share the warning style.
                switch (bean.getStatus()) {
                    case "2":
                        holder.setText(R.id.status, "待派遣");
                        holder.setTextColor(R.id.status, Color.parseColor("#ffd25f00"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_warning);
                        break;
                    case "3":
                        holder.setText(R.id.status, "待监装");
                        holder.setTextColor(R.id.status, Color.parseColor("#ffd25f00"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_warning);
                        break;
                    case "4":
                        holder.setText(R.id.status, "监装中");
                        holder.setTextColor(R.id.status, Color.parseColor("#ff206ccf"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_info);
                        break;
                    case "5":
                        holder.setText(R.id.status, "已完成");
                        holder.setTextColor(R.id.status, Color.parseColor("#FF009A29"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_success);
                        break;
                    case "6":
                        holder.setText(R.id.status, "已关闭");
                        holder.setTextColor(R.id.status, Color.parseColor("#7F8E9C"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_grey3);
                        break;
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvDispatchList.setLayoutManager(manager);
        binding.rvDispatchList.setAdapter(adapter);
    }

    private void doUpdate(ComHolder holder, DispatchListResult.DispatchInfo bean) {
        // Shared by statuses "3" and "4". btn2 shows "更改派遣" when the is_show_dispatch_update flag
        // is true, otherwise it is removed with GONE.
        boolean isUpdate = MMKVUtil.getBoolean("is_show_dispatch_update", false);
        if (isUpdate) {
            holder.setVisible(R.id.btn2, View.VISIBLE);
            holder.setText(R.id.btn2, "更改派遣");
            holder.getView(R.id.btn2).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doChangeDispatchWorkCheckNet(bean);
                        }
                    });
        } else {
            holder.setVisible(R.id.btn2, View.GONE);
        }
    }

    private void doClose(ComHolder holder, DispatchListResult.DispatchInfo bean) {
        // btn1 shows "关闭" only for business type "1" with the is_show_dispatch_close flag set;
        // tapping it opens the close-reason dialog.
        boolean isClose = MMKVUtil.getBoolean("is_show_dispatch_close", false);
        if (TextUtils.equals(bean.getBusinessType(), "1") && isClose) {
            holder.setText(R.id.btn1, "关闭");
            holder.setVisible(R.id.btn1, View.VISIBLE);
            holder.getView(R.id.btn1).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCloseDialog(bean);
                        }
                    });
        } else {
            holder.setVisible(R.id.btn1, View.GONE);
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        // Paging uses "size" for the page size and "current" for pageNum.
        map.put("size", PAGE_SIZE);
        map.put("current", pageNum);
        map.put("status", type);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/list", map, true, new SimpleHttpListener<DispatchListResult>() {
            @Override
            public void onSucceed(DispatchListResult result) {
                // Both finish calls run whichever gesture started the request, so the refresh
                // header or load-more footer stops in either case.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                if (result != null && result.isSuccess()) {
                    setData(result.getData());
                } else if (result != null) {
                    showToast(result.getMsg());
                } else {
                    showToast("数据错误");
                }
            }

            @Override
            public void onFailed(DispatchListResult result) {
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // A failed load-more undoes the increment from onLoadMore, so the next attempt
                // requests the same page again; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    public void showCloseDialog(DispatchListResult.DispatchInfo bean) {
        // Ignores repeated taps while a close dialog is already showing.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            return;
        }
        dialogFragment = CloseChooseDialogFragment.newInstance();
        dialogFragment.show(requireActivity().getSupportFragmentManager(), CloseChooseDialogFragment.class.getSimpleName());
        // Setting the listener after show still works, because the callback only runs when the
        // confirm button is tapped later.
        dialogFragment.setCallClickListener(new CloseChooseDialogFragment.CallBackListener() {
            @Override
            public void callBack(String reason) {
                // The close request is sent with the fixed type "2" and the dict value of the
                // chosen reason.
                doCloseWork(bean.getId(), "2", reason);
            }
        });
    }

    /**
     * 关闭派遣
     */
    private void doCloseWork(String id, String type, String closeReasn) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("closeReason", closeReasn);
        // On success, the list reloads from page 1 so the closed order shows its new status;
        // otherwise the server message is shown as a toast.
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/close", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    onRefresh(binding.smartRefresh);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 点击结束提示
     */
    private void doStopWork(DispatchListResult.DispatchInfo bean) {
        // Cancelling does nothing; confirming sends the end-supervision request for this order.
        DialogUtils.getInstance().showDialog(getActivity(), "监装结束", "结束后当前监装派遣单状态将变成监装完成，不可再添加监装数据，请确认是否接受？", "暂不结束", "确认结束", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                doStopNet(bean.getId());
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 判断是否可派遣
     */
    private void doDispatchWorkCheckNet(DispatchListResult.DispatchInfo bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        // The server checks the order first. On success, WorkerManageActivity opens with mode 1;
        // on failure, the server message appears in a one-button dialog.
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/checkEntrustmentInfo", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result == null) {
                    showToast("数据错误");
                    return;
                }
                if (result.isSuccess()) {
                    WorkerManageActivity.actionStart(getActivity(), bean.getId(), 1);
                } else {
                    shwoTipDialog(result.getMsg());
                }
            }
        });
    }

    /**
     * 更改派遣
     */
    private void doChangeDispatchWorkCheckNet(DispatchListResult.DispatchInfo bean) {
        // Opens WorkerManageActivity with mode 2 directly, without a server check.
        WorkerManageActivity.actionStart(getActivity(), bean.getId(), 2);
    }

    private void shwoTipDialog(String msg) {
        // An acknowledgement-only dialog: the cancel text is empty and both callbacks do nothing.
        DialogUtils.getInstance().showDialog(getActivity(), "提示", msg, "", "我知道了", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
            }
        });
    }

    private void shwoChangeTipDialog(String id, String msg) {
        // Confirming opens WorkerManageActivity for the given id with mode 2; cancelling does
        // nothing.
        DialogUtils.getInstance().showDialog(getActivity(), "更改派遣", msg, "取消", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                WorkerManageActivity.actionStart(getActivity(), id, 2);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 结束监装
     */
    private void doStopNet(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // On success, the list reloads from page 1; otherwise the server message is shown as a
        // toast.
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/endSupervision", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    onRefresh(binding.smartRefresh);
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before loading; the onFailed handler in loadData rolls it back
        // if the request fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes setData replace every row instead of appending.
        pageNum = 1;
        loadData();
    }
}
