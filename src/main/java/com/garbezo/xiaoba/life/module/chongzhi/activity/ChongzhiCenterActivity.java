/*
 * Hosts the recharge center screen: a TabLayout tied to a ViewPager that holds a phone-credit
 * fragment, a data fragment and, if enabled, a fuel-card fragment. Intent extras pick the starting
 * tab and decide whether the fuel-card tab exists and shows its notes. The tab-name list and the
 * fragment list are built side by side, so their positions match. Selecting a page records
 * tabIndex and shows the order link only at position 2, and that link opens the fuel-card order
 * list.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.TabLayoutAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.HuaFeiFragment;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.LiuLiangFragment;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.OilCardFragment;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChongzhiCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tv_left_title)
    TextView tvLeftTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    public static final String TYPE_PHONE_RECHARGE = "0";// 手机充值
    public static final String TYPE_FUEL_RECHARGE = "1";// 油卡充值
    public static final String TYPE_PHONE_FLOW = "2";// 流量充值

    private static final String TAB_NAME_1 = "话费充值";
    private static final String TAB_NAME_2 = "流量充值";
    private static final String TAB_NAME_3 = "油卡充值";

    private int tabIndex = 0;// tab的索引
    private boolean fuelRechargeEnable = true;// 是否显示油卡充值标签页
    private boolean fuelRechargeShowExplain = true;// 是否显示油卡充值标签页的注意事项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_center);

        Intent intent = getIntent();
        // A missing extra gives tab 0; a value out of range is clamped when the tabs are built.
        tabIndex = intent.getIntExtra("index", 0);
        fuelRechargeEnable = intent.getBooleanExtra("fuelRechargeEnable", true);
        fuelRechargeShowExplain = intent.getBooleanExtra("fuelRechargeShowExplain", true);

        // Binding has to follow setContentView so the views exist, and initData and the tab setup
        // use the bound fields, so they come after it.
        ButterKnife.bind(this);

        initData();
        initTablayoutAndViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServerConfig.clearCache(this, "switch");
    }

    // 初始化相关数据
    private void initData() {
        tvTitle.setText("充值中心");
        tvLeftTitle.setText("首页");
        tvSubtitle.setText("订单");
    }

    private void initTablayoutAndViewPager() {
        List<String> tabNames = new ArrayList<>();
        tabNames.add(TAB_NAME_1);// "话费充值"
        tabNames.add(TAB_NAME_2);// "流量充值"
        if (fuelRechargeEnable) {
            tabNames.add(TAB_NAME_3);// "油卡充值"
        }

        // With the fuel tab off there are two tabs, so an index of 2 falls back to the first tab.
        if (tabIndex < 0 || tabIndex >= tabNames.size()) {
            tabIndex = 0;
        }

        // Fragments are added in the same order as tabNames so each title matches its page.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HuaFeiFragment());
        fragments.add(new LiuLiangFragment());
        if (fuelRechargeEnable) {
            OilCardFragment oilCardFragment = new OilCardFragment();
            Bundle bundle = new Bundle();
            // The notes flag reaches the fuel-card fragment as the boolean argument "bool".
            bundle.putBoolean("bool", fuelRechargeShowExplain);
            oilCardFragment.setArguments(bundle);
            fragments.add(oilCardFragment);
        }

        TabLayoutAdapter mTabLayoutAdapter = new TabLayoutAdapter(this, tabNames, fragments);
        viewPager.setAdapter(mTabLayoutAdapter);
        // A limit equal to the tab count keeps every page in memory, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(tabNames.size());

        tablayout.setupWithViewPager(viewPager);
        UIUtils.setTabLayoutIndicator(tablayout, 10, 10);
        UIUtils.setTabLayoutDivider(tablayout);

        // Removing before adding keeps the activity registered only once if this setup runs again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Runs after the listener is registered, so moving to a non-zero tab reaches
        // onPageSelected.
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabIndex = position;

        // Position 2 exists only when the fuel tab is enabled; with two tabs every selection hides
        // the order link.
        if (position == 2) {
            tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_subtitle:// 顶部的订单
                startActivity(new Intent(this, OilCardOrderListActivity.class));
                break;
        }
    }
}
