/*
 * Shows the recommended goods on the payment result page as rows of pay_item_goods. For each row,
 * convert loads the thumbnail through Glide and sets the name and the discount and free-postage
 * tags. It also fills in the activity price, the struck line price and the shipping place, and
 * makes the whole row open the goods detail page. MyViewHolder looks up the child views once, and
 * the Context given to the constructor is reused for both image loading and navigation.
 */
package com.garbezo.xiaoba.life.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.pay.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 支付结果页-推荐商品item
 */

public class PaySuccessGoodsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsSearchInfo, PaySuccessGoodsAdapter.MyViewHolder> {

    private Context mContext;

    public PaySuccessGoodsAdapter(Context context, List<GoodsSearchBean.GoodsSearchInfo> list) {
        super(R.layout.pay_item_goods, list);
        mContext = context;
    }

    @Override
    public PaySuccessGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final GoodsSearchBean.GoodsSearchInfo item) {
        // Loads the thumbnail into the icon with a corner radius of 6, rounding only the top
        // corners.
        GlideImageUtils.getInstance().showRadiusImageTopOnly(mContext, helper.iv_icon, item.getThumb(), 6);
        helper.tv_goods_name.setText(item.getName());
        // A flag of exactly 1 shows the tag; any other value hides it. The hide branch is needed
        // because a recycled row may still be showing the tag from an earlier item.
        if (item.getDiscount() == 1) {
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        } else {
            helper.tv_full_reduce.setVisibility(View.GONE);
        }
        // The free-postage tag follows the same rule: 1 shows it, anything else hides it.
        if (item.getPostage_free() == 1) {
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        } else {
            helper.tv_free_poster.setVisibility(View.GONE);
        }
        // The minimum activity price is split by StringUtils across the two price views, which are
        // looked up from tv_goods_price_before and tv_goods_price_after.
        StringUtils.setDoubleValue(item.getActivity_min_price(), helper.tv_activity_before_points_money, helper.tv_activity_after_points_money, false);
        // The maximum activity price gets a yen prefix, for example 99.00 becomes ¥99.00, and is
        // then styled by StringUtils.setTextLine.
        helper.tv_line_price.setText(String.format("¥%s", item.getActivity_max_price()));
        StringUtils.setTextLine(helper.tv_line_price);
        // When the city is "市辖区", the province is shown instead. Calling equals on the literal
        // also covers a null city, which then goes to the else branch.
        if ("市辖区".equals(item.getShip_city())){
            helper.tv_address_city.setText(item.getShip_province());
        }else {
            helper.tv_address_city.setText(item.getShip_city());
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens goods detail with the fixed first argument "0" and the numeric id turned
                // into text, for example 1234 becomes "1234".
                MyRouterUtils.openGoodsDetail(mContext, "0", String.valueOf(item.getId()));
            }
        });

    }

    protected class MyViewHolder extends BaseViewHolder {
        View content_layout;
        ImageView iv_icon;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_activity_before_points_money;
        TextView tv_activity_after_points_money;
        TextView tv_address_city;
        TextView tv_line_price;

        public MyViewHolder(View view) {
            super(view);
            content_layout = (View) view.findViewById(R.id.content_layout);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            // The field names differ from the layout ids: the "before" and "after" fields hold
            // tv_goods_price_before and tv_goods_price_after.
            tv_activity_before_points_money = view.findViewById(R.id.tv_goods_price_before);
            tv_activity_after_points_money = view.findViewById(R.id.tv_goods_price_after);
            tv_address_city = view.findViewById(R.id.tv_address_city);
            tv_line_price = view.findViewById(R.id.tv_line_price);
        }
    }
}
