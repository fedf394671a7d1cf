/*
 * Hosts the flight-ticket section as four tabs (home, collection, orders, help) that share one
 * content container. onCreate first puts a home fragment in the container. switchFragment then
 * reads the "index" extra and simulates a click on the matching tab. onCheckedChanged replaces the
 * container with a new fragment for the checked tab.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.airfare.collection.JPCollectionFragment;
import com.garbezo.xiaoba.life.module.airfare.history.JPHelpFragment;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderListFragment;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

public class JPMainActivity extends BaseActivity implements TabBarGroup.OnCheckedChangeListener {

    private TabBarGroup tabBarGroup;

    @Override
    protected void initStatusBarImmersion() {
        // 此页面不使用沉浸式状态栏
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_main);
        initViews();
        switchFragment();
    }

    @Override
    public void onBackPressed() {
        // Back delegates to the base activity's finishAll instead of the default finish of this
        // one activity.
        finishAll();
    }

    private void initViews() {
        tabBarGroup = (TabBarGroup) findViewById(R.id.ticket_main_tabbar);
        tabBarGroup.setOnCheckedChangeListener(this);

        // 默认显示主页
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.ticket_main_content, new JPHomeFragment());
        // commitAllowingStateLoss lets the replace go through even after state has been saved; the
        // cost is that such a change is not restored later.
        ft.commitAllowingStateLoss();
    }

    private void switchFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0, the home tab. Values outside 0 to 3 click no tab, which leaves the
            // home fragment added in initViews.
            int index = intent.getIntExtra("index", 0);
            LogUtils.d("tab pager index=" + index);
            switch (index) {
                case 0:
                    tabBarGroup.findViewById(R.id.ticket_main_home).performClick();
                    break;
                case 1:
                    tabBarGroup.findViewById(R.id.ticket_main_collection).performClick();
                    break;
                case 2:
                    tabBarGroup.findViewById(R.id.ticket_main_orders).performClick();
                    break;
                case 3:
                    tabBarGroup.findViewById(R.id.ticket_main_help).performClick();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        // Each tab change builds a new fragment instance; no fragment is kept or reused between
        // switches.
        Fragment fragment = null;

        switch (checkedId) {
            case R.id.ticket_main_home:
                fragment = new JPHomeFragment();
                break;
            case R.id.ticket_main_collection:
                fragment = new JPCollectionFragment();
                break;
            case R.id.ticket_main_orders:
                fragment = new JPOrderListFragment();
                break;
            case R.id.ticket_main_help:
                fragment = new JPHelpFragment();
                break;
        }

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.ticket_main_content, fragment);
        ft.commitAllowingStateLoss();
    }

}
