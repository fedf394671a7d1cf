/*
 * Binds goods of a second-level market category, using the same hot-goods layout and view ids as
 * SuperMarketHotGoodsAdapter but with MaketSecondCategoryGoodsBean items. Each cell shows the
 * thumbnail in a RoundTenImageView, a name built by GoodsUtils.obtainGoodsTitle from the
 * self-support flag, store id and title, and the market price.
 */
package com.garbezo.xiaoba.life.activity.supermarket.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.supermarket.bean.MaketSecondCategoryGoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundTenImageView;

import java.util.List;

public class SuperMarketSecondCategoryGoodsAdapter extends BaseQuickAdapter<MaketSecondCategoryGoodsBean.DataBean, BaseViewHolder> {
    public SuperMarketSecondCategoryGoodsAdapter(Context mContext, @Nullable List<MaketSecondCategoryGoodsBean.DataBean> data) {
        super(R.layout.item_super_market_hot_goods, data);
        // Sets the mContext field inherited from BaseQuickAdapter; no context field is declared
        // here.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaketSecondCategoryGoodsBean.DataBean item) {
        RoundTenImageView iv_hot_goods = helper.getView(R.id.iv_hot_goods);
        NetImageUtils.loadSimpleImage(item.getThumb(), iv_hot_goods);

        String is_self_support = item.getIs_self_support();
        String storeid = item.getStoreid();
        String title = item.getTitle();
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(is_self_support, storeid, title);
        helper.setText(R.id.tv_goods_name, goodsTitle);

        String marketprice = item.getMarketprice();
        // The market price stays a string here; StringUtils.setDoubleValue receives it along with
        // the two price views.
        StringUtils.setDoubleValue(marketprice, (TextView) helper.getView(R.id.tv_goods_price), (TextView) helper.getView(R.id.tv_goods_price_after_point));
    }
}
