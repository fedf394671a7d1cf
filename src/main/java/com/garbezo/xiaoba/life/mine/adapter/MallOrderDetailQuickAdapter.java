/*
 * Binds the rows of an order's trade-snapshot list using the same goods row layout as the order
 * detail, but turns the after-sales button into a "交易快照" button. Each row shows image, spec,
 * quantity, name and sale price. Tapping the button serializes the whole row item with Gson and
 * opens the snapshot detail route, along with the goods type given to the constructor.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.component.bean.MallOrderQuickDetailBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 订单详情 交易快照adapter
 */
public class MallOrderDetailQuickAdapter extends BaseQuickAdapter<MallOrderQuickDetailBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Passed unchanged to the snapshot detail screen; it does not affect how rows are drawn.
     */
    private final String goods_type;

    public MallOrderDetailQuickAdapter(List<MallOrderQuickDetailBean.DataBean.ListBean> data, String goods_type) {
        super(R.layout.mine_item_mall_order_detail_goods, data);
        this.goods_type = goods_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallOrderQuickDetailBean.DataBean.ListBean item) {
        TextView tvMoneyUnit = helper.getView(R.id.tv_money_unit);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        TextView tvGoodsSpec = helper.getView(R.id.tv_goods_spec);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvApplyAftersale = helper.getView(R.id.tv_apply_aftersale);
        // When the SKU image is null or empty, the first goods thumbnail is used instead, so the
        // thumbnail list must then have at least one entry.
        if (TextUtils.isEmpty(item.getSku_image())) {
            NetImageUtils.loadRoundImage(ivGoods, item.getGoods_thumb().get(0), 8);
        } else {
            NetImageUtils.loadRoundImage(ivGoods, item.getSku_image(), 8);
        }
        if (!TextUtils.isEmpty(item.getSpecification_name())) {
            tvGoodsSpec.setVisibility(View.VISIBLE);
            StringUtils.setNotNullText(tvGoodsSpec, String.format("规格:%s", item.getSpecification_name()));
        } else {
            tvGoodsSpec.setVisibility(View.GONE);
        }
        String numberText = String.format("x%s", item.getQuantity());
        final TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        StringUtils.setNotNullText(tvGoodsNumber, numberText);
        // The two-space prefix matches the padding the detail adapter uses for its tags, but no
        // image span is set here.
        SpannableString spannableString = new SpannableString("  " + item.getGoods_name());
        tvGoodsName.setText(spannableString);
        StringUtils.setNotNullText(tvMoney, item.getSale_price());
        // Label, text color and background are all set on each bind, so the layout's after-sales
        // button always appears as the snapshot button in this list.
        tvApplyAftersale.setText("交易快照");
        tvApplyAftersale.setTextColor(Color.parseColor("#F9591B"));
        tvApplyAftersale.setBackgroundResource(R.drawable.mine_shape_bg_quick);
        tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dataJson", new Gson().toJson(item));
                bundle.putString("goods_type", goods_type);
                // mContext must be an Activity for this cast.
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/order_detail/quick/detail", bundle);
            }
        });


    }


}
