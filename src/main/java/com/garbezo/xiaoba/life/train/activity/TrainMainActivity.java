/*
 * Hosts the train module's three bottom tabs (home, order list, mine) and swaps their fragments
 * into R.id.fragment_layout. mCurFragmentIndex records the selected tab. onClick maps a tab view
 * to its index and returns early on a fast double tap or when that tab is already selected.
 * Otherwise it hands the index to changeBottomTabStyle, which restyles the bar and calls
 * switchFragment. Opening with from_where "all_order_page" and receiving a TRAIN_CHECK_TAB_HOME
 * event both reuse onClick, so they pass the same checks. CommonEvent delivery is subscribed in
 * onCreate and unsubscribed in onDestroy.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.databinding.TrainMainActivityBinding;
import com.garbezo.xiaoba.life.train.fragment.TrainAllOrdersFragment;
import com.garbezo.xiaoba.life.train.fragment.TrainMainFragment;
import com.garbezo.xiaoba.life.train.fragment.TrainMineFragment;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainMainActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Filled from the "from_where" intent extra by UIRouterUtils.autowire; it is null when the
     * extra is absent.
     */
    String from_where;

    private static final int INDEX_HOME = 0;
    private static final int INDEX_ORDERLIST = 1;
    private static final int INDEX_MINE = 2;

    private TrainMainFragment mTrainMainFragment;
    private TrainAllOrdersFragment mTrainAllOrdersFragment;
    private TrainMineFragment mTrainMineFragment;

    private TrainMainActivityBinding mTrainMainActivityBinding;

    public static String trainOrderDetailsActivityStatus = "not_exist";

    /**
     * Starts at INDEX_HOME because onCreate shows the home fragment first. It must stay in step
     * with the fragment last passed to switchFragment.
     */
    private int mCurFragmentIndex = INDEX_HOME;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0. The layout is set in onCreate through DataBindingUtil.setContentView, which
        // also yields the binding that the tab bar code uses.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity,null);
        StatusBarUtil.setDarkMode(activity);

        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mTrainMainActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_main_activity);

        // Each fragment is created once per activity instance, and every later tab switch passes
        // these same objects to switchFragment.
        mTrainMainFragment = new TrainMainFragment();
        mTrainAllOrdersFragment = new TrainAllOrdersFragment();
        mTrainMineFragment = new TrainMineFragment();
        switchFragment(R.id.fragment_layout, mTrainMainFragment);

        initListener();

        // equals is called on the constant, so a null from_where simply keeps the home tab.
        // mCurFragmentIndex is still INDEX_HOME at this point, so the click is not ignored as a
        // same-tab tap and the order list gets selected.
        if ("all_order_page".equals(from_where)){
            onClick(mTrainMainActivityBinding.mainTabBar.tabOrderlistLayout);
        }
    }

    private void initListener() {
        mTrainMainActivityBinding.mainTabBar.tabHomeLayout.setOnClickListener(this);
        mTrainMainActivityBinding.mainTabBar.tabOrderlistLayout.setOnClickListener(this);
        mTrainMainActivityBinding.mainTabBar.tabMineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that MyCommonUtils.isFastDoubleClick judges too quick are dropped before any index
        // or tab change.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int viewId = v.getId();
        // In each branch, tapping the tab already shown returns without restyling. Otherwise the
        // index is updated first, then the bar and fragment follow. Views other than the three
        // tabs have no effect beyond super.onClick.
        if (viewId == R.id.tab_home_layout) {
            if (mCurFragmentIndex == INDEX_HOME) {
                return;
            }else{
                mCurFragmentIndex = INDEX_HOME;
                changeBottomTabStyle(INDEX_HOME);
            }
        }
        else if (viewId == R.id.tab_orderlist_layout) {
            if (mCurFragmentIndex == INDEX_ORDERLIST) {
                return;
            }else {
                mCurFragmentIndex = INDEX_ORDERLIST;
                changeBottomTabStyle(INDEX_ORDERLIST);
            }
        }
        else if (viewId == R.id.tab_mine_layout) {
            if (mCurFragmentIndex == INDEX_MINE) {
                return;
            } else {
                mCurFragmentIndex = INDEX_MINE;
                changeBottomTabStyle(INDEX_MINE);
            }
        }

    }

    /**
     * Exactly one tab gets its selected icon and blue #0087FF text, while the other two get
     * unselected icons and grey #AAAAAA. For example, index 1 highlights the order list and shows
     * mTrainAllOrdersFragment. An index outside 0 to 2 changes nothing.
     */
    private void changeBottomTabStyle(int index) {
        if (index == INDEX_HOME) {
            mTrainMainActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.train_tab_home_selected);
            mTrainMainActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#0087FF"));
            mTrainMainActivityBinding.mainTabBar.ivTabOrderlist.setImageResource(R.mipmap.train_tab_orderlist_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabOrderlist.setTextColor(Color.parseColor("#AAAAAA"));
            mTrainMainActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.train_tab_mine_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#AAAAAA"));

            switchFragment(R.id.fragment_layout,mTrainMainFragment);
        } else if (index == INDEX_ORDERLIST) {
            mTrainMainActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.train_tab_home_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#AAAAAA"));
            mTrainMainActivityBinding.mainTabBar.ivTabOrderlist.setImageResource(R.mipmap.train_tab_orderlist_selected);
            mTrainMainActivityBinding.mainTabBar.tvTabOrderlist.setTextColor(Color.parseColor("#0087FF"));
            mTrainMainActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.train_tab_mine_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#AAAAAA"));

            switchFragment(R.id.fragment_layout,mTrainAllOrdersFragment);
        } else if (index == INDEX_MINE) {
            mTrainMainActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.train_tab_home_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#AAAAAA"));
            mTrainMainActivityBinding.mainTabBar.ivTabOrderlist.setImageResource(R.mipmap.train_tab_orderlist_unselected);
            mTrainMainActivityBinding.mainTabBar.tvTabOrderlist.setTextColor(Color.parseColor("#AAAAAA"));
            mTrainMainActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.train_tab_mine_selected);
            mTrainMainActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#0087FF"));

            switchFragment(R.id.fragment_layout,mTrainMineFragment);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // 99: return to the home tab
        if (EventType.TRAIN_CHECK_TAB_HOME == event.getType()){
            // Going through onClick makes the event a no-op when home is already selected, and the
            // fast double-click guard can drop it too.
            onClick(mTrainMainActivityBinding.mainTabBar.tabHomeLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1010 is forwarded, and only to the home fragment. The null check guards
        // a field that is set only in onCreate.
        if (resultCode == 1010){
            if (mTrainMainFragment != null) {
                mTrainMainFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventManager.getInstance().unsubscribe(this);
    }
}
