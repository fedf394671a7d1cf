/*
 * Binds each points-change record to one row of a BaseQuickAdapter list, showing its type name,
 * time and signed amount. The library calls convert once per item with that row's holder.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.TotalIntegralListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class IntegralDetailAdapter
        extends BaseQuickAdapter<TotalIntegralListBean.DataBean.ListBean, BaseViewHolder> {
    public IntegralDetailAdapter(List<TotalIntegralListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_integral_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalIntegralListBean.DataBean.ListBean item) {
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_way), item.getTypeName());
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_change_time), item.getCreateTime());

        TextView tv_change_money = (TextView) helper.getView(R.id.tv_change_money);
        //余额变动，大于0为增加
        if (StringUtils.strToDouble(item.getCredits()) > 0) {
            tv_change_money.setTextColor(Color.parseColor("#E6212F"));
            StringUtils.setNotNullText(tv_change_money, String.format("+%s", StringUtils.formatBalance4(Double.parseDouble(item.getCredits()))));
        } else {
            tv_change_money.setTextColor(Color.parseColor("#333333"));
            StringUtils.setNotNullText(tv_change_money, StringUtils.formatBalance4(Double.parseDouble(item.getCredits())));
        }
    }
}
