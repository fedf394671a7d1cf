/*
 * Shows the user's ticket orders as five swipeable pages, one fragment per order status code,
 * joined to a tab strip through the ViewPager. The selected tab's title is drawn at 16sp bold and
 * every other title at 14sp normal. That styling is set once at start, then again on each tab tap
 * and each page change. The activity listens on the shared CommonEvent bus from onCreate until
 * onDestroy and finishes on the close-order-list event. It also finishes when the back arrow is
 * pressed.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderActivityBinding;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsOrderListFragment;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsOrderActivity extends BaseActivity implements EventListener<CommonEvent> {
    /**
     * Index of the page whose title is styled as selected. initView styles and opens this page,
     * and onPageSelected updates it. It starts at 0, so the first tab is shown first.
     */
    private int mCurrentIndex = 0;
    /**
     * Tab titles, matched by index with mOrderStatus and mFragments. initView loops over this
     * array's length and reads mOrderStatus at the same index, so both arrays must keep the same
     * length.
     */
    private String[] mTitleStr = new String[]{"全部", "待支付", "已出票", "已完成", "退款"};
    /**
     * Status code handed to the fragment at the same index. For example, tab 1 gets "10".
     */
    private String[] mOrderStatus = new String[]{"0", "10", "40", "50", "100"};
    /**
     * Filled once in initView with one list fragment per title, in title order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    public void onEvent(CommonEvent event) {
        if (event == null) return;
        switch (event.getType()) {
            case EventType.ATTRACTIONS_TICKETS_CLOSE_TICKETS_ORDER_ACTIVITY: //关闭
                finish();
                break;
        }
    }
    private AttractionsticketsOrderActivityBinding mAttractionsticketsOrderActivityBinding;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_order_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Subscribing here must be paired with the unsubscribe in onDestroy. Otherwise the bus
        // would keep delivering events to a destroyed activity.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // The binding must be assigned before initView and initListener, because both read views
        // through it.
        mAttractionsticketsOrderActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_order_activity);
        initView();
        initListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    private void initView() {
        mAttractionsticketsOrderActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mAttractionsticketsOrderActivityBinding.titleBarLayout.tvTitle.setText("我的订单");

        for (int i = 0; i < mTitleStr.length; i++) {
            // Each fragment gets the status code at its own index. For example, i = 4 creates the
            // page for "100".
            mFragments.add(AttractionsTicketsOrderListFragment.getInstance(mOrderStatus[i], activity));
        }

        // The title views that the styling loops fetch with getTitleView only exist after the tab
        // layout is bound to the pager with the titles and fragments.
        mAttractionsticketsOrderActivityBinding.tabLayout
                .setViewPager(mAttractionsticketsOrderActivityBinding.viewPager, mTitleStr, activity, mFragments);

        // Restyles every title on a tab tap, so exactly one title is bold at a time.
        mAttractionsticketsOrderActivityBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping changes the page without a tab tap, so titles are restyled here too, and
        // mCurrentIndex follows the visible page.
        mAttractionsticketsOrderActivityBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the starting page's title directly, so it is bold before any tab or page event
        // arrives.
        for (int i = 0; i < mTitleStr.length; i++) {
            if (mCurrentIndex == i) {
                mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                        .setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                        .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mAttractionsticketsOrderActivityBinding.tabLayout.getTitleView(i)
                        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // With mCurrentIndex still 0, this shows the first page, which lists all orders.
        mAttractionsticketsOrderActivityBinding.viewPager.setCurrentItem(mCurrentIndex);
    }

    private void initListener() {
        // The activity itself is the click listener, so taps on the back arrow arrive in onClick.
        mAttractionsticketsOrderActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps, as judged by isFastDoubleClick, are dropped before any handling.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // Only the back arrow is handled here, and it closes the order list.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
