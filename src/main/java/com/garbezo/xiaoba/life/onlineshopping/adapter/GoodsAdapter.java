/*
 * Binds goods into a grid layout by default, or into any layout and list passed in. Each item
 * shows its title, the price with a smaller currency sign, a struck-through price and a network
 * image with a placeholder.
 */
package com.garbezo.xiaoba.life.onlineshopping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.bean.GoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsAdapter() {
        this(R.layout.onlineshopping_adapter_goods_grid, new ArrayList<GoodsBean>());
    }

    public GoodsAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_desc, item.getTitle());
        // Only the currency sign is sized to 10dp, converted to pixels. The price appended after
        // it keeps the view's normal text size.
        helper.setText(R.id.tv_goods_price, TextSpanBuilder
                .create("\u00A5")
                .sizeInPx(ConvertUtils.dp2px(10))
                .append(item.getReservePrice()).build());

        TextView tvPreviousPrice = (TextView) helper.getView(R.id.tv_goods_price_old);
        // Strike-through is set on the view's paint on every bind, so recycled rows keep it.
        tvPreviousPrice.getPaint().setStrikeThruText(true);
        tvPreviousPrice.setText(String.format("\u00A5%s", item.getReservePrice()));

        ImageView ivGoodsPhoto = (ImageView) helper.getView(R.id.iv_goods_icon);
        NetImageUtils.loadImageList(mContext, item.getItemPicUrl(), ivGoodsPhoto, R.mipmap.common_placeholder_default);
    }
}
