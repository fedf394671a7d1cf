/*
 * Lists oil-card orders under five status tabs drawn by a MagicIndicator. A tap on a tab calls
 * changeStatus with that tab's index. changeStatus moves the indicator through
 * FragmentContainerHelper, maps the index to an OrderState value, and swaps in a new OrderFragment
 * for that status. Tab 0 (all orders) is selected when the screen opens.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.OrderState;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.fragment.OrderFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrderListActivity extends BaseRcActivity {

    private MagicIndicator magicIndicator;
    /**
     * No ViewPager is attached; the indicator moves only when changeStatus calls
     * handlePageSelected.
     */
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    private ArrayList<String> mTitleDataList= new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_oil_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    @Override
    protected void initData() {
        showTitleBar("全部订单");
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // The order of these titles must match the index cases in changeStatus, so adding a tab
        // means changing both places.
        mTitleDataList.add("全部");
        mTitleDataList.add("待付款");
        mTitleDataList.add("待发货");
        mTitleDataList.add("待收货");
        mTitleDataList.add("正充值");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#1D1E1F"));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        changeStatus(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text, not the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);

        // Selects the first tab and loads its fragment, so the list is never empty on first open.
        changeStatus(0);
    }

    /**
     * Each call builds a new fragment; for example, index 2 maps to WAIT_SEND_OUT, and any index
     * outside 1 to 4 falls back to ALL.
     */
    private void changeStatus(int id) {
        fragmentContainerHelper.handlePageSelected(id);
        // maps the tab index to the order status the fragment filters by
        int orderStatus = OrderState.ALL;
        switch (id){
            case 1:
                orderStatus = OrderState.WAIT_PAY;
                break;
            case 2:
                orderStatus = OrderState.WAIT_SEND_OUT;
                break;
            case 3:
                orderStatus = OrderState.WAIT_RECEIVE;
                break;
            case 4:
                orderStatus = OrderState.RECHARGING;
                break;
        }

        switchFragment(R.id.fl_fragment_container, OrderFragment.newInstance(orderStatus),false);
    }


}
