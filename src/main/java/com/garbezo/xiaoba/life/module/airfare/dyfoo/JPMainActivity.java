/*
 * Hosts the flight section's tab screen. It first places JPHomeFragment in the content frame, then
 * clicks the tab named by the intent's index extra. Each tab check replaces the content with a
 * newly built fragment, so returning to a tab does not keep its earlier state.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airfare_main);
        initViews();
        switchFragment(); //根据传入的index切换Tab
    }

    @Override
    protected void initStatusBarImmersion() {
        //do nothing，在Fragment中实现沉浸式状态条
    }

    private void initViews() {
        tabBarGroup = (TabBarGroup) findViewById(R.id.airfare_main_tabbar);
        tabBarGroup.setOnCheckedChangeListener(this);

        // The home fragment is placed directly, so content shows even when the index matches no
        // tab. commitAllowingStateLoss lets the commit proceed even after the activity state has
        // been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.airfare_main_content, new JPHomeFragment());
        ft.commitAllowingStateLoss();
    }

    private void switchFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, the home tab. Values outside 0-3 match no case and
            // leave the directly placed home fragment in view.
            int index = intent.getIntExtra("index", 0);
            LogUtils.d("tab pager index=" + index);
            switch (index) {
                case 0: //首页
                    tabBarGroup.findViewById(R.id.airfare_main_home).performClick();
                    break;
                case 1: //收藏
                    tabBarGroup.findViewById(R.id.airfare_main_collection).performClick();
                    break;
                case 2: //订单
                    tabBarGroup.findViewById(R.id.airfare_main_orders).performClick();
                    break;
                case 3: //帮助
                    tabBarGroup.findViewById(R.id.airfare_main_help).performClick();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        Fragment fragment = null;
        // These are the same tab ids that switchFragment clicks, so a click here is how the
        // intent's index reaches the content frame.
        switch (checkedId) {
            case R.id.airfare_main_home:
                fragment = new JPHomeFragment();
                break;
            case R.id.airfare_main_collection:
                fragment = new JPCollectionFragment();
                break;
            case R.id.airfare_main_orders:
                fragment = new JPOrderListFragment();
                break;
            case R.id.airfare_main_help:
                fragment = new JPHelpFragment();
                break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.airfare_main_content, fragment);
        ft.commitAllowingStateLoss();
    }
}
