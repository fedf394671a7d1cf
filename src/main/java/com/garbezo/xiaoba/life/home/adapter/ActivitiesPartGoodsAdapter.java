/*
 * Binds each special-session goods entry into the same row layout that ActivitiesAllGoodsAdapter
 * uses. Each row gets a rounded thumbnail, name, shipping area, two promotion badges, a price and
 * a tap that opens the goods detail page. Every view is set on each convert call, so recycled rows
 * carry nothing over from a previous item.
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
import com.garbezo.xiaoba.life.home.bean.ActivityGoodsBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 每个专场的商品列表
 */
public class ActivitiesPartGoodsAdapter extends BaseQuickAdapter<ActivityGoodsBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used only by the row click handler to open the goods detail page.
     */
    private Context mContext;

    public ActivitiesPartGoodsAdapter(Context context, List<ActivityGoodsBean.DataBean.ListBean> data) {
        super(R.layout.home_item_activities_goods, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityGoodsBean.DataBean.ListBean item) {
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // Unlike the all-goods list, the thumbnail is rounded with a plain value of 5 rather than
        // a custom corner transform.
        NetImageUtils.loadRoundImage(ivGoods, item.getThumb(), 5);

        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(tvGoodsName, item.getName());

        // When the city is the literal 市辖区, the province fills the area view; otherwise the city
        // does.
        if ("市辖区".equals(item.getShip_city())) {
            //市辖区
            TextView tvArea = helper.getView(R.id.tv_area);
            StringUtils.setNotNullText(tvArea, item.getShip_province());
        } else {
            TextView tvArea = helper.getView(R.id.tv_area);
            StringUtils.setNotNullText(tvArea, item.getShip_city());
        }

        String discount = item.getDiscount();
        String postage_free = item.getPostage_free();
        TextView tvFullReduce = helper.getView(R.id.tv_full_reduce);
        TextView tvFreePoster = helper.getView(R.id.tv_free_poster);

        // A badge shows only for the exact string "1"; a null or any other value hides it.
        if ("1".equals(discount)) {
            tvFullReduce.setVisibility(View.VISIBLE);
        } else {
            tvFullReduce.setVisibility(View.GONE);
        }

        if ("1".equals(postage_free)) {
            tvFreePoster.setVisibility(View.VISIBLE);
        } else {
            tvFreePoster.setVisibility(View.GONE);
        }

        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvGoodsPriceAfterPoint = helper.getView(R.id.tv_goods_price_after_point);

        String price = item.getActivity_min_price();
        StringUtils.setDoubleValue(price, tvGoodsPrice, tvGoodsPriceAfterPoint, false);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so one gesture does not open two detail pages.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                MyRouterUtils.openGoodsDetail(mContext,"0",item.getId());
            }
        });
    }


}
