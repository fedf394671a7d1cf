/*
 * Horizontal row of three equal-width wheels for province, city and county. The wheels are linked,
 * so a selection rebuilds the lists to its right. Choosing a province refills the cities from that
 * province and then the counties from the current city; choosing a city refills only the counties.
 * The mode decides whether the county wheel shows and whether getSelectedCounty reads it. Styling
 * setters apply one value to all three wheels, the hidden county wheel included.
 */
package com.garbezo.xiaoba.life.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked province, city and county wheels. Mode 0 shows all three, mode 1 province and city.
 */
public class AddressWheelLayout extends LinearLayout {

    private final WheelView<ProvinceEntity> provinceWheel;
    private final WheelView<CityEntity> cityWheel;
    private final WheelView<CountyEntity> countyWheel;
    /**
     * Defaults to 0, so all three wheels show until setAddressMode is called.
     */
    private int addressMode;

    public AddressWheelLayout(Context context) {
        this(context, null);
    }

    public AddressWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        provinceWheel = new WheelView<>(context);
        cityWheel = new WheelView<>(context);
        countyWheel = new WheelView<>(context);
        // Zero width with weight 1 shares the row equally. When the county wheel is GONE, the
        // other two take half each.
        addView(provinceWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(cityWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(countyWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        provinceWheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                // The position argument is unused. The cities are rebuilt from the wheel's current
                // item, starting at their first entry.
                fillCities(0);
            }
        });
        cityWheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                fillCounties(0);
            }
        });
    }

    /**
     * 0: province, city and county; 1: province and city.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        // Only visibility changes here; fillCounties still fills the county wheel in mode 1.
        countyWheel.setVisibility(addressMode == 1 ? GONE : VISIBLE);
    }

    public void setData(List<ProvinceEntity> provinces) {
        // A null list becomes an empty one, and the cities and counties are rebuilt for the
        // province now current.
        provinceWheel.setData(provinces == null ? new ArrayList<ProvinceEntity>() : provinces);
        fillCities(0);
    }

    /**
     * Selects the items with the given names, where present.
     */
    public void setDefaultValue(String province, String city, String county) {
        // Order matters. The province is set and its cities loaded before the city name is
        // searched, and the same holds for counties. A name that is not found leaves that wheel as
        // it was, so an unknown province means the city is searched among the current province's
        // cities.
        int p = indexOfName(provinceWheel.getData(), province);
        if (p >= 0) {
            provinceWheel.setDefaultPosition(p);
            fillCities(0);
        }
        int c = indexOfName(cityWheel.getData(), city);
        if (c >= 0) {
            cityWheel.setDefaultPosition(c);
            fillCounties(0);
        }
        int k = indexOfName(countyWheel.getData(), county);
        if (k >= 0) {
            countyWheel.setDefaultPosition(k);
        }
    }

    /**
     * Compares the name with String.valueOf of each item, which for the entities is the name or an
     * empty string. The first match wins, and a null name returns -1 without searching.
     */
    private static int indexOfName(List<?> items, String name) {
        if (name == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(String.valueOf(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void fillCities(int position) {
        ProvinceEntity province = provinceWheel.getCurrentItem();
        // A missing province or a null city list gives an empty wheel instead of an exception.
        List<CityEntity> cities = province == null || province.getCityList() == null
                ? new ArrayList<CityEntity>() : province.getCityList();
        cityWheel.setData(cities, position);
        // Every city refill also resets the counties, so the county list always follows the
        // current city.
        fillCounties(0);
    }

    private void fillCounties(int position) {
        CityEntity city = cityWheel.getCurrentItem();
        List<CountyEntity> counties = city == null || city.getAreaList() == null
                ? new ArrayList<CountyEntity>() : city.getAreaList();
        countyWheel.setData(counties, position);
    }

    public ProvinceEntity getSelectedProvince() {
        return provinceWheel.getCurrentItem();
    }

    public CityEntity getSelectedCity() {
        return cityWheel.getCurrentItem();
    }

    /**
     * Null in mode 1 or when the city has no county.
     */
    public CountyEntity getSelectedCounty() {
        // The mode is checked first, so in mode 1 a county left on the hidden wheel is never
        // reported.
        return addressMode == 1 ? null : countyWheel.getCurrentItem();
    }

    public WheelView<ProvinceEntity> getProvinceWheelView() {
        return provinceWheel;
    }

    public WheelView<CityEntity> getCityWheelView() {
        return cityWheel;
    }

    public WheelView<CountyEntity> getCountyWheelView() {
        return countyWheel;
    }

    public void setCyclic(boolean cyclic) {
        provinceWheel.setCyclic(cyclic);
        cityWheel.setCyclic(cyclic);
        countyWheel.setCyclic(cyclic);
    }

    public void setIndicator(boolean indicator) {
        provinceWheel.setIndicator(indicator);
        cityWheel.setIndicator(indicator);
        countyWheel.setIndicator(indicator);
    }

    public void setTextColor(int color) {
        provinceWheel.setTextColor(color);
        cityWheel.setTextColor(color);
        countyWheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        provinceWheel.setSelectedTextColor(color);
        cityWheel.setSelectedTextColor(color);
        countyWheel.setSelectedTextColor(color);
    }

    /**
     * Text size in px.
     */
    public void setTextSize(float size) {
        provinceWheel.setTextSize(size);
        cityWheel.setTextSize(size);
        countyWheel.setTextSize(size);
    }

    public void setVisibleItemCount(int count) {
        provinceWheel.setVisibleItemCount(count);
        cityWheel.setVisibleItemCount(count);
        countyWheel.setVisibleItemCount(count);
    }
}
