/*
 * Runs a keyword search over supervision-list records and shows the matches in a RecyclerView with
 * pull-to-refresh and load-more. The screen opens with the type handed to actionStart. initView
 * then opens the search field, and the keyboard's search action stores keyWord and requests page
 * 1. Refresh and load-more reuse the stored keyWord and the inherited pageNum. Each loadData
 * response ends the refresh animations and goes to setData, which replaces or appends rows and
 * decides whether more pages exist. Tapping a row or its button opens a detail or job-ticket
 * screen and finishes this one.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.JobTicketActivity;
import com.selmevan.sol.activity.workdispatch.fragment.CloseChooseDialogFragment;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.DispatchListResult;
import com.selmevan.sol.bean.OperationListResult;
import com.selmevan.sol.databinding.ActivitySearchDispatchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class SearchOperationActivity extends BaseActivity<ActivitySearchDispatchBinding> implements OnRefreshLoadMoreListener {

    /**
     * Row data; setData replaces its contents on page 1 and appends to them on later pages.
     */
    private ComAdapter<DispatchListResult.DispatchInfo> adapter;
    private CloseChooseDialogFragment dialogFragment;
    /**
     * Set only by the keyboard search action; while it is empty, refresh and load-more refuse to
     * send a request.
     */
    private String keyWord;
    /**
     * Read once from the launch extra and sent as the "status" field of every request.
     */
    private String type;


    /**
     * The context must be an AppCompatActivity, because the cast below throws ClassCastException
     * for any other Context.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, SearchOperationActivity.class);
        intent.putExtra("dispatch_type", type);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }

    @Override
    protected ActivitySearchDispatchBinding getViewBinding() {
        return ActivitySearchDispatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Relies on the extras that actionStart puts; with no extras, getExtras() returns null and
        // this line throws.
        type = getIntent().getExtras().getString("dispatch_type");
        binding.smartRefresh.setEnableLoadMore(true);
        initAdatper();
        // Posted on the edit text's queue, so the field is shown and focused half a second after
        // initView returns.
        binding.etSearchWork.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeSearchModel();
            }
        }, 500);
        binding.emptyView.tvEmptyTitle.setText("暂无数据");
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing, and the exit uses the same animation
                // pair as actionStart.
                hideSoftKeyboard(binding.etSearchWork);
                finish();
                overridePendingTransition(R.anim.top_in, R.anim.top_out);
            }
        });
        binding.etSearchWork.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(binding.etSearchWork);
                    // Empty input clears keyWord, so refresh and load-more also stop working,
                    // while rows from an earlier search stay on screen.
                    if (TextUtils.isEmpty(binding.etSearchWork.getText())) {
                        showToast("请输入搜所内容");
                        keyWord = "";
                        return true;
                    }
                    keyWord = binding.etSearchWork.getText().toString();
                    // Starting again from page 1 makes setData replace the list rather than append
                    // to it.
                    pageNum = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
        binding.ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves keyWord as it was, so a refresh still repeats the last
                // submitted search.
                binding.etSearchWork.setText("");
            }
        });
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Page 1 with no records shows the empty view. Page 1 with records replaces the rows, and a
     * later page appends. A short page ends paging, so with a page size of 10, page 3 returning 4
     * records appends them and sets no-more-data.
     */
    private void setData(DispatchListResult.DispatchData data) {
        // && binds tighter than ||, so every page after the first takes this branch even when it
        // has no records.
        if (data != null && data.getRecords() != null && data.getRecords().size() >= 1 || pageNum != 1) {
            binding.rvDispatchList.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.smartRefresh.setEnableLoadMore(true);
            // A later page with null data keeps the rows already shown and only stops further
            // loading.
            if (data == null || data.getRecords() == null) {
                binding.smartRefresh.setNoMoreData(true);
                return;
            }
            if (pageNum == 1) {
                adapter.setData(data.getRecords());
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMore(data.getRecords());
            }
            // A full page keeps load-more open, because another page may follow.
            if (data.getRecords().size() < PAGE_SIZE) {
                binding.smartRefresh.setNoMoreData(true);
            } else {
                binding.smartRefresh.setNoMoreData(false);
            }
            return;
        }
        // Reached only for page 1 with null data or an empty record list.
        binding.rvDispatchList.setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        // Load-more is turned off here and turned back on when a later request returns records.
        binding.smartRefresh.setEnableLoadMore(false);
    }


    private void initAdatper() {
        // Binds one record per row and sets the status label, the action button and the click
        // targets.
        adapter = new ComAdapter<DispatchListResult.DispatchInfo>(this, R.layout.adapter_item_dispatch) {
            @Override
            public void convert(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                setStatsuTextAndColor(holder, bean);
                setButtonText(holder, bean);

                holder.setText(R.id.companyName, bean.getEntrustmentMerchantName());
                holder.setText(R.id.tv_commission_number, bean.getEntrustmentNo());
                holder.setText(R.id.tv_goods_message, bean.getFreightProductName());
                holder.setText(R.id.tv_plan_weight, bean.getPlannedLoadingWeight());
                // Java string concatenation prints a null contact or phone as the text "null".
                holder.setText(R.id.tv_connect, bean.getLoadingContact() + "/" + bean.getLoadingContactPhone());
                holder.setText(R.id.expectBoxTime, bean.getPlannedLoadingTime());

                // The whole row opens the detail screen and closes the search.
                holder.itemView.setOnClickListener(view -> {
                    OperationDetailActivity.actionStart(SearchOperationActivity.this, bean.getId());
                    finish();
                });
            }

            // btn2 is made visible first because a recycled holder may still carry the INVISIBLE
            // state from status "6".
            private void setButtonText(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                holder.setVisible(R.id.btn2, View.VISIBLE);
                switch (bean.getStatus()) {
                    case "3":
                        holder.setText(R.id.btn2, "开始监装");
                        holder.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationDetailActivity.actionStart(SearchOperationActivity.this, bean.getId());
                                finish();
                            }
                        });
                        break;
                    case "4":
                        holder.setText(R.id.btn2, "继续监装");
                        holder.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OperationDetailActivity.actionStart(SearchOperationActivity.this, bean.getId());
                                finish();
                            }
                        });
                        break;
                    case "5":
                        holder.setText(R.id.btn2, "作业单");
                        holder.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The job-ticket screen receives the entrustment number, business
                                // type, the literal status "5" and the record id.
                                JobTicketActivity.actionStart(SearchOperationActivity.this, bean.getEntrustmentNo(), bean.getBusinessType(), "5", bean.getId());
                                finish();
                            }
                        });
                        break;
                    case "6":
                        holder.setVisible(R.id.btn1, View.INVISIBLE);
                        holder.setVisible(R.id.btn2, View.INVISIBLE);
                        break;
                }
            }

            // Sets the label, text colour and background for status codes "3" to "6". Any other
            // code hides the label.
            private void setStatsuTextAndColor(ComHolder holder, DispatchListResult.DispatchInfo bean) {
                // Visibility is restored first because the default branch hides the label on
                // holders that get reused.
                holder.setVisible(R.id.status, View.VISIBLE);
                switch (bean.getStatus()) {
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
                        holder.setTextColor(R.id.status,Color.parseColor("#FF009A29") );
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_success);
                        break;
                    case "6":
                        holder.setText(R.id.status, "已关闭");
                        holder.setTextColor(R.id.status, Color.parseColor("#7F8E9C"));
                        holder.setBackground(R.id.status, R.drawable.gradient_corner_grey3);
                        break;
                    default:
                        holder.setVisible(R.id.status, View.INVISIBLE);
                        break;
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvDispatchList.setLayoutManager(manager);
        binding.rvDispatchList.setAdapter(adapter);
    }

    /**
     * Sends the current page, the page size, type and keyWord, so pageNum must be set before the
     * call.
     */
    public void loadData() {

        Map<String, Object> map = new HashMap<>();
        map.put("size", PAGE_SIZE);
        map.put("current", pageNum);
        map.put("status", type);
        map.put("condition", keyWord);

        doPost("ldw-transport-mer/v1/app/supervision/list", map, true, new SimpleHttpListener<OperationListResult>() {
            @Override
            public void onSucceed(OperationListResult result) {
                // One callback serves both refresh and load-more, so both animations are ended
                // whichever one started the request.
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // An unsuccessful result shows its message, if there is one, and leaves the list
                // unchanged.
                if (result == null || !result.isSuccess()) {
                    if (result != null) {
                        showToast(result.getMsg());
                    }
                    return;
                }
                setData(result.getData());
            }

            @Override
            public void onFailed(OperationListResult result) {
                binding.smartRefresh.finishLoadMore();
                binding.smartRefresh.finishRefresh();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again: if page 3 fails, pageNum returns to 2 and the retry requests 3.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // finishLoadMore must still be called here, because the layout keeps its footer animation
        // running until it is.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入搜索内容");
            binding.smartRefresh.finishLoadMore();
            return;
        }
        // Incremented before the request, so onFailed takes it back if the request fails.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The same guard as load-more, except that it ends the header refresh animation.
        if (TextUtils.isEmpty(keyWord)) {
            showToast("请输入搜索内容");
            binding.smartRefresh.finishRefresh();
            return;
        }
        // A refresh always asks again for the first page, so setData replaces the rows.
        pageNum = 1;
        loadData();
    }

    /**
     * Shows the edit row, focuses the field and raises the keyboard for it.
     */
    private void changeSearchModel() {
        binding.rlSearchEdit.setVisibility(View.VISIBLE);
        binding.etSearchWork.requestFocus();
        showSoftKeyboard(binding.etSearchWork);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
