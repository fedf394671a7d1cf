/*
 * Shows the recharge and payment order list as six swipeable tabs, each backed by a
 * PaymentOrderFragment created for one order-status code. initView pairs each title with its
 * status code, builds one fragment per pair and binds them to the SlidingTabLayout and ViewPager.
 * It then sets the title margins, padding and first highlight. The tab-select and page-change
 * listeners each repaint every title, giving the chosen one the selected background and blue text
 * and the rest the unselected background and grey text. mCurrentIndex starts at 0 and is updated
 * only by the page listener.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.fragment.PaymentOrderFragment;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;

/**
 * @apiNote: 充值缴费订单列表页面 */
public class PaymentOrderActivity extends BaseActivity {

    private int mCurrentIndex = 0;
    private String[] mTitleStr = {"全部", "待支付", "充值中", "已完成", "退款", "已取消"};
    /**
     * Index i here must match index i in mTitleStr, and the two arrays must be the same length,
     * because the loops run to mTitleStr.length and index both arrays and the title views. For
     * example, tab 1 loads orders with status "10".
     */
    private String[] mOrderStatus = {"0","10","20","30","50","60"};//订单状态的code 跟 mTitleStr 一一对应
    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.living_pay_order;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initView() {
        mSlidingTabLayout = findViewById(R.id.tabLayout_living_pay_order);
        mViewPager = findViewById(R.id.viewPager_living_pay_order);
        addClickListener(R.id.iv_back);
        for (int i = 0; i < mTitleStr.length; i++) {
            // One fragment per status, in tab order, so the fragment at position 2 lists status
            // "20".
            mFragments.add(PaymentOrderFragment.getInstance(mOrderStatus[i], activity));
        }

        // Binding the fragments creates the pager adapter and the tab title views, so the
        // getTitleView calls below rely on this running first.
        mSlidingTabLayout.setViewPager(mViewPager, mTitleStr, activity, mFragments);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is restyled, not just the old and new ones, so no stale highlight
                // can remain.
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_select);
                        mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#4F65FF"));
                    } else {
                        mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_unselect);
                        mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#999999"));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the visible page; the tab-select listener does not change this field.
                mCurrentIndex = position;
                for (int i = 0; i < mTitleStr.length; i++) {
                    if (position == i) {
                        mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_select);
                        mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#4F65FF"));
                    } else {
                        mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_unselect);
                        mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#999999"));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        for (int i = 0; i < mTitleStr.length; i++) {
            //统一设置标题的左间距、内边距及初始选中样式
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlidingTabLayout.getTitleView(i).getLayoutParams();
            // The 12dp margin is converted to pixels for the device density. The padding set two
            // lines below is in raw pixels and does not scale.
            layoutParams.leftMargin = AppUiUtils.dip2Px(activity, 12);
            mSlidingTabLayout.getTitleView(i).setLayoutParams(layoutParams);
            mSlidingTabLayout.getTitleView(i).setPadding(26, 6, 26, 6);
            // With mCurrentIndex at 0, the first title starts highlighted and the other five start
            // grey.
            if (mCurrentIndex == i) {
                mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_select);
                mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#4F65FF"));
            } else {
                mSlidingTabLayout.getTitleView(i).setBackgroundResource(R.drawable.living_pay_order_head_text_unselect);
                mSlidingTabLayout.getTitleView(i).setTextColor(Color.parseColor("#999999"));
            }
        }
        //默认页面选择在 全部
        mViewPager.setCurrentItem(mCurrentIndex);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A repeated tap that the utility treats as too fast is dropped after the base class has
        // handled the click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // The back arrow closes this screen.
        if (v.getId() == R.id.iv_back) {
            //左上角返回键
            finish();

        } else if (v.getId() == R.id.tv_city) {
            //右上角城市选择

        }
    }

}
