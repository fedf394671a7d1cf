/*
 * Shows the top-three goods as cards with a rounded thumbnail, name and price, and a tap on a card
 * opens that item's detail page. The price is filled into two text views by
 * StringUtils.setDoubleValue, from the item's minimum price.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * @类名： GoodsHotAdapter
 */
public class GoodsHotAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.TopThreeBean, BaseViewHolder> {
    private Context mContext;

    public GoodsHotAdapter(Context ctx, List<GoodsDetailBean.DataBean.TopThreeBean> data) {
        super(R.layout.home_item_goods_detail_hot, data);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailBean.DataBean.TopThreeBean topThreeBean) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        GlideImageUtils.getInstance().showRadiusImage(mContext, iv_goods, topThreeBean.getThumb(), 4);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_name), topThreeBean.getName());
        TextView tv_before_points_money = helper.getView(R.id.tv_before_points_money);
        TextView tv_after_points_money = helper.getView(R.id.tv_after_points_money);
        // Same call and flag as in HandPickGoodsAdapter, so both lists format the price alike.
        StringUtils.setDoubleValue(topThreeBean.getMin_price(), tv_before_points_money, tv_after_points_money,false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0" argument matches the value passed by every openGoodsDetail call in these
                // adapters.
                MyRouterUtils.openGoodsDetail(mContext, "0", topThreeBean.getId());
            }
        });

    }
}
