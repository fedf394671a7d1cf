/*
 * Binds the installment entries of a refund bill into refund_of_bills_list_details_item rows. Each
 * row shows the return date, an installment label with the first goods name, and the amount. A tap
 * opens the second-level details route with the order number and stage.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.bean.RefundOfBillsDetailListBean2;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.Date;
import java.util.List;

public class RefundOfBillsListDetailsAdapter2 extends BaseQuickAdapter<RefundOfBillsDetailListBean2.DataBean.DetailBean, RefundOfBillsListDetailsAdapter2.MyViewHolder> {

    private List<RefundOfBillsDetailListBean2.DataBean.DetailBean> mData;

    public RefundOfBillsListDetailsAdapter2(List<RefundOfBillsDetailListBean2.DataBean.DetailBean> mData) {
        super(R.layout.refund_of_bills_list_details_item, mData);
        this.mData = mData;
    }

    @Override
    public RefundOfBillsListDetailsAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(RefundOfBillsListDetailsAdapter2.MyViewHolder helper, final RefundOfBillsDetailListBean2.DataBean.DetailBean item) {
        // The return date is expected in yyyy-MM-dd form. It is reparsed and written back with the
        // 年, 月 and 日 characters between the parts.
        Date date = MyDateUtils.parseDate(item.getReturn_date(),"yyyy-MM-dd");
        helper.tv_time.setText(MyDateUtils.formatDate(date,"yyyy年MM月dd日"));
        // The label puts the stage over a fixed 36 installments, so stage 5 gives "【5/36期】"
        // followed by the goods name. The order must be non-null and its goods list non-empty,
        // because get(0) throws IndexOutOfBoundsException on an empty list.
        helper.tv_type.setText("【"+item.getStage()+"/36期】"+item.getOrder().getOrder_goods().get(0).getGoods_name());
        // each_amount must parse as a double, or NumberFormatException is thrown.
        helper.tv_money.setText(StringUtils.formatBalance2(Double.parseDouble(item.getEach_amount())));

        // The order number and stage are sent as strings. mContext is cast to Activity, so the
        // list must be hosted in an activity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("ordersn",item.getOrdersn());
                b.putString("stage",item.getStage());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threeyear/refund/bills/second/details", b);

            }
        });
    }



    /**
     * Holder created by the base adapter per inflated row, caching the three text views it fills.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_type;
        TextView tv_time;
        TextView tv_money;

        public MyViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_money = view.findViewById(R.id.tv_money);

        }
    }
}
