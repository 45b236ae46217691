/*
 * Lists supervision orders for one status filter in a paged, pull-to-refresh RecyclerView and
 * sends each row to its detail or job-ticket screen. The filter comes from the fragment arguments.
 * loadData posts it with pageNum and PAGE_SIZE, and setData then replaces the list on page 1,
 * appends on later pages, or shows the empty view. Refresh resets pageNum to 1, load-more
 * increments it and a failed request steps it back. An OperationMessageEvent on the event bus
 * forces a refresh.
 */
package com.selmevan.sol.activity.workoperation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.JobTicketActivity;
import com.selmevan.sol.activity.workdispatch.fragment.CloseChooseDialogFragment;
import com.selmevan.sol.activity.workoperation.OperationDetailActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.DispatchListResult;
import com.selmevan.sol.bean.OperationListResult;
import com.selmevan.sol.databinding.FragmentDispatchBinding;
import com.selmevan.sol.eventbus.OperationMessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationWorkFragment extends LazyLoadFragment<FragmentDispatchBinding> implements OnRefreshLoadMoreListener {
    private String type = "";
    private ComAdapter<DispatchListResult.DispatchInfo> adapter;
    private CloseChooseDialogFragment dialogFragment;

    @Override
    protected FragmentDispatchBinding getViewBinding() {
        return FragmentDispatchBinding.inflate(getLayoutInflater());
    }

    /**
     * Keeping the filter in the arguments Bundle under dispatch_type lets it survive fragment
     * recreation; initView reads it back.
     */
    public static OperationWorkFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        OperationWorkFragment fragment = new OperationWorkFragment();
        bundle.putString("dispatch_type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initView() {
        // type must be read before loadData because the request sends it as status; without
        // arguments it stays the empty string.
        if (null!=getArguments()){
            type = getArguments().getString("dispatch_type");
        }
        binding.smartRefresh.setEnableLoadMore(true);
        binding.emptyView.tvEmptyTitle.setText("暂无数据");
        initAdatper();
        loadData();
        // Registration follows the first load; after that each event reaches onEventMsg.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(OperationMessageEvent msg) {
        // Any non-null event reloads from the first page, replacing the current rows.
        if(null!=msg){
            onRefresh(binding.smartRefresh);
        }
    }

    private void setData(DispatchListResult.DispatchData data) {
        // && binds tighter than ||, so this means (data has at least one record) || pageNum != 1:
        // the empty view appears only for an empty first page, and an empty later page keeps the
        // list visible.
        if (data != null && null != data.getRecords() && data.getRecords().size() >= 1 || pageNum != 1) {
            binding.rvDispatchList.setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableLoadMore(true);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            // Reached only on a later page with no data or null records; the existing rows stay
            // and further loading stops.
            if (data == null || data.getRecords() == null) {
                binding.smartRefresh.setNoMoreData(true);
                return;
            }
            // Page 1 replaces the adapter contents and notifies; later pages append through
            // loadMore.
            if(pageNum==1){
                adapter.setData(data.getRecords());
                adapter.notifyDataSetChanged();
            }else{
                adapter.loadMore(data.getRecords());
            }

            // A short page marks the end. Example: with a page size of 10, a third page of 4
            // records is appended and load-more is switched off, while a full page of 10 leaves it
            // on.
            if (data.getRecords().size() < PAGE_SIZE) {
                binding.smartRefresh.setNoMoreData(true);
            } else {
                binding.smartRefresh.setNoMoreData(false);
            }
        } else {
            binding.rvDispatchList.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    private void initAdatper() {
        // Every bind sets each field because RecyclerView reuses rows, which would otherwise keep
        // the values of an earlier order.
        adapter = new ComAdapter<DispatchListResult.DispatchInfo>(getContext(),R.layout.adapter_item_dispatch) {
            @Override
            public void convert(ComHolder vh, DispatchListResult.DispatchInfo data) {
                setStatsuTextAndColor(vh,data);
                setButtonText(vh,data);

                vh.setText(R.id.companyName, data.getEntrustmentMerchantName());

                vh.setText(R.id.tv_commission_number,data.getEntrustmentNo());

                vh.setText(R.id.tv_goods_message,data.getFreightProductName()+"("+data.getPackagingTypeCn()+")");

                // Weight reads actual/planned, each followed by the unit; a missing side shows 0,
                // and the field is blank only when both are missing. Example: actual empty,
                // planned 20, unit t gives 0(t)/20(t).
                if(TextUtils.isEmpty(data.getPlannedLoadingWeight())&&TextUtils.isEmpty(data.getActualWeight())){
                    vh.setText(R.id.tv_plan_weight,"");
                }else{
                    vh.setText(R.id.tv_plan_weight,(TextUtils.isEmpty(data.getActualWeight())?"0":data.getActualWeight())+"("+data.getUnit()+")"+"/"+
                            (TextUtils.isEmpty(data.getPlannedLoadingWeight())?"0":data.getPlannedLoadingWeight())+"("+data.getUnit()+")");
                }

                vh.setText(R.id.tv_connect,data.getLoadingContact()+"/"+data.getLoadingContactPhone());

                vh.setText(R.id.expectBoxTime,data.getPlannedLoadingTime());

                vh.setText(R.id.portName,data.getTransportTypeCn());
                // The picture path goes through StringUtil.checkUrlProfix before loading; the
                // mian_bg colour fills the slot while loading and on error.
                Glide.with(mContext).load(StringUtil.checkUrlProfix(data.getPicPath())).placeholder(R.color.mian_bg).error(R.color.mian_bg).into((ImageView) vh.getView(R.id.iv_photo));

                // Tapping anywhere on the row opens the detail screen for this order id.
                vh.itemView.setOnClickListener(v -> {
                    OperationDetailActivity.actionStart(getContext(),data.getId());
                });
            }

            private void setButtonText(ComHolder vh, DispatchListResult.DispatchInfo data){
                // btn2 is made visible on each bind first because the default case hides it, and a
                // reused row would otherwise stay hidden.
                vh.setVisible(R.id.btn2, View.VISIBLE);

                // Statuses 3 and 4 both open the detail screen and differ only in label; 5 opens
                // the job ticket with the entrustment number, business type, status 5 and id; any
                // other code, 6 included, hides the buttons.
                switch (data.getStatus()) {
                    case "3":
                        vh.setText(R.id.btn2,"开始监装");
                        vh.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationDetailActivity.actionStart(getContext(),data.getId());
                            }
                        });
                        break;
                    case "4":
                        vh.setText(R.id.btn2,"继续监装");
                        vh.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationDetailActivity.actionStart(getContext(),data.getId());
                            }
                        });
                        break;
                    case "5":
                        vh.setText(R.id.btn2,"作业单");
                        vh.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JobTicketActivity.actionStart(getContext(),data.getEntrustmentNo(),data.getBusinessType(),"5",data.getId());
                            }
                        });
                        break;
                    default:
                        vh.setVisible(R.id.btn1, View.INVISIBLE);
                        vh.setVisible(R.id.btn2, View.INVISIBLE);
                        break;
                }
            }

            // Shows the status label before the switch so that a row reused from an unknown status
            // does not stay hidden.
            private void setStatsuTextAndColor(ComHolder vh, DispatchListResult.DispatchInfo data){
                // Only codes 3 to 6 set the status text, colour and background. Other codes hide
                // the status label.
                vh.setVisible(R.id.status, View.VISIBLE);
                switch (data.getStatus()) {
                    case "3":
                        vh.setText(R.id.status, "待监装");
                        vh.setTextColor(R.id.status, Color.parseColor("#ffd25f00"));
                        vh.setBackground(R.id.status, R.drawable.gradient_corner_warning);
                        break;
                    case "4":
                        vh.setText(R.id.status, "监装中");
                        vh.setTextColor(R.id.status, Color.parseColor("#ff206ccf"));
                        vh.setBackground(R.id.status, R.drawable.gradient_corner_info);
                        break;
                    case "5":
                        vh.setText(R.id.status, "已完成");
                        vh.setTextColor(R.id.status, Color.parseColor("#FF009A29"));
                        vh.setBackground(R.id.status, R.drawable.gradient_corner_success);
                        break;
                    case "6":
                        vh.setText(R.id.status, "已关闭");
                        vh.setTextColor(R.id.status, Color.parseColor("#7F8E9C"));
                        vh.setBackground(R.id.status, R.drawable.gradient_corner_grey3);
                        break;
                    default:
                        vh.setVisible(R.id.status, View.INVISIBLE);
                        break;
                }
            }
        };
        // The RecyclerView needs a layout manager before it can lay out rows; LinearLayoutManager
        // gives a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvDispatchList.setLayoutManager(layoutManager);
        binding.rvDispatchList.setAdapter(adapter);

    }

    /**
     * size and current carry the page size and the page number, which starts at 1; status is the
     * filter taken from the arguments.
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("size", PAGE_SIZE);
        params.put("current", pageNum);
        params.put("status", type);
        doPost("ldw-transport-mer/v1/app/supervision/list", params, true, new SimpleHttpListener<OperationListResult>() {
            @Override
            public void onSucceed(OperationListResult result) {
                // Both indicators are stopped on every reply because the same call serves both
                // refresh and load-more.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // A non-success reply only shows the server message; the list is left as it is.
                if (null != result && result.isSuccess()) {
                    setData(result.getData());
                } else if (null != result) {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(OperationListResult result) {
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // Stepping back lets the next load-more ask for the same page again. Example: a
                // failed page 3 sets pageNum to 2, and the next onLoadMore requests 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before requesting; onFailed undoes this if the request fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes setData replace the rows instead of appending.
        pageNum = 1;
        loadData();
    }
}
