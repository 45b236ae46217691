/*
 * Hosts two tabs, a personal-info fragment and a merchant-list fragment, in a ViewPager linked to
 * a TabLayout. The title bar gets an add icon that opens SelectCertActivity and a back icon that
 * closes the screen. initView sets up the title bar and then calls setTabLayoutAndViewPage. That
 * method builds the fragments, attaches the pager adapter with the shared titles and styles the
 * tabs through TabLayoutUtil.
 */
package com.selmevan.sol.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.mine.fragment.MyEnterpriseInfoFragment;
import com.selmevan.sol.activity.mine.fragment.MyInfoFragment;
import com.selmevan.sol.adapter.MyFragmentPageTitlePagerAdapter;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityMyInfoBinding;
import com.selmevan.sol.util.TabLayoutUtil;
import com.selmevan.sol.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding> {



    /**
     * The title order must match the fragment order in setTabLayoutAndViewPage: index 0 is
     * personal info and index 1 is the merchant list. Arrays.asList gives a fixed-size list.
     */
    private static List<String> mTitles = Arrays.asList("个人信息","商家列表");
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected ActivityMyInfoBinding getViewBinding() {
        return ActivityMyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setTitle("我的信息");
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.icon_add_entry);
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int resId) {
                if (R.id.iv_right == resId){
                    gotoActivity(SelectCertActivity.class);
                }else if (R.id.iv_back == resId){
                    finish();
                }
            }


        });
        setTabLayoutAndViewPage();
    }

    private void setTabLayoutAndViewPage(){
        TabLayoutUtil util = new TabLayoutUtil();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyInfoFragment.newInstance());
        fragments.add(MyEnterpriseInfoFragment.newInstance());
        // The pager is linked before it has an adapter; the tabs are filled in when the adapter is
        // set two lines later.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter fragmentPageTitlePagerAdapter = new MyFragmentPageTitlePagerAdapter(
                getSupportFragmentManager(), fragments, mTitles);
        binding.viewPager.setAdapter(fragmentPageTitlePagerAdapter);
        // The limit equals the fragment count (2), so both fragments stay alive and switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);
        util.setShowUnderline(true);
        util.setTabTextSize(15);
        util.setTabSelectedTextSize(15);
        util.setTabTextColor(getResources().getColor(R.color.black));
        util.setTabSelectedTextColor(getResources().getColor(R.color.wbcf_sdk_base_blue));
        util.setTitleSelectedTypeface(Typeface.NORMAL);
        util.setTabLineBackground(R.drawable.gradient_coner_blue12);
        util.setUnderLineMarginEnd(0);
        // Custom tab views are applied last, once the adapter has created the tabs, using the same
        // title list as the adapter.
        util.setCustomTabView(this, binding.tabLayout, mTitles, 0);
    }
}
