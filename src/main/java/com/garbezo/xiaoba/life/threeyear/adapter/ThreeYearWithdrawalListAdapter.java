/*
 * Binds each withdrawal record to a row showing its creation time, an amount prefixed with ¥ and
 * formatted by StringUtils.formatBalance2, and a status label whose colour is reset on every bind.
 * Tapping a row routes to the withdrawal details screen and passes the record id as a string under
 * the key id.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.WithdrawalListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeYearWithdrawalListAdapter extends BaseQuickAdapter<WithdrawalListBean.DataBean.ListBean, ThreeYearWithdrawalListAdapter.MyViewHolder> {

    private List<WithdrawalListBean.DataBean.ListBean> mData;

    public ThreeYearWithdrawalListAdapter(List<WithdrawalListBean.DataBean.ListBean> data) {
        super(R.layout.three_year_item_my_balance_list, data);

        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Adds nothing to the base implementation; the holder it returns has already looked up its
        // views in the MyViewHolder constructor.
        MyViewHolder mViewHolder = super.onCreateViewHolder(parent, viewType);

        return mViewHolder;
    }

    @Override
    protected void convert(MyViewHolder helper, final WithdrawalListBean.DataBean.ListBean item) {
        helper.tv_time.setText(item.getCreated_at());

        // The balance is converted to double before formatting, so a null balance throws here
        // instead of showing an empty amount.
        helper.tv_money.setText("¥" + StringUtils.formatBalance2(item.getBalance().doubleValue()));

        // Status 1 is in progress, 2 succeeded and 3 rejected. Any other value leaves the status
        // text empty, and only the rejected state sets a colour.
        helper.tv_status.setText("");
        // Restores the colours captured in the holder, because only status 3 sets its own colour
        // and a recycled view would otherwise keep that colour for other statuses.
        helper.tv_status.setTextColor(helper.statusDefaultColors);
        if (item.getStatus() == 1) {
            helper.tv_status.setText("提现中");

        } else if (item.getStatus() == 2) {
            helper.tv_status.setText("提现成功");

        } else if (item.getStatus() == 3) {
            helper.tv_status.setText("提现驳回");
            helper.tv_status.setTextColor(Color.parseColor("#F54629"));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(item.getId()));
                // mContext is cast to Activity, so the adapter must be bound under an Activity
                // context. String.valueOf turns whatever getId returns into text for the bundle.
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threeyear/withdrawal/details", bundle);
            }
        });

    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_time;
        TextView tv_money;
        TextView tv_status;
        ColorStateList statusDefaultColors;

        public MyViewHolder(View view) {
            super(view);

            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            // Captured once when the holder is built, before convert ever changes the colour, so
            // it holds the layout's original status colours.
            statusDefaultColors = tv_status.getTextColors();
        }
    }

}
