package com.garbezo.xiaoba.life.threeyear.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.threeyear.bean.ThreeYearDetailTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Type drop-down of the withdrawal records: the withdrawal states the list can be filtered by
 * (keys as the server's "status": 1 in progress, 2 succeeded, 3 rejected; "0" all).
 */
public class ThreeYearTypePopupWithdrawwal extends ThreeYearTypePopup {

    public ThreeYearTypePopupWithdrawwal(FragmentActivity activity, boolean showRoundShape) {
        super(activity, showRoundShape, withdrawalTypes());
    }

    private static ThreeYearDetailTypeBean withdrawalTypes() {
        List<ThreeYearDetailTypeBean.DetailTypeInfo> types = new ArrayList<>();
        types.add(new ThreeYearDetailTypeBean.DetailTypeInfo("0", "全部"));
        types.add(new ThreeYearDetailTypeBean.DetailTypeInfo("1", "提现中"));
        types.add(new ThreeYearDetailTypeBean.DetailTypeInfo("2", "提现成功"));
        types.add(new ThreeYearDetailTypeBean.DetailTypeInfo("3", "提现驳回"));
        ThreeYearDetailTypeBean bean = new ThreeYearDetailTypeBean();
        bean.setData(types);
        return bean;
    }
}
