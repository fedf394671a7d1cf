/*
 * Binds search-result goods rows through the custom MyViewHolder, which looks up its views once
 * when created so convert can use the fields directly. Each row shows a rounded thumbnail and a
 * name, with a three-year brand icon in front when flagged. It also shows discount and
 * free-postage badges, the price, the shop name and a paid-buyer count. The whole row opens goods
 * detail, and the enter-shop area opens the shop's home. The caller supplies the layout id, and
 * that layout must contain every view id the holder looks up.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 *  描 述：搜索结果的商品
 */
public class SearchResultGoodsAdapter extends BaseQuickAdapter<GoodsSearchBean.GoodsSearchInfo, SearchResultGoodsAdapter.MyViewHolder> {


    public SearchResultGoodsAdapter(int layoutResId, List<GoodsSearchBean.GoodsSearchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final GoodsSearchBean.GoodsSearchInfo item) {

        ImageView iv_search_goods = helper.iv_search_goods;
        // A null thumbnail goes through StringUtils.notNullStr before loading, with 8 passed as
        // the rounding argument.
        NetImageUtils.loadRoundImage(iv_search_goods, StringUtils.notNullStr(item.getThumb()),8);
        // 设置商品名称和头部图标

        SpannableString spText = new SpannableString("  "+item.getName());
        // The name is built with two leading spaces so index 0 can carry an image span. For
        // three-year goods (flag 1) a drawable bounded to 148 by 48 replaces that first space.
        // Other goods keep both spaces as plain padding.
        if(item.getIs_typ_goods()== 1){
            // 代表是三年品牌
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_three_year_icon);
            drawable.setBounds(0,0,148,48);
            spText.setSpan(new ImageSpan(drawable),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        helper.tv_goods_name.setText(spText);

        // Badges appear only for a value of exactly 1.
        if(item.getDiscount() == 1){
            helper.tv_full_reduce.setVisibility(View.VISIBLE);
        }else{
            helper.tv_full_reduce.setVisibility(View.GONE);
        }
        if(item.getPostage_free() == 1){
            helper.tv_free_poster.setVisibility(View.VISIBLE);
        }else{
            helper.tv_free_poster.setVisibility(View.GONE);
        }

        // The price is shown raw, with no currency sign and no fallback.
        helper.tv_goods_price.setText(item.getActivity_min_price());
        helper.tv_store_tag.setText(item.getShop_name());
        // Sales volume is turned into a string, formatted by StringUtils.formatToWan, and then
        // followed by 人付款.
        helper.tv_pay_number.setText(StringUtils.formatToWan(String.valueOf(item.getSales_volume()))+"人付款");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext here is the base adapter's own field, since this class declares none.
                MyRouterUtils.openGoodsDetail(mContext,"0",String.valueOf(item.getId()));
            }
        });
        helper.rl_enter_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shop id as a string, the shop name and an empty last argument.
                MyRouterUtils.goToShopHome(mContext,String.valueOf(item.getShop_id()),item.getShop_name(),"");
            }
        });


    }

    /**
     * Each field is filled from the id of the same name. convert reads these fields instead of
     * calling getView on every bind.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_full_reduce;
        TextView tv_free_poster;
        TextView tv_goods_price;
        TextView tv_pay_number;
        RelativeLayout rl_enter_shop;
        TextView tv_store_tag;
        public MyViewHolder(View view) {
            super(view);
            iv_search_goods = view.findViewById(R.id.iv_search_goods);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_pay_number = view.findViewById(R.id.tv_pay_number);
            rl_enter_shop = view.findViewById(R.id.rl_enter_shop);
            tv_store_tag = view.findViewById(R.id.tv_store_tag);
        }
    }

}
