/*
 * Binds the goods of one sub-order to rows showing a rounded SKU image and the goods name, always
 * hides the price symbol, and shows a bottom divider on every row except the last.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanMyOrderListBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class PinTuanSubOrderAdapter extends BaseQuickAdapter<PinTuanMyOrderListBean.DataBean.ListBean.OrderBean.OrderGoodsBean, BaseViewHolder> {
    /**
     * This is the same list given to super; convert keeps it so it can tell whether a row is the
     * last one.
     */
    private List<PinTuanMyOrderListBean.DataBean.ListBean.OrderBean.OrderGoodsBean> data;

    public PinTuanSubOrderAdapter(Context mContext, List<PinTuanMyOrderListBean.DataBean.ListBean.OrderBean.OrderGoodsBean> data) {
        super(R.layout.pintuan_item_sub_order, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PinTuanMyOrderListBean.DataBean.ListBean.OrderBean.OrderGoodsBean item) {
        View view_line_bottom = helper.getView(R.id.view_line_bottom);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        int layoutPosition = helper.getLayoutPosition();
        // The layout position is compared with the list size minus one; with 3 goods, positions 0
        // and 1 show the divider and position 2 hides it. A null or empty list leaves the divider
        // as the layout defines it.
        if (data != null && data.size() > 0) {

            if (layoutPosition == data.size() - 1) {
                view_line_bottom.setVisibility(View.GONE);
            } else {
                view_line_bottom.setVisibility(View.VISIBLE);
            }
        }
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        // Loads the SKU image with rounded corners of radius 6.
        NetImageUtils.loadRoundImage(iv_goods, item.getSku_image(), 6);

        View tv_shop_price_symbol = helper.getView(R.id.tv_shop_price_symbol);
        tv_shop_price_symbol.setVisibility(View.GONE);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_name), item.getGoods_name());
    }
}
