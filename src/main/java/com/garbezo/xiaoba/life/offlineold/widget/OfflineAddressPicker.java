/*
 * Address wheel picker restyled for the offline module. The constructor builds a JSON loader and
 * parser over the given string, but installs them only when that string is non-empty. An areaType
 * of 0 selects address mode 0, and any other value selects mode 1. After data loads, the base
 * class handles it first, and then fixed colours, text sizes and a 76-pixel header height are
 * applied, with the addition text and the header divider hidden.
 */
package com.garbezo.xiaoba.life.offlineold.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.wheelpicker.AddressPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressCustomJsonLoader;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressOrgCustomJsonParser;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class OfflineAddressPicker extends AddressPicker {

    private AddressCustomJsonLoader jsonLoader;
    private AddressOrgCustomJsonParser orgCustomJsonParser;

    /**
     * 构造方法
     *
     * @param activity 请使用FragmentActivity或AppCompatActivity对象
     * @param json     数据
     * @param areaType 地区类型，=0与其他值对应不同的联动模式
     */
    public OfflineAddressPicker(FragmentActivity activity, String json, int areaType) {
        super(activity);
        jsonLoader = new AddressCustomJsonLoader(activity, json);
        orgCustomJsonParser = new AddressOrgCustomJsonParser();
        AutoSize.autoConvertDensityOfGlobal(activity);
        if (!TextUtils.isEmpty(json)) {
            setJsonLoader(jsonLoader);
            setJsonParser(orgCustomJsonParser);
        }
        setAddressMode((areaType == 0) ? 0 : 1);
    }

    @Override
    public void onDataLoadSuccess(List<ProvinceEntity> data) {
        // The base class handles the loaded data before any restyling, so the styling below is
        // applied after the base class has processed the data.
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
        ViewGroup.LayoutParams layoutParams = getHeaderView().getLayoutParams();
        // This is a raw pixel value assigned directly to the layout params, with no unit
        // conversion.
        layoutParams.height = 76;
        getHeaderView().setLayoutParams(layoutParams);
        getCancelTextView().setTextSize(ConvertUtils.sp2px(6));
        getConfirmTextView().setTextSize(ConvertUtils.sp2px(6));
        getAdditionTextView().setTextSize(ConvertUtils.sp2px(6));
    }
}
