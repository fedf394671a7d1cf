/*
 * Binds shop goods into a layout chosen by the caller: rounded image, name, full-reduction and
 * free-postage tags, prices and payer count. A tap opens the goods detail page. Because the layout
 * is passed in, some views may be absent, and the struck-through price is only set when its view
 * exists.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ShopAllGoodsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class OrdinaryShopGoodsAdapter extends BaseQuickAdapter<ShopAllGoodsBean.ListBean.DataBean, BaseViewHolder> {

    /**
     * layoutId lets the same binding code drive several layouts; each must contain every view
     * looked up here without a null check.
     */
    public OrdinaryShopGoodsAdapter(List<ShopAllGoodsBean.ListBean.DataBean> data, int layoutId) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopAllGoodsBean.ListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods);
        // 8 is passed as the corner radius to the image loader.
        int corner = 8;
        NetImageUtils.loadRoundImage(imageView, item.getThumb(), corner);//商品照片
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        StringUtils.setNotNullText(tvGoodsName, item.getName());

        TextView full_reduce = helper.getView(R.id.tv_full_reduce);
        TextView free_poster = helper.getView(R.id.tv_free_poster);
        String discount = item.getDiscount();//是否满减
        String postage_free = item.getPostage_free();//是否包邮
        // Only the exact text "1" shows each tag; null or other values hide it, which also resets
        // recycled rows.
        if ("1".equals(discount)) {
            full_reduce.setVisibility(View.VISIBLE);
        } else {
            full_reduce.setVisibility(View.GONE);
        }
        if ("1".equals(postage_free)) {
            free_poster.setVisibility(View.VISIBLE);
        } else {
            free_poster.setVisibility(View.GONE);
        }

        TextView tvGoodsPriceBeforePoint = helper.getView(R.id.tv_goods_price_before);
        TextView tvGoodsPriceAfterPoint = helper.getView(R.id.tv_goods_price_after_point);
        TextView tvOldGoodsPrice = helper.getView(R.id.tv_old_goods_price);
        // Some layouts passed to the constructor lack the old-price view, so it is skipped when
        // absent.
        if (tvOldGoodsPrice != null) {
            if (!TextUtils.isEmpty(item.getStrikeout_price())) {
                tvOldGoodsPrice.setText("￥" + item.getStrikeout_price());//商品划线价格
            } else {
                // With no strikeout price, the maximum activity price is shown instead.
                tvOldGoodsPrice.setText("￥" + item.getActivity_max_price());//商品最高活动价格
            }
        }
        // Splits the minimum activity price across two views, the part before the decimal point
        // and the part after it.
        StringUtils.setDoubleValue(item.getActivity_min_price(), tvGoodsPriceBeforePoint, tvGoodsPriceAfterPoint, true);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_pay_number), String.format("%s人付款", StringUtils.getSaleVolume(item.getSales_volume())));//商品付款人数

        helper.getView(R.id.rl_itemview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is passed as the first routing argument, together with the goods id.
                MyRouterUtils.openGoodsDetail(mContext, "0", item.getId());
            }
        });
    }
}
