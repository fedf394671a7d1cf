/*
 * Binds "may like" goods rows into the home_may_like_goods layout, with BaseQuickAdapter calling
 * convert once per bound row. Each row gets a rounded thumbnail, two badges driven by "1" flags,
 * the name, a paid-count line, the price, and a tap target that opens the goods detail page.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ShopMayLikeGoodsAdapter extends BaseQuickAdapter<OrdinaryShopGoodsBean.ListBean.DataBean, BaseViewHolder> {
    public ShopMayLikeGoodsAdapter(List<OrdinaryShopGoodsBean.ListBean.DataBean> data) {
        super(R.layout.home_may_like_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrdinaryShopGoodsBean.ListBean.DataBean item) {
        //商品图片
        ImageView imageView = helper.getView(R.id.iv_goods);
        NetImageUtils.loadRoundImage(imageView,item.getThumb(),5);
        //优惠标签
        String discount = item.getDiscount();
        String postage_free = item.getPostage_free();
        TextView tv_full_reduce = helper.getView(R.id.tv_full_reduce);
        TextView tv_free_poster = helper.getView(R.id.tv_free_poster);
        // Only the exact string "1" shows a badge; null or any other value hides it, and
        // "1".equals keeps null safe. Both branches set visibility because rows are recycled, so
        // without the else a reused row could keep an earlier item's badge.
        if("1".equals(discount)){
            tv_full_reduce.setVisibility(View.VISIBLE);
        }else{
            tv_full_reduce.setVisibility(View.GONE);
        }
        if("1".equals(postage_free)){
            tv_free_poster.setVisibility(View.VISIBLE);
        }else{
            tv_free_poster.setVisibility(View.GONE);
        }

        //商品标题
        TextView productName = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(productName,item.getName());
        // The listener is set again on each bind so it captures the item currently shown in the
        // recycled row.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRouterUtils.openGoodsDetail(mContext,"0",item.getId());
            }
        });

        //商品付款人数
        String sales_volume=item.getSales_volume();
        TextView saleNumber = helper.getView(R.id.tv_pay_number);
        // The sales value goes through StringUtils.getSaleVolume first, then the paid-count suffix
        // is appended.
        StringUtils.setNotNullText(saleNumber,String.format("%s人付款",StringUtils.getSaleVolume(sales_volume)));

        //商品价格
        TextView price = helper.getView(R.id.tv_goods_price);
        // Price is shown with a yen sign, e.g. "9.9" becomes "¥9.9".
        StringUtils.setNotNullText(price,String.format("¥%s",item.getActivity_min_price()));
    }
}
