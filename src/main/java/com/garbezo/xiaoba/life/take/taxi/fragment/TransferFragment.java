/*
 * Hosts two airport-transfer pages, pick-up and send-off, in a ViewPager driven by a two-segment
 * tab bar, with a pair of listeners keeping the selected tab and page in step. It also relays
 * calls from outside the pager (city events, start points, quick home or company choices and
 * activity results) to the matching child page, but only when that page reference is set. Saved
 * home and company addresses arrive through onSuccess and are kept in public fields that
 * quickFrom, quickEnd and the pick-up page's address picker read. Until onSuccess runs, the names
 * and cities are null and the coordinates are zero.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.bean.TakeTaxiCityBean;
import com.garbezo.xiaoba.life.take.taxi.event.CityEvent;
import com.garbezo.xiaoba.life.take.taxi.fragment.airport.AirportPickUpFragment;
import com.garbezo.xiaoba.life.take.taxi.fragment.airport.AirportSendOffFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferFragment extends BaseFragment {
    private SegmentTabLayout tabLayout;
    /**
     * Tab titles with pick-up at index 0 and send-off at index 1, matching the order pages are
     * added to mFragments; getPageTitle indexes this array directly.
     */
    private String mTitlesArrays[] = {"接机", "送机"};
    private ViewPager viewPager;

    /**
     * Backing list for the adapter, so its size sets the page count.
     */
    private List<Fragment> mFragments;
    private AirportPickUpFragment mAirportPickUpFragment;//接机
    private AirportSendOffFragment mAirportSendOffFragment;//送机

    /**
     * Filled by onSuccess from the saved-address list and read by quickFrom, quickEnd and by
     * AirportPickUpFragment when it opens the address picker.
     */
    public String mHomeName, mCompanyName, mHomeCity, mCompanyCity;
    public double mHomeLongitude, mCompanyLongitude, mHomeLatitude, mCompanyLatitude;

    //创建Fragment
    public static TransferFragment newInstance() {
        return new TransferFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.take_taxi_fragment_transfer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Views must be bound first, because initListener dereferences tabLayout and viewPager.
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        mFragments = new ArrayList<>();
        mAirportPickUpFragment = new AirportPickUpFragment();
        mAirportSendOffFragment = new AirportSendOffFragment();
        // Pages restored by the child manager are reused, since the pager shows those instead.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.getClass() == AirportPickUpFragment.class) {
                mAirportPickUpFragment = (AirportPickUpFragment) f;
            } else if (f != null && f.getClass() == AirportSendOffFragment.class) {
                mAirportSendOffFragment = (AirportSendOffFragment) f;
            }
        }
        // Insertion order fixes the page positions: pick-up at 0 and send-off at 1.
        mFragments.add(mAirportPickUpFragment);
        mFragments.add(mAirportSendOffFragment);

        // The child manager nests the pages inside this fragment, which is also why the loop above
        // finds restored pages there.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        tabLayout.setTabData(mTitlesArrays);
        tabLayout.setCurrentTab(0);
    }

    private void initListener() {
        // A tab tap moves the pager, and the page listener below moves the tab back after a swipe.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
    }


    /**
     * Serves the instances prebuilt in mFragments instead of creating new pages in getItem.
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
            return mTitlesArrays[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Throttles rapid repeat taps on the same view; no view ids are handled after this check
        // here.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
    }

    //操作其他的Pager界面回调触发的事件
    public void onEvent(CityEvent event) {
        // Events are passed on only while the pick-up tab (index 0) is showing; on the send-off
        // tab they are dropped.
        if (tabLayout.getCurrentTab() == 0) {
            if (mAirportPickUpFragment != null) {
                mAirportPickUpFragment.toCarChoose(event);
            }
        }
    }

    //输入起点的选择
    public void setFrom(final LatLonPoint latLonPoint, final String address, final String mAddressCity) {
        if (mAirportSendOffFragment != null) {
            mAirportSendOffFragment.setStartPlace(latLonPoint, address, mAddressCity);
        }
    }


    /**
     * Scans the saved addresses: an entry with is_home 1 fills the home fields, 2 fills the
     * company fields, and any other value is ignored. If a type appears twice, the later entry
     * wins. Null or empty input leaves the fields unchanged.
     */
    public void onSuccess(List<TakeTaxiCityBean> data) {
        int isHome = 1;
        int isCompany = 2;

        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                TakeTaxiCityBean takeTaxiCityBean = data.get(i);
                if (takeTaxiCityBean.getIs_home() == isHome) {
                    mHomeName = takeTaxiCityBean.getAddress_name();
                    mHomeCity = takeTaxiCityBean.getCity();
                    mHomeLatitude = takeTaxiCityBean.getLatitude();
                    mHomeLongitude = takeTaxiCityBean.getLongitude();

                } else if (takeTaxiCityBean.getIs_home() == isCompany) {
                    mCompanyName = takeTaxiCityBean.getAddress_name();
                    mCompanyCity = takeTaxiCityBean.getCity();
                    mCompanyLatitude = takeTaxiCityBean.getLatitude();
                    mCompanyLongitude = takeTaxiCityBean.getLongitude();
                }
            }
        }
    }

    //快速设置起点
    public void quickFrom(String from) {
        // Code "1" selects the saved home address and "2" the company address; any other value
        // does nothing. from must be non-null because equals is called on it.
        if (from.equals("1")) {
            if (mAirportSendOffFragment != null) {
                // Example: if onSuccess stored a home at latitude 31.2 and longitude 121.5, this
                // passes LatLonPoint(31.2, 121.5) with the home name and city to the send-off
                // page.
                mAirportSendOffFragment.setStartPlace(new LatLonPoint(mHomeLatitude, mHomeLongitude),
                        mHomeName, mHomeCity);
            }
        } else if (from.equals("2")) {
            if (mAirportSendOffFragment != null) {
                mAirportSendOffFragment.setStartPlace(new LatLonPoint(mCompanyLatitude, mCompanyLongitude),
                        mCompanyName, mCompanyCity);
            }
        }
    }

    //快速设置终点
    public void quickEnd(String from) {
        // Wraps the saved home ("1") or company ("2") address in an end-point CityEvent and hands
        // it to the pick-up page, which uses it as the destination for its car-list request.
        if (from.equals("1")) {
            if (mAirportPickUpFragment != null) {
                CityEvent cityEvent = new CityEvent();
                cityEvent.setEndLatitude(mHomeLatitude);
                cityEvent.setEndLongitude(mHomeLongitude);
                cityEvent.setAddress(mHomeName);
                mAirportPickUpFragment.toCarChoose(cityEvent);
            }
        } else if (from.equals("2")) {
            CityEvent cityEvent = new CityEvent();
            cityEvent.setEndLatitude(mCompanyLatitude);
            cityEvent.setEndLongitude(mCompanyLongitude);
            cityEvent.setAddress(mCompanyName);
            mAirportPickUpFragment.toCarChoose(cityEvent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Only the city request with non-null data is forwarded, and only to the send-off page.
            if (requestCode == AirportSendOffFragment.REQUEST_CODE_CHOOSE_CITY) {
                if (mAirportSendOffFragment != null) {
                    mAirportSendOffFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
