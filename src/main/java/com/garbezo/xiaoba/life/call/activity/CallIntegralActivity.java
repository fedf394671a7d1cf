/*
 * Hosts the call module's three tabs (call record, dial pad, address book) as fragments in a
 * swipe-disabled ViewPager that stays in step with a CommonTabLayout, and opens on the dial pad.
 * Tapping a tab moves the pager, and a page change moves the tab strip, while mCurrentIndex tracks
 * the current page. A CommonEvent subscription lets other code jump to the address book. While the
 * activity is resumed, a Wi-Fi state receiver rewrites the static mNetWorkStatus. When data loads,
 * it sends a RegisterUserApi request and warns if no SIM card is present.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.InitBaseActivity;
import com.garbezo.xiaoba.life.adapter.FragmentPagerAdapter;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.api.RegisterUserApi;
import com.garbezo.xiaoba.life.call.bean.CallTabEntity;
import com.garbezo.xiaoba.life.call.fragment.AddressBookFragment;
import com.garbezo.xiaoba.life.call.fragment.CallRecordFragment;
import com.garbezo.xiaoba.life.call.fragment.KeyboardFragment;
import com.garbezo.xiaoba.life.call.util.NetworkUtil;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.widget.HackScrollViewPager;

import java.util.ArrayList;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class CallIntegralActivity extends InitBaseActivity implements EventListener<CommonEvent> {

    /**
     * Index into mFragments and mTitles; the starting value 1 opens the dial pad page.
     */
    private int mCurrentIndex = 1;

    private HackScrollViewPager viewPager;

    private CommonTabLayout tabLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Titles, unselected icons, selected icons and mFragments line up by index, so all four must
     * keep the same order and length.
     */
    private String[] mTitles = {"拨打记录", "拨号盘", "通讯录"};

    private int[] mIconUnSelectIds = {
            R.mipmap.call_icon_record_unselected, R.mipmap.call_icon_keyboard_unselected,
            R.mipmap.call_icon_address_book_unselected};

    private int[] mIconSelectIds = {
            R.mipmap.call_icon_record_selected, R.mipmap.call_icon_keyboard_selected,
            R.mipmap.call_icon_address_book_selected};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Connection info is read once in initView, and the receiver reads link speed from this
     * object, so it must be set before onResume registers the receiver.
     */
    private WifiInfo wifiInfo;

    private IntentFilter wifiIntentFilter;

    /**
     * Static, so the last value written here outlives this activity and is shared by every
     * instance. It starts at NETWORKTYPE_STRONG until the first broadcast arrives.
     */
    public static int mNetWorkStatus = NetworkUtil.NETWORKTYPE_STRONG;

    public WifiManager wifi_service;

    private BroadcastReceiver wifiIntentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Starts from the type NetworkUtil reports for the current connection, and only the
            // Wi-Fi case is refined below.
            mNetWorkStatus = NetworkUtil.getNetWorkType(activity);
            // 获得当前连接WIFI的连接速度
            int linkSpeed = wifiInfo.getLinkSpeed();
            // Link speed only refines NETWORKTYPE_WIFI. Any other type from NetworkUtil is kept as is.
            if (mNetWorkStatus == NetworkUtil.NETWORKTYPE_WIFI) {
                // Example: a link speed of 300 marks the network weak, while 150 or exactly 200
                // marks it strong.
                if (linkSpeed > 200) {
                    mNetWorkStatus = NetworkUtil.NETWORKTYPE_WEAK;
                } else {
                    mNetWorkStatus = NetworkUtil.NETWORKTYPE_STRONG;
                }
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.call_activity_main;
    }

    @Override
    protected void initView() {

        StatusBarUtil.setTransparentForImageView(this, null);
        //设置魅族、小米手机状态栏的图标和字体颜色启用
        StatusBarUtil.setLightMode(this);

        // Paired with unsubscribe in onDestroy; until then, onEvent receives every CommonEvent
        // posted.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        // Both views must be found before initTabLayoutAndViewPager, which uses them.
        viewPager = (HackScrollViewPager) findViewById(R.id.viewPager);
        tabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);

        initTabLayoutAndViewPager();

        // "wifi" is the value of Context.WIFI_SERVICE, and the lookup goes through the application
        // context.
        wifi_service = (WifiManager) getApplicationContext().getSystemService("wifi");
        wifiInfo = wifi_service.getConnectionInfo();

        wifiIntentFilter = new IntentFilter();
        // Only Wi-Fi enable/disable state broadcasts reach the receiver, so mNetWorkStatus changes
        // only on those.
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    @Override
    protected void initData() {
        // Sends the RegisterUserApi request each time data is initialised, and its result is not
        // used here.
        deleteContactInfo();

        // Only shows a warning; the tabs stay usable without a SIM card.
        if(!NetworkUtils.isContainSIMCard(activity)) {
            showToast("您的手机未安装SIM卡,无法拨打电话");
        }
    }

    @Override
    public void onEvent(CommonEvent flow) {
        // 切换到通讯录页
        if (63 == flow.getType()) {
            // Sets the index before moving the pager, and onPageSelected then writes the same
            // value again.
            mCurrentIndex = 2;
            viewPager.setCurrentItem(mCurrentIndex);
        }
    }

    /**
     * Both callbacks are empty, so a failed request shows nothing and a successful one changes no
     * state here.
     */
    private void deleteContactInfo() {
        RegisterUserApi api = new RegisterUserApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback(){
            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onSuccess(CommonBean result) {

            }
        });
    }

    private void initTabLayoutAndViewPager() {
        // With swiping and smooth animation off, pages change only through the tab strip or
        // setCurrentItem.
        viewPager.setNoScroll(true);
        viewPager.setNoSmooth(true);

        mFragments.add(CallRecordFragment.getInstance());
        mFragments.add(KeyboardFragment.getInstance());
        mFragments.add(AddressBookFragment.getInstance());

        // The loop is bounded by mTitles.length, so each icon array must be at least that long or
        // indexing throws.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new CallTabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Keeps mCurrentIndex and the tab strip in step whenever the page changes, including
        // changes made from onEvent.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurrentIndex = i;
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Applied after the listener is attached, so the tab strip moves to the same starting tab.
        viewPager.setCurrentItem(mCurrentIndex);
    }

    /**
     * Serves the prebuilt fragments; the count comes from mFragments, while titles come from
     * mTitles by the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, and it must stay paired with unregisterReceiver in
        // onPause, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver(wifiIntentReceiver, wifiIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(wifiIntentReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        // After the event subscription is dropped, onDestroy is called directly on whatever
        // getInstance returns for each tab.
        CallRecordFragment.getInstance().onDestroy();
        KeyboardFragment.getInstance().onDestroy();
        AddressBookFragment.getInstance().onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
