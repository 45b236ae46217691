/*
 * Searches dispatch records by keyword and lists the results in pages. The launch extra fixes the
 * status filter, and pressing the keyboard's search action stores the keyword and calls loadData.
 * loadData posts the paged query, and setData either fills the RecyclerView or shows the empty
 * view. Refresh, load-more and loadData share the inherited pageNum: refresh resets it to 1,
 * load-more adds one, and a failed request takes that step back. Each row's status and MMKV flags
 * decide which buttons appear, and those buttons start the close, end, dispatch and
 * change-dispatch flows. Several of those flows finish this screen once they succeed.
 */
package com.selmevan.sol.activity.workdispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.fragment.CloseChooseDialogFragment;
import com.selmevan.sol.activity.worker.WorkerManageActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.DispatchListResult;
import com.selmevan.sol.databinding.ActivitySearchDispatchBinding;
import com.selmevan.sol.eventbus.DispatchMessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 搜索页面
 */
public class SearchDispatchActivity extends BaseActivity<ActivitySearchDispatchBinding> implements OnRefreshLoadMoreListener {
    /**
     * Row adapter. It is replaced wholesale for page 1 and appended to for later pages.
     */
    private ComAdapter<DispatchListResult.DispatchInfo> adapter;
    /**
     * Kept so that showCloseDialog can tell whether a close dialog is already added and avoid
     * stacking a second one.
     */
    private CloseChooseDialogFragment dialogFragment;
    /**
     * Status filter read from the "dispatch_type" extra and sent as the "status" parameter of
     * every list query.
     */
    private String type;
    /**
     * The last submitted search text. While it is empty, refresh and load-more only show a toast
     * and send no request.
     */
    private String keyWord;

    /**
     * The context must be an AppCompatActivity, because it is cast to one to apply the
     * top_in/top_out transition. Any other context throws ClassCastException.
     */
    public static void actionStart(Context context, String proType) {
        Intent intent = new Intent(context, SearchDispatchActivity.class);
        intent.putExtra("dispatch_type", proType);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }

    /**
     * Supplies the inflated binding, which the base class uses as this.binding.
     */
    @Override
    protected ActivitySearchDispatchBinding getViewBinding() {
        return ActivitySearchDispatchBinding.inflate(getLayoutInflater());
    }

    /**
     * Needs the intent to carry extras. actionStart always puts "dispatch_type", but a launch
     * without extras would throw on getExtras().
     */
    @Override
    public void initView() {
        this.type = getIntent().getExtras().getString("dispatch_type");
        // Load-more starts enabled. setData turns it off when the first page comes back empty.
        this.binding.smartRefresh.setEnableLoadMore(true);
        initAdatper();
        // Posting on the edit text with a 500 ms delay runs changeSearchModel later on the UI
        // thread, after initView has returned.
        this.binding.etSearchWork.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeSearchModel();
            }
        }, 500);
        this.binding.emptyView.tvEmptyTitle.setText("暂无数据");
    }

    /**
     * Wires the cancel button, the search action of the keyboard, the clear icon and the
     * refresh/load-more callbacks.
     */
    @Override
    public void initListener() {
        this.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDispatchActivity.this.hideSoftKeyboard(SearchDispatchActivity.this.binding.etSearchWork);
                SearchDispatchActivity.this.finish();
                // Uses the same top_in/top_out pair as actionStart, so leaving the screen animates
                // like entering it.
                SearchDispatchActivity.this.overridePendingTransition(R.anim.top_in, R.anim.top_out);
            }
        });
        this.binding.etSearchWork.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Any other editor action returns false so that
                // the default handling still runs.
                if (actionId != 3) {
                    return false;
                }
                SearchDispatchActivity.this.hideSoftKeyboard(SearchDispatchActivity.this.binding.etSearchWork);
                if (TextUtils.isEmpty(SearchDispatchActivity.this.binding.etSearchWork.getText())) {
                    SearchDispatchActivity.this.showToast("请输入搜所内容");
                    // Clearing the keyword also makes later pull-to-refresh and load-more refuse
                    // to query, although the current list stays on screen.
                    keyWord = "";
                    return true;
                }
                SearchDispatchActivity.this.keyWord = SearchDispatchActivity.this.binding.etSearchWork.getText().toString();
                // Resetting to page 1 makes setData replace the list rather than append the new
                // results to the old search.
                SearchDispatchActivity.this.pageNum = 1;
                loadData();
                return true;
            }
        });
        this.binding.ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the input. keyWord and the shown results keep their last values
                // until the next search action.
                binding.etSearchWork.setText("");
            }
        });
        this.binding.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 设置数据
     */
    private void setData(DispatchListResult.DispatchData pageData) {
        if ((pageData != null && pageData.getRecords() != null && pageData.getRecords().size() >= 1) || this.pageNum != 1) {
            this.binding.rvDispatchList.setVisibility(View.VISIBLE);
            this.binding.emptyView.getRoot().setVisibility(View.GONE);
            this.binding.smartRefresh.setEnableLoadMore(true);
            // Here pageNum is above 1 but the data or its records are null. That is treated as the
            // end of the list, and nothing is appended.
            if (pageData == null || pageData.getRecords() == null) {
                this.binding.smartRefresh.setNoMoreData(true);
                return;
            }
            if (this.pageNum == 1) {
                this.adapter.setData(pageData.getRecords());
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.loadMore(pageData.getRecords());
            }
            // A short page is taken as the last one. If PAGE_SIZE were 10, a page of 7 records
            // sets no-more-data, and a full page of 10 re-enables loading.
            if (pageData.getRecords().size() < this.PAGE_SIZE) {
                this.binding.smartRefresh.setNoMoreData(true);
            } else {
                this.binding.smartRefresh.setNoMoreData(false);
            }
        } else {
            this.binding.rvDispatchList.setVisibility(View.GONE);
            this.binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * Builds the row binder and attaches it to the list with a vertical LinearLayoutManager.
     */
    private void initAdatper() {
        this.adapter = new ComAdapter<DispatchListResult.DispatchInfo>(this, R.layout.adapter_item_dispatch) {
            // Binds one record. The status label and the buttons are set first, then the text
            // fields. The contact field joins name and phone with "/".
            public void convert(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                setStatsuTextAndColor(holder, bean);
                setButtonText(holder, bean);
                holder.setText(R.id.companyName, bean.getEntrustmentMerchantName());
                holder.setText(R.id.tv_commission_number, bean.getEntrustmentNo());
                holder.setText(R.id.tv_goods_message, bean.getFreightProductName());
                holder.setText(R.id.tv_plan_weight, bean.getPlannedLoadingWeight());
                holder.setText(R.id.tv_connect, bean.getLoadingContact() + "/" + bean.getLoadingContactPhone());
                holder.setText(R.id.expectBoxTime, bean.getPlannedLoadingTime());
                // Opening a record's details also finishes the search screen. This listener is set
                // again on every bind, so it always holds that row's current record.
                holder.itemView.setOnClickListener(view -> {
                    CommissionDetailActivity.actionStart(SearchDispatchActivity.this, bean.getId(), bean.getBusinessType());
                    SearchDispatchActivity.this.finish();
                });
            }

            // Picks the two row buttons by status. Status "2" gets close on btn1 and the
            // immediate-dispatch button on btn2. Status "3" gets close and change-dispatch. Status
            // "4" gets end on btn1 and change-dispatch on btn2. Statuses "5" and "6" make both
            // buttons invisible but keep their space. Any other status changes neither button. The
            // MMKV flags are read again on every bind.
            private void setButtonText(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                switch (bean.getStatus()) {
                    case "2":
                        // btn2 appears only when the stored "is_show_dispatch_save" flag is true.
                        // If the key is missing, it is treated as false.
                        boolean isShowDispatchSave = MMKVUtil.getBoolean("is_show_dispatch_save", false);
                        SearchDispatchActivity.this.doClose(holder, bean);
                        if (isShowDispatchSave) {
                            holder.setVisible(R.id.btn2, View.VISIBLE);
                            holder.setText(R.id.btn2, "立即派遣");
                            holder.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SearchDispatchActivity.this.doDispatchWorkCheckNet(bean);
                                }
                            });
                        } else {
                            holder.setVisible(R.id.btn2, View.GONE);
                        }
                        break;
                    case "3":
                        SearchDispatchActivity.this.doClose(holder, bean);
                        SearchDispatchActivity.this.doUpdate(holder, bean);
                        break;
                    case "4":
                        boolean isShowDispatchEnd = MMKVUtil.getBoolean("is_show_dispatch_end", false);
                        // The end button needs both business type "1" and the
                        // "is_show_dispatch_end" flag. If either is missing, btn1 is removed from
                        // the layout.
                        if (TextUtils.equals(bean.getBusinessType(), "1") && isShowDispatchEnd) {
                            holder.setText(R.id.btn1, "结束");
                            holder.setVisible(R.id.btn1, View.VISIBLE);
                            holder.getView(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doStopWork(bean);
                                }
                            });
                        } else {
                            holder.setVisible(R.id.btn1, View.GONE);
                        }
                        SearchDispatchActivity.this.doUpdate(holder, bean);
                        break;
                    case "5":
                    case "6":
                        holder.setVisible(R.id.btn1, View.INVISIBLE);
                        holder.setVisible(R.id.btn2, View.INVISIBLE);
                        break;
                }
            }

            // Sets the status badge's text, text colour and background drawable for statuses "2"
            // to "6". Statuses "2" and "3" share the warning colours. For any other status the
            // badge keeps whatever it showed before.
            private void setStatsuTextAndColor(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                switch (bean.getStatus()) {
                    case "2":
                        holder.setText(R.id.status, "待派遣");
                        holder.setTextColor(R.id.status, Color.parseColor("#ffd25f00"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_warning);
                        return;
                    case "3":
                        holder.setText(R.id.status, "待监装");
                        holder.setTextColor(R.id.status, Color.parseColor("#ffd25f00"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_warning);
                        return;
                    case "4":
                        holder.setText(R.id.status, "监装中");
                        holder.setTextColor(R.id.status, Color.parseColor("#ff206ccf"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_info);
                        return;
                    case "5":
                        holder.setText(R.id.status, "已完成");
                        holder.setTextColor(R.id.status, Color.parseColor("#FF009A29"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_success);
                        return;
                    case "6":
                        holder.setText(R.id.status, "已关闭");
                        holder.setTextColor(R.id.status, Color.parseColor("#7F8E9C"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_grey3);
                        return;
                    default:
                        return;
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.binding.rvDispatchList.setLayoutManager(linearLayoutManager);
        this.binding.rvDispatchList.setAdapter(this.adapter);
    }

    /**
     * Shows btn2 as the change-dispatch action when "is_show_dispatch_update" is true, and
     * otherwise removes it. Used for statuses "3" and "4".
     */
    private void doUpdate(ComHolder holder, DispatchListResult.DispatchInfo bean) {
        boolean isShowDispatchUpdate = MMKVUtil.getBoolean("is_show_dispatch_update", false);
        if (isShowDispatchUpdate) {
            holder.setVisible(R.id.btn2, View.VISIBLE);
            holder.setText(R.id.btn2, "更改派遣");
            holder.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doChangeDispatchWorkCheckNet(bean);
                }
            });
        } else {
            holder.setVisible(R.id.btn2, View.GONE);
        }
    }

    /**
     * Offers the close action on btn1, but only when the business type is "1" and the
     * "is_show_dispatch_close" flag is set. Otherwise btn1 is GONE.
     */
    private void doClose(ComHolder holder, DispatchListResult.DispatchInfo bean) {
        boolean isShowDispatchClose = MMKVUtil.getBoolean("is_show_dispatch_close", false);
        if (TextUtils.equals(bean.getBusinessType(), "1") && isShowDispatchClose) {
            holder.setText(R.id.btn1, "关闭");
            holder.setVisible(R.id.btn1, View.VISIBLE);
            holder.getView(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchDispatchActivity.this.showCloseDialog(bean);
                }
            });
        } else {
            holder.setVisible(R.id.btn1, View.GONE);
        }
    }

    /**
     * Sends one page of the search: size, current page, status filter and keyword. The caller must
     * set pageNum first.
     */
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", this.PAGE_SIZE);
        map.put("current", this.pageNum);
        map.put("status", type);
        map.put("keyWord", keyWord);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/list", map, true, new SimpleHttpListener<DispatchListResult>() {
            @Override
            public void onSucceed(DispatchListResult dispatchListResult) {
                // Both the load-more and refresh indicators are stopped, because the same method
                // serves both gestures and a first search.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                if (dispatchListResult != null && dispatchListResult.isSuccess()) {
                    setData(dispatchListResult.getData());
                } else if (dispatchListResult != null) {
                    showToast(dispatchListResult.getMsg());
                }
            }

            @Override
            public void onFailed(DispatchListResult dispatchListResult) {
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never lowered.
                if (SearchDispatchActivity.this.pageNum > 1) {
                    SearchDispatchActivity.this.pageNum--;
                }
            }
        });
    }

    /**
     * Does nothing while an earlier dialog is still added. The reason chosen in the dialog is sent
     * as a close request with type "2".
     */
    public void showCloseDialog(DispatchListResult.DispatchInfo bean) {
        if (this.dialogFragment == null || !this.dialogFragment.isAdded()) {
            this.dialogFragment = CloseChooseDialogFragment.newInstance();
            this.dialogFragment.show(getSupportFragmentManager(), CloseChooseDialogFragment.class.getSimpleName());
            this.dialogFragment.setCallClickListener(new CloseChooseDialogFragment.CallBackListener() {
                @Override
                public void callBack(String str) {
                    SearchDispatchActivity.this.doCloseWork(bean.getId(), "2", str);
                }
            });
        }
    }

    /**
     * After a successful close, it shows the server message if there is one and posts a
     * DispatchMessageEvent on the default EventBus for subscribers elsewhere. It then leaves the
     * screen. A failure only shows the message.
     */
    private void doCloseWork(String id, String type, String closeReasn) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("closeReason", closeReasn);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/close", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    if (!TextUtils.isEmpty(baseResultBean.getMsg())) {
                        showToast(baseResultBean.getMsg());
                    }
                    EventBus.getDefault().post(new DispatchMessageEvent());
                    SearchDispatchActivity.this.finish();
                    return;
                }
                showToast(baseResultBean.getMsg());
            }
        });
    }

    /**
     * Asks for confirmation before ending supervision. Cancel does nothing, and confirm sends the
     * end request for this record.
     */
    private void doStopWork(DispatchListResult.DispatchInfo bean) {
        DialogUtils.getInstance().showDialog(this, "监装结束",
                "结束后当前监装派遣单状态将变成监装完成，不可再添加监装数据，请确认是否接受？", "暂不结束",
                "确认结束", new DialogUtils.OnDialogClickListener() {
                    public void onCancelClick() {
                    }

                    public void onConfirmClick() {
                        SearchDispatchActivity.this.doStopNet(bean.getId());
                    }
                });
    }

    /**
     * Asks the server to check the record before opening worker management in mode 1, and finishes
     * this screen on success. If the check fails, the server message is shown in a one-button tip
     * dialog.
     */
    private void doDispatchWorkCheckNet(DispatchListResult.DispatchInfo bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/checkEntrustmentInfo", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    WorkerManageActivity.actionStart(SearchDispatchActivity.this, bean.getId(), 1);
                    SearchDispatchActivity.this.finish();
                } else {
                    shwoTipDialog(baseResultBean.getMsg());
                }
            }
        });
    }

    /**
     * Opens worker management in mode 2 directly, without a server check, and leaves this screen
     * open.
     */
    private void doChangeDispatchWorkCheckNet(DispatchListResult.DispatchInfo bean) {
        WorkerManageActivity.actionStart(SearchDispatchActivity.this, bean.getId(), 2);
    }

    /**
     * Passing an empty cancel text leaves only the acknowledge button. Both callbacks just close
     * the dialog.
     */
    private void shwoTipDialog(String msg) {
        DialogUtils.getInstance().showDialog(this, "提示",
                msg, "", "我知道了", new DialogUtils.OnDialogClickListener() {
                    public void onCancelClick() {
                    }

                    public void onConfirmClick() {
                    }
                });
    }

    /**
     * Confirmation before changing a dispatch. Confirm opens worker management in mode 2 for the
     * given id and finishes this screen.
     */
    private void shwoChangeTipDialog(String id, String msg) {
        DialogUtils.getInstance().showDialog(this, "更改派遣",
                msg, "取消",
                "确定", new DialogUtils.OnDialogClickListener() {
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        WorkerManageActivity.actionStart(SearchDispatchActivity.this, id, 2);
                        SearchDispatchActivity.this.finish();
                    }
                });
    }

    /**
     * A successful end reloads page 1 through onRefresh, so the row's new status appears. That
     * reload is skipped if keyWord has since been cleared.
     */
    private void doStopNet(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/endSupervision", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    SearchDispatchActivity.this.onRefresh(binding.smartRefresh);
                } else {
                    showToast(baseResultBean.getMsg());
                }
            }
        });
    }

    /**
     * finishLoadMore is needed on the early return, or the footer would keep spinning when no
     * request is sent.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(this.keyWord)) {
            showToast("请输入搜索内容");
            this.binding.smartRefresh.finishLoadMore();
            return;
        }
        this.pageNum++;
        loadData();
    }

    /**
     * Always reloads from page 1. Like load-more, it refuses to run and stops its indicator when
     * there is no keyword.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(this.keyWord)) {
            showToast("请输入搜索内容");
            this.binding.smartRefresh.finishRefresh();
            return;
        }
        this.pageNum = 1;
        loadData();
    }

    /**
     * Shows the search row, focuses the input and opens the soft keyboard on it, so the user can
     * type at once.
     */
    private void changeSearchModel() {
        this.binding.rlSearchEdit.setVisibility(View.VISIBLE);
        this.binding.etSearchWork.requestFocus();
        showSoftKeyboard(this.binding.etSearchWork);
    }

    /**
     * Only forwards to the superclass and adds no behaviour.
     */
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
