/*
 * Binds order items into rows showing a picture, a title, and an amount split across whole and
 * decimal views. A status label's text and color follow the order's numeric status code.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.widget.TextView;

import com.garbezo.xiaoba.life.adapter.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.OrderBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

public class JdOrderAdapter extends RecyclerViewAdapter<OrderBean.ListBean> {

    /**
     * Opaque ARGB colors: orange for the pending and no-points states, gray for invalid, and teal
     * for completed and points-returned.
     */
    public static final int ORANGE_COLOR = 0xFFF9A21D;
    public static final int GRAY_COLOR = 0xFF999999;
    public static final int FINISHED_COLOR = 0xFF0BA194; //已完成颜色

    public JdOrderAdapter() {
        super(R.layout.onlineshopping_adapter_jingdong_order);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, OrderBean.ListBean order) {
        RoundImageView ivGoodsImage = (RoundImageView) holder.getView(R.id.iv_goods_image);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
        TextView tvDecimalAmount = (TextView) holder.getView(R.id.tv_decimal_amount);
        int status = order.getStatus();

        NetImageUtils.loadImageList(mContext, order.getAuctionPictUrl(), ivGoodsImage, 0);
        holder.setText(R.id.tv_goods_title, StringUtils.isEmptyStr(order.getTitle(), ""));

        // "0.00" is the fallback handed to StringUtils.isEmptyStr, and setDoubleValue then splits
        // the result across the two amount views.
        String payMonta = StringUtils.isEmptyStr(order.getOrderPrice(), "0.00");
        StringUtils.setDoubleValue(payMonta, tvAmount, tvDecimalAmount, true);

        // 0 is pending (orange), 1 is completed and 2 is points returned (both teal), and -2 is no
        // points (orange). Any other code, e.g. -1 or 3, shows invalid in gray.
        if (status == 0) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(ORANGE_COLOR);
        } else if (status == 1) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(FINISHED_COLOR);
        } else if (status == 2) {
            tvStatus.setText("返积分");
            tvStatus.setTextColor(FINISHED_COLOR);
        } else if (status == -2) {
            tvStatus.setText("无积分");
            tvStatus.setTextColor(ORANGE_COLOR);
        } else {
            tvStatus.setText("无效订单");
            tvStatus.setTextColor(GRAY_COLOR);
        }
    }
}
