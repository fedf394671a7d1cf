/*
 * Binds recommended-goods entries with their own recommended-goods layout, showing the thumbnail,
 * display name and market price of each item. Apart from the layout and the image view id, the
 * binding matches SuperMarketHotGoodsAdapter, which takes the same bean type.
 */
package com.garbezo.xiaoba.life.activity.supermarket.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.supermarket.bean.SuperMarketRecommondBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundTenImageView;

import java.util.List;

public class SuperMarketRecommondGoodsAdapter extends BaseQuickAdapter<SuperMarketRecommondBean.DataBean, BaseViewHolder> {
    public SuperMarketRecommondGoodsAdapter(Context mContext, @Nullable List<SuperMarketRecommondBean.DataBean> data) {
        super(R.layout.item_super_market_recommond_goods, data);
        // The context is stored in the mContext field inherited from BaseQuickAdapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperMarketRecommondBean.DataBean item) {


        NetImageUtils.loadSimpleImage(item.getThumb(), (RoundTenImageView) helper.getView(R.id.iv_recommond_goods));

        String is_self_support = item.getIs_self_support();
        String storeid = item.getStoreid();
        String title = item.getTitle();
        // The shown name is built from the self-support flag and store id together with the title.
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(is_self_support, storeid, title);
        helper.setText(R.id.tv_goods_name, goodsTitle);

        String marketprice = item.getMarketprice();
        // Both price views are handed to StringUtils.setDoubleValue together with the raw market
        // price string.
        StringUtils.setDoubleValue(marketprice, (TextView) helper.getView(R.id.tv_goods_price), (TextView) helper.getView(R.id.tv_goods_price_after_point));
    }
}
