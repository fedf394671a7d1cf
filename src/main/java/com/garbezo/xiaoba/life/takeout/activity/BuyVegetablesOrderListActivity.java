/*
 * Shows the user's orders in four tabs over a ViewPager. initView builds one fragment per title,
 * each given the status code at the same index, and hands the titles and fragments to the tab
 * layout. It keeps the title styling in step with the selection: the selected title is 20sp bold
 * and the others 16sp normal. Both the tab listener and the page listener restyle the titles, so a
 * tap and a swipe give the same result, and the page listener also records mCurrentIndex. The
 * title bar shows a feedback entry whose click opens a feedback route.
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
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityBuyVegetablesOrderListBinding;
import com.garbezo.xiaoba.life.takeout.fragment.BuyVegeTablesFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;

public class BuyVegetablesOrderListActivity extends BaseActivity {

    private TakeoutActivityBuyVegetablesOrderListBinding mTakeoutActivityBuyVegetablesOrderListBinding;

    /**
     * Index of the selected page. It starts at 0, the first tab, and onPageSelected keeps it
     * updated.
     */
    private int mCurrentIndex = 0;
    private String[] mTitleStr = new String[]{"全部","待结算","已结算","已失效"};
    /**
     * Parallel to mTitleStr, so index i pairs title i with status i, for example the first title
     * with -1 and the third with 50. Loops index this array by mTitleStr.length, so it needs at
     * least as many entries.
     */
    private int[] mOrderStatus = new int[]{-1, 20, 50, 60};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        // Returns 0; onCreate sets the bound layout through DataBindingUtil instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mTakeoutActivityBuyVegetablesOrderListBinding = DataBindingUtil.setContentView(this
                , R.layout.takeout_activity_buy_vegetables_order_list);
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mTakeoutActivityBuyVegetablesOrderListBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTakeoutActivityBuyVegetablesOrderListBinding.titleBarLayout.tvTitle.setText("美团优选");
        mTakeoutActivityBuyVegetablesOrderListBinding.titleBarLayout.rlFeedback.setVisibility(View.VISIBLE);

        for(int i = 0;i < mTitleStr.length;i++){
            // Each status goes to the fragment as a string, for example "-1" for the first tab.
            mFragments.add(BuyVegeTablesFragment.getInstance(String.valueOf(mOrderStatus[i]),activity));
        }

        // The order of the titles and fragments passed here fixes which fragment sits under which
        // tab.
        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.setViewPager(mTakeoutActivityBuyVegetablesOrderListBinding.viewPager, mTitleStr
                , activity, mFragments);

        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every title on a tab tap, not only the previous one and the new one, so
                // no title keeps a stale size.
                for(int i = 0;i < mTitleStr.length;i++){
                    if(position == i){
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else{
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // A limit of 4 with 4 pages keeps all the fragments alive, so switching tabs does not
        // rebuild them.
        mTakeoutActivityBuyVegetablesOrderListBinding.viewPager.setOffscreenPageLimit(mTitleStr.length);
        mTakeoutActivityBuyVegetablesOrderListBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page so the styling and later reads agree with what is shown.
                mCurrentIndex = position;
                for(int i = 0;i < mTitleStr.length;i++){
                    if(position == i){
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else{
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                        mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the titles once for the starting index, since the listeners above run only when
        // the selection changes.
        for(int i = 0;i < mTitleStr.length;i++){
            if(mCurrentIndex == i){
                mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                mTakeoutActivityBuyVegetablesOrderListBinding.tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Moves the pager to mCurrentIndex, which is still 0 here, the first tab.
        mTakeoutActivityBuyVegetablesOrderListBinding.viewPager.setCurrentItem(mCurrentIndex);
    }

    private void initListener(){
        mTakeoutActivityBuyVegetablesOrderListBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTakeoutActivityBuyVegetablesOrderListBinding.titleBarLayout.rlFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The double tap filter runs after super.onClick, so the base class still sees every
        // click.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_feedback) {
            Bundle bundle = new Bundle();
            // module_type 1 is passed to the feedback route along with the request.
            bundle.putInt("module_type",1);
            UIRouterUtils.openRouterUri(activity, "xblife://takeout/take_out/feedback",bundle);
        }

    }

    private void initData(){

    }

}
