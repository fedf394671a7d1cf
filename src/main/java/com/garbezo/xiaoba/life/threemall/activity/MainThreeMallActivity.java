/*
 * Hosts the two-tab third-party shopping screen, a home tab and a mine tab. onCreate styles the
 * status bar, subscribes to CommonEvent, starts the two shopping SDKs, binds the layout and shows
 * the home fragment. Tab taps and THREE_MALL_HOME_SWITCH events both end in changeBottomTabStyle,
 * which restyles the tab bar and swaps the fragment. mCurFragmentIndex records the tab shown, so
 * tapping the current tab does nothing. onDestroy undoes the subscription and SDK set-up.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.fragment.ThreeMallMineFragment;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * desc   : 三方电商
 */
public class MainThreeMallActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Assigned in onCreate; null before then.
     */
    private ThreeMallActivityBinding mThreeMallActivityBinding;

    /**
     * Both fragments are created once per onCreate and reused on every switch.
     */
    private MainThreeMallFragment mMainThreeMallFragment;
    private ThreeMallMineFragment mThreeMallMineFragment;
    private static final int INDEX_HOME = 0; //首页
    private static final int INDEX_MINE = 1; //我的
    /**
     * Starts at home, matching the fragment shown first in onCreate.
     */
    private int mCurFragmentIndex = INDEX_HOME;

    @Override
    protected int getLayoutRes() {
        // The content comes from DataBindingUtil.setContentView in onCreate, not from this value.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // ERROR_IMG is static, so this error image holds for every later GlideImageUtils caller,
        // including outside this screen.
        GlideImageUtils.ERROR_IMG = R.mipmap.three_mall_goods_default_pic;

        // Paired with the unsubscribe in onDestroy, so events stop once the activity is gone.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // 拼多多初始化
        JinbaoUtil.init(getApplication(), success -> {
            if (!success) {
                showToast("拼多多初始化失败");
            }
        });

        // 阿里百川初始化
        AlibcTradeSDK.asyncInit(getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("alibaichuan", "初始化失败" + code + msg);
            }
        });
        mThreeMallActivityBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity);
        mMainThreeMallFragment = new MainThreeMallFragment();
        mThreeMallMineFragment = new ThreeMallMineFragment();

        // Home is shown first, matching the initial mCurFragmentIndex.
        switchFragment(R.id.fragment_layout, mMainThreeMallFragment);
        initListener();
    }

    private void initListener() {
        // The activity is the listener, so taps arrive in onClick.
        mThreeMallActivityBinding.mainTabBar.tabHomeLayout.setOnClickListener(this);
        mThreeMallActivityBinding.mainTabBar.tabMineLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A repeat tap within the fast-click window is ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tab_home_layout) { //首页
            // Re-tapping the shown tab returns early, so the fragment is not switched again.
            if (mCurFragmentIndex == INDEX_HOME) {
                return;
            }
            mCurFragmentIndex = INDEX_HOME;
            // Home uses a dark status bar and mine a light one, set before the tab is restyled.
            StatusBarUtil.setDarkMode(activity);
            changeBottomTabStyle(mCurFragmentIndex);
        } else if (id == R.id.tab_mine_layout) { //我的
            if (mCurFragmentIndex == INDEX_MINE) {
                return;
            }
            mCurFragmentIndex = INDEX_MINE;
            StatusBarUtil.setLightMode(activity);
            changeBottomTabStyle(mCurFragmentIndex);
        }
    }

    /**
     * 改变底部Tab风格会变化
     * @param fragmentIndex fragmentIndex
     */
    private void changeBottomTabStyle(int fragmentIndex) {
        // The selected tab gets #333333 text and the unselected one #999999, with matching icons.
        if (fragmentIndex == INDEX_HOME) { // 切换到首页
            mThreeMallActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.three_mall_tab_home_selected);
            mThreeMallActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#333333"));

            mThreeMallActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.three_mall_tab_mine_unselected);
            mThreeMallActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#999999"));
            switchFragment(R.id.fragment_layout, mMainThreeMallFragment);
        } else {
            mThreeMallActivityBinding.mainTabBar.ivTabHome.setImageResource(R.mipmap.three_mall_tab_home_unselected);
            mThreeMallActivityBinding.mainTabBar.tvTabHome.setTextColor(Color.parseColor("#999999"));

            mThreeMallActivityBinding.mainTabBar.ivTabMine.setImageResource(R.mipmap.three_mall_tab_mine_selected);
            mThreeMallActivityBinding.mainTabBar.tvTabMine.setTextColor(Color.parseColor("#333333"));
            switchFragment(R.id.fragment_layout, mThreeMallMineFragment);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // A message of "1" selects home; any other message, null included, selects mine. Unlike
        // onClick there is no early return, so a switch to the shown tab restyles and switches
        // again.
        if (EventType.THREE_MALL_HOME_SWITCH == event.getType()) {
            if ("1".equals(event.getMessage())) {
                mCurFragmentIndex = INDEX_HOME;
                StatusBarUtil.setDarkMode(activity);
            } else {
                mCurFragmentIndex = INDEX_MINE;
                StatusBarUtil.setLightMode(activity);
            }
            changeBottomTabStyle(mCurFragmentIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 阿里百川
        AlibcTradeSDK.destory();
        EventManager.getInstance().unsubscribe(this);
    }
}
