/*
 * Shows a paged list of message notices with pull-to-refresh and load-more, and marks messages
 * read one at a time or all at once. loadData posts the page number and size, then setData chooses
 * between the empty view, an end-of-data state, replacing the list on page 1, or appending.
 * onRefresh resets pageNum to 1 and onLoadMore raises it before loading, while a failed later page
 * steps it back. Tapping a row checks on the server whether it can be opened and marks it read;
 * "mark all read" refreshes from page 1 once the server confirms.
 */
package com.selmevan.sol.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.MessageListResult;
import com.selmevan.sol.databinding.ActivityMessageBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> implements OnRefreshLoadMoreListener {

    /**
     * Created by initAdpater during initView; the right title button reads its data size before
     * marking all messages read.
     */
    private ComAdapter<MessageListResult.RecordsInfo> adapter;
    /**
     * Starts this screen with no extras.
     */
    public static void  actionStart(Context context){
        Intent intent = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected ActivityMessageBinding getViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("消息中心");
        // The callback receives the clicked view id, which is compared with the back and
        // right-text ids.
        binding.titleBar.setOnClick((v) -> {
            if (v == R.id.iv_back) {
                finish();
            } else if (v == R.id.tv_right) {
                // With no rows loaded, a toast reports there are no messages and no request is
                // sent.
                if (adapter.getData().size() < 1) {
                    showToast("暂无消息");
                    return;
                }
                // An empty id with type "2" asks the server to mark every message read; on success
                // readMessage reloads from page 1.
                readMessage("", "2");
            }
        });
        binding.titleBar.setRightText("全部已读");
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        initAdpater();
        // Loads with whatever pageNum currently holds; only onRefresh resets it to 1.
        loadData();
    }

    /**
     * Both callbacks first stop the refresh and load-more indicators, so the spinner ends whatever
     * the outcome. Then success goes to setData, and a server-reported failure shows the server
     * message.
     */
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", PAGE_SIZE);
        doPost("ldw-transport-mer/v1/app/supervisionMessageNotice/list", map, true, new SimpleHttpListener<MessageListResult>() {
            @Override
            public void onSucceed(MessageListResult result) {
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                if (result != null && result.isSuccess()) {
                    setData(result);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(MessageListResult result) {
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                // A failed first page hides the list and shows the empty view; a failed later
                // page keeps the loaded messages and steps the page number back.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    binding.rvMessageList.setVisibility(View.GONE);
                    binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initAdpater() {
        adapter = new ComAdapter<MessageListResult.RecordsInfo>(this,R.layout.adapter_msg_type_item) {
            @Override
            public void convert(ComHolder holder, MessageListResult.RecordsInfo bean) {
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_content,bean.getContent());
                holder.setText(R.id.tv_msg_type,bean.getNoticeTypeCn());
                holder.setText(R.id.tv_time,bean.getCreateTime());
                // "1" shows the red unread point and any other value hides it; a tap sets the
                // value to "2".
                if (TextUtils.equals(bean.getHasRead(), "1")) {
                    holder.setVisible(R.id.msg_red_point, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.msg_red_point, View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open check and the read update start from the same tap and do not
                        // wait for each other.
                        checkCanIntent (bean.getId(),bean.getSupervisionEntrustmentId());
                        // Rows already at "2" send nothing. Otherwise the server is told, the
                        // local bean is set to "2", and only this row is rebound, so the red point
                        // disappears without reloading the list.
                        if (!TextUtils.equals(bean.getHasRead(), "2")) {
                            readMessage(bean.getId(), "1");
                            bean.setHasRead("2");
                            int layoutPosition = holder.getLayoutPosition();
                            notifyItemChanged(layoutPosition);
                        }
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvMessageList.setLayoutManager(manager);
        binding.rvMessageList.setAdapter(adapter);
    }

    /**
     * Asks the server whether the message with this id can be opened. On success it opens
     * OperationDetailActivity with the entrustment id, and otherwise it shows the server message.
     */
    private void checkCanIntent(String id, String supervisionEntrustmentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        doGet("ldw-transport-mer/v1/app/supervisionMessageNotice/checkHasDispatch", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result != null && result.isSuccess()) {
                    OperationDetailActivity.actionStart(MessageActivity.this, supervisionEntrustmentId);
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void setData(MessageListResult result) {
        // An empty or missing first page shows the empty view and turns off load-more, so pulling
        // up cannot request page 2.
        if ((result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().size() < 1) && pageNum == 1) {
            binding.rvMessageList.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableLoadMore(false);
        } else if (result.getData() == null || result.getData().getRecords() == null) {
            binding.smartRefresh.setNoMoreData(true);
        } else {
            binding.rvMessageList.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.smartRefresh.setEnableLoadMore(true);
            // A short page means the server has no more records. For example, if PAGE_SIZE were
            // 10, a page of 7 records ends paging, while a full page of 10 keeps load-more
            // available.
            if (result.getData().getRecords().size() < PAGE_SIZE) {
                binding.smartRefresh.setNoMoreData(true);
            } else {
                binding.smartRefresh.setNoMoreData(false);
            }
            // Page 1 replaces the contents so a refresh does not duplicate rows; later pages are
            // appended with loadMore.
            if (pageNum == 1) {
                adapter.setData(result.getData().getRecords());
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMore(result.getData().getRecords());
            }
        }
    }
    /**
     * Type "1" with an item id marks one message, and an empty id with type "2" marks all. Only
     * the all case reloads afterwards, because a single row is already updated locally.
     */
    private void readMessage(String id, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        doPost("ldw-transport-mer/v1/app/supervisionMessageNotice/update", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // an empty id means all messages were marked as read
                if (result != null && result.isSuccess() && TextUtils.isEmpty(id)) {

                    onRefresh(binding.smartRefresh);
                }
            }
        });
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before loading; onFailed lowers it again if this page fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again from page 1 makes setData replace the list instead of appending to it.
        pageNum = 1;
        loadData();
    }


}
