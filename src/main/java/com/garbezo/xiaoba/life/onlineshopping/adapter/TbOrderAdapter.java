/*
 * Binds order items into rows with a picture, a title, and a paid amount split across whole and
 * decimal views. A points row is shown only when the order carries a nonzero points value. The
 * status code picks the label text and color, and unknown codes count as pending.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.adapter.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.TbOrderBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

public class TbOrderAdapter extends RecyclerViewAdapter<TbOrderBean.ListBean> {

    public static final int ORANGE_COLOR = 0xFFF9A21D;
    public static final int GRAY_COLOR = 0xFF999999;
    public static final int FINISHED_COLOR = 0xFF0BA194; //已完成颜色

    public TbOrderAdapter() {
        super(R.layout.onlineshopping_adapter_taobao_order);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, TbOrderBean.ListBean order) {
        RoundImageView ivGoodsImage = (RoundImageView) holder.getView(R.id.iv_goods_image);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
        TextView tvDecimalAmount = (TextView) holder.getView(R.id.tv_decimal_amount);
        // Container for the reward points. It is hidden unless the order carries points.
        LinearLayout tbkReturnPriceLayout = (LinearLayout) holder.getView(R.id.tbk_return_price_layout);
        TextView tbkRewardIntegral = (TextView) holder.getView(R.id.tbk_reward_integral);
        int status = order.getStatus();

        NetImageUtils.loadImageList(mContext, order.getGoodsPic(), ivGoodsImage, 0);
        holder.setText(R.id.tv_goods_title, StringUtils.isEmptyStr(order.getTitle(), ""));

        // "0.00" is the fallback handed to StringUtils.isEmptyStr before the amount is split into
        // whole and decimal parts.
        String payMonta = StringUtils.isEmptyStr(order.getPayMoney(), "0.00");
        StringUtils.setDoubleValue(payMonta, tvAmount, tvDecimalAmount, true);

        // Hidden for null, empty or exactly "0". A value like "0.00" is not equal to "0" and still
        // shows, formatted to two decimals.
        if (!TextUtils.isEmpty(order.getCredits()) && !order.getCredits().equals("0")){ //返积分不为空且不为"0"时显示
            tbkReturnPriceLayout.setVisibility(View.VISIBLE);
            tbkRewardIntegral.setText(StringUtils.strToTwoPointsDouble(order.getCredits()));
        } else {
            tbkReturnPriceLayout.setVisibility(View.GONE);
        }

        // Only 1, 2 and -1 have their own labels. 0 and any other code fall to pending in orange,
        // whereas JdOrderAdapter shows unknown codes as invalid.
        if (status == 1) {
            tvStatus.setText("已付款");
            tvStatus.setTextColor(FINISHED_COLOR);
        } else if (status == 2) {
            tvStatus.setText("已结算");
            tvStatus.setTextColor(FINISHED_COLOR);
        } else if (status == -1) {
            tvStatus.setText("无效订单");
            tvStatus.setTextColor(GRAY_COLOR);
        } else {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(ORANGE_COLOR);
        }
    }
}
