/*
 * Shows one supervised-loading entrustment, chosen by the entrustment number passed in the Intent,
 * together with its list of job tickets and per-ticket actions. initView reads the number and
 * calls loadData, whose success callback stores the result in myData and fills the header, the
 * weight/number column labels and the ticket list in that order. Delete, revoke and any
 * OperationMessageEvent all call loadData again, so the screen is always rebuilt from the server
 * response rather than patched locally. entrustmentNo and myData are the state shared by the click
 * handlers.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.JobTicketResult;
import com.selmevan.sol.databinding.ActivityOperationEditDetailBinding;
import com.selmevan.sol.eventbus.OperationMessageEvent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 监装作业详情页：展示委托信息及其作业单列表
 */

public class OperationEditDetailActivity extends BaseActivity<ActivityOperationEditDetailBinding> {
    /**
     * Key of the entrustment; it is appended to every detail request and passed on to the add and
     * edit screens.
     */
    private String entrustmentNo;
    /**
     * Last successfully loaded entrustment; it stays null until the first load succeeds, which the
     * add and edit handlers rely on for the transport type.
     */
    private JobTicketResult.JobTickInfo myData;


    /**
     * The extra key written here must match the one initView reads back.
     */
    public static void actionStart(Context context, String entrustmentNo) {
        Intent intent = new Intent(context, OperationEditDetailActivity.class);
        intent.putExtra("entrustmentNo", entrustmentNo);
        context.startActivity(intent);
    }


    @Override
    protected ActivityOperationEditDetailBinding getViewBinding() {
        return ActivityOperationEditDetailBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        binding.titleBar.setTitle("监装作业");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        // The extras are expected to be present because actionStart always puts the entrustment
        // number.
        Bundle bundle = getIntent().getExtras();
        entrustmentNo = bundle.getString("entrustmentNo");
        // Without an entrustment number the whole content is hidden, and neither a load nor
        // event-bus registration happens.
        if (TextUtils.isEmpty(entrustmentNo)) {
            binding.nvMainScrollview.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager rvSubjectLinearLayoutManager = new LinearLayoutManager(this);
        binding.rvJboList.setLayoutManager(rvSubjectLinearLayoutManager);

        // Loading comes before registration, so reloads triggered by events can only follow the
        // initial request.
        loadData();
        registerEventBus();
    }

    /**
     * Any non-null event causes a full reload of the entrustment; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMsg(OperationMessageEvent msg) {
        if (msg != null) {
            loadData();
        }
    }


    private void loadData() {
        // The request path ends with the entrustment number, so one request returns both the
        // header data and the ticket list.
        doGet("ldw-transport-mer/v1/app/supervision/entrustmentOperation/" + entrustmentNo, null, true, new SimpleHttpListener<JobTicketResult>() {
            @Override
            public void onSucceed(JobTicketResult data) {
                if (data != null && data.isSuccess()) {
                    // Stored before the views are filled so click handlers created in setJobsData
                    // see the same data.
                    myData = data.getData();
                    showView(data.getData());
                    showOperationView(data.getData());
                    setJobsData(data.getData());
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    private void showView(JobTicketResult.JobTickInfo msg) {
        if (msg == null) {
            return;
        }
        binding.tvShipmentLocation.setText(msg.getAddressDetail());
        binding.tvCommissionCompany.setText(msg.getEntrustmentMerchantName());
        binding.tvGoodsName.setText(msg.getFreightProductName());
        binding.tvPackageWay.setText(msg.getPackagingTypeCn());
        // The unit is appended in parentheses only when present, e.g. a weight of 30 with unit "t"
        // shows "30(t)", and an empty unit shows "30".
        binding.tvWeight.setText(msg.getPlannedLoadingWeight() + (TextUtils.isEmpty(msg.getUnit()) ? "" : "(" + msg.getUnit() + ")"));
        binding.tvShipmentTime.setText(msg.getPlannedLoadingTime());
        binding.tvConnectMan.setText(msg.getLoadingContact());
        binding.tvConnectManPhone.setText(msg.getLoadingContactPhone());
        // Placeholder total; setJobsData overwrites it with the summed weight only when the ticket
        // list is non-empty, so an empty list leaves "0".
        binding.tvAllNumber.setText("0");
    }

    private void showOperationView(JobTicketResult.JobTickInfo msg) {
        if (msg == null) {
            return;
        }
        // Picks the first column header from the transport type: box number for "1" and "4", plate
        // number for "2", wagon number for "3"; other values leave the label unchanged.
        switch (msg.getTransportType()) {
            case "1":
                binding.tvTip1.setText("箱号");
                break;
            case "2":
                binding.tvTip1.setText("车牌号");
                break;
            case "3":
                binding.tvTip1.setText("车皮号");
                break;
            case "4":
                binding.tvTip1.setText("箱号");
                break;
        }

        // The weight header reuses the entrustment unit, e.g. unit "t" gives a header of 重量(t).
        binding.tvTip2.setText("重量" + getWeight(msg));
    }

    private String getWeight(JobTicketResult.JobTickInfo msg) {
        if (msg == null || TextUtils.isEmpty(msg.getUnit())) {
            return "";
        }
        return "(" + msg.getUnit() + ")";
    }


    @Override
    public void initListener() {
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is no transport type to pass, so the tap
                // is ignored.
                if (myData == null) return;
                //新增作业
                JobEditActivity.actionStart(OperationEditDetailActivity.this, myData.getTransportType(), entrustmentNo);
            }
        });
    }

    //设置作业单列表
    public void setJobsData(JobTicketResult.JobTickInfo msg) {
        // A null or empty ticket list hides the whole list section and skips the total, leaving
        // the header's "0".
        if (msg == null || msg.getOperationList() == null || msg.getOperationList().size() < 1) {
            binding.lyOperationList.setVisibility(View.GONE);
            return;
        }
        binding.lyOperationList.setVisibility(View.VISIBLE);
        binding.rvJboList.setAdapter(new ComAdapter<JobTicketResult.OperationInfo>(this, R.layout.adapter_item_jobs_edit, msg.getOperationList()) {
            @Override
            public void convert(ComHolder holder, final JobTicketResult.OperationInfo bean) {
                // Row numbers are 1-based, so the first ticket shows "1".
                int layoutPosition = holder.getLayoutPosition();
                holder.setText(R.id.tv_number, "" + (layoutPosition + 1));
                // Uses the entrustment's transport type for every row, mirroring the header label
                // chosen in showOperationView so the identifier column matches its title.
                switch (msg.getTransportType()) {
                    case "1":
                    case "4":
                        holder.setText(R.id.tv_box_number, bean.getBoxNo());
                        break;
                    case "2":
                        holder.setText(R.id.tv_box_number, bean.getCarNumber());
                        break;
                    case "3":
                        holder.setText(R.id.tv_box_number, bean.getWagonNo());
                        break;
                }
                setStatusButton(holder, bean);
                // A ticket without a weight shows "--" instead of an empty cell.
                holder.setText(R.id.tv_weight, TextUtils.isEmpty(bean.getWeight()) ? "--" : bean.getWeight());
                holder.setText(R.id.tv_name, bean.getSupervisionUserName());
            }

            private void setStatusButton(ComHolder holder, JobTicketResult.OperationInfo bean) {
                // When hasOpetra is not "1" the row is view-only: only the read button shows, and
                // it opens the detail with the id alone.
                if (!TextUtils.equals(bean.getHasOpetra(), "1")) {
                    holder.setVisible(R.id.tv_edit, View.GONE);
                    holder.setVisible(R.id.tv_remove, View.GONE);
                    holder.setVisible(R.id.tv_reback, View.GONE);
                    holder.setVisible(R.id.tv_read, View.VISIBLE);
                    holder.setOnClickListener(R.id.tv_read, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OperationJobDetailActivity.actionStart(OperationEditDetailActivity.this, bean.getId());
                        }
                    });
                    return;
                }
                // Status "1" or "4" allows edit and delete, "2" allows read and revoke, "3" allows
                // read only; any other status leaves the buttons' visibility as it was.
                if (TextUtils.equals(bean.getStatus(), "1") || TextUtils.equals(bean.getStatus(), "4")) {
                    holder.setVisible(R.id.tv_read, View.GONE);
                    holder.setVisible(R.id.tv_reback, View.GONE);
                    holder.setVisible(R.id.tv_edit, View.VISIBLE);
                    holder.setVisible(R.id.tv_remove, View.VISIBLE);
                } else if (TextUtils.equals(bean.getStatus(), "2")) {
                    holder.setVisible(R.id.tv_read, View.VISIBLE);
                    holder.setVisible(R.id.tv_reback, View.VISIBLE);
                    holder.setVisible(R.id.tv_edit, View.GONE);
                    holder.setVisible(R.id.tv_remove, View.GONE);
                } else if (TextUtils.equals(bean.getStatus(), "3")) {
                    holder.setVisible(R.id.tv_read, View.VISIBLE);
                    holder.setVisible(R.id.tv_reback, View.GONE);
                    holder.setVisible(R.id.tv_edit, View.GONE);
                    holder.setVisible(R.id.tv_remove, View.GONE);
                }
                // All four listeners are attached whatever the visibility, so only the visibility
                // chosen above decides which actions a user can reach.
                holder.setOnClickListener(R.id.tv_read, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看此作业单
                        OperationJobDetailActivity.actionStart(OperationEditDetailActivity.this, bean.getId(), bean.getHasOpetra());
                    }
                });
                holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the ticket's status along with the transport type from the latest
                        // load, so the edit screen knows which state it is editing.
                        JobEditActivity.actionEditStart(OperationEditDetailActivity.this,
                                myData.getTransportType(), bean.getStatus(), bean.getId(), entrustmentNo);
                    }
                });
                holder.setOnClickListener(R.id.tv_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除此作业单
                        removeWork(bean.getId());
                    }
                });
                holder.setOnClickListener(R.id.tv_reback, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //撤回此作业单
                        reBackWork(bean.getId());
                    }
                });
            }
        });
        // The total is set after the adapter, replacing the "0" placeholder from showView.
        binding.tvAllNumber.setText(getAllWeight(msg.getOperationList()));
    }

    /**
     * Sums the ticket weights, skipping empty ones; a null or empty list gives "--".
     */
    private String getAllWeight(List<JobTicketResult.OperationInfo> operationList) {
        if (operationList == null || operationList.size() < 1) {
            return "--";
        }
        // Each weight goes through BigDecimal.valueOf, which uses the double's shortest decimal
        // text, so the sum avoids binary rounding: "1.5", "", "2.25" gives 1.5 + 2.25 = 3.75 and
        // returns "3.75".
        BigDecimal totalWeight = new BigDecimal(0.0);
        for (JobTicketResult.OperationInfo info : operationList) {
            // Tickets with no weight add nothing; if every weight is empty the result is "0.0".
            if (TextUtils.isEmpty(info.getWeight())) continue;
            // Weights are parsed as decimal strings; Double.parseDouble throws
            // NumberFormatException on non-numeric text.
            Double value = Double.parseDouble(info.getWeight());
            totalWeight = totalWeight.add(BigDecimal.valueOf(value));
        }
        return String.valueOf(totalWeight.doubleValue());
    }

    /**
     * The delete request is sent only after the user confirms in the dialog; cancelling does
     * nothing.
     */
    private void removeWork(String id) {
        DialogUtils.getInstance().showDialog(this, "删除", "确定删除监装作业单", "取消", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                removeForNet(id);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }


    /**
     * As with delete, the revoke request runs only on confirmation.
     */
    private void reBackWork(String id) {
        DialogUtils.getInstance().showDialog(this, "撤回", "确定撤回监装作业单", "取消", "确定", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                reBackForNet(id);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * On success the whole entrustment is reloaded, so the deleted ticket disappears and the total
     * is recomputed; on failure the server's message is toasted.
     */
    private void removeForNet(String id) {
        doGet("ldw-transport-mer/v1/app/supervision/delete/" + id, null, true, new SimpleHttpListener<JobTicketResult>() {
            @Override
            public void onSucceed(JobTicketResult data) {
                if (data != null && data.isSuccess()) {
                    loadData();
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * A successful revoke reloads the entrustment, so the ticket's new status changes which
     * buttons its row shows.
     */
    private void reBackForNet(String id) {
        doGet("ldw-transport-mer/v1/app/supervision/revoke/" + id, null, true, new SimpleHttpListener<JobTicketResult>() {
            @Override
            public void onSucceed(JobTicketResult data) {
                if (data != null && data.isSuccess()) {
                    loadData();
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }
}
