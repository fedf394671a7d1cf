package com.garbezo.xiaoba.life.wheelpicker;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressCustomJsonLoader;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressOrgCustomJsonParser;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * Address picker over the region list the server sends (see AddressOrgCustomJsonParser).
 * areaType 0 shows province, city and county; any other value province and city.
 */
public class OfflineAddressPicker extends AddressPicker {

    public OfflineAddressPicker(FragmentActivity activity, String json, int areaType) {
        super(activity);
        AutoSize.autoConvertDensityOfGlobal(activity);
        // With empty json the picker's own data source stays in place.
        if (!TextUtils.isEmpty(json)) {
            setJsonLoader(new AddressCustomJsonLoader(activity, json));
            setJsonParser(new AddressOrgCustomJsonParser());
        }
        setAddressMode(areaType == 0 ? 0 : 1);
    }

    @Override
    public void onDataLoadSuccess(List<ProvinceEntity> data) {
        super.onDataLoadSuccess(data);
        getWheelLayout().setCyclic(false);
        getWheelLayout().setIndicator(false);
        getCancelTextView().setTextColor(0xFF666666);
        getWheelLayout().setSelectedTextColor(0xFF333333);
        getWheelLayout().setTextColor(0xFF999999);
        getWheelLayout().setTextSize(ConvertUtils.sp2px(16));
        getAdditionTextView().setVisibility(View.GONE);
        getHeaderDividerView().setVisibility(View.GONE);
    }
}
