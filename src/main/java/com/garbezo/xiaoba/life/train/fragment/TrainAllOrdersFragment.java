/*
 * Hosts three train order lists in a ViewPager with a tab strip, one TrainOrderListFragment per
 * tab, each filtered by the status code at the same index in mOrderStatus. initView builds the
 * pages and hooks both the tab strip and the pager, so either a tap or a swipe restyles the
 * titles; it then selects mCurrentIndex. mCurrentIndex is the shared state: the pager listener
 * writes it, and the initial styling pass and setCurrentItem read it. The back button finishes the
 * hosting activity.
 */
package com.garbezo.xiaoba.life.train.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentAllOrdersBinding;

import java.util.ArrayList;

/**
 * 火车票全部订单
 */
public class TrainAllOrdersFragment extends BaseFragment {

    private TrainFragmentAllOrdersBinding mTrainFragmentAllOrdersBinding;

    /**
     * Index of the selected page. It starts at 0, only onPageSelected updates it, and initView
     * reads it to restore both the title styling and the pager selection.
     */
    private int mCurrentIndex = 0;

    private String[] mTitleStr = {"全部", "购票成功", "已关闭"};

    /**
     * Parallel to mTitleStr: tab i lists orders whose status is mOrderStatus[i], sent as a string.
     * For example, tab 1, titled 购票成功, requests status "40". Both arrays must keep the same
     * length, because the loops run to mTitleStr.length and index this array with the same i.
     */
    private int[] mOrderStatus = {0, 40, 90};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.train_fragment_all_orders;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is inflated here with no parent and its root is returned, so the view tree
        // comes from this binding rather than from what super.onCreateView built. tabLayout,
        // viewPager and ivBack are all reached through it.
        mTrainFragmentAllOrdersBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.train_fragment_all_orders, null, false);
        View view = mTrainFragmentAllOrdersBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only after onCreateView has created the binding, because it reads
        // tabLayout and viewPager from it.
        initView();
        initListener();
    }

    private void initView() {

        //设置tab标题和fragment
        mFragments.clear();
        // The list is cleared first because initView runs on every onViewCreated. Without the
        // clear, a recreated view would append a second set of three pages.
        for (int i = 0; i < mTitleStr.length; i++) {
            // Each page gets its status code as a string; for example, index 2 gives "90".
            mFragments.add(TrainOrderListFragment.getInstance(String.valueOf(mOrderStatus[i]), (BaseActivity) activity));
        }
        // Binds the titles and page fragments to the pager in one call, which produces the title
        // views that getTitleView returns below.
        mTrainFragmentAllOrdersBinding.tabLayout.setViewPager(mTrainFragmentAllOrdersBinding.viewPager, mTitleStr, (BaseActivity) activity, mFragments);

        // A tap restyles the titles at once: the selected title becomes 20sp bold and every other
        // title 16sp normal.
        mTrainFragmentAllOrdersBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //TabLayout选中事件
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTrainFragmentAllOrdersBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only this listener records the position. The tab listener restyles titles but
                // leaves mCurrentIndex unchanged.
                mCurrentIndex = position;
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This initial styling pass is needed because ViewPager does not report onPageSelected
        // when setCurrentItem targets the page already shown. With mCurrentIndex at 0, the first
        // title would otherwise keep its default style.
        for (int i = 0; i < mTitleStr.length; i++) {
            if (mCurrentIndex == i) {
                mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTrainFragmentAllOrdersBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        mTrainFragmentAllOrdersBinding.viewPager.setCurrentItem(mCurrentIndex);
    }

    private void initListener() {

        mTrainFragmentAllOrdersBinding.ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too quickly after the previous one are dropped before any action is
        // taken.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        }
    }
}
