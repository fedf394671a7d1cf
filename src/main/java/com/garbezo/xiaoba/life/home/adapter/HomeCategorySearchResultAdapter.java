/*
 * Binds search-result goods into cards showing an image, name, tags, price, sales count, ship
 * location and an optional shop name. The caller supplies the layout, so one adapter serves
 * layouts with or without a shop-name view. A tap opens the goods detail screen for that item's
 * id.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomeSubpageGoodsBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

//搜索结果Adapter
public class HomeCategorySearchResultAdapter extends BaseQuickAdapter<HomeSubpageGoodsBean.GoodsBean.ListBean, HomeCategorySearchResultAdapter.MyViewHolder> {

    /**
     * The layout id comes from the caller, so the view set depends on it. MyViewHolder must still
     * find every view that convert uses without a null check.
     */
    public HomeCategorySearchResultAdapter(int layoutResId, List<HomeSubpageGoodsBean.GoodsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final HomeSubpageGoodsBean.GoodsBean.ListBean item) {
        // Builds a corner transform sized against the image view, with 10 and four false flags.
        // That transform is then passed to the loader.
        CornerTransform transformation = NetImageUtils.getCornerTransform(helper.iv_search_goods, 10, false, false, false, false);
        NetImageUtils.loadRoundImage(helper.iv_search_goods, item.getThumb(), transformation);

        helper.tv_goods_name.setText(item.getName());//描述

        // Only the exact string "1" shows a tag. Null or any other value hides it. Calling equals
        // on the literal keeps a null value from throwing.
        if ("1".equals(item.getDiscount())) {//有无满减
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        } else helper.tv_full_reduce.setVisibility(View.GONE);//有无包邮
        if ("1".equals(item.getPostage_free())) {
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        } else helper.tv_free_poster.setVisibility(View.GONE);

        // The price string is shown as given, with no formatting.
        helper.tv_goods_price.setText(item.getActivity_min_price());//价格
        // The sales volume is turned into a string before formatToWan shortens it, and the count
        // suffix is appended after.
        helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");//付款人数
        //市
        if ("市辖区".equals(item.getShip_city())) {
            helper.tv_address_city.setText(item.getShip_province());
        } else
            helper.tv_address_city.setText(item.getShip_city());

        // Some caller layouts have no tv_store_tag, so findViewById gave null, and the shop name
        // is simply not shown.
        if (helper.tv_store_tag != null) helper.tv_store_tag.setText(item.getShop_name());

        //商品点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base adapter's context and passes "0" with the item id as a string.
                MyRouterUtils.openGoodsDetail(mContext,"0",String.valueOf(item.getId()));
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_goods_price;
        TextView tv_pay_number;
        TextView tv_address_city;
        TextView tv_store_tag;

        public MyViewHolder(View view) {
            super(view);

            iv_search_goods = (ImageView) view.findViewById(R.id.iv_search_goods);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = (TextView) view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_pay_number = (TextView) view.findViewById(R.id.tv_pay_number);
            tv_address_city = (TextView) view.findViewById(R.id.tv_address_city);
            tv_store_tag = view.findViewById(R.id.tv_store_tag);
        }
    }
}
