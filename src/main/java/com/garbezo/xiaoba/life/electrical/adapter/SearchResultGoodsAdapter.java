/*
 * Binds goods search results through a custom view holder whose child views are looked up once
 * when the holder is created, so convert only sets values. Each cell shows a rounded thumbnail,
 * name, discount and free-shipping badges, price and a buyer count, and a tap on the whole cell
 * opens the goods detail page.
 */
package com.garbezo.xiaoba.life.electrical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class SearchResultGoodsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsSearchInfo, SearchResultGoodsAdapter.MyViewHolder> {

    public SearchResultGoodsAdapter(int layoutResId, List<GoodsSearchBean.GoodsSearchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final GoodsSearchBean.GoodsSearchInfo item) {
        NetImageUtils.loadRoundImage(helper.iv_search_goods, StringUtils.notNullStr(item.getThumb()), 8);
        helper.tv_goods_name.setText(item.getName());
        // Discount is compared as an int flag, while postage below is compared as the string "1".
        if (item.getDiscount() == 1) {
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        } else {
            helper.tv_full_reduce.setVisibility(View.GONE);
        }

        // equals is called on getPostage itself, so a null postage throws a NullPointerException
        // here.
        if (item.getPostage().equals("1")) {
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        } else {
            helper.tv_free_poster.setVisibility(View.GONE);
        }

        helper.tv_goods_price.setText(item.getActivity_min_price());
        // The sales volume is turned into a string and shortened by formatToWan before the buyer
        // suffix is appended.
        helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext here is the field inherited from BaseQuickAdapter, since this adapter
                // stores no context of its own.
                MyRouterUtils.openGoodsDetail(mContext, "0", item.getId() + "");
            }
        });
    }

    /**
     * Named as the adapter's holder type so the library builds it in place of a plain
     * BaseViewHolder; its constructor keeps the single View parameter the library passes in.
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
            iv_search_goods = view.findViewById(R.id.iv_search_goods);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_pay_number = view.findViewById(R.id.tv_pay_number);
        }
    }
}
