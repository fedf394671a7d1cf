/*
 * Binds each goods search result to a list row by loading a rounded thumbnail, showing name and
 * price, toggling the discount and free-postage badges, and writing the sales count followed by
 * "人付款". Tapping a row opens the goods detail screen for that item's id. MyViewHolder finds the
 * six views once when a holder is built, so convert only assigns values to cached fields.
 */
package com.garbezo.xiaoba.life.supermarket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.supermarket.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class SearchResultGoodsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsSearchInfo, SearchResultGoodsAdapter.MyViewHolder> {

    public SearchResultGoodsAdapter(int layoutResId, List<GoodsSearchBean.GoodsSearchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final GoodsSearchBean.GoodsSearchInfo item) {
        // The thumbnail URL passes through StringUtils.notNullStr before loading, and the corner
        // radius is 8.
        NetImageUtils.loadRoundImage(helper.iv_search_goods, StringUtils.notNullStr(item.getThumb()), 8);
        helper.tv_goods_name.setText(item.getName());

        // Only the exact string "1" shows a badge, and null or any other value hides it. Both
        // branches set visibility because holders are reused, so a badge left visible by an
        // earlier item would otherwise remain.
        if ("1".equals(item.getDiscount()))
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        else
            helper.tv_full_reduce.setVisibility(View.GONE);

        if ("1".equals(item.getPostage()))
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        else
            helper.tv_free_poster.setVisibility(View.GONE);

        helper.tv_goods_price.setText(item.getActivity_min_price());

        // The numeric sales_volume is turned into a String first because formatToWan takes text.
        helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");

        // The listener is replaced on every bind and captures the final item, so a tap always
        // opens the item bound most recently.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mContext, "0", String.valueOf(item.getId()));
            }
        });

    }

    /**
     * Caches the views looked up by id, so binding reads fields instead of searching the row each
     * time.
     */
    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_goods_price;
        TextView tv_pay_number;

        public MyViewHolder(View view) {
            super(view);
            iv_search_goods = (ImageView) view.findViewById(R.id.iv_search_goods);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = (TextView) view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = (TextView) view.findViewById(R.id.tv_free_poster);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tv_pay_number = (TextView) view.findViewById(R.id.tv_pay_number);
        }
    }
}
