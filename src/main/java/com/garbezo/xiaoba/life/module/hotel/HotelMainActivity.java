/*
 * Hosts the hotel module behind a four-tab bar: home, collection, orders and help. Each tab change
 * creates a new fragment and replaces the one in hotel_main_content. onCreate shows the home
 * fragment, checks the tab given by the intent's "index" extra, then loads hotel data into memory.
 * onDestroy removes that data from memory.
 */
package com.garbezo.xiaoba.life.module.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.hotel.collection.HotelCollectionFragment;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoUtils;
import com.garbezo.xiaoba.life.module.hotel.order.OrderListFragment;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

public class HotelMainActivity extends BaseActivity implements TabBarGroup.OnCheckedChangeListener{
	
	private TabBarGroup tabBarGroup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_main);
		initViews();
		// Must follow initViews, because the tab bar and its listener are set up there.
		switchFragment();
		//初始化酒店数据到内存缓存
		GeoUtils.initHotelDataToMemory(activity);
	}
	
	/**重写设置系统状态栏*/
	@Override
	protected void initStatusBarImmersion() {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GeoUtils.clearHotelDataFromMemory();
	}

	private void initViews(){
		tabBarGroup = ((TabBarGroup)findViewById(R.id.hotel_main_tabbar));
		tabBarGroup.setOnCheckedChangeListener(this);
		//首页
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.hotel_main_content, new HotelHomeFragment());
		// commitAllowingStateLoss lets the commit go ahead even after the activity's state has
		// been saved.
		ft.commitAllowingStateLoss();
	}
	
	private void switchFragment(){
		Intent intent = getIntent();
		if(intent != null){
			int index = intent.getIntExtra("index", 0);
			LogUtils.d("tab pager index="+index);
			// An index outside 0 to 3 checks no tab, leaving the home fragment added in initViews
			// on screen.
			switch(index){
				case 0:tabBarGroup.check(R.id.hotel_main_home);break;
				case 1:tabBarGroup.check(R.id.hotel_main_collection);break;
				case 2:tabBarGroup.check(R.id.hotel_main_orders);break;
				case 3:tabBarGroup.check(R.id.hotel_main_help);break;
			}
		}
	}
	
	@Override
	public void onCheckedChanged(TabBarGroup group, int checkedId) {
		Fragment fragment = null;
		switch(checkedId){
			case R.id.hotel_main_home:
				fragment = new HotelHomeFragment();
				break;
			case R.id.hotel_main_collection:
				fragment = new HotelCollectionFragment();
				break;
			case R.id.hotel_main_orders:
				fragment = new OrderListFragment();
				break;
			case R.id.hotel_main_help:
				fragment = new HotelHelpFragment();
				break;
		}
		// A checkedId that is not one of the four tabs leaves the current fragment in place.
		if(fragment != null){
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.hotel_main_content, fragment);
			ft.commitAllowingStateLoss();
		}
	}
}
