/*
 * Shows the group-buy order history as a swipeable pager of status tabs. Two extras shape it:
 * group_type 1 selects a six-tab set, and any other value a five-tab set. type chooses the tab
 * that opens first. onCreate finds the views and styles the tab strip, then builds one child
 * fragment per tab. It hands them to PinTuanTabAdapter, which gets each page back through
 * getFragment.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanTabAdapter;
import com.garbezo.xiaoba.life.pintuan.fragment.PinTuanOrderListChildFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:订单列表
 */
public class PinTuanOrderListActivity extends BaseActivity implements PinTuanTabAdapter.TabPagerListener {

    /**
     * Package-private so the Autowired injector can set them. Both default to 0, which means the
     * five-tab set opened on its first tab.
     */
    int type;
    int group_type;

    private ViewPager mViewPager;
    private TextView tvTitle;
    private SlidingTabLayout mTabLayout;
    private String[] fragmentsTitle;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int mPosition;
    /**
     * Parallel to fragmentsTitle, and each value equals its index, so tab i asks its fragment for
     * status i.
     */
    private int mOrderStatus[];

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setSlideTabLayout();
        initViewPager();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        tvTitle.setText("拼团记录");

        addClickListener(R.id.iv_back);
    }

    private void initViewPager() {
        List<String> list = new ArrayList<>();
        // Example: group_type 1 gives six titles with statuses 0 to 5. group_type 0 or 2 gives
        // five titles with statuses 0 to 4.
        if (group_type == 1) {
            fragmentsTitle = new String[]{"全部", "待付款", "进行中" ,"已抢中", "未抢中" ,"拼团失败"};
            mOrderStatus = new int[]{0,1,2,3,4,5};
        } else {
            fragmentsTitle = new String[]{"全部", "待付款", "进行中" ,"拼团成功", "拼团失败"};
            mOrderStatus = new int[]{0,1,2,3,4};
        }
        for (int i = 0; i < fragmentsTitle.length; i++) {
            list.add(fragmentsTitle[i]);
            // Every fragment is created up front with the shared group_type and its own status,
            // and kept in mFragments for getFragment.
            mFragments.add(PinTuanOrderListChildFragment.getInstance(group_type,mOrderStatus[i]));
        }
        PinTuanTabAdapter adapter = new PinTuanTabAdapter(getSupportFragmentManager(),
                list.size(), list, activity);
        adapter.setListener(this);

        if (mViewPager != null && mTabLayout != null) {
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
        }

        // type is used directly as a page index; for example, type 1 opens the 待付款 tab.
        mViewPager.setCurrentItem(type);
    }

    private void setSlideTabLayout() {
        mTabLayout.setCustomTabView(R.layout.pintuan_item_tableview_title, R.id.tv_homepage_category_title);
        // A color value of 0 is fully transparent, so the selection indicator is not visible.
        mTabLayout.setSelectedIndicatorColors(0);
        mTabLayout.setTabTitleTextSize(16);
        mTabLayout.checkedTabTitleTextSize(18);
        mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
        mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_333333), getResources().getColor(R.color.text_FF555555));
        mTabLayout.setDistributeEvenly(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Fragment getFragment(int position) {
        mPosition = position;
        return mFragments.get(position);
    }


}
