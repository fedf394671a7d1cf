/*
 * Hosts the investment section's three tabs in one content container. initViews installs the home
 * web fragment and registers this activity as the tab listener. switchToInvestListFragment then
 * reads the "index" extra and performs a click on the matching tab, which reaches onCheckedChanged
 * and replaces the fragment. onResume sends users who are not logged in to login, and back closes
 * all activities through finishAll.
 */
package com.garbezo.xiaoba.life.module.invest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.module.invest.fragment.IncomeListFragment;
import com.garbezo.xiaoba.life.module.invest.fragment.InvestHomeWebFragment;
import com.garbezo.xiaoba.life.module.invest.fragment.InvestTabFragment;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

/**
 * 资产主页面
 */
public class InvestMainActivity extends BaseActivity
        implements TabBarGroup.OnCheckedChangeListener {

	private TabBarGroup tabBarGroup;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_main);
        initViews();
        // Must run after initViews, because the simulated tab click relies on the listener
        // registered there.
        switchToInvestListFragment();
    }

    @Override
    public void onBackPressed() {
        finishAll();
    }

    private void initViews() {
        tabBarGroup = (TabBarGroup) findViewById(R.id.assets_main_tabbar);
        tabBarGroup.setOnCheckedChangeListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
         // Fills the container at once so it is not empty before any tab is checked.
         ft.replace(R.id.assets_main_content, new InvestHomeWebFragment());
        ft.commitAllowingStateLoss();

    }
    
    private void switchToInvestListFragment(){
		//是否刚完成支付
		Intent intent = getIntent();
		if (intent != null) {
			int index = intent.getIntExtra("index", 0);
			// pay_is_success is read only for logging.
			boolean isPaySuccess = intent.getBooleanExtra("pay_is_success", false);
			LogUtils.d("tab pager index="+index+",isPaySuccess="+isPaySuccess);
			// An index outside 0–2 keeps the default home fragment and selects no tab.
			if (index < 0 || index > 2) {
				return;//页码错误
			}
			switch (index) {
			case 0:
				tabBarGroup.findViewById(R.id.assets_main_home).performClick();
				break;
			case 1:
				tabBarGroup.findViewById(R.id.assets_main_my_invest).performClick();
				break;
			case 2:
				tabBarGroup.findViewById(R.id.assets_main_my_income).performClick();
				break;
			default:
				break;
			}
		}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	//确定登录状态
    	if (!MyApplication.isLogin()) {
			UIUtils.goToLogin();
		}
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        Fragment fragment = null;
        switch (checkedId){
            case R.id.assets_main_home:
                fragment = new InvestHomeWebFragment();
                break;
            case R.id.assets_main_my_invest:
                fragment = new InvestTabFragment();
                break;
            case R.id.assets_main_my_income:
            	fragment = new IncomeListFragment();
            	break;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.assets_main_content, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved.
        ft.commitAllowingStateLoss();
    }
}
