/*
 * Binds each deposited-points record to one row, showing its type name, the points balance after
 * the change, the signed amount and the time. The library calls convert once per item with that
 * row's holder.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.DepoistIntegralListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class IntegralSaveNumberAdapter
        extends BaseQuickAdapter<DepoistIntegralListBean.DataBean.ListBean, BaseViewHolder> {
    public IntegralSaveNumberAdapter(List<DepoistIntegralListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_integral_save_number, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepoistIntegralListBean.DataBean.ListBean item) {


        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_way), item.getTypeName());

        // The remaining balance is placed after a fixed Chinese label as-is, without number
        // formatting.
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_remain_integral_nunber), String.format("积分余额%s", item.getNowCredits()));


        TextView tv_change_money = (TextView) helper.getView(R.id.tv_change_money);

        // Uses the same sign rule as the points detail list. A value above zero gets a plus and
        // color #E6212F; zero or below is shown formatted in #333333. strToDouble picks the
        // branch, while Double.parseDouble supplies the printed value.
        if (StringUtils.strToDouble(item.getCredits()) > 0) {
            tv_change_money.setTextColor(Color.parseColor("#E6212F"));
            StringUtils.setNotNullText(tv_change_money, String.format("+%s", StringUtils.formatBalance4(Double.parseDouble(item.getCredits()))));
        } else {
            tv_change_money.setTextColor(Color.parseColor("#333333"));
            StringUtils.setNotNullText(tv_change_money, StringUtils.formatBalance4(Double.parseDouble(item.getCredits())));
        }

        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_time), item.getCreateTime());

    }
}
