/*
 * Binds one rental order row: amount, usage minutes, lend time, place and order number, along with
 * copy and delete controls and a status label. The order type decides whether the usage time or a
 * purchase-order hint is shown. The status code alone picks the label and whether deletion is
 * offered.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderListBean;

public class OrderListAdapter extends BaseSharedAdapter<OrderListBean.ListBean> {

    public OrderListAdapter() {
        super(R.layout.shared_power_item_order_list);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, OrderListBean.ListBean item) {
        TextView tvStatus = (TextView) helper.getView(R.id.tv_order_status);
        TextView tvTime = (TextView) helper.getView(R.id.tv_order_time);
        TextView tvBuyOrderHint = (TextView) helper.getView(R.id.tv_buy_order_hint);

        // Delete is visible only for status 60 ("订单完成", completed), and copy only when an order
        // number is present.
        helper.setText(R.id.tv_order_money, String.format("%s元", item.getOrder_amount()))
                .setText(R.id.tv_order_time, String.format("%s分钟", item.getUsing_time()))
                .setText(R.id.tv_order_lend_time, String.format("租借时间：%s", item.getLeave_time()))
                .setText(R.id.tv_order_lend_address, String.format("下单地点：%s", item.getRent_place()))
                .setText(R.id.tv_order_lend_sn, String.format("订单号：%s", item.getOrdersn()))
                .setVisible(R.id.tv_order_copy, !TextUtils.isEmpty(item.getOrdersn()))
                .setVisible(R.id.iv_delete, item.getStatus() == 60);


        // Both controls are registered on every bind, even while hidden.
        helper.addOnClickListener(R.id.tv_order_copy);
        helper.addOnClickListener(R.id.iv_delete);

        // 买宝订单不显示使用时长
        if (item.getOrder_type() == 2) {
            // Order type 2 hides the usage minutes and shows the hint instead, and any other type
            // does the reverse.
            tvTime.setVisibility(View.GONE);
            tvBuyOrderHint.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvBuyOrderHint.setVisibility(View.GONE);
        }

        // Statuses 30 and 50 share "待支付" (awaiting payment). A code outside the listed cases sets
        // nothing, so the label keeps whatever text it already held.
        switch (item.getStatus()) {
            case -50:
                tvStatus.setText("支付失败");
                break;
            case -40:
                tvStatus.setText("申诉失败");
                break;
            case -30:
                tvStatus.setText("归还失败");
                break;
            case 10:
                tvStatus.setText("待付押金");
                break;
            case 20:
                tvStatus.setText("使用中");
                break;
            case 30:
            case 50:
                tvStatus.setText("待支付");
                break;
            case 40:
                tvStatus.setText("申诉中");
                break;
            case 45:
                tvStatus.setText("申诉成功");
                break;
            case 60:
                tvStatus.setText("订单完成");
                break;
        }
    }
}
