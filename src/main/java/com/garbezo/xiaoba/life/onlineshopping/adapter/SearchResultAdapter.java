/*
 * Shows search results as a grid or a list, chosen by the constructor flag, and attaches the click
 * listener at construction. Each item shows its title, a formatted price, a struck-through raw
 * price and a network image.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.GoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public SearchResultAdapter(boolean isGrid, List<GoodsBean> data, OnItemClickListener onItemClickListener) {
        // The layout is fixed here, so switching between grid and list means building a new
        // adapter.
        super(isGrid
                ? R.layout.onlineshopping_adapter_search_goods_grid
                : R.layout.onlineshopping_adapter_goods_list, data);

        setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        TextView tvPrice = (TextView) helper.getView(R.id.tv_goods_price);

        helper.setText(R.id.tv_goods_desc, item.getTitle());

        // This price goes through strToIntegerOrTwoPointsDouble, while the struck-through price
        // below shows the raw string unchanged.
        tvPrice.setText(String.format("\u00A5%s", StringUtils.strToIntegerOrTwoPointsDouble(item.getReservePrice())));

        TextView tvPreviousPrice = (TextView) helper.getView(R.id.tv_goods_price_old);
        tvPreviousPrice.getPaint().setStrikeThruText(true);
        tvPreviousPrice.setText(String.format("\u00A5%s", item.getReservePrice()));

        ImageView ivGoodsPhoto = (ImageView) helper.getView(R.id.iv_goods_icon);
        NetImageUtils.loadImageList(mContext, item.getItemPicUrl(), ivGoodsPhoto, R.mipmap.common_placeholder_default);
    }
}
