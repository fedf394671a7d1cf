/*
 * A three-level linkage picker of Province, City and County whose options come from an
 * AddressProvider built from the given list. setSelectedItem preselects by names only.
 * setOnAddressPickListener wraps the base pick callback so that it also builds one address string
 * from the chosen names, applying the onlyTwo and PLACEHOLDER rules.
 */
package com.garbezo.xiaoba.life.linkagepicker;

import android.content.Context;

import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnAddressPickListener;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnPickListener;
import com.garbezo.xiaoba.life.linkagepicker.provider.AddressProvider;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class AddressPicker extends LinkagePicker<Province, City, County> {
    /**
     * 不限
     */
    public static final String PLACEHOLDER = "不限";
    /**
     * Passed to the AddressProvider, and also changes how a placeholder city is turned into text
     * in the address string.
     */
    private boolean onlyTwo = false;

    public AddressPicker(Context context, boolean onlyTwo, List<Province> data) {
        super(context, new AddressProvider(onlyTwo, data));
        this.onlyTwo = onlyTwo;
    }

    public void setSelectedItem(String province, String city) {
        setSelectedItem(province, city, PLACEHOLDER);
    }


    /**
     * Only the names are filled in, and every id is set to empty.
     */
    public void setSelectedItem(String province, String city, String county) {
        Province pro = new Province();
        pro.setId("");
        pro.setName(province);
        City cit = new City();
        cit.setId("");
        cit.setName(city);
        County cou = new County();
        cou.setId("");
        cou.setName(county);
        super.setSelectedItem(pro, cit, cou);
    }

    /**
     * @deprecated use {@link #setOnAddressPickListener(OnAddressPickListener)} instead
     */
    @Override
    @Deprecated
    public void setOnPickListener(OnPickListener<Province, City, County> onPickListener) {
        super.setOnPickListener(onPickListener);
    }

    /**
     * 根据返回的一个address描述串，返回对应的Province/City/County信息
     */
    public void setOnAddressPickListener(final OnAddressPickListener onAddressPickListener) {
        // The wrapper calls getName on first and second directly, so both must be non-null. third
        // may be null, in which case the county text becomes empty.
        super.setOnPickListener(new OnPickListener<Province, City, County>() {
            @Override
            public void onPicked(Province first, City second, County third) {
                LogUtils.d(String.format("picked: %s,%s,%s", first, second, third));
                if (onAddressPickListener != null) {
                    String mProvince = first.getName();
                    String mCity = second.getName();
                    String mCounty = "";
                    if (third != null)
                        mCounty = third.getName();
                    String address = null;

                    // A placeholder city becomes the province name when onlyTwo is set, and empty
                    // text otherwise. For example, with onlyTwo set, province "P", city
                    // PLACEHOLDER and county PLACEHOLDER give mCity "P" and mCounty "". That
                    // yields the address "PP", unless the province is one that is ignored.
                    if (onlyTwo) {
                        if (AddressPicker.PLACEHOLDER.equals(mCity)) {
                            mCity = mProvince;
                        }
                    } else {
                        if (AddressPicker.PLACEHOLDER.equals(mCity)) {
                            mCity = "";
                        }
                    }
                    if (AddressPicker.PLACEHOLDER.equals(mCounty)) {
                        mCounty = "";
                    }
                    // When needIgnoreProvince is true, the city text is left out and the address
                    // is the province plus the county.
                    if (StringUtils.needIgnoreProvince(mProvince)) {
                        address = mProvince + mCounty;
                    } else {
                        address = mProvince + mCity + mCounty;
                    }

                    // The listener receives the built string together with the original entities,
                    // including any placeholder ones and a null third.
                    onAddressPickListener.onAddressPicked(address, first, second, third);
                }
            }
        });
    }
}
