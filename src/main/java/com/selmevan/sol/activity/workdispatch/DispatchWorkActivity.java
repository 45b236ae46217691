/*
 * Lists dispatch orders in five tabs, each backed by a DispatchFragment built with one status
 * filter, and opens the search screen from the title bar's right icon. The titles list, the
 * fragment list and the status codes are matched by index, so the order of each must stay the
 * same. All fragments are kept alive off screen, and the tab strip is styled through TabLayoutUtil
 * with the first tab selected.
 */
package com.selmevan.sol.activity.workdispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.workdispatch.fragment.DispatchFragment;
import com.selmevan.sol.adapter.MyFragmentPageTitlePagerAdapter;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityDispatchWorkBinding;
import com.selmevan.sol.util.TabLayoutUtil;
import com.selmevan.sol.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 监装派遣
 */
public class DispatchWorkActivity extends BaseActivity<ActivityDispatchWorkBinding> {
    /**
     * Index-aligned with the fragments below: "" for all, then "2" to "5".
     */
    private static List<String> mTitles = Arrays.asList("全部", "待派遣", "待监装", "监装中", "已完成");

   public  static  void  actionStart(Context  context){
        context.startActivity(new  Intent(context,DispatchWorkActivity.class));
    }

    @Override
    protected ActivityDispatchWorkBinding getViewBinding() {
        return ActivityDispatchWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("监装派遣");
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.ico_search);
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if (R.id.iv_right == id) {
                    // Search starts with an empty string argument.
                    SearchDispatchActivity.actionStart(DispatchWorkActivity.this,"");
                } else if (id == R.id.iv_back) {
                    finish();
                }
            }
        });
        setTabLayoutAndViewPage();
    }



    @Override
    public void initListener() {
        super.initListener();
    }

    private void setTabLayoutAndViewPage() {
        TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
        List<Fragment> fragments = new ArrayList<>();
        // An empty status is used for the "all" tab; the rest pass the status codes "2" to "5".
        fragments.add(DispatchFragment.newInstance(""));
        fragments.add(DispatchFragment.newInstance("2"));
        fragments.add(DispatchFragment.newInstance("3"));
        fragments.add(DispatchFragment.newInstance("4"));
        fragments.add(DispatchFragment.newInstance("5"));
        // TabLayout observes the pager's adapter, so linking it before setAdapter still builds the
        // tabs from the adapter titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the fragment count keeps all five tabs alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);

        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(this.getResources().getColor(R.color.black));
        tabLayoutUtil.setTabSelectedTextColor(this.getResources().getColor(R.color.wbcf_sdk_base_blue));
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        tabLayoutUtil.setTabLineBackground(R.drawable.gradient_coner_blue12);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        // Builds custom tab views from the same titles, passing 0 to match the setCurrentItem(0)
        // call above.
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, 0);
    }




}
