/*
 * Binds curated goods search results into product cards: name with optional labels, a Fresco
 * thumbnail, discount and free-postage badges, price and sales count. A tap on a card opens the
 * goods detail page and logs an analytics event naming this adapter. R is imported from the common
 * module, so the layout and view ids used here resolve there.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.TextLabelUtil;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名： HandPickGoodsAdapter
 */
public class HandPickGoodsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsSearchInfo, HandPickGoodsAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodsSearchBean.GoodsSearchInfo> mData;

    public HandPickGoodsAdapter(Context ctx, List<GoodsSearchBean.GoodsSearchInfo> data) {
        super(R.layout.home_item_goods, data);
        mContext = ctx;
        mData = data;
    }

    @Override
    protected void convert(final MyViewHolder helper, final GoodsSearchBean.GoodsSearchInfo item) {

        // When labels exist, TextLabelUtil.showThreeLabel writes the name together with them into
        // tv_goods_name, with 6 as its last argument; otherwise the plain name is set, so either
        // branch replaces text left by a recycled view.
        if (item.getLabels() != null && item.getLabels().size() > 0) {
            TextLabelUtil.showThreeLabel(mContext, item.getLabels(), helper.tv_goods_name, item.getName(), 6);
        } else {
            helper.tv_goods_name.setText(item.getName());
        }
        FrescoUtils.showBasicPic(item.getThumb(), helper.iv_search_goods);
        // Each flag must equal 1 exactly; any other value hides the badge, and each branch sets
        // visibility explicitly so a recycled card never keeps the previous item's state.
        if (item.getDiscount() == 1) {
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        } else {
            helper.tv_full_reduce.setVisibility(View.GONE);
        }
        if (item.getPostage_free() == 1) {
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        } else {
            helper.tv_free_poster.setVisibility(View.GONE);
        }

        StringUtils.setDoubleValue(item.getActivity_min_price(), helper.tv_goods_price, helper.tv_goods_price_after_point, false);
        // Zero sales hide the count; otherwise the count goes through formatToWan as a string and
        // gets the 人付款 suffix.
        if (item.getSales_volume() == 0) {
            helper.tv_pay_number.setVisibility(View.GONE);
        } else {
            helper.tv_pay_number.setVisibility(View.VISIBLE);
            helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume())) + "人付款");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is converted to a string for openGoodsDetail, then the Umeng
                // event Home_detail is sent with one attribute whose value is this adapter's name,
                // which tells which list the tap came from.
                MyRouterUtils.openGoodsDetail(mContext,"0", String.valueOf(item.getId()));
                Map<String, Object> map = new HashMap<>();
                map.put("Home_detail", "HandPickGoodsAdapter");
                MobclickAgent.onEventObject(mContext, "Home_detail", map);
            }
        });
    }


    /**
     * Views are found once when the holder is created, so convert reads fields instead of calling
     * findViewById on every bind.
     */
    protected class MyViewHolder extends BaseViewHolder {
        SimpleDraweeView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_goods_price;
        TextView tv_goods_price_after_point;
        TextView tv_pay_number;

        public MyViewHolder(View view) {
            super(view);
            iv_search_goods = view.findViewById(R.id.iv_search_goods);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_goods_price_after_point = view.findViewById(R.id.tv_goods_price_after_point);
            tv_pay_number = view.findViewById(R.id.tv_pay_number);
        }
    }
}
