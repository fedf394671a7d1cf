/*
 * Binds one row per platform from an order's CallOnList, showing a logo chosen by short name, the
 * platform name, the estimated price and the estimated wait.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class DriverCallAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.CallOnList, BaseViewHolder> {

    public DriverCallAdapter() {
        super(R.layout.take_taxi_item_driver_call_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.CallOnList item) {
        // The literal is compared first, so a null short name does not throw and falls to the last
        // branch. Any name other than YangGuang or T3 gets the CaoCao icon.
        if ("YangGuang".equals(item.getShort_name())){
            ImageView ivTogo = helper.getView(R.id.iv_police);
            ivTogo.setImageResource(R.mipmap.taketaxi_driver_yangguang_icon);
        } else if ("T3".equals(item.getShort_name())) {
            ImageView ivTogo = helper.getView(R.id.iv_police);
            ivTogo.setImageResource(R.mipmap.take_taxi_icon_t3);
        }else {
            ImageView ivTogo = helper.getView(R.id.iv_police);
            ivTogo.setImageResource(R.mipmap.taketaxi_driver_caocao_icon);
        }

        // The price is turned into a string and formatted by strToTwoPointsDouble; the wait time
        // is wrapped in fixed label text before and after it.
        helper.setText(R.id.tv_car_type, item.getPlatform_name())
                .setText(R.id.tv_price, "金额 " + StringUtils.strToTwoPointsDouble(String.valueOf(item.getEstimate_price())))
                .setText(R.id.tv_time, "约等" + item.getEstimate_time() + "分钟");
    }
}
