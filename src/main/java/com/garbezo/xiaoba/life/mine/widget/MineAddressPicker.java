package com.garbezo.xiaoba.life.mine.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.wheelpicker.AddressPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressCustomJsonLoader;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressOrgCustomJsonParser;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * Province / city / county picker of the delivery address form, over the region list the server
 * sends (platformsys/index/areas/list, its "list").
 */
public class MineAddressPicker extends AddressPicker {

    public MineAddressPicker(FragmentActivity activity, String json) {
        super(activity);
        AutoSize.autoConvertDensityOfGlobal(activity);
        // With empty json the picker's own data source stays in place.
        if (!TextUtils.isEmpty(json)) {
            setJsonLoader(new AddressCustomJsonLoader(activity, json));
            setJsonParser(new AddressOrgCustomJsonParser());
        }
        // Three levels: an address needs province, city and county.
        setAddressMode(0);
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
