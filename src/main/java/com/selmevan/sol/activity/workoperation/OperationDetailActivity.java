/*
 * Shows one entrustment record fetched by the id passed at start, fills the detail fields and a
 * quality attribute list from it, and offers a bottom action chosen by the record's status code.
 * The loaded record is kept in mData, and the button, the map link and the verification routing
 * all read from it or from fields copied out of it, so nothing acts until a load has succeeded.
 * For status "3" or "4" the action first checks real-name status with the server, then routes to
 * location verification, face verification or the editing screen depending on two on/off flags.
 * Any OperationMessageEvent posted on the event bus closes the screen.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.map.MapActivity;
import com.selmevan.sol.activity.workdispatch.JobTicketActivity;
import com.selmevan.sol.adapter.ComAdapter;
import com.selmevan.sol.adapter.ComHolder;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.CommentDataIsSucceedResult;
import com.selmevan.sol.bean.OperationEntrustmentResult;
import com.selmevan.sol.databinding.ActivityOperationDetailBinding;
import com.selmevan.sol.eventbus.OperationMessageEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 作业-监装派遣详情
 */
public class OperationDetailActivity extends BaseActivity<ActivityOperationDetailBinding> {
    /**
     * Read from the "id" extra in initView and appended to the request path in loadData.
     */
    private String id;

    /**
     * Each row shows one attribute name beside its value.
     */
    private ComAdapter<OperationEntrustmentResult.QualityInfo> qualityAdapter;
    /**
     * Copied from the loaded record; the location click needs both coordinates non-empty before it
     * opens the map.
     */
    private String lattitudeStr;
    private String longitudeSrt;
    private String address;
    /**
     * Null until a successful load; the bottom button ignores clicks while it is null, and
     * intentActivity and doIntent read it without further checks.
     */
    private OperationEntrustmentResult.OperationEntrustmentInfo mData;

    /**
     * The extra key "id" must match the key initView reads back.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, OperationDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOperationDetailBinding getViewBinding() {
        return ActivityOperationDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("监装派遣单");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back)
                finish();
        });
        // The extra is put under this same key by actionStart.
        id = getIntent().getExtras().getString("id");

        // The adapter is built before loadData so that setQualityData has it ready when the
        // response arrives.
        initAdapter();
        loadData();
        registerEventBus();
    }

    /**
     * Runs on the main thread; any non-null message closes this screen regardless of its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(OperationMessageEvent object) {
        if (object != null)
            finish();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        qualityAdapter = new ComAdapter<OperationEntrustmentResult.QualityInfo>(this, R.layout.adapter_item_workers) {
            @Override
            public void convert(ComHolder holder, OperationEntrustmentResult.QualityInfo bean) {
                holder.setText(R.id.tv_dispatch_name_tip, bean.getAttrName());
                holder.setText(R.id.tv_dispatch_name, bean.getAttrValue());
            }
        };
        binding.rvQualityList.setLayoutManager(layoutManager);
        binding.rvQualityList.setAdapter(qualityAdapter);
    }

    @Override
    public void initListener() {
        binding.tvConnectManPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text comes from the loaded contact phone, so before a load, or when the
                // phone is blank, a toast is shown instead.
                if (TextUtils.isEmpty(binding.tvConnectManPhone.getText())) {
                    showToast("手机号码为空");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + binding.tvConnectManPhone.getText().toString());
                intent.setData(data);
                startActivity(intent);
            }
        });
        binding.tvShipmentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(lattitudeStr) || TextUtils.isEmpty(longitudeSrt)) {
                    showToast("监装地点坐标为空");
                    return;
                }
                MapActivity.actionStart(OperationDetailActivity.this, lattitudeStr, longitudeSrt, address);
            }
        });
        binding.tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) return;
                intentActivity();
            }
        });

    }

    /**
     * Status "3" or "4" goes through the real-name check first; "5" opens the job ticket; any
     * other status does nothing here, and shwoButton hides the button for those statuses anyway.
     */
    private void intentActivity() {
        //待监装、监装中
        if (TextUtils.equals(mData.getStatus(), "3") || TextUtils.equals(mData.getStatus(), "4")) {
            checkRealNamed();
        } else if (TextUtils.equals(mData.getStatus(), "5")) { // 已完成
            JobTicketActivity.actionStart(this, mData.getEntrustmentNo(), mData.getBusinessType(), "5","");
        }
    }

    public void loadData() {
        // On a response that is not successful, the server message is shown and the screen stays
        // empty.
        doGet("ldw-transport-mer/v1/app/entrustment/list/" + id, null, true, new SimpleHttpListener<OperationEntrustmentResult>() {
            @Override
            public void onSucceed(OperationEntrustmentResult result) {
                if (result != null && result.isSuccess()) {
                    setData(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * A null record leaves the screen and mData unchanged; mData and the coordinates are set
     * before the views, so the click handlers see them once any text appears.
     */
    private void setData(OperationEntrustmentResult.OperationEntrustmentInfo data) {
        if (data == null) return;
        this.mData = data;
        lattitudeStr = data.getLatitude();
        longitudeSrt = data.getLongitude();
        address = data.getAddressDetail();

        binding.tvDispatchTime.setText(data.getDispatcherTime());
        binding.tvDispatchMan.setText(data.getDispatcherUserName());
        binding.tvSupervisionStatus.setText(getStatusCn(data.getStatus()));
        binding.tvSupervisionMan.setText(data.getSupervisionUserName());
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
        // The unit is appended in parentheses, e.g. weight "20" with unit "t" shows "20(t)"; with
        // no unit only the weight is shown.
        binding.tvWeight.setText(data.getPlannedLoadingWeight() + getWeight(data));
        setQualityData(data.getQualityList());
        shwoButton(data);

    }

    /**
     * Returns an empty string when the record is null or its unit is null or empty.
     */
    private String getWeight(OperationEntrustmentResult.OperationEntrustmentInfo data) {
        if (data != null && !TextUtils.isEmpty(data.getUnit())) {
            return "(" + data.getUnit() + ")";
        }
        return "";
    }

    /**
     * The bar is made visible first and hidden again for statuses other than "3", "4" and "5"; for
     * example "2" hides it.
     */
    private void shwoButton(OperationEntrustmentResult.OperationEntrustmentInfo data) {
        binding.lyBottomButton.setVisibility(View.VISIBLE);
        if (TextUtils.equals(data.getStatus(), "3") || TextUtils.equals(data.getStatus(), "4")) {
            binding.tvBtn2.setText("核对通过开始监装作业");
        } else if (TextUtils.equals(data.getStatus(), "5")) {
            binding.tvBtn2.setText("作业单");
        } else {
            binding.lyBottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the whole quality section; otherwise the adapter's rows are
     * replaced by this list.
     */
    public void setQualityData(List<OperationEntrustmentResult.QualityInfo> data) {
        if (data == null || data.size() < 1) {
            binding.lyQuality.setVisibility(View.GONE);
            return;
        }
        qualityAdapter.updateWithClear(data);
    }

    /**
     * Codes "2" to "5" get their own label; any other code, e.g. "6", is shown as "已关闭".
     */
    private String getStatusCn(String status) {
        String statusName = "";
        switch (status) {
            case "2"://待派遣
                statusName = "待派遣";
                break;
            case "3"://待监装
                statusName = "待监装";
                break;
            case "4"://监装中
                statusName = "监装中";

                break;
            case "5"://已完成
                statusName = "已完成";
                break;
            default://已关闭
                statusName = "已关闭";
                break;
        }

        return statusName;
    }

    /**
     * The data is turned into a string and then parsed as a float, so 1, "1" and 1.0 all count as
     * verified, while null counts as 0; any other value shows the server message in a dialog that
     * offers verification.
     */
    private void checkRealNamed() {
        doGet("ldw-mer/v1/material/hasPersonalRealNamed", null, new SimpleHttpListener<CommentDataIsSucceedResult>() {
            @Override
            public void onSucceed(CommentDataIsSucceedResult result) {
                if (result.isSuccess()) {
                    float hasPersonalRealNamed = result.getData() != null ? Float.valueOf(String.valueOf(result.getData())) : 0F;
                    if (1F != hasPersonalRealNamed) {
                        showNetDialog("提示", result.getMsg());
                    } else {
                        doIntent();
                    }
                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Clears the shared supervisionAddressDetail before routing. Positioning "1" goes to location
     * verification and passes the face flag along; positioning "0" with face "1" goes to face
     * verification unless a recent one is stored; every other flag combination opens the editing
     * screen directly.
     */
    private void doIntent() {
        SolApplication.getInstance().supervisionAddressDetail = "";
        if (TextUtils.equals("1", mData.getPositioningIsOnOff())) {
            LocationVerifyActivity.actionStart(this, mData.getEntrustmentNo(), mData.getAddressDetail(), mData.getLatitude(), mData.getLongitude(), mData.getFaceIsOnOff());
        } else {
            if (TextUtils.equals("0", mData.getPositioningIsOnOff()) && TextUtils.equals("1", mData
                    .getFaceIsOnOff())) {
                // The timestamp is stored per user id, and 0 means none is stored, which always
                // leads to face verification. For example, a check 90 minutes ago gives 5400000
                // ms, which is under 7200000, so the editing screen opens.
                long lastTime = MMKVUtil.getLong("face_verify_time" + SolApplication.getInstance()
                        .getUserInfo().getUserId(), 0L);
                // a face verification stays valid for two hours
                if (lastTime != 0 && (System.currentTimeMillis() - lastTime) < 7200000L) {
                    OperationEditDetailActivity.actionStart(this, mData.getEntrustmentNo());
                } else {
                    FaceVerifyActivity.actionStart(this, mData.getEntrustmentNo());
                }
            } else {
                OperationEditDetailActivity.actionStart(this, mData.getEntrustmentNo());
            }
        }
    }

    /**
     * Confirm opens real-name verification; cancel does nothing beyond closing the dialog's
     * choice.
     */
    @Override
    public void showNetDialog(String title, String messge) {
        DialogUtils.getInstance().showDialog(this, title, messge, "暂不认证", "立即认证", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                RealNameVerifyActivity.actionStart(OperationDetailActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
}
