/*
 * Shows the user's rebate orders in four swipeable tabs (all, pending settlement, settled,
 * invalid), each backed by an OrderListChildFragment built with that tab's status code. The
 * starting tab and the hide-detail flag come from intent extras filled in through
 * onCreateViewBefore. A title-bar menu picks the order platform by writing the static
 * ThreeMallOrderBean.SHORT_NAME and posting a type-change event. Both the tab strip and the
 * ViewPager restyle the tab titles when the selection changes, and a title-bar link opens the
 * order synchronisation screen.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityOrderListBinding;
import com.garbezo.xiaoba.life.threemall.fragment.OrderListChildFragment;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallOrderTypePopUtil;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;

import org.github.jimu.msg.EventManager;

public class ThreeMallOrderListActivity extends BaseActivity {
    private ThreeMallActivityOrderListBinding mThreeMallActivityOrderListBinding;

    // 由路由参数 "index" 注入
    int mCurrentIndex;
    // 由路由参数 "hideDetail" 注入
    boolean mHideDetail = false;

    /**
     * Parallel to mOrderStatus: tab i shows title mTitleStr[i] and lists orders with status
     * mOrderStatus[i]. Both arrays must keep the same length, because the loops run over
     * mTitleStr.length and index both arrays.
     */
    private String[] mTitleStr = {"全部", "待结算", "已结算", "失效订单"};
    /**
     * Status code for each tab, with -1 given to the "all" tab.
     */
    private int[] mOrderStatus = {-1, 10, 40, 50};

    private ArrayList<Fragment> mFragments;

    private ThreeMallOrderTypePopUtil mThreeMallOrderTypePopUtil;

    public ThreeMallOrderListActivity() {
        super();
        mFragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout comes from DataBindingUtil.setContentView in onCreate.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mCurrentIndex and mHideDetail from the intent; initData reads both, so this must
        // happen before initData runs.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        mThreeMallActivityOrderListBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_order_list);

        initView();
        initListener();
        initData();
    }

    private void initData() {

        // SHORT_NAME is static and outlives this activity; clearing it here, together with
        // resetting the title to all orders, drops any platform filter chosen on an earlier visit.
        ThreeMallOrderBean.SHORT_NAME = "";
        mThreeMallActivityOrderListBinding.titleBarLayout.tvTitle.setText("全部订单");

        //初始化fragment
        for (int i = 0; i < mTitleStr.length; i++) {
            // Each fragment gets its tab's status code and the shared hide-detail flag.
            mFragments.add(OrderListChildFragment.getInstance(mOrderStatus[i], mHideDetail));
        }

        mThreeMallActivityOrderListBinding.tabLayout.setViewPager(mThreeMallActivityOrderListBinding.viewPager, mTitleStr, activity, mFragments);
        mThreeMallActivityOrderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab title becomes 20sp bold and the others 16sp normal; the same
                // styling is repeated in onPageSelected and in the start-up loop below.
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        //选中
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    } else {
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mThreeMallActivityOrderListBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurrentIndex in step with swipes as well as tab taps.
                mCurrentIndex = position;

                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        //选中
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    } else {
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        //选中当前页签
        for (int i = 0; i < mTitleStr.length; i++) {
            // Styles the starting tab directly, so it is highlighted without depending on a
            // selection callback. An index outside 0 to 3 leaves every title unbolded, while
            // ViewPager.setCurrentItem clamps the index to a valid page.
            if (mCurrentIndex == i) {
                //选中
                mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mThreeMallActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        mThreeMallActivityOrderListBinding.viewPager.setCurrentItem(mCurrentIndex);
        // A limit equal to the tab count keeps all four fragments alive when switching tabs.
        mThreeMallActivityOrderListBinding.viewPager.setOffscreenPageLimit(mTitleStr.length);
    }

    private void initView() {
        // The operate text is the link to the synchronisation screen handled in onClick, and the
        // down arrow on the title marks the title as the platform menu trigger.
        mThreeMallActivityOrderListBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        mThreeMallActivityOrderListBinding.titleBarLayout.tvOperate.setText("有订单未同步?");
        mThreeMallActivityOrderListBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#FF8140"));
        mThreeMallActivityOrderListBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mThreeMallActivityOrderListBinding.titleBarLayout.tvOperate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        AppUiUtils.setRightDrawable(mThreeMallActivityOrderListBinding.titleBarLayout.tvTitle, R.mipmap.three_mall_arrow_down_black);
    }

    private void initListener() {
        mThreeMallActivityOrderListBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityOrderListBinding.titleBarLayout.tvTitle.setOnClickListener(this);
    }

    public void showMenuPop() {
        // The popup helper is created on first use and reused afterwards.
        if (mThreeMallOrderTypePopUtil == null) {
            mThreeMallOrderTypePopUtil = new ThreeMallOrderTypePopUtil();
        }
        mThreeMallOrderTypePopUtil.showMenuPop(activity, mThreeMallActivityOrderListBinding.titleBarLayout.tvTitle, type -> {

            // Types other than the four known constants keep the "all orders" title, but
            // SHORT_NAME still takes the selected value.
            String titleName = "全部订单";
            if (ThreeMallOrderBean.ORDER_TYPE_TAOBAO.equals(type)) {
                titleName = "淘宝订单";
            } else if (ThreeMallOrderBean.ORDER_TYPE_JINGDONG.equals(type)) {
                titleName = "京东订单";
            } else if (ThreeMallOrderBean.ORDER_TYPE_PDD.equals(type)) {
                titleName = "拼多多订单";
            } else if (ThreeMallOrderBean.ORDER_TYPE_WPH.equals(type)) {
                titleName = "唯品会订单";
            }
            // SHORT_NAME is written before the event is posted, so subscribers that read it when
            // the event arrives see the new platform.
            ThreeMallOrderBean.SHORT_NAME = type;
            //通知订单类型已切换
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_ORDER_TYPE_CHANGE));

            mThreeMallActivityOrderListBinding.titleBarLayout.tvTitle.setText(titleName);

        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early on a rapid repeat tap, as judged by MyCommonUtils.isFastDoubleClick.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int i = v.getId();

        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_operate) {
            // Opens the order synchronisation screen through its router URI.
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/synchronization");

        } else if (i == R.id.tv_title) {
            showMenuPop();

        }
    }
}
