/*
 * Gives every string item the same rounded background and shows nothing taken from the string
 * itself.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.List;

/**
 * 今日特惠适配器
 */

public class HomeCouponListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeCouponListAdapter(List<String> datas) {
        super(R.layout.home_item_coupon_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        // The colour is parsed on each bind, and 6dp is turned into pixels for the corner radius.
        ShapeHelper.getInstance().setRectRoundBg(rlItem, Color.parseColor("#FED794"), ConvertUtils.dp2px(6));
    }
}
