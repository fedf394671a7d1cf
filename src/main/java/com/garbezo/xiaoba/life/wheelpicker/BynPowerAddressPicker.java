/*
 * Address picker that reads province data from a JSON string and restyles its wheels once the data
 * has loaded. The custom loader and parser are installed only for non-empty JSON; otherwise the
 * parent's own loading stays in place.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * 地址三级选择器(带单位）
 */
public class BynPowerAddressPicker extends AddressPicker {

    private com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BynPowerAddressJsonLoader jsonLoader;
    private com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BynPowerAddressJsonParser orgCustomJsonParser;

    public BynPowerAddressPicker(FragmentActivity activity,String json,int areaType) {
        super(activity);
        jsonLoader = new com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BynPowerAddressJsonLoader(activity,json);
        orgCustomJsonParser = new com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.BynPowerAddressJsonParser();
        // AutoSize adjusts the activity's density before the picker is shown, so sizes follow the
        // global density adaptation.
        AutoSize.autoConvertDensityOfGlobal(activity);
        if (!TextUtils.isEmpty(json)){
            setJsonLoader(jsonLoader);
            setJsonParser(orgCustomJsonParser);
        }
        // Any areaType other than 0 selects address mode 1. For example, 2 or -1 both give mode 1.
        setAddressMode(areaType == 0 ? 0 : 1);
    }


    @Override
    public void onDataLoadSuccess(List<ProvinceEntity> data) {
        // Styling runs after the parent has filled the wheels. The wheels stop wrapping around,
        // the indicator and header divider are hidden, and the text is 16sp converted to pixels.
        // The addition text view is coloured but then hidden.
        super.onDataLoadSuccess(data);
        getWheelLayout().setCyclic(false);
        getWheelLayout().setIndicator(false);
        getCancelTextView().setTextColor(0xFF666666);
        getWheelLayout().setSelectedTextColor(0xFF333333);
        getWheelLayout().setTextColor(0xFF999999);
        getWheelLayout().setTextSize(ConvertUtils.sp2px(16));
        getAdditionTextView().setTextColor(0xFF333333);
        getAdditionTextView().setVisibility(View.GONE);
        getHeaderDividerView().setVisibility(View.GONE);
    }
}
