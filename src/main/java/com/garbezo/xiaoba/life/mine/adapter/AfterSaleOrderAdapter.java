/*
 * Binds after-sale records to rows of mine_item_aftersale_order_list. Each row shows the shop
 * name, the goods' image, name, spec, quantity and price, and the order status, all read from the
 * record's list_extend and its order_goods. MyViewHolder looks up the row views once. convert
 * fills them for each item and wires the details link, which opens the after-sale detail route
 * with the record's refund number and type. The context given to the constructor must be a
 * BaseActivity, since the click handler casts it for routing.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.AfterSaleBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class AfterSaleOrderAdapter
        extends BaseQuickAdapter<AfterSaleBean.DataBean.ListBean, AfterSaleOrderAdapter.MyViewHolder> {

    /**
     * Kept only for routing from the details click, where it is cast to BaseActivity.
     */
    private Context mContext;

    public AfterSaleOrderAdapter(Context context, List<AfterSaleBean.DataBean.ListBean> data) {
        super(R.layout.mine_item_aftersale_order_list, data);
        mContext = context;
    }

    @Override
    protected void convert(final MyViewHolder helper, final AfterSaleBean.DataBean.ListBean item) {
        // Shop and goods fields come only from list_extend and its nested order_goods, and each
        // level is bound only when it is non-null.
        AfterSaleBean.DataBean.ListBean.ListExtend list_extend = item.getList_extend();
        if (list_extend != null) {
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_store_name),
                    list_extend.getShop_name());
            //订单信息
            OrderGoodsBean order_goods = list_extend.getOrder_goods();
            if (order_goods != null) {
                // Loads the SKU image with rounded corners of radius 8.
                NetImageUtils.loadRoundImage(helper.iv_goods, order_goods.getSku_image(), 8);
                StringUtils.setNotNullText(helper.tv_goods_name, order_goods.getGoods_name());
                // The spec line is hidden when the spec name is null or empty. Otherwise it reads
                // "规格：" followed by the name.
                if (!TextUtils.isEmpty(order_goods.getSpecification_name())) {
                    helper.tv_spec.setVisibility(View.VISIBLE);
                    StringUtils.setNotNullText(helper.tv_spec,
                            String.format("规格：%s", order_goods.getSpecification_name()));
                } else {
                    helper.tv_spec.setVisibility(View.GONE);
                }
                // Quantity is shown with an "x" prefix, e.g. 3 becomes "x3".
                StringUtils.setNotNullText(helper.tv_goods_number,
                        String.format("x%s", order_goods.getQuantity()));
                // Order goods type "2" is a points redemption: the currency symbol is hidden and
                // "积分" is appended, so a sale price of 500 reads "500积分". Any other type, null
                // included, shows the symbol and the bare price.
                if ("2".equals(order_goods.getOrder_goods_type())) {
                    //积分兑换
                    helper.tv_shop_price_symbol.setVisibility(View.GONE);
                    StringUtils.setNotNullText(helper.tv_goods_price, order_goods.getSale_price() + "积分");
                } else {
                    helper.tv_shop_price_symbol.setVisibility(View.VISIBLE);
                    StringUtils.setNotNullText(helper.tv_goods_price, order_goods.getSale_price());
                }
            }
        }

        //订单状态
        String status = list_extend != null ? list_extend.getStatus() : null;
        // When list_extend is null the status is null, and setText(null) leaves the view empty.
        helper.tv_order_state.setText(status);

        //查看详情
        helper.tv_watch_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("aftersale_id", item.getRefund_sn());
                bundle.putString("order_type", item.getType());
                UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/mall/aftersale_detail",
                        bundle);
            }
        });
    }

    /**
     * Caches the row's views once per inflated row, so convert reads fields instead of looking
     * them up on each bind.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_order_state;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_spec;
        TextView tv_shop_price_symbol;
        TextView tv_goods_number;
        TextView tv_watch_detail;
        ImageView iv_goods;

        public MyViewHolder(View view) {
            super(view);
            tv_order_state = view.findViewById(R.id.tv_order_state);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_spec = view.findViewById(R.id.tv_spec);
            tv_shop_price_symbol = view.findViewById(R.id.tv_shop_price_symbol);
            tv_goods_number = view.findViewById(R.id.tv_goods_number);
            tv_watch_detail = view.findViewById(R.id.tv_watch_detail);
            iv_goods = view.findViewById(R.id.iv_goods);
        }
    }

}
