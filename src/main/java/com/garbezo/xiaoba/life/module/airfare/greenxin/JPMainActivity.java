/*
 * Hosts the airfare section's four tabs (home, collection, orders, help) in one content container.
 * initViews registers this activity as the tab listener and puts a home fragment in place.
 * switchFragment then reads the intent's index extra and clicks the matching tab view, so the
 * activity can open on a chosen tab. onCheckedChanged replaces the content with a fresh fragment
 * for the checked tab id.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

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
		setContentView(R.layout.activity_honorair_main);

		initViews();
		switchFragment();
	}

	/**
	 * Empty override, so whatever BaseActivity does in this method is skipped for this screen.
	 */
	@Override
	protected void initStatusBarImmersion() {
		
	}

	private void initViews() {
		tabBarGroup = (TabBarGroup) findViewById(R.id.honorair_main_tabbar);
		tabBarGroup.setOnCheckedChangeListener(this);

		// Home is shown at once, before any tab click, so the container is filled even when the
		// index matches no tab.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.honorair_main_content, new JPHomeFragment());
		// commitAllowingStateLoss lets the commit run even after the state has been saved,
		// accepting that the change may be lost on restore.
		ft.commitAllowingStateLoss();
	}

    /**
     * 将tab pager的index作为intent extra传递，Activity启动时，将index通过代码启动指定的Fragment
     */
    private void switchFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // Index values 0 to 3 map to home, collection, orders and help. A missing extra gives
            // 0, and any other value clicks nothing.
            int index = intent.getIntExtra("index", 0);
            LogUtils.d("tab pager index=" + index);
            switch (index) {
                case 0:
                    tabBarGroup.findViewById(R.id.honorair_main_home).performClick();
                    break;
                case 1:
                    tabBarGroup.findViewById(R.id.honorair_main_collection).performClick();
                    break;
                case 2:
                    tabBarGroup.findViewById(R.id.honorair_main_orders).performClick();
                    break;
                case 3:
                    tabBarGroup.findViewById(R.id.honorair_main_help).performClick();
                    break;
            }
        }
    }

	@Override
	public void onCheckedChanged(TabBarGroup group, int checkedId) {
		// Each check creates a new fragment instance instead of reusing one, so a tab's state is
		// not kept across switches.
		Fragment fragment = null;
		switch (checkedId) {
			case R.id.honorair_main_home:
				fragment = new JPHomeFragment();
				break;
			case R.id.honorair_main_collection:
				fragment = new JPCollectionFragment();
				break;
			case R.id.honorair_main_orders:
				fragment = new JPOrderListFragment();
				break;
			case R.id.honorair_main_help:
				fragment = new JPHelpFragment();
				break;
        }

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.honorair_main_content, fragment);
		ft.commitAllowingStateLoss();
	}
}
