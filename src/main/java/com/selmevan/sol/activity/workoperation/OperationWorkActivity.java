/*
 * Hosts the supervision work list as five tabs, each an OperationWorkFragment created with its own
 * status filter, plus a title-bar search icon that opens SearchOperationActivity. On start it also
 * asks the server whether the user has finished personal real-name verification. If not, it offers
 * a dialog leading to RealNameVerifyActivity.
 */
package com.selmevan.sol.activity.workoperation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.view.DialogUtils;
import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.RealNameVerifyActivity;
import com.selmevan.sol.activity.workoperation.fragment.OperationWorkFragment;
import com.selmevan.sol.adapter.MyFragmentPageTitlePagerAdapter;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.CommentDataIsSucceedResult;
import com.selmevan.sol.databinding.ActivityOperationWorkBinding;
import com.selmevan.sol.util.TabLayoutUtil;
import com.selmevan.sol.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe 监装作业
 */
public class OperationWorkActivity extends BaseActivity<ActivityOperationWorkBinding> {
    /**
     * Tab titles in the same order as the fragments added in setTabLayoutAndViewPage; the two
     * lists must stay aligned by position.
     */
    private static List<String> mTitles = Arrays.asList("全部", "待监装", "监装中", "已完成", "已关闭");

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, OperationWorkActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected ActivityOperationWorkBinding getViewBinding() {
        return ActivityOperationWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("监装作业");
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.ico_search);
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_right == id) {
                    SearchOperationActivity.actionStart(OperationWorkActivity.this, "");
                }else if (id==R.id.iv_back){
                    finish();
                }
            }
        });
        setTabLayoutAndViewPage();
        checkRealNamed();
    }

    private void setTabLayoutAndViewPage() {
        TabLayoutUtil mTabLayoutUtil = new TabLayoutUtil();
        List<Fragment> myFragments = new ArrayList<>();
        // The first tab passes an empty filter and the others pass "3" to "6", matched by index to
        // the titles, so index 1 pairs "待监装" with "3".
        myFragments.add(OperationWorkFragment.newInstance(""));
        myFragments.add(OperationWorkFragment.newInstance("3"));
        myFragments.add(OperationWorkFragment.newInstance("4"));
        myFragments.add(OperationWorkFragment.newInstance("5"));
        myFragments.add(OperationWorkFragment.newInstance("6"));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter myFragmentPagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), myFragments, mTitles);
        binding.viewPager.setAdapter(myFragmentPagerAdapter);
        // The off-screen limit equals the fragment count, so all five pages are kept once created
        // rather than rebuilt when swiped away.
        binding.viewPager.setOffscreenPageLimit(myFragments.size());
        binding.viewPager.setCurrentItem(0);

        mTabLayoutUtil.setShowUnderline(true);
        mTabLayoutUtil.setTabTextSize(15);
        mTabLayoutUtil.setTabSelectedTextSize(15);
        mTabLayoutUtil.setTabTextColor(getResources().getColor(R.color.black));
        mTabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.wbcf_sdk_base_blue));
        mTabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        mTabLayoutUtil.setTabLineBackground(R.drawable.gradient_coner_blue12);
        mTabLayoutUtil.setUnderLineMarginEnd(0);
        // Applied after the settings above so the custom tab views use them; index 0 matches the
        // pager's current item.
        mTabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, 0);

    }

    //实名认证判断
    private void checkRealNamed() {
        doGet("ldw-mer/v1/material/hasPersonalRealNamed", null, new SimpleHttpListener<CommentDataIsSucceedResult>() {
            @Override
            public void onSucceed(CommentDataIsSucceedResult result) {
                if (result.isSuccess()) {
                    // A null data field counts as 0; otherwise its text is parsed as a float, so
                    // both "1" and "1.0" count as verified and any other value opens the dialog.
                    float rs = result.getData() != null ? Float.valueOf(String.valueOf(result.getData())) : 0;
                    if (1 != rs) {
                        showNetDialog("提示", result.getMsg());
                    }
                } else {
                    // A failed check only shows the server message and opens no dialog.
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Overrides the base dialog so its buttons offer to skip or start verification; confirm opens
     * RealNameVerifyActivity and cancel does nothing.
     */
    @Override
    public void showNetDialog(String title, String messge) {
        DialogUtils.getInstance().showDialog(this, title, messge, "暂不认证", "立即认证", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                RealNameVerifyActivity.actionStart(OperationWorkActivity.this);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
}
