/*
 * Hosts the points mall screen, where a two-tab bottom bar (home and mine) swaps two fragments in
 * one container. onCreate finds the tab views, handles clicks on both tab layouts, defaults shopId
 * and shows the home fragment. A tab click updates mCurFragmentIndex and the status bar mode, then
 * changeBottomTabStyle restyles the tabs and switches the fragment. The mine tab opens only for a
 * logged-in user; otherwise the login page opens.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.fragment.IntegraMainFragment;
import com.garbezo.xiaoba.life.home.fragment.IntegraMineFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 积分商城首页
 */
public class IntegraMainActivity extends BaseActivity implements EventListener<CommonEvent> {


    /**
     * 首页下标
     */
    private final static int INDEX_HOME = 0;

    /**
     * 我的下标
     */
    private final static int INDEX_MINE = 1;


    private LinearLayout tab_home_layout;

    private ImageView iv_tab_home;
    private ImageView iv_tab_mine;

    private TextView tv_tab_home;
    private TextView tv_tab_mine;

    /**
     * Starts at home to match the fragment shown in onCreate; onClick compares against it so
     * tapping the current tab again does nothing.
     */
    private int mCurFragmentIndex = INDEX_HOME;


    /**
     * Both fragments are created once in onCreate, and the same instances are passed to
     * switchFragment on every tab change.
     */
    private IntegraMainFragment mIntegraMainFragment;
    private IntegraMineFragment mIntegraMineFragment;

    /**
     * Package-visible so the router injector in this package can assign it from the intent extra.
     */
    String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();

        // Falls back to "0" when the intent had no shopId or an empty one.
        if (TextUtils.isEmpty(shopId)){
            shopId = "0";
        }

        mIntegraMainFragment = new IntegraMainFragment();

        mIntegraMineFragment = new IntegraMineFragment();

        switchFragment(R.id.fragment_layout, mIntegraMainFragment);
    }

    private void initView() {

        tab_home_layout = (LinearLayout) findViewById(R.id.tab_home_layout);
        iv_tab_home = (ImageView) findViewById(R.id.iv_tab_home);
        iv_tab_mine = (ImageView) findViewById(R.id.iv_tab_mine);
        tv_tab_home = (TextView) findViewById(R.id.tv_tab_home);
        tv_tab_mine = (TextView) findViewById(R.id.tv_tab_mine);
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injection that fills shopId from the launching intent.
        UIRouterUtils.autowire(this);
    }

    private void initListener() {
        addClickListener(R.id.tab_home_layout, R.id.tab_mine_layout);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.integral_main_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeated taps are dropped before any tab logic runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tab_home_layout) {// 首页
            if (mCurFragmentIndex == INDEX_HOME) {
                return;
            }
            mCurFragmentIndex = INDEX_HOME;
            StatusBarUtil.setDarkMode(activity);
            changeBottomTabStyle(mCurFragmentIndex);
        } else if (id == R.id.tab_mine_layout) {// 我的
            if (mCurFragmentIndex == INDEX_MINE) {
                return;
            }
            // When not logged in, the index stays unchanged and the login page opens, so a later
            // tap tries the mine tab again.
            if (UserServiceUtils.isLogin()) {
                mCurFragmentIndex = INDEX_MINE;
                StatusBarUtil.setLightMode(activity);
                changeBottomTabStyle(mCurFragmentIndex);
            } else {
                MyRouterUtils.goToLogin(this, "");
            }
        }
    }




    /**
     * Any index other than INDEX_HOME is treated as the mine tab; the selected tab gets the
     * highlighted icon and color, the other tab the unselected pair, and then the matching
     * fragment is shown.
     */
    private void changeBottomTabStyle(int index) {
        if (index == INDEX_HOME) {
            iv_tab_home.setImageResource(R.mipmap.jifen_tab_home_selected);
            tv_tab_home.setTextColor(Color.parseColor("#FF3800"));

            iv_tab_mine.setImageResource(R.mipmap.jifien_tab_mine_unselected);
            tv_tab_mine.setTextColor(Color.parseColor("#FF333333"));

            switchFragment(R.id.fragment_layout, mIntegraMainFragment);
        } else {
            iv_tab_home.setImageResource(R.mipmap.jifen_tab_home_unselected);
            tv_tab_home.setTextColor(Color.parseColor("#FF333333"));

            iv_tab_mine.setImageResource(R.mipmap.jifen_tab_mine_selected);
            tv_tab_mine.setTextColor(Color.parseColor("#FF3800"));

            switchFragment(R.id.fragment_layout, mIntegraMineFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity once it is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {

    }
}
