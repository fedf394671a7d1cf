/*
 * Renders the goods lines of one order: image, price, name, specification and quantity, with a
 * divider under every row except the last. The price gets a currency symbol for goods types "1"
 * and "6", and a 积分 suffix for every other type. Goods whose getIs_typ_goods is 1 get an inline
 * badge image in front of the name.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 我的订单页面条目对象
 */
public class MySubOrderAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * The list passed to the base class, kept so convert can compare a row's position with the
     * list size.
     */
    private List<OrderGoodsBean> data;

    public MySubOrderAdapter(Context mContext, List<OrderGoodsBean> data) {
        super(R.layout.mine_item_sub_order, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {

        View view = helper.getView(R.id.view_line_bottom);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        int adapterPosition = helper.getLayoutPosition();
        // With three goods, positions 0 and 1 show the bottom line and position 2 hides it. A null
        // or empty list leaves the line as it already was.
        if (data != null && data.size() > 0){
            if (adapterPosition == data.size() - 1){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
        }

        //商品图片
        NetImageUtils.loadRoundImage((ImageView) helper.getView(R.id.iv_goods), item.getSku_image(), 8);

        //商品售价

        if ("1".equals(item.getOrder_goods_type())||"6".equals(item.getOrder_goods_type())) {
            // Example: a sale price of "12.00" with type "1" shows the symbol and 12.00, while
            // type "2" hides the symbol and shows 12.00积分.
            helper.getView(R.id.tv_shop_price_symbol).setVisibility(View.VISIBLE);
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_price), item.getSale_price());
        } else {
            helper.getView(R.id.tv_shop_price_symbol).setVisibility(View.GONE);
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_price), String.format("%s积分", item.getSale_price()));
        }
        //商品标题
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_name), item.getGoods_name());
        // When this is 1, the plain name set just above is replaced by the spanned version.
        if (item.getIs_typ_goods()==1){
            // The two leading spaces give the span a character to cover, so the image replaces the
            // first space and does not hide part of the name.
            SpannableString string = new SpannableString("  " + item.getGoods_name());
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_three_year_icon);
            // Fixed bounds of 148 by 48 pixels, because an ImageSpan draws its drawable at its
            // bounds.
            drawable.setBounds(0,0,148,48);
            ImageSpan imageSpan = new ImageSpan(drawable);
            string.setSpan(imageSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_goods_name.setText(string);
        }
        TextView tv_spec = helper.getView(R.id.tv_spec);
        if (!TextUtils.isEmpty(item.getSpecification_name())) {
            StringUtils.setNotNullText(tv_spec, String.format("规格：%s", item.getSpecification_name()));
        } else {
            // Cleared explicitly so a recycled row does not keep the previous row's specification.
            tv_spec.setText("");
        }
        // Example: a quantity of 3 is shown as "x3".
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_number), String.format("x%s", item.getQuantity()));


    }
}
