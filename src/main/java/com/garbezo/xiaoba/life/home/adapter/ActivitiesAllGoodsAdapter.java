/*
 * Binds each activity goods entry into a row of home_item_activities_goods. Each row gets a
 * rounded thumbnail, name, shipping area, two promotion badges, a price and a tap that opens the
 * goods detail page. Every view is set on each convert call, so a recycled row keeps nothing from
 * the previous item it showed.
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
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 活动商品列表
 */
public class ActivitiesAllGoodsAdapter extends BaseQuickAdapter<ShopAllGoodsBean.ListBean.DataBean, BaseViewHolder> {
    /**
     * Held from construction and used only when a row is tapped, to open the goods detail page.
     */
    private Context mContext;

    public ActivitiesAllGoodsAdapter(Context context, List<ShopAllGoodsBean.ListBean.DataBean> data) {
        super(R.layout.home_item_activities_goods, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopAllGoodsBean.ListBean.DataBean item) {
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        // The thumbnail gets a corner transform built by NetImageUtils from the value 22 and four
        // boolean flags, and is then loaded rounded through it.
        CornerTransform transformation = NetImageUtils.getCornerTransform(ivGoods,
                22, false, false, true, true);
        NetImageUtils.loadRoundImage(ivGoods, item.getThumb(), transformation);

        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(tvGoodsName, item.getName());

        TextView tvPayNumber = helper.getView(R.id.tv_pay_number);
        StringUtils.setNotNullText(tvPayNumber,item.getShip_province());

        String discount = item.getDiscount();
        String postage_free = item.getPostage_free();
        TextView tvFullReduce = helper.getView(R.id.tv_full_reduce);
        TextView tvFreePoster = helper.getView(R.id.tv_free_poster);

        // A city value of exactly 市辖区 is replaced by the province in the area view; any other city
        // value is shown as it is.
        if ("市辖区".equals(item.getShip_city())) {
            //市辖区
            TextView tvArea = helper.getView(R.id.tv_area);
            StringUtils.setNotNullText(tvArea, item.getShip_province());
        } else {
            TextView tvArea = helper.getView(R.id.tv_area);
            StringUtils.setNotNullText(tvArea, item.getShip_city());
        }

         // Each badge is visible only when its flag string is exactly "1"; null, empty or any
         // other value hides it, and calling equals on the literal keeps a null flag from
         // throwing.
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
        // The activity minimum price string is handed to StringUtils.setDoubleValue, which fills
        // both price views.
        StringUtils.setDoubleValue(price, tvGoodsPrice, tvGoodsPriceAfterPoint, false);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that MyCommonUtils.isFastDoubleClick reports as too quick are dropped, so a
                // double tap does not open the detail page twice.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                MyRouterUtils.openGoodsDetail(mContext,"0",item.getId());
            }
        });
    }


}
