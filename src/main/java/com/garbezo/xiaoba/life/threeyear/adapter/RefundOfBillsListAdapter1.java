/*
 * Binds monthly refund bill summaries into refund_of_bills_list_item rows. The item's remarks text
 * decides which amount views are visible and how they are colored. A tap opens the refund bill
 * details route with the waiting amount, the remarks and the year joined to the month.
 * MyViewHolder looks up its text views once per inflated row, and convert fills them on each bind.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsListBean1;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class RefundOfBillsListAdapter1 extends BaseQuickAdapter<RefundOfBillsListBean1.DataBean, RefundOfBillsListAdapter1.MyViewHolder> {

    private List<RefundOfBillsListBean1.DataBean> mData;
    private String data = "";

    public RefundOfBillsListAdapter1(List<RefundOfBillsListBean1.DataBean> mData) {
        super(R.layout.refund_of_bills_list_item, mData);
        this.mData = mData;
    }

    @Override
    public RefundOfBillsListAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(RefundOfBillsListAdapter1.MyViewHolder helper, final RefundOfBillsListBean1.DataBean item) {
        // The month label is the month value followed by "月", so a month of 3 gives "3月".
        helper.tv_type.setText(item.getMouth()+"月");
        // getWait_amount must be a numeric string, since Double.parseDouble throws
        // NumberFormatException otherwise. This combined text is replaced in the fully refunded
        // and refunding branches. In the waiting branch it stays but is hidden.
        helper.tv_money.setText("全部退还"+ StringUtils.formatBalance2(Double.parseDouble(item.getWait_amount())));
        // The remarks text is both the displayed status and the key for the branches below. It
        // must be non-null because equals is called on it.
        helper.tv_time.setText(item.getRemarks());

        // Fully refunded: all text is greyed out and only the already-refunded amount is shown.
        // The waiting label and amount are hidden.
        if(item.getRemarks().equals("已全部退还")){
            helper.tv_time.setTextColor(Color.parseColor("#999999"));
            helper.tv_quanbu.setTextColor(Color.parseColor("#999999"));
            helper.tv_money.setTextColor(Color.parseColor("#999999"));
            helper.tv_dai_tui.setVisibility(View.GONE);
            helper.tv_money1.setVisibility(View.GONE);
            helper.tv_quanbu.setVisibility(View.VISIBLE);
            helper.tv_money.setVisibility(View.VISIBLE);
            helper.tv_quanbu.setText("全部退还");
            helper.tv_money.setText(StringUtils.formatBalance2(Double.parseDouble(item.getAlready_amount())));
        }else if(item.getRemarks().equals("退还中")){
            helper.tv_time.setTextColor(Color.parseColor("#F54629"));
            helper.tv_money.setTextColor(Color.parseColor("#333333"));
            helper.tv_money1.setTextColor(Color.parseColor("#333333"));
            helper.tv_quanbu.setText("已退还 ");
            helper.tv_money.setText(StringUtils.formatBalance2(Double.parseDouble(item.getAlready_amount())));
            helper.tv_quanbu.setVisibility(View.VISIBLE);
            helper.tv_money.setVisibility(View.VISIBLE);
            helper.tv_dai_tui.setVisibility(View.VISIBLE);
            helper.tv_money1.setVisibility(View.VISIBLE);
            helper.tv_dai_tui.setText("待退还");
            helper.tv_money1.setText(StringUtils.formatBalance2(Double.parseDouble(item.getWait_amount())));
        }else if(item.getRemarks().equals("待退还")){
            helper.tv_time.setTextColor(Color.parseColor("#666666"));
            helper.tv_money1.setTextColor(Color.parseColor("#333333"));
            helper.tv_dai_tui.setVisibility(View.VISIBLE);
            helper.tv_money1.setVisibility(View.VISIBLE);
            helper.tv_dai_tui.setText("待退还");
            helper.tv_money1.setText(StringUtils.formatBalance2(Double.parseDouble(item.getWait_amount())));
            helper.tv_quanbu.setVisibility(View.GONE);
            helper.tv_money.setVisibility(View.GONE);
        }

        // The "time" value is year and month concatenated with no separator. putString needs a
        // String, so the + here joins text rather than adding numbers. The click casts mContext to
        // Activity, so the list must be hosted in an activity context.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("wait_amount",item.getWait_amount());
                b.putString("remarks",item.getRemarks());
                b.putString("time",item.getYear()+item.getMouth());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threeyear/refund/bills/details", b);

            }
        });
    }

    /**
     * Holder created by the base adapter for each inflated row, caching the seven text views found
     * by id.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_date;
        TextView tv_type;
        TextView tv_time;
        TextView tv_quanbu;
        TextView tv_money;
        TextView tv_money1;
        TextView tv_dai_tui;

        public MyViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_quanbu = view.findViewById(R.id.tv_quanbu);
            tv_money = view.findViewById(R.id.tv_money);
            tv_money1 = view.findViewById(R.id.tv_money1);
            tv_dai_tui = view.findViewById(R.id.tv_dai_tui);

        }
    }
}
