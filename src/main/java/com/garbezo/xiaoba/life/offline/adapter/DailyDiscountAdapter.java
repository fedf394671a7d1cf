/*
 * Styles each row's tv_discount as a tag with a filled background and one rounded corner; convert
 * sets no text, so the row's content comes from its layout as inflated.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.List;

public class DailyDiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DailyDiscountAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_daily_discount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        // dp2px converts 15 and 3 dp to pixels, so the padding keeps the same physical size on
        // every density.
        tvDiscount.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(3), ConvertUtils.dp2px(15), ConvertUtils.dp2px(3));
        // Only the second of the four corner radii is non-zero (7 dp), so one corner is rounded
        // and the other three stay square.
        ShapeHelper.getInstance().setRectDiffRoundBg(tvDiscount, Color.parseColor("#FFFFC663"), 0, ConvertUtils.dp2px(7), 0, 0);
    }

}
