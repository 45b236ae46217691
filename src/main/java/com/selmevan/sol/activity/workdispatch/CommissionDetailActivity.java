/*
 * Shows one supervision-loading commission order, fetched by the "id" extra, and drives the
 * actions allowed on it. loadData's response goes to setData, which fills the text views and the
 * worker and quality lists, stores the location coordinates, and calls shwoButton. shwoButton
 * picks the bottom buttons from the status code and the MMKV feature flags. Those buttons lead to
 * the close dialog, the checked dispatch, the change-dispatch or the job ticket screen. initView
 * must read the extras and call initAdapter before loadData, because setData writes into both
 * adapters. A successful close posts DispatchMessageEvent, and any such event makes this screen
 * finish.
 */
package com.selmevan.sol.activity.workdispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.map.MapActivity;
import com.selmevan.sol.activity.workdispatch.fragment.CloseChooseDialogFragment;
import com.selmevan.sol.activity.worker.WorkerManageActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.DispatchDetailResult;
import com.selmevan.sol.databinding.ActivityCommissionDetailBinding;
import com.selmevan.sol.eventbus.DispatchMessageEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommissionDetailActivity extends BaseActivity<ActivityCommissionDetailBinding> {
    private ComAdapter<DispatchDetailResult.DisPatchWorkInfo> workerAdapter;
    private ComAdapter<DispatchDetailResult.QualityInfo> qualityAdapter;
    /**
     * Order id from the intent extra; it is the request parameter for loading, and an empty value
     * stops initView before anything loads.
     */
    private String id;
    /**
     * Filled only by setData, so until a load succeeds they stay null and tapping the location
     * shows a toast instead of opening the map.
     */
    private String lattitudeStr, longitudeSrt, address;
    /**
     * Forwarded unchanged to JobTicketActivity; doClose offers closing only when it equals "1".
     */
    private String businessType;

    /**
     * initView reads both extras back from getExtras(), so callers must pass a non-empty id for
     * the page to load.
     */
    public static void actionStart(Context context, String id, String businessType) {
        Intent intent = new Intent(context, CommissionDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("businessType", businessType);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommissionDetailBinding getViewBinding() {
        return ActivityCommissionDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("监装委托单");
        // Inside this lambda `id` is the clicked view id, which shadows the order id field.
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        id = getIntent().getExtras().getString("id");
        businessType = getIntent().getExtras().getString("businessType");

        // With no id the method returns before the adapters are built, the load runs or EventBus
        // is registered, so the page stays empty and ignores dispatch events.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Must run before loadData, since the load callback ends in setWorksData and
        // setQualityData, which use these adapters.
        initAdapter();
        loadData();
        // 注册EventBus
        registerEventBus();
    }


    @Override
    public void initListener() {
        binding.tvConnectManPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.tvConnectManPhone.getText())) {
                    showToast("手机号码为空");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + binding.tvConnectManPhone.getText().toString()));
                startActivity(intent);
            }
        });
        binding.tvShipmentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(lattitudeStr) && !TextUtils.isEmpty(longitudeSrt)) {
                    MapActivity.actionStart(CommissionDetailActivity.this, lattitudeStr, longitudeSrt, address);
                } else {
                    showToast("监装地点坐标为空");
                }
            }
        });

    }

    /**
     * Any non-null event closes this screen, including the one doCloseWork posts right before it
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(DispatchMessageEvent msg) {
        if (null != msg) {
            finish();
        }
    }

    /*
     * 加载数据
     * */
    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A null result is dropped silently; a failed result shows the server message as a toast.
        doGet("ldw-transport-mer/v1/app/supervisionDispatch/getDispatchInfoById", map, true, new SimpleHttpListener<DispatchDetailResult>() {
            @Override
            public void onSucceed(DispatchDetailResult result) {
                if (result != null && result.isSuccess()) {
                    setData(result.getData());
                } else if (result != null) {
                    showToast(result.getMsg());
                }
            }
        });
    }
    private  void setData( DispatchDetailResult.DispatchInfo data){
        if (data == null) {
            return;
        }
        // Status "2" hides the dispatch block entirely; for other statuses the block is shown, but
        // the time, dispatcher, status label and workers are filled only when a dispatch list is
        // present.
        if (TextUtils.equals("2",  data.getStatus())) {
            binding.lyDispatchLayout.setVisibility(View.GONE);
        } else {
            binding.lyDispatchLayout.setVisibility(View.VISIBLE);
            if (data.getDispatchList() != null) {
                binding.tvDispatchTime.setText(data.getDispatchList().getDispatcherTime());
                binding.tvDispatchMan.setText(data.getDispatchList().getDispatcherBy());

                binding.tvSupervisionStatus.setText(getStatusCn( data.getStatus()));
                setWorksData(data.getDispatchList().getUserList());
            }
        }
        // Kept for the location click listener, which needs both latitude and longitude to be
        // non-empty.
        lattitudeStr = data.getLatitude();
        longitudeSrt = data.getLongitude();
        address = data.getAddressDetail();
        // 托运委托单信息
        binding.tvCommissionTime.setText(data.getEntrustmentTime());
        binding.tvCommissionCompany.setText(data.getEntrustmentMerchantName());
        binding.tvCommissionNumber.setText(data.getEntrustmentNo());
        binding.tvConnectMan.setText(data.getLoadingContact());
        binding.tvConnectManPhone.setText(data.getLoadingContactPhone());
        binding.tvTransportWay.setText(data.getTransportTypeCn());
        binding.tvShipmentTime.setText(data.getPlannedLoadingTime());
        binding.tvShipmentLocation.setText(data.getAddressDetail());
        binding.tvGoodsName.setText(data.getFreightProductName());
        binding.tvPackageWay.setText(data.getPackagingTypeCn());
        // The unit is put in brackets after the weight, e.g. weight "20" and unit "t" give
        // "20(t)".
        binding.tvWeight.setText(data.getPlannedLoadingWeight()+"("+ data.getUnit()+")");

        // 货品质量
        setQualityData(data.getQualityList());
        // Buttons are set last, after all fields are filled.
        shwoButton( data);
    }
    /**
     * Shows the bottom bar and btn1 first, because each status branch only hides or relabels what
     * it needs. Status "2" and "3" let doClose decide btn1; "3" and "4" let doUpdate decide btn2;
     * "5" hides btn1 and turns btn2 into the job ticket. Any other code hides the whole bar.
     */
    private void  shwoButton(  DispatchDetailResult.DispatchInfo data){
        binding.lyBottomButton.setVisibility(View.VISIBLE);
        binding.tvBtn1.setVisibility(View.VISIBLE);
        switch (data.getStatus()) {
            case "2": // 待派遣

                doClose( data);
                // The flag defaults to false, so with no stored value status "2" offers no
                // dispatch button.
                if(!MMKVUtil.getBoolean("is_show_dispatch_save",false)){
                    binding.tvBtn2.setVisibility(View.GONE);
                    break;
                }
                binding.tvBtn2.setText("立即派遣");
                binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doDispatchWorkCheckNet( data);
                    }
                });
                binding.tvBtn2.setVisibility(View.VISIBLE);
                break;

            case "3": // 待监装
                doClose( data);
                doUpdate( data);

                break;
            case "4": // 监装中
                binding.tvBtn1.setText("作业单");
                binding.tvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status argument is the literal of this case ("4", or "5" below),
                        // together with the entrustment number and record id.
                        JobTicketActivity.actionStart(CommissionDetailActivity.this,  data.getEntrustmentNo(), businessType, "4",  data.getId());
                    }
                });
                doUpdate( data);

                break;
            case "5":
                binding.tvBtn1.setVisibility(View.GONE);
                binding.tvBtn2.setText("作业单");
                binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JobTicketActivity.actionStart(CommissionDetailActivity.this,  data.getEntrustmentNo(), businessType, "5",  data.getId());
                    }
                });
                break;
            default:
                binding.lyBottomButton.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Closing needs both businessType "1" and the stored close flag. For example, businessType "2"
     * with the flag true still hides btn1.
     */
    private void  doClose(  DispatchDetailResult.DispatchInfo data){
        boolean  showClose=  MMKVUtil.getBoolean("is_show_dispatch_close",false);
        if(TextUtils.equals(businessType,"1")&&showClose){
            binding.tvBtn1.setText("关闭");
            binding.tvBtn1.setVisibility(View.VISIBLE);
            binding.tvBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCloseDialog( data);
                }
            });
        }else{
            binding.tvBtn1.setVisibility(View.GONE);
        }
    }
    /**
     * Without the update flag btn2 is hidden, which also removes any dispatch button an earlier
     * branch set.
     */
    private void  doUpdate(  DispatchDetailResult.DispatchInfo data){
        if(!MMKVUtil.getBoolean("is_show_dispatch_update",false)){
            binding.tvBtn2.setVisibility(View.GONE);
            return;
        }
        binding.tvBtn2.setVisibility(View.VISIBLE);
        binding.tvBtn2.setText("更改派遣");
        binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doChangeDispatchWorkCheckNet( data);
            }
        });

    }

    /**
     * Codes "2" to "5" map to their labels, and every other code falls through to the closed
     * label.
     */
    private String getStatusCn(String status){
        String statusCn="";
        switch (status) {
            case "2": // 待派遣
                statusCn="待派遣";
                break ;
            case "3": // 待监装
                statusCn="待监装";
                break ;
            case "4": // 监装中
                statusCn="监装中";
                break ;
            case "5": // 已完成
                statusCn="已完成";
                break ;
            default:
                statusCn="已关闭";
                break;

        }
        return  statusCn;
    }

    private void initAdapter() {
        // 派遣作业人员
        workerAdapter = new ComAdapter<DispatchDetailResult.DisPatchWorkInfo>(this,  R.layout.adapter_item_workers) {
            @Override
            public void convert(ComHolder holder, DispatchDetailResult.DisPatchWorkInfo bean) {
                // Layout positions start at 0, so the first worker is labelled 监装员1.
                holder.setText(R.id.tv_dispatch_name_tip,"监装员"+(holder.getLayoutPosition()+1));
                holder.setText(R.id.tv_dispatch_name,bean.getUserName()+"/"+bean.getUserPhone());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(CommissionDetailActivity.this);
        binding.rvWorkList.setLayoutManager(manager);
        binding.rvWorkList.setAdapter(workerAdapter);

        // 货品质量
        qualityAdapter = new ComAdapter<DispatchDetailResult.QualityInfo>(this,  R.layout.adapter_item_workers) {
            @Override
            public void convert(ComHolder holder, DispatchDetailResult.QualityInfo bean) {
                holder.setText(R.id.tv_dispatch_name_tip,bean.getAttrName());
                holder.setText(R.id.tv_dispatch_name,bean.getAttrValue());
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(CommissionDetailActivity.this);
        binding.rvQualityList.setLayoutManager(manager1);
        binding.rvQualityList.setAdapter(qualityAdapter);
    }

    public void setWorksData(List<DispatchDetailResult.DisPatchWorkInfo> data) {
        // A null or empty list leaves the adapter unchanged and, unlike the quality list, the
        // section stays visible.
        if (null == data || data.size() < 1) {
            return;
        }
        workerAdapter.setData(data);
        workerAdapter.notifyDataSetChanged();
    }

    public void setQualityData(List<DispatchDetailResult.QualityInfo> data) {
        if (null == data || data.size() < 1) {
            // No quality entries hides the whole quality section.
            binding.lyQuality.setVisibility(View.GONE);
            return;
        }
        qualityAdapter.setData(data);
        qualityAdapter.notifyDataSetChanged();
}
    /**
     * Kept so that a second tap on close does not stack another dialog while one is still
     * attached.
     */
    private CloseChooseDialogFragment dialogFragment;

    /*
     * 展示关闭理由对话框
     * */
    public void showCloseDialog( DispatchDetailResult.DispatchInfo bean) {
        // If a dialog is already added, the new request is ignored.
        if (null != dialogFragment && dialogFragment.isAdded()) {
            return;
        }
        if (null == bean) {
            return;
        }
        dialogFragment = CloseChooseDialogFragment.newInstance();
        dialogFragment.show(getSupportFragmentManager(), CloseChooseDialogFragment.class.getSimpleName());
        // The callback hands over the chosen reason, and the order is closed with type "2".
        dialogFragment.setCallClickListener(new CloseChooseDialogFragment.CallBackListener() {
            @Override
            public void callBack(String reason) {

                doCloseWork( bean.getId(),"2", reason);
            }
        });
    }


    /*
     * 关闭作业
     * */
    private void doCloseWork( String id ,String type,String  closeReasn) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",  id);
        map.put("type",  type);
        map.put("closeReason",  closeReasn);// 关闭原因
        // On success it shows the message if one is present, posts DispatchMessageEvent so
        // subscribers including this screen close, and then finishes. On failure it stays open and
        // shows the message.
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/close", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                    if(!TextUtils.isEmpty(result.getMsg())){
                        showToast(result.getMsg());
                    }

                    EventBus.getDefault().post(new DispatchMessageEvent());
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        });

    }


    /**
     * Checks the order on the server first. If the check passes, WorkerManageActivity opens with
     * mode 1; if it fails, the server message is shown in a dialog rather than a toast.
     */
    private void  doDispatchWorkCheckNet(  DispatchDetailResult.DispatchInfo bean){
        // 先校验委托单信息，通过后进入派遣
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        doPost("ldw-transport-mer/v1/app/supervisionDispatch/checkEntrustmentInfo", map, true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()) {
                   WorkerManageActivity.actionStart(CommissionDetailActivity.this,  bean.getId(),1);

                } else {
                   shwoTipDialog(result.getMsg());

                }
            }
        });
    }
    /**
     * Changing a dispatch skips the server check and opens WorkerManageActivity with mode 2.
     */
    private void  doChangeDispatchWorkCheckNet(  DispatchDetailResult.DispatchInfo bean){

        WorkerManageActivity.actionStart(CommissionDetailActivity.this,  bean.getId(),2);
    }
    /**
     * Shows a one-button notice with empty cancel text, and both callbacks do nothing, so it only
     * acknowledges the message.
     */
    private void shwoTipDialog(String msg){
        DialogUtils.getInstance().showDialog(CommissionDetailActivity.this, "提示", msg, "", "我知道了", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {

            }
        });
    }


}
