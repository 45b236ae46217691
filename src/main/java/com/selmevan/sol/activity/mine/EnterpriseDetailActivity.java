/*
 * Loads one merchant's details by the merchantId extra and shows them: header, status rows,
 * business-scope tags and server-chosen action buttons. loadData stores the response in info and
 * calls setData. setData builds the buttons through setBtn and the header through setBaseInfo. One
 * button action makes the merchant the main enterprise and then reloads the page. Another checks
 * the payment state and opens one of two certification screens, and a third leaves the enterprise,
 * posts a MyEnterpriseInfoEvent, refreshes the token and closes the page. continueAuth reads info,
 * which is set before setBtn creates any button that could call it.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.util.DensityUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.PublicPayActivity;
import com.selmevan.sol.activity.certification.SelectEnterpriseAuthActivity;
import com.selmevan.sol.activity.sign.AgreeWebViewActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.BtnBO;
import com.selmevan.sol.bean.CheckPayInfoSize;
import com.selmevan.sol.bean.MerchantInfoDetail;
import com.selmevan.sol.bean.MerchantlResult;
import com.selmevan.sol.databinding.ActivityEnterpriseDetailBinding;
import com.selmevan.sol.eventbus.MyEnterpriseInfoEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseDetailActivity extends BaseActivity<ActivityEnterpriseDetailBinding> {

    /**
     * Read in initView and used in every request path; if it is null, string concatenation puts
     * "null" into the URL.
     */
    private String merchantId;

    public static void actionStart(Context context, String merchantId) {
        Intent intent = new Intent(context, EnterpriseDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityEnterpriseDetailBinding getViewBinding() {
        return ActivityEnterpriseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        merchantId = getIntent().getStringExtra("merchantId");
        binding.titleBar.setTitle("企业详情");
        binding.titleBar.setOnClick(view -> {
            if (view == R.id.iv_back){
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private void loadData(){
        // On an unsuccessful result only the server message is toasted, and whatever the views
        // already showed stays unchanged.
        doGet("ldw-app/v1/userInfo/merchants/" + merchantId, null,true, new SimpleHttpListener<MerchantInfoDetail>() {
            @Override
            public void onSucceed(MerchantInfoDetail result) {
                if (result.isSuccess()){
                    // Cached so that click handlers such as continueAuth can read the merchant
                    // name later.
                    info = result.getData();
                    setData(result.getData());
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }
    /**
     * Holds the data from the last successful load and stays null until the first one succeeds.
     */
    private MerchantlResult.MerchantInfo info;
    private void setData(MerchantlResult.MerchantInfo info){
        setBtn(info);
        setBaseInfo(info);
        // signStatus is set from hasAuthCn here, and the merchantType "1" branch below then
        // replaces its text, colour and arrow.
        binding.approveTime.setPropertyValue(info.getApproveTime());
        binding.roleName.setPropertyValue(info.getRoleName());
        binding.identity.setPropertyValue(info.getIdentityCn());
        binding.authStatusItem.setPropertyValue(info.getIdentifyStatusCn());
        binding.signStatus.setPropertyValue(info.getHasAuthCn());
        // Only merchantType "1" can get the clickable "立即认证" state; every other type shows the
        // server text in the dark colour with no arrow.
        if(info.getMerchantType().equals("1")){
            if (info.getHasAuth().equals("1")){
                //sign_status: 未认证  0 已认证 1
                binding.signStatus.setArrow(false);
                binding.signStatus.setPropertyValueColor(Color.parseColor("#162641"));
                binding.signStatus.setPropertyValue("已认证");
            }else {
                binding.signStatus.setArrow(true);
                // parseColor reads an eight-digit string as ARGB, so 0x40 is the alpha and the
                // text is drawn semi-transparent.
                binding.signStatus.setPropertyValueColor(Color.parseColor("#4017161C"));
                binding.signStatus.setPropertyValue("立即认证");
                // The click handler opens a bundled asset page in AgreeWebViewActivity and passes
                // the merchant name and id taken from the captured info.
                binding.signStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "file:///android_asset/person_cert_rule.html");
                        bundle.putString("title", "签章认证");
                        bundle.putString("alertCode", "0-0-0");
                        bundle.putString("merchantName", info.getMerchantName());
                        bundle.putString("merchantId", info.getMerchantId());
                        gotoActivity(AgreeWebViewActivity.class,bundle);
                    }
                });
            }

        }else {
            binding.signStatus.setArrow(false);
            binding.signStatus.setPropertyValue(info.getHasAuthCn());
            binding.signStatus.setPropertyValueColor(Color.parseColor("#162641"));
        }
        // Tags are cleared first so that a reload, for example after becomeMainMerchant, replaces
        // them instead of adding to them.
        binding.businessScope.removeAllViews();
        for (String name : info.getBusinessScopeList()) {
            TextView item = new TextView(this);
            // With three or fewer scopes every name stays on one line. With more than three, names
            // longer than four characters are split at the midpoint: a 7-character name gives pos
            // 3, so 3 characters go on the first line and 4 on the second.
            if (info.getBusinessScopeList().size()<=3){
                item.setText(name);
            }else {
                if (name.length() > 4) {
                    //两行显示
                    int pos = name.length() / 2;
                    String firstText = name.substring(0, pos);
                    String secondText = name.substring(pos);
                    item.setText(firstText + "\n" + secondText);
                }else {
                    item.setText(name);
                }
            }



            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#FF7200"));
            item.setBackgroundColor(Color.parseColor("#FAFAFA"));
            item.setTextSize(11);
            // Padding and margins are given in dp and converted to pixels, so the tags keep the
            // same size on any screen density.
            int padding = DensityUtil.dp2px(2);
            item.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parmas.setMarginStart(DensityUtil.dp2px(8));

            item.setLayoutParams(parmas);
            binding.businessScope.addView(item);
        }



    }

    /**
     * Rebuilds the buttons from the server's btnList. An entry is shown only when display is
     * "block", and "becomeMainEnterpriseBtn" also needs identifyStatus "2". For example, with
     * identifyStatus "1" and both the become and exit buttons set to "block", only the exit button
     * appears.
     */
    private void setBtn(MerchantlResult.MerchantInfo info){
        binding.btnLayout.removeAllViews();

        for (BtnBO btn : info.getBtnList()) {
            if (btn.getDisplay().equals("block")){
                if (info.getIdentifyStatus().equals("2") || (!btn.getBtnEn().equals("becomeMainEnterpriseBtn"))){
                    TextView textView = new TextView(this);
                    textView.setText(btn.getBtnCn());
                    textView.setBackgroundColor(Color.WHITE);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#162641"));
                    textView.setTextSize(17);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44));
                    lp.setMargins(0,DensityUtil.dp2px(20),0,0);
                    textView.setLayoutParams(lp);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A shown button whose btnEn matches none of the three names still
                            // appears but does nothing when clicked.
                            if (btn.getBtnEn().equals("becomeMainEnterpriseBtn")) {
                                becomeMainMerchant();
                            }else if (btn.getBtnEn().equals("continueAuthBtn")) {
                                continueAuth();
                            }else if (btn.getBtnEn().equals("exitEnterpriseBtn")) {
                                exitEnterprise();
                            }
                        }
                    });
                    binding.btnLayout.addView(textView);
                }
            }
        }

    }

    private void becomeMainMerchant(){
        Map<String,Object> params = new HashMap<>();
        params.put("merchantId",merchantId);
        doPost("ldw-app/v1/userInfo/merchants/becomeMainEnterprise", params,true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()){
                    showToast(result.getMsg());
                    // The reload redraws status, tags and buttons, because setData clears each
                    // container before filling it.
                    loadData();
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    private void continueAuth(){
        doGet("ldw-app/v1/authentication/checkPayment/" + merchantId,null,true, new SimpleHttpListener<CheckPayInfoSize>() {
            @Override
            public void onSucceed(CheckPayInfoSize result) {
                if (result.isSuccess()){
                    // A checkInfo value of "1" opens PublicPayActivity for a result with request
                    // code 123; any other value opens SelectEnterpriseAuthActivity.
                    if ("1".equals(result.getCheckInfo().getData())) {
                        PublicPayActivity.showForResult(EnterpriseDetailActivity.this,info.getMerchantName(),merchantId,123);
                    }else {
                        SelectEnterpriseAuthActivity.show(EnterpriseDetailActivity.this,info.getMerchantName());
                    }
                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(CheckPayInfoSize result) {
                // A failed request falls back to the same selection screen as a non-"1" answer.
                SelectEnterpriseAuthActivity.show(EnterpriseDetailActivity.this,info.getMerchantName());
            }
        });
    }

    private void exitEnterprise(){
        Map<String,Object> params = new HashMap<>();
        params.put("merchantId",merchantId);
        doPost("ldw-app/v1/userInfo/merchants/exitEnterprise", params,true, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.isSuccess()){
                    showToast(result.getMsg());
                    // The event is posted before finish so that EventBus subscribers hear about
                    // the exit.
                    EventBus.getDefault().post(new MyEnterpriseInfoEvent());
                    refreshToken();
                    finish();
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Icons follow merchantType ("1" or anything else), and the status colours are green for "1"
     * and red otherwise. The label "认证成功" appears only when identifyStatus is "2", which is also
     * the value setBtn requires for the become-main button.
     */
    private void setBaseInfo(MerchantlResult.MerchantInfo info){
        binding.name.setText(info.getMerchantName());
        binding.merchantType.setText(info.getMerchantTypeCn());
        if (info.getMerchantType().equals("1")) {
            binding.merchantType.setImageSrc(R.mipmap.qiye_icon2);
            binding.img1.setImageResource(R.mipmap.qiyeshangjia);
        }else {
            binding.merchantType.setImageSrc(R.mipmap.geren_icon2);
            binding.img1.setImageResource(R.mipmap.gerenshangjia);
        }
        binding.status.setText(info.getStatusCn());
        if (info.getStatus().equals("1")) {
            binding.status.setTextColor(Color.parseColor("#52C41A"));
            binding.status.setBackground(R.drawable.bg_border_green);
        }else {
            binding.status.setTextColor(Color.parseColor("#F5222D"));
            binding.status.setBackground(R.drawable.bg_border_red);
        }
        binding.mainMerchant.setVisibility(info.isMainMerchant()?View.VISIBLE : View.GONE);
        if ("2".equals(info.getIdentifyStatus())){
            binding.authStatus.setText("认证成功");
        }else {
            binding.authStatus.setText("认证中");
        }
    }
}
