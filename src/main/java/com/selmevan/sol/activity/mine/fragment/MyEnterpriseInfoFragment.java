/*
 * Shows a paged list of the user's merchants, fetched from the merchants endpoint and rendered
 * through a generic adapter. The page field is shared state between refresh, load-more, the
 * request callback and setDataList. Refresh and the event subscriber reset it to 1, load-more
 * advances it, and a failed request steps it back. Each successful response decides whether
 * load-more stays enabled and whether the empty view shows. The rows are then handed to
 * setDataList, which replaces or extends the list depending on the current page.
 */
package com.selmevan.sol.activity.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.mine.EnterpriseDetailActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.LazyLoadFragment;
import com.selmevan.sol.bean.MerchantlResult;
import com.selmevan.sol.databinding.FragmentMyEnterpriseInfoBinding;
import com.selmevan.sol.eventbus.MyEnterpriseInfoEvent;
import com.selmevan.sol.view.MyTag;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEnterpriseInfoFragment extends LazyLoadFragment<FragmentMyEnterpriseInfoBinding> implements OnRefreshLoadMoreListener {

    public static MyEnterpriseInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        MyEnterpriseInfoFragment fragment = new MyEnterpriseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * One-based page index sent as "current". setDataList and the empty-view logic both read it to
     * tell a first page from a later one.
     */
    private int page = 1;


    @Override
    protected FragmentMyEnterpriseInfoBinding getViewBinding() {
        return FragmentMyEnterpriseInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Accumulated rows across pages. A page-1 response replaces the list; later pages are appended
     * to it.
     */
    List<MerchantlResult.MerchantInfo> merchantInfoList;
    @Override
    public void initView() {
        super.initView();
        merchantInfoList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvListView.setLayoutManager(manager);
        // The first page is requested before the event subscription is registered.
        getListForNet();
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(MyEnterpriseInfoEvent msg) {
        if (msg == null) {
            return;
        }
        // Any non-null event reloads from page 1, discarding rows already appended.
        onRefresh(binding.smartRefresh);
    }

    @Override
    public void initListener() {
        binding.smartRefresh.setEnableRefresh(true);
        // Load-more starts off and is switched on by getListForNet only after a page comes back
        // exactly full.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Assumes records is non-null; getListForNet substitutes an empty list for null. Each call
     * sets a new adapter over the whole accumulated list. For example, after page 2 it shows
     * page-1 rows followed by page-2 rows.
     */
    public void setDataList(List<MerchantlResult.MerchantInfo> records) {
        if (page == 1) {
            merchantInfoList = new ArrayList<>();
            merchantInfoList.addAll(records);
        } else {
            merchantInfoList.addAll(records);
        }
        binding.rvListView.setAdapter(new ComAdapter<MerchantlResult.MerchantInfo>(getContext(), R.layout.my_enterprise_info_item, merchantInfoList) {
            @Override
            public void convert(ComHolder holder, final MerchantlResult.MerchantInfo item) {
                holder.setText(R.id.name, item.getMerchantName());

                ((MyTag) holder.getView(R.id.merchant_type)).setText(item.getMerchantTypeCn());
                // Merchant type "1" selects one icon pair; any other value, including null,
                // selects the other pair.
                if (TextUtils.equals(item.getMerchantType(), "1")) {
                    ((MyTag) holder.getView(R.id.merchant_type)).setImageSrc(R.mipmap.qiye_icon2);
                    holder.setImageView(R.id.img1, R.mipmap.qiyeshangjia);
                } else {
                    ((MyTag) holder.getView(R.id.merchant_type)).setImageSrc(R.mipmap.geren_icon2);
                    holder.setImageView(R.id.img1, R.mipmap.gerenshangjia);
                }

                ((MyTag) holder.getView(R.id.status)).setText(item.getStatusCn());
                // Status "1" gets the green text and border; every other value gets the red pair.
                if (TextUtils.equals(item.getStatus(), "1")) {
                    ((MyTag) holder.getView(R.id.status)).setTextColor(Color.parseColor("#52C41A"));
                    ((MyTag) holder.getView(R.id.status)).setBackground(R.drawable.bg_border_green);
                } else {
                    ((MyTag) holder.getView(R.id.status)).setTextColor(Color.parseColor("#F5222D"));
                    ((MyTag) holder.getView(R.id.status)).setBackground(R.drawable.bg_border_red);
                }

                ((MyTag) holder.getView(R.id.auth_status)).setText(item.getIdentifyStatusCn());

                ((MyTag) holder.getView(R.id.main_merchant)).setVisibility(item.isMainMerchant() ? View.VISIBLE : View.GONE);

                //点击列表
                holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured row item supplies the merchant id, so each row opens its
                        // own detail screen.
                        EnterpriseDetailActivity.actionStart(getContext(), item.getMerchantId());
                    }
                });
            }
        });
    }

    private void getListForNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", PAGE_SIZE);

        // The network callbacks below run against the binding, so they assume the fragment's view
        // still exists.
        doGet("ldw-app/v1/userInfo/merchants", map, true, new SimpleHttpListener<MerchantlResult>() {
            @Override
            public void onSucceed(MerchantlResult result) {
                // Both spinners are stopped whichever gesture started the request, because the
                // callback cannot tell them apart.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                if (page == 1) {
                    // The empty view appears only on page 1 and only when no records came back,
                    // including a null result. A short later page never shows it.
                    if (result == null || result.getData() == null || result.getData().getRecords() == null || result.getData().getRecords().isEmpty()) {
                        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
                        binding.emptyView.tvEmptyTitle.setText("暂无商家");
                    } else {
                        binding.emptyView.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    binding.emptyView.getRoot().setVisibility(View.GONE);
                }

                // A null result returns without a toast; an unsuccessful one shows the server
                // message. Neither case changes the list.
                if (result == null || result.isSuccess() == false) {
                    if (result == null) return;
                    showToast(result.getMsg());
                    return;
                }
                List<MerchantlResult.MerchantInfo> records = result.getData() == null ? null : result.getData().getRecords();
                if (records == null) {
                    records = new ArrayList<>();
                }
                // A short page means no more data, so load-more is switched off. An exactly full
                // page switches it on. A larger page leaves the setting unchanged.
                if (records.size() < PAGE_SIZE) {
                    binding.smartRefresh.setEnableLoadMore(false);
                } else if (records.size() == PAGE_SIZE) {
                    binding.smartRefresh.setEnableLoadMore(true);
                }
                setDataList(records);
            }

            @Override
            public void onFailed(MerchantlResult result) {
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                // Rolling the page back makes the next load-more request the same page again; page
                // 1 is never decremented.
                if (page > 1) page--;
                super.onFailed(result);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so setDataList sees a page above 1 and appends.
        page++;
        getListForNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getListForNet();
    }
}
