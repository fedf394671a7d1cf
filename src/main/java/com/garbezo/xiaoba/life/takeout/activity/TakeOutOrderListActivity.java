/*
 * Shows orders in four swipeable tabs, each a TakeOutOrderListChildFragment built for one order
 * status. onCreate binds the layout and attaches an OrderListViewModelImpl that shares the
 * binding, then initView, initListener and initData run in that order. initData builds the
 * fragments, links the tab strip to the ViewPager and styles the tab titles. It then moves to the
 * tab in mCurrentIndex, which the router injector may have set from the Intent. The tab and page
 * listeners keep the selected title large and bold. Title-bar taps either open the view model's
 * menu popup or open the feedback screen, and onDestroy detaches the view model and tears down its
 * popup.
 */
package com.garbezo.xiaoba.life.takeout.activity;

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
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityOrderListBinding;
import com.garbezo.xiaoba.life.takeout.fragment.TakeOutOrderListChildFragment;
import com.garbezo.xiaoba.life.takeout.vm.OrderListViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;

public class TakeOutOrderListActivity extends BaseActivity implements IBaseView {
    /**
     * Starting tab from the "index" extra, kept in step with the pager by onPageSelected. Only
     * values 0 to 3 match a tab in the highlight loops.
     */
    int mCurrentIndex;
    private String[] mTitleStr = {"全部", "待结算", "已结算", "已失效"};
    /**
     * Parallel to mTitleStr: tab i's fragment is built with mOrderStatus[i]. For example, tab 1
     * "待结算" gets 20 and tab 0 "全部" gets -1.
     */
    private int[] mOrderStatus = {-1, 20, 50, 60};
    /**
     * Filled once in initData, one fragment per title, in tab order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OrderListViewModelImpl mOrderListViewModelImpl;
    private TakeoutActivityOrderListBinding mTakeoutActivityOrderListBinding;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mTakeoutActivityOrderListBinding = DataBindingUtil.setContentView(this, R.layout.takeout_activity_order_list);
        // The view model receives the same binding and is attached before the init steps run.
        // onDestroy detaches it.
        mOrderListViewModelImpl = new OrderListViewModelImpl(this, mTakeoutActivityOrderListBinding);
        mOrderListViewModelImpl.attachView(this);
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    private void initData() {
        // Writes the shared static TakeNavBean.CURRENT_ID each time this screen initialises, so
        // any other reader sees 1.
        TakeNavBean.CURRENT_ID = 1;
        mTakeoutActivityOrderListBinding.titleBarLayout.tvTitle.setText("全部");
        mTakeoutActivityOrderListBinding.titleBarLayout.tvOperate.setText("问题反馈");
        mTakeoutActivityOrderListBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        AppUiUtils.setRightDrawable(mTakeoutActivityOrderListBinding.titleBarLayout.tvOperate, R.mipmap.takeout_feedback_help);
        // The down arrow marks the title as tappable; onClick opens the view model's menu popup
        // from it.
        AppUiUtils.setRightDrawable(mTakeoutActivityOrderListBinding.titleBarLayout.tvTitle, R.mipmap.takeout_arrow_down_black);
        for (int i = 0; i < mTitleStr.length; i++) {
            // The loop bound is mTitleStr.length, so the titles array and the status array must
            // stay the same length.
            mFragments.add(TakeOutOrderListChildFragment.getInstance(mOrderStatus[i]));
        }
        mTakeoutActivityOrderListBinding.tabLayout.setViewPager(mTakeoutActivityOrderListBinding.viewPager, mTitleStr, activity, mFragments);
        mTakeoutActivityOrderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab sets the chosen title to 20sp bold and every other title to 16sp
                // normal.
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A limit of 4 with only four pages keeps every fragment's view alive while the user
        // switches tabs.
        mTakeoutActivityOrderListBinding.viewPager.setOffscreenPageLimit(mTitleStr.length);
        mTakeoutActivityOrderListBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page that was swiped or tapped to, then restyles the titles the same
                // way as onTabSelect.
                mCurrentIndex = position;
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The initial styling is applied directly because setCurrentItem with the pager already on
        // that page fires no onPageSelected. With the default index 0, no listener would ever
        // style tab 0 as selected.
        for (int i = 0; i < mTitleStr.length; i++) {
            if (mCurrentIndex == i) {
                mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTakeoutActivityOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // Runs last, after the listeners are attached, so a non-zero index also passes through
        // onPageSelected.
        mTakeoutActivityOrderListBinding.viewPager.setCurrentItem(mCurrentIndex);
    }

    private void initView() {
        mTakeoutActivityOrderListBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
    }

    private void initListener() {
        mTakeoutActivityOrderListBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTakeoutActivityOrderListBinding.titleBarLayout.tvTitle.setOnClickListener(this);
        mTakeoutActivityOrderListBinding.titleBarLayout.tvOperate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first, then fast double taps are filtered before the id
        // dispatch.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_title) {
            mOrderListViewModelImpl.showMenuPop();
        } else if (id == R.id.tv_operate) {
            Bundle bundle = new Bundle();
            // Sends module type 0, so the feedback screen requests records without the short_name
            // filter.
            bundle.putInt("module_type", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://takeout/take_out/feedback", bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is detached first. The popup utility may be null, so it is checked before
        // destroyView is called.
        mOrderListViewModelImpl.detachView();
        if (mOrderListViewModelImpl.mOrderTypePopUtil != null)
            mOrderListViewModelImpl.mOrderTypePopUtil.destroyView();
    }

    @Override
    public void showError(String errorMsg) {

    }
}
