/*
 * Hosts the member's team screen: two tabs swap a team fragment and a ranking-list fragment into
 * one frame, and a third tab opens the weekly recommendation ranking page. Tab clicks arrive
 * through onClick, which calls refreshTab to recolour the labels, move the highlight background
 * and replace the fragment. An EventBus subscription, registered in onCreate and removed in
 * onDestroy, shows or hides the third tab depending on the event message.
 */
package com.garbezo.xiaoba.life.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.event.NewRecommonMememberEvent;
import com.garbezo.xiaoba.life.fragment.RankListFragment;
import com.garbezo.xiaoba.life.fragment.TeamFragment;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamActivity extends BaseActivity implements TabBarGroup.OnCheckedChangeListener {


    @Bind(R.id.ll_go_back)
    LinearLayout llGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @Bind(R.id.ll_switch_btn)
    LinearLayout llSwitchBtn;
    @Bind(R.id.rl_tab3)
    RelativeLayout rlTab3;

    /**
     * Tab label colours, read once in onCreate before refreshTab(0) first uses them.
     */
    private int unSelectedColor;
    private int selectedColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // Views must be bound before tvTitle and the tab views are touched below.
        ButterKnife.bind(this);
        // Pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的团队");

        unSelectedColor = getResources().getColor(R.color.text_111111);
        selectedColor = getResources().getColor(R.color.white);
        // Starts on the first tab, which also places a TeamFragment in the frame.
        refreshTab(0);
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparentForImageView(activity, null);
    }

    /**
     * Each call receives a new fragment instance and replaces whatever currently occupies
     * mFrameLayout.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mFrameLayout, fragment);
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of possibly losing this change if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab1:
                refreshTab(0);
                switchFragment(new TeamFragment());
                break;
            case R.id.tab2:
                refreshTab(1);
                switchFragment(new RankListFragment());
                break;
        }
    }

    /**
     * Position 0 highlights the first tab and shows TeamFragment; position 1 highlights the second
     * and shows RankListFragment; any other value changes nothing.
     */
    private void refreshTab(int position) {
        switch (position) {
            case 0:
                tvTab1.setTextColor(selectedColor);
                tvTab2.setTextColor(unSelectedColor);
                rlTab1.setBackgroundResource(R.mipmap.team_checked_bg_icon);
                // Resource id 0 removes the background from the unselected tab.
                rlTab2.setBackgroundResource(0);

                switchFragment(new TeamFragment());
                break;
            case 1:
                tvTab2.setTextColor(selectedColor);
                tvTab1.setTextColor(unSelectedColor);
                rlTab2.setBackgroundResource(R.mipmap.team_checked_bg_icon);
                rlTab1.setBackgroundResource(0);

                switchFragment(new RankListFragment());
                break;
        }

    }

    @Override
    @OnClick({R.id.ll_go_back, R.id.rl_tab1, R.id.rl_tab2,R.id.rl_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.rl_tab1:
                refreshTab(0);
                break;
            case R.id.rl_tab2:
                refreshTab(1);
                break;
            // rl_tab3 leaves the tabs unchanged and opens a separate activity instead.
            case R.id.rl_tab3:
                startActivity(new Intent(this,NewRecommondWeekRankActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread, so the visibility change runs where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewRecommonMememberEvent event) {
        String message = event.getMessage();
        // Only the exact message "1" shows the third tab; any other message, including null, hides
        // it.
        if ("1".equals(message)) {
            rlTab3.setVisibility(View.VISIBLE);
        } else {
            rlTab3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops further events from reaching
        // this activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
