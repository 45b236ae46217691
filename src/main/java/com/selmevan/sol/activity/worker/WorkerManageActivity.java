/*
 * Lists staff page by page and, depending on the launch mode, lets the user pick workers and
 * dispatch them to the record whose id came with the intent. loadData drives all listing: with an
 * empty key it pages through everyone using page, and with a search key it uses searchPage, while
 * setData either replaces or appends rows and sets the load-more state. Entering search mode
 * stashes the current rows in mData and restores them on cancel. Selections live in checkData,
 * matched by userId, and listToString turns them into the comma-joined selectId that doDispach
 * sends to the save endpoint or to checkUser and then update.
 */
package com.selmevan.sol.activity.worker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.SuperVisionUserListResult;
import com.selmevan.sol.bean.WorksManageResult;
import com.selmevan.sol.databinding.ActivityWorkerManageBinding;
import com.selmevan.sol.eventbus.DispatchMessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WorkerManageActivity extends BaseActivity<ActivityWorkerManageBinding> implements OnRefreshLoadMoreListener {
    /**
     * Page counter for the unfiltered list; it starts at 1, onLoadMore advances it and onRefresh
     * resets it.
     */
    private int page = 1;
    /**
     * Separate page counter for search results, so a search does not disturb the position of the
     * full list; it is reset to 1 on each new query, on refresh and on leaving search mode.
     */
    private int searchPage = 1;
    private ComAdapter<WorksManageResult.WorksInfo> adapter;
    /**
     * Snapshot of the rows shown before entering search mode; null until search is first opened.
     */
    private List<WorksManageResult.WorksInfo> mData;
    /**
     * Workers currently chosen for dispatch, compared by userId; created in initAdpater, so that
     * must run before any selection code.
     */
    private List<WorksManageResult.WorksInfo> checkData;
    /**
     * Modes 1 and 2 show the bottom button and checkboxes and request only staff with status 1;
     * any other value gives a plain list.
     */
    private int workManageType = 0; //0普通员工管理跳转，1.派遣流程跳转 2：可调度人员更新跳转
    /**
     * Id of the dispatch record, sent with every dispatch request and with getUserList.
     */
    private String id;

    @Override
    protected ActivityWorkerManageBinding getViewBinding() {
        return ActivityWorkerManageBinding.inflate(getLayoutInflater());
    }

    /**
     * Starts the screen with the dispatch id and the mode, which initView reads back under the
     * same keys.
     */
    public static void actionStart(Context context, String id, int workManageType) {
        Intent intent = new Intent(context, WorkerManageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("work_manage_type", workManageType);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        this.workManageType = getIntent().getExtras().getInt("work_manage_type");
        this.id = getIntent().getExtras().getString("id");
        binding.titleBar.setTitle("员工管理");
        binding.titleBar.setOnClick(i -> {
            if (i == R.id.iv_back) {
                finish();
            }
        });
        // The adapter and checkData must exist before loadData, whose callback fills the adapter.
        initAdpater();
        loadData("");
        // The bottom button's label matches the action doDispach takes in each mode.
        if (workManageType == 1) {
            binding.lyBottomButton.setVisibility(View.VISIBLE);
            binding.tvButton.setText("立即派遣");
        } else if (workManageType == 2) {
            binding.lyBottomButton.setVisibility(View.VISIBLE);
            binding.tvButton.setText("更改派遣");
        } else {
            binding.lyBottomButton.setVisibility(View.GONE);
        }
        binding.emptyView.tvEmptyTitle.setText("暂无数据");
    }

    @Override
    public void initListener() {
        binding.lySearchTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSearchModel(1);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSearchModel(0);
            }
        });
        binding.etSearchWork.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a query; other editor actions return false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(binding.etSearchWork);
                    if (TextUtils.isEmpty(binding.etSearchWork.getText().toString())) {
                        showToast("请输入搜素内容");
                        return true;
                    }
                    // A new query always starts from its first page.
                    searchPage = 1;
                    searchForNet(binding.etSearchWork.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not reload; the old results stay until a new search or a
                // cancel.
                binding.etSearchWork.setText("");
            }
        });
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDispach();
            }
        });
    }

    /**
     * Remembers each supervision user id already turned into a pre-checked entry, so repeated
     * getUserList responses do not add duplicates.
     */
    private Map tempMap = new ArrayMap();
    /**
     * A type of 1 enters search mode; any other value leaves it.
     */
    private void changeSearchModel(int type) {
        if (type == 1) {
            binding.lySearchTap.setVisibility(View.GONE);
            binding.rlSearchEdit.setVisibility(View.VISIBLE);
            binding.etSearchWork.requestFocus();
            showSoftKeyboard(binding.etSearchWork);
            // The rows shown before the search are copied into mData, then the list is emptied so
            // only search results appear.
            mData = new ArrayList<>();
            mData.addAll(adapter.getData());
            adapter.clearAll();
        } else {
            binding.lySearchTap.setVisibility(View.VISIBLE);
            binding.rlSearchEdit.setVisibility(View.GONE);
            binding.etSearchWork.setText("");
            binding.etSearchWork.clearFocus();
            hideSoftKeyboard(binding.etSearchWork);
            searchPage = 1;
            if (mData != null) {
                binding.rvMessageList.setVisibility(View.VISIBLE);
                binding.emptyView.getRoot().setVisibility(View.GONE);
                // Restores the pre-search rows; changemData has kept their check flags in step
                // with selections made while searching.
                adapter.updateWithClear(mData);
            } else {
                binding.rvMessageList.setVisibility(View.GONE);
                binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            }
        }
        // Either switch re-enables paging and clears a no-more-data flag the other mode may have
        // set.
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setNoMoreData(false);
    }

    private void searchForNet(String key) {
        loadData(key);
    }

    /**
     * The key decides both the filter and which counter is sent: an empty key requests page, any
     * other key requests searchPage, and the response is passed to setData with that same counter.
     */
    public void loadData(String Searchkey) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(Searchkey)) {
            map.put("condition", Searchkey);
        }
        map.put("current", TextUtils.isEmpty(Searchkey) ? page : searchPage);
        map.put("size", PAGE_SIZE);
        // Dispatch modes ask only for staff whose status is 1.
        if (workManageType == 1 || workManageType == 2) {
            List<Integer> ss = new ArrayList<>();
            ss.add(1);
            map.put("userStatusList", ss);
        }
        doPost("ldw-transport-mer/v1/app/staff/queryStaffList", map, true, new SimpleHttpListener<WorksManageResult>() {
            @Override
            public void onSucceed(WorksManageResult result) {
                // Both spinner states are stopped, whichever action started the request.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                if (result != null && result.isSuccess()) {
                    if (TextUtils.isEmpty(Searchkey)) {
                        setData(result, page);
                    } else {
                        setData(result, searchPage);
                    }
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(WorksManageResult result) {
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                // A failed later page keeps the loaded workers and steps its counter back.
                if (TextUtils.isEmpty(Searchkey) && page > 1) {
                    page--;
                } else if (!TextUtils.isEmpty(Searchkey) && searchPage > 1) {
                    searchPage--;
                } else {
                    binding.rvMessageList.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the users already assigned to this dispatch id so they show as selected; a response
     * with no users changes nothing.
     */
    private void getSelectedWorkList() {
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        doGet("ldw-transport-mer/v1/supervisionDispatch/getUserList", map, new SimpleHttpListener<SuperVisionUserListResult>() {
            @Override
            public void onSucceed(SuperVisionUserListResult result) {
                if (result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                    doCheckData(result.getData());
                }
            }
        });
    }

    /**
     * Each assigned user not yet in tempMap becomes a minimal WorksInfo holding only the check
     * flag, userId and name, and is added to checkData; convert then checks any list row whose
     * userId matches. For example, users 5 and 8 arriving in two responses add two entries, not
     * four.
     */
    private void doCheckData(List<SuperVisionUserListResult.SuperVisionUserListInfo> data) {
        for (SuperVisionUserListResult.SuperVisionUserListInfo info : data) {
            if (tempMap.size() < 1 || tempMap.get(info.getSupervisionUserId()) == null) {
                tempMap.put(info.getSupervisionUserId(), info.getSupervisionUserId());
                WorksManageResult.WorksInfo worker = new WorksManageResult.WorksInfo();
                worker.setCheck(true);
                worker.setUserId(info.getSupervisionUserId());
                worker.setRealName(info.getSupervisionUserName());
                checkData.add(worker);
            }
        }
        binding.tvSelectedNumber.setText("已选（" + checkData.size() + ")");
        binding.tvSelectedName.setText(listToString());
        // Keeps the search snapshot's flags consistent with the new selection.
        changemData();
        if (checkData.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Here page is the counter the caller used, which is not necessarily the page field.
     */
    private void setData(WorksManageResult result, int page) {
        // The grouping is (data present and at least one record) or not the first page, so an
        // empty later page keeps the list visible and only an empty first page shows the empty
        // view.
        if (result.getData() != null && (result.getData().getRecords() != null && result.getData().getRecords().size() >= 1) || page != 1) {
            binding.rvMessageList.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.smartRefresh.setEnableLoadMore(true);
            // A later page with no data stops further loading without touching the rows already
            // shown.
            if (result.getData() == null || result.getData().getRecords() == null) {
                binding.smartRefresh.setNoMoreData(true);
                return;
            }
            // A short page marks the end, while a full page leaves loading on, so a total that is
            // an exact multiple of PAGE_SIZE takes one more request that returns no records before
            // loading stops.
            if (result.getData().getRecords().size() < PAGE_SIZE) {
                binding.smartRefresh.setNoMoreData(true);
            } else {
                binding.smartRefresh.setNoMoreData(false);

            }
            // The first page replaces the rows; later pages are appended.
            if (page == 1) {
                adapter.setData(result.getData().getRecords());
                adapter.notifyDataSetChanged();
                // In change mode the existing assignees are fetched again after every first page,
                // and tempMap keeps them from being added twice.
                if (workManageType == 2) {
                    getSelectedWorkList();
                }
            } else {
                adapter.loadMore(result.getData().getRecords());
            }
        } else {
            binding.rvMessageList.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    private void initAdpater() {
        adapter = new ComAdapter<WorksManageResult.WorksInfo>(this, R.layout.adapter_work_item) {
            @Override
            public void convert(ComHolder holder, WorksManageResult.WorksInfo bean) {
                holder.setText(R.id.tv_name, bean.getRealName());
                if (TextUtils.equals(bean.getHasPersonalRealNamed(), "1")) {
                    holder.setText(R.id.tv_status, "已认证");
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#B31D2129"));
                } else {
                    holder.setText(R.id.tv_status, "未认证");
                    holder.setTextColor(R.id.tv_status, Color.parseColor("#FFF53F3F"));
                }
                holder.setText(R.id.tv_phone, bean.getPhone());

                // Checkboxes appear only in the two dispatch modes.
                if (workManageType == 1 || workManageType == 2) {
                    // A row counts as checked if its own flag is set or its userId is in
                    // checkData; the result is written back to the bean so the flag and the icon
                    // agree, which also checks rows for pre-assigned users.
                    if (bean.isCheck() || checkedInData(bean)) {
                        bean.setCheck(true);
                        ((ImageView) holder.getView(R.id.iv_check_img)).setImageResource(R.mipmap.bg_checked_blue);
                    } else {
                        bean.setCheck(false);
                        ((ImageView) holder.getView(R.id.iv_check_img)).setImageResource(R.drawable.bg_uncheck_gray);
                    }
                    holder.getView(R.id.iv_check_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_check_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is toggled first, so showButtomTip, reached through the
                            // item listener, sees the new state.
                            bean.setCheck(!bean.isCheck());
                            int layoutPosition = holder.getLayoutPosition();
                            notifyItemChanged(layoutPosition);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(holder.getLayoutPosition());
                            }
                        }
                    });
                } else {
                    holder.getView(R.id.iv_check_img).setVisibility(View.GONE);
                }
                // Tapping any row opens the detail screen with this worker under the key
                // WorkerDetailActivity reads.
                holder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("workerInfo", bean);
                    gotoActivity(WorkerDetailActivity.class, bundle);
                });
            }

        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        binding.rvMessageList.setLayoutManager(layoutManager1);
        binding.rvMessageList.setAdapter(adapter);
        checkData = new ArrayList<>();
        // Fired only by the checkbox click in convert, with the row's current layout position.
        adapter.setOnItemClickListener(new ComAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showButtomTip((WorksManageResult.WorksInfo) adapter.getData().get(position));
            }
        });
    }

    /**
     * A worker is added only when it is now checked and not yet present by userId; every other
     * case removes the entry with the same userId. The counter label, the name list and selectId
     * are then rebuilt.
     */
    private void showButtomTip(WorksManageResult.WorksInfo data) {
        if (data.isCheck() && !checkedInData(data)) {
            checkData.add(data);
        } else {
            remove(data);
        }
        binding.tvSelectedNumber.setText("已选（" + checkData.size() + ")");
        binding.tvSelectedName.setText(listToString());
        changemData();
    }

    /**
     * This does nothing until a pre-search snapshot exists.
     */
    private void changemData() {
        if (mData == null || mData.size() < 1) {
            return;
        }
        for (WorksManageResult.WorksInfo m : mData) {
            m.setCheck(checkedInData(m));
        }
    }

    /**
     * Removes the first entry with the same userId and returns at once, so the loop never
     * continues over the changed list.
     */
    private void remove(WorksManageResult.WorksInfo data) {
        if (checkData == null || checkData.size() < 1) {
            return;
        }
        for (WorksManageResult.WorksInfo worker : checkData) {
            if (TextUtils.equals(data.getUserId(), worker.getUserId())) {
                checkData.remove(worker);
                return;
            }
        }
    }

    /**
     * Membership is decided by userId, not object identity, because pre-assigned entries are
     * separate objects from the list rows.
     */
    private boolean checkedInData(WorksManageResult.WorksInfo datas) {
        if (checkData == null || checkData.size() < 1) {
            return false;
        }
        for (WorksManageResult.WorksInfo worker : checkData) {
            if (TextUtils.equals(datas.getUserId(), worker.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Comma-joined user ids of the selection; only listToString writes it, and doDispach refuses
     * to send when it is empty.
     */
    private String selectId = "";

    /**
     * Builds the comma-separated names for display and, as a side effect, sets selectId to the
     * matching ids in the same order. For example, workers A (id 7) and B (id 9) give "A,B" and
     * selectId "7,9"; an empty selection gives two empty strings.
     */
    private String listToString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (WorksManageResult.WorksInfo info : checkData) {
            builder.append(info.getRealName()).append(",");
            ids.append(info.getUserId()).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        selectId = ids.toString();
        return builder.toString();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The visible search bar, not the field value, decides which counter advances.
        if (binding.rlSearchEdit.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.etSearchWork.getText())) {
                // With no search text there is nothing to page, so the spinner is just stopped and
                // searchPage stays as it is.
                binding.smartRefresh.finishLoadMore();
            } else {
                searchPage++;
                loadData(binding.etSearchWork.getText().toString());
            }
        } else {
            page++;
            loadData("");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (binding.rlSearchEdit.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.etSearchWork.getText())) {
                binding.smartRefresh.finishRefresh();
            } else {
                searchPage = 1;
                loadData(binding.etSearchWork.getText().toString());
            }
        } else {
            // Refreshing restarts from the first page, which setData uses to replace the rows.
            page = 1;
            loadData("");
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Needs a dispatch id and a non-empty selectId from listToString; mode 1 saves a new dispatch,
     * mode 2 first checks the chosen users, and other modes do nothing.
     */
    private void doDispach() {
        if (TextUtils.isEmpty(id)) {
            showToast("派遣id为空");
            return;
        }
        if (TextUtils.isEmpty(selectId)) {
            showToast("请选择员工");
            return;
        }
        if (workManageType == 1) {
            dispachForNet();
        } else if (workManageType == 2) {
            doChangeDispatchWorkCheckNet();
        }
    }


    private void dispachForNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("supervisionUserId", selectId);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/save", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    // Subscribers to DispatchMessageEvent learn of the change before the screen
                    // closes.
                    EventBus.getDefault().post(new DispatchMessageEvent());
                    showImageToast("派遣成功", R.mipmap.ico_success);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void dispachChangeForNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("supervisionUserId", selectId);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/update", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    // Sends the same event as a new dispatch, so listeners react to a change in
                    // the same way.
                    EventBus.getDefault().post(new DispatchMessageEvent());
                    showImageToast("更改成功", R.mipmap.ico_success);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Validates the new selection before updating: success goes straight to dispachChangeForNet,
     * code E05201002 asks for confirmation with the server's message, and any other failure only
     * shows that message.
     */
    private void doChangeDispatchWorkCheckNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("supervisionUserId", selectId);
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/checkUser", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    dispachChangeForNet();
                } else {
                    if (result != null && result.getMsg() != null) {
                        if (TextUtils.equals("E05201002", result.getCode())) {
                            shwoChangeTipDialog(result.getMsg());
                        } else {
                            showToast(result.getMsg());
                        }

                    }
                    return;
                }
            }
        });
    }

    /**
     * Only the confirm button proceeds with the update; cancel leaves the selection as it is.
     */
    private void shwoChangeTipDialog(String tipMsg) {
        DialogUtils.getInstance().showDialog(this, "更改派遣", tipMsg, "取消", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                dispachChangeForNet();
            }

            @Override
            public void onCancelClick() {
                //no toast
            }
        });
    }
}
