/*
 * Hosts the attraction tickets section: a bottom bar with two tabs swaps the main fragment and the
 * mine fragment in R.id.fragment_layout. mCurFragmentIndex records the active tab so that tapping
 * it again does nothing, and changeBottomTabStyle updates the tab styling and the fragment
 * together. A CommonEvent of the home-tab type, received through EventManager, is turned into a
 * home-tab click. The activity subscribes in onCreate and unsubscribes in onDestroy. Choose-city
 * results are passed on to the main fragment.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsMainActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsMainFragment;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsMineFragment;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 景点门票 主页Activity
 */
public class AttractionsTicketsMainActivity extends BaseActivity implements EventListener<CommonEvent> {
    /**
     * Tab indexes compared with mCurFragmentIndex and passed to changeBottomTabStyle.
     */
    private static final int INDEX_HOME = 0;
    //我的
    private static final int INDEX_MINE = 1;
    private AttractionsticketsMainActivityBinding mAttractionsticketsMainActivityBinding;
    private AttractionsTicketsMainFragment mAttractionsTicketsMainFragment;
    private AttractionsTicketsMineFragment mAttractionsTicketsMineFragment;
    /**
     * Starts at home to match the fragment that onCreate shows first.
     */
    private int mCurFragmentIndex = INDEX_HOME;
    /**
     * 参数key，可获取来源，比如从搜索页面进入主页面
     */
    public static final String FROM_WHERE_FLAG = "from_where_flag";

    /**
     * 指定参数获取来源
     */
    String from_where;
    /**
     * 记录是否已经进过景点门票模块
     */
    public static String attractionsTicketsOrderDetailsActivityStatus = "not_exist";

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the content view is set in onCreate through DataBindingUtil.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使StatusBar透明，并设置StatusBar字体颜色为深色
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        //注册事件监听
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsMainActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_main_activity);

        // Both fragments are created once here, and the same two instances are passed to
        // switchFragment on every tab change.
        mAttractionsTicketsMainFragment = new AttractionsTicketsMainFragment();
        mAttractionsTicketsMineFragment = new AttractionsTicketsMineFragment();
        switchFragment(R.id.fragment_layout, mAttractionsTicketsMainFragment);

        initListener();
    }

    private void initListener() {
        mAttractionsticketsMainActivityBinding.mainTabBar.tabHomeLayout.setOnClickListener(this);
        mAttractionsticketsMainActivityBinding.mainTabBar.tabMineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tab_home_layout) {
            // Re-tapping the current tab returns before any styling or fragment switch happens.
            if (mCurFragmentIndex == INDEX_HOME) {
                return;
            }
            // The index is updated before the switch, so later taps compare against the new tab.
            mCurFragmentIndex = INDEX_HOME;
            changeBottomTabStyle(INDEX_HOME);
        } else if (id == R.id.tab_mine_layout) {
            if (mCurFragmentIndex == INDEX_MINE) {
                return;
            }
            mCurFragmentIndex = INDEX_MINE;
            changeBottomTabStyle(INDEX_MINE);
        }
    }

    /**
     * 底部导航栏样式改变
     */
    private void changeBottomTabStyle(int type) {
        // The chosen tab gets its selected icon and #333333 text, and the other gets its
        // unselected icon and #999999; e.g. INDEX_MINE greys out home and shows the mine fragment.
        if (type == INDEX_HOME) {
            mAttractionsticketsMainActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.attractionstickets_tab_home_selected);
            mAttractionsticketsMainActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#333333"));
            mAttractionsticketsMainActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.attractionstickets_tab_mine_unselected);
            mAttractionsticketsMainActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#999999"));
            switchFragment(R.id.fragment_layout, mAttractionsTicketsMainFragment);
        } else if (type == INDEX_MINE) {
            mAttractionsticketsMainActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.attractionstickets_tab_home_unselected);
            mAttractionsticketsMainActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#999999"));
            mAttractionsticketsMainActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.attractionstickets_tab_mine_selected);
            mAttractionsticketsMainActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#333333"));
            switchFragment(R.id.fragment_layout, mAttractionsTicketsMineFragment);
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        //事件类型为116时切回首页
        if (EventType.ATTRACTIONS_TICKETS_CHECK_TAB_HOME == commonEvent.getType()) {
            // Goes through onClick, so the fast-click guard and the already-on-home check both
            // apply to this event too.
            onClick(mAttractionsticketsMainActivityBinding.mainTabBar.tabHomeLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10010 combined with the main fragment's choose-city request code is
        // forwarded to that fragment; other results are left to the base class.
        if (resultCode == 10010 && requestCode == mAttractionsTicketsMainFragment.REQUEST_CODE_CHOOSE_CITY) {
            if (mAttractionsTicketsMainFragment != null) {
                mAttractionsTicketsMainFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消监听，避免内存泄漏
        EventManager.getInstance().unsubscribe(this);
    }
}
