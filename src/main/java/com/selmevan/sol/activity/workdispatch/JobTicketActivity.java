/*
 * Displays one supervision entrustment fetched by its entrustment number: its loading details, a
 * list of its loading operations with a weight total, and, under some conditions, a button that
 * ends supervision. actionStart packs four string extras, which initView reads back before issuing
 * the GET in loadData. On a successful response, four render methods run in turn on the same data
 * object. showOperationView stores transportType, which the list adapter later reads to choose
 * each row's identifier column. Ending supervision goes through a confirmation dialog and then a
 * POST; on success it notifies EventBus subscribers with a DispatchMessageEvent and closes the
 * screen.
 */
package com.selmevan.sol.activity.workdispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.workoperation.OperationJobDetailActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.JobTicketResult;
import com.selmevan.sol.databinding.ActivityJobTicketBinding;
import com.selmevan.sol.eventbus.DispatchMessageEvent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobTicketActivity extends BaseActivity<ActivityJobTicketBinding> {


    /**
     * Transport type code copied from the response by showOperationView; each row in setJobsData
     * reads it to pick box, plate or wagon number.
     */
    private String transportType;

    /**
     * Copied from the launching intent in initView; id is the only field sent to the
     * end-supervision request.
     */
    private String businessType,dispatchType,id;

    /**
     * @param entrustmentNo  委托单号
     * @param dispatchType   任务状态，5 为监装完成
     */
    public static void actionStart(Context context,String entrustmentNo,String businessType,String dispatchType,String id) {
        // These extra keys must match the keys initView reads, or the fields come back null.
        Intent intent = new Intent(context, JobTicketActivity.class);
        intent.putExtra("entrustmentNo",entrustmentNo);
        intent.putExtra("businessType",businessType);
        intent.putExtra("dispatchType",dispatchType);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    @Override
    protected ActivityJobTicketBinding getViewBinding() {
        return ActivityJobTicketBinding.inflate(getLayoutInflater());
    }


    /**
     * Used as the last path segment of the detail GET request.
     */
    private String entrustmentNo;

    @Override
    public void initView() {
        binding.titleBar.setTitle("监装作业");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

        entrustmentNo = getIntent().getExtras().getString("entrustmentNo");
        businessType = getIntent().getExtras().getString("businessType");
        dispatchType = getIntent().getExtras().getString("dispatchType");
        id = getIntent().getExtras().getString("id");

        // With no entrustment number the main scroll view is hidden and no request is made, so the
        // screen keeps only its title bar.
        if(TextUtils.isEmpty(entrustmentNo)){
            binding.nvMainScrollview.setVisibility(View.GONE);
            return;
        }

        loadData();
    }

    private void loadData() {
        // GET with the entrustment number appended to the path and no query parameters; rendering
        // happens only when the response reports success.
        doGet("ldw-transport-mer/v1/app/supervision/entrustmentOperation/"+entrustmentNo, null, true, new SimpleHttpListener<JobTicketResult>() {
            @Override
            public void onSucceed(JobTicketResult bean) {
                if(bean!=null&&bean.isSuccess()){
                    // showOperationView must run before setJobsData so transportType is set before
                    // the adapter renders rows.
                    showView(bean.getData());
                    showOperationView(bean.getData());
                    showButton(bean.getData());
                    setJobsData(bean.getData());
                }else{
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void showView(JobTicketResult.JobTickInfo info) {
        if(info==null)
            return;

        binding.tvShipmentLocation.setText(info.getAddressDetail());
        binding.tvCommissionCompany.setText(info.getEntrustmentMerchantName());
        binding.tvGoodsName.setText(info.getFreightProductName());
        binding.tvPackageWay.setText(info.getPackagingTypeCn());
        // Planned weight followed by the unit suffix, e.g. weight "30" and unit "t" give "30(t)";
        // with no unit, only "30" is shown.
        binding.tvWeight.setText(info.getPlannedLoadingWeight()+getWeight(info));
        binding.tvShipmentTime.setText(info.getPlannedLoadingTime());
        binding.tvConnectMan.setText(info.getLoadingContact());
        binding.tvConnectManPhone.setText(info.getLoadingContactPhone());

        // Default total that setJobsData overwrites only when the operation list is non-empty.
        binding.tvAllNumber.setText("0");
    }

    private void showOperationView(JobTicketResult.JobTickInfo info) {
        if(info==null)
            return;
        transportType = info.getTransportType();
        //运输类型
        switch (info.getTransportType()) {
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

        // Column header for weight, carrying the same unit suffix as the planned weight.
        binding.tvTip2.setText("重量"+getWeight(info));
    }

    /**
     * Returns the unit wrapped in parentheses, or an empty string when the info or its unit is
     * empty.
     */
    private String getWeight(JobTicketResult.JobTickInfo info){
        if(info!=null&&!TextUtils.isEmpty(info.getUnit())){
            return "("+info.getUnit()+")";
        }else{
            return "";
        }
    }

    //设置作业列表数据
    public void setJobsData(JobTicketResult.JobTickInfo info) {
        // A null or empty operation list sets no adapter, leaving the list blank and the total at
        // "0".
        if(info==null||info.getOperationList()==null||info.getOperationList().size()<1)
            return;

        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.rvJboList.setLayoutManager(lm);
        ComAdapter<JobTicketResult.OperationInfo> adapter=new ComAdapter<JobTicketResult.OperationInfo>(this, R.layout.adapter_item_jobs, info.getOperationList()) {
            @Override
            public void convert(ComHolder holder, JobTicketResult.OperationInfo operationInfo) {
                // Row numbers are 1-based, taken from the holder's layout position.
                holder.setText(R.id.tv_number,""+(holder.getLayoutPosition()+1));

                //运输类型
                switch (transportType) {
                    case "1":
                        holder.setText(R.id.tv_box_number,operationInfo.getBoxNo());
                        break;
                    case "2":
                        holder.setText(R.id.tv_box_number,operationInfo.getCarNumber());
                        break;
                    case "3":
                        holder.setText(R.id.tv_box_number,operationInfo.getWagonNo());
                        break;
                    case "4":
                        holder.setText(R.id.tv_box_number,operationInfo.getBoxNo());
                        break;
                }
                // Blank weights are shown as "--" and are also skipped by getAllWeight.
                holder.setText(R.id.tv_weight,TextUtils.isEmpty(operationInfo.getWeight())?"--":operationInfo.getWeight());
                holder.setText(R.id.tv_name,operationInfo.getSupervisionUserName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this single operation by its id.
                        OperationJobDetailActivity.actionStart(JobTicketActivity.this,operationInfo.getId());
                    }
                });
            }
        };

        binding.rvJboList.setAdapter(adapter);

        binding.tvAllNumber.setText(getAllWeight(info.getOperationList()));
    }

    /**
     * Sums each non-blank weight string by parsing it as a double and adding it through
     * BigDecimal.valueOf. For example, "1.5", "" and "2.25" give 3.75. It returns "--" for a null
     * or empty list.
     */
    private String getAllWeight(List<JobTicketResult.OperationInfo> lists){
        if(lists==null||lists.size()<1){
            return "--";
        }else{
            BigDecimal decimal=new BigDecimal("0");
            for (JobTicketResult.OperationInfo info:lists){
                if(TextUtils.isEmpty(info.getWeight())){
                    continue;
                }
                Double aDouble=Double.parseDouble(info.getWeight());
                BigDecimal decimal1=BigDecimal.valueOf(aDouble);
                decimal=decimal.add(decimal1);
            }
            // The result goes through doubleValue, so a sum of zero prints as "0.0" and whole sums
            // keep a ".0" suffix.
            return String.valueOf(decimal.doubleValue());
        }
    }

    private void showButton(JobTicketResult.JobTickInfo info) {
        if(info==null)
            return;
        // Stored flag, false when absent, that must be true before the end button can appear at
        // all.
        boolean show = MMKVUtil.getBoolean("is_show_dispatch_end",false);
        if(!show){
            //满足以下条件的不展示下面的按钮
            binding.lyBottomButton.setVisibility(View.GONE);
            return;
        }
        //满足以下条件的不展示下面的按钮
        //1：监装完成
        if(TextUtils.equals("5",dispatchType)){
            binding.lyBottomButton.setVisibility(View.GONE);
            return;
        }

        //业务类型不为 1
        if(!TextUtils.equals("1",businessType)){
            binding.lyBottomButton.setVisibility(View.GONE);
            return;
        }

        // Reached only when the flag is true, dispatchType is not "5", and businessType is "1".
        binding.lyBottomButton.setVisibility(View.VISIBLE);
        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doStopWork();
            }
        });
    }

    private void doStopWork(){
        // Only the confirm choice sends the end request; cancelling does nothing and leaves the
        // screen open.
        DialogUtils.getInstance().showDialog(this, "监装结束", "结束后当前监装派遣单状态" +
                "将变成监装完成，不可再添加监装数据，请" +
                "确认是否接受？", "暂不结束", "确认结束", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                doStopNet(id);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void doStopNet(String id){
        // Request body holds just the dispatch id passed in from the launching intent.
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);

        doPost("ldw-transport-mer/v1/app/supervisionDispatch/endSupervision", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean simpleResultBean) {
                // On success, any server message is shown, subscribers are notified, and then the
                // screen closes; on failure the message is shown and the screen stays open.
                if(simpleResultBean.isSuccess()){
                    if(!TextUtils.isEmpty(simpleResultBean.getMsg())){
                        showToast(simpleResultBean.getMsg());
                    }

                    EventBus.getDefault().post(new DispatchMessageEvent());

                    finish();

                }else{
                    showToast(simpleResultBean.getMsg());
                }
            }
        });
    }
}
