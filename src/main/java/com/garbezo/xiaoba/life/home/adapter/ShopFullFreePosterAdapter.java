/*
 * Binds each FreePosterGoodsBean goods item into the shared goods row layout that the other shop
 * goods adapters here also use.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.FreePosterGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ShopFullFreePosterAdapter extends BaseQuickAdapter<FreePosterGoodsBean.DataBean.GoodsBean, BaseViewHolder> {

    private Context mContext;

    public ShopFullFreePosterAdapter(Context context, List<FreePosterGoodsBean.DataBean.GoodsBean> list) {
        super(R.layout.home_item_activity, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreePosterGoodsBean.DataBean.GoodsBean item) {
        // Views are looked up through getView on each bind, because this adapter uses the plain
        // BaseViewHolder rather than a holder subclass.
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        NetImageUtils.loadRoundImage(iv_goods_image, item.getThumb(), 3);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(tv_goods_name, item.getName());

        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        // Shows the activity minimum price rather than a regular price. %s prints the value as
        // returned, so a value of 9.9 shows as ¥9.9.
        StringUtils.setNotNullText(tv_goods_price, String.format("¥%s", item.getActivity_min_price()));

    }
}
