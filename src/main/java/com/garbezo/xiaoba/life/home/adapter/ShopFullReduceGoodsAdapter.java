/*
 * Binds each FullReduceGoodsBean goods item into the shared goods row layout: a thumbnail passed
 * to loadRoundImage with 3, the name, and the minimum price after a yuan sign.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.FullReduceGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ShopFullReduceGoodsAdapter extends BaseQuickAdapter<FullReduceGoodsBean.DataBean.GoodsBean, BaseViewHolder> {

    private Context mContext;

    public ShopFullReduceGoodsAdapter(Context context, List<FullReduceGoodsBean.DataBean.GoodsBean> list) {
        super(R.layout.home_item_activity, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FullReduceGoodsBean.DataBean.GoodsBean item) {

        // Views are fetched through the plain BaseViewHolder's getView on every bind, since no
        // holder subclass caches them.
        ImageView image = helper.getView(R.id.iv_goods_image);
        NetImageUtils.loadRoundImage(image, item.getThumb(), 3);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(tv_goods_name, item.getName());
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        // This row shows min_price rather than an activity minimum price; %s prints the value as
        // returned, so 12.5 shows as ¥12.5.
        StringUtils.setNotNullText(tv_goods_price, String.format("¥%s", item.getMin_price()));
    }
}
