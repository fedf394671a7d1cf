/*
 * Binds recharge detail records to rows with a type name, a creation time and a signed coin
 * amount, looking views up through getView on each bind. Amounts above zero get a plus sign and
 * one text color; zero and negative amounts get another color. Amounts are cut to four decimal
 * places toward zero.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.MicroCoinListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter<MicroCoinListBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    public RechargeDetailAdapter(Context mContext, List<MicroCoinListBean.DataBean.ListBean> data) {
        super(R.layout.assets_item_recharge_detail,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroCoinListBean.DataBean.ListBean item) {
        StringUtils.setNotNullText(((TextView)helper.getView(R.id.tv_change_type)),item.getTypeName());
        StringUtils.setNotNullText(((TextView)helper.getView(R.id.tv_change_time)),item.getCreateTime());
        TextView tv_chanage_money=helper.getView(R.id.tv_chanage_money);
        //大于0是正数
        if(item.getCoin().compareTo(BigDecimal.ZERO) > 0){
            tv_chanage_money.setTextColor(Color.parseColor("#E6212F"));
            // setScale(4) cuts a coin with more than four decimals to four places.
            // For example, 1.5 shows as "+1.5000".
            StringUtils.setNotNullText(tv_chanage_money,String.format("+%s",item.getCoin().setScale(4, RoundingMode.DOWN).toString()));

        }else{
            tv_chanage_money.setTextColor(Color.parseColor("#333333"));
            // Negative values keep their own minus sign; RoundingMode.DOWN cuts toward zero, so
            // -2.34567 shows as "-2.3456".
            StringUtils.setNotNullText(tv_chanage_money,item.getCoin().setScale(4, RoundingMode.DOWN).toString());
        }

    }
}
