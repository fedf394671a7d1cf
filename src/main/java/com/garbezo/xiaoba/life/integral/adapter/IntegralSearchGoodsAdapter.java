/*
 * Binds points-mall search results to rows of a layout chosen by the caller. convert loads a
 * corner-rounded thumbnail and sets the name, sales count, ship city and points price. It also
 * shows tag views according to the item's self_id and postage_free fields. The label row is shown
 * when either tag is shown. For example, self_id "0" with postage_free 1 hides the full-reduce tag
 * but shows the free-shipping tag and so the label row. self_id "" with postage_free 0 hides all
 * three. The adapter holds no state of its own, so each bind depends only on its item.
 */
package com.garbezo.xiaoba.life.integral.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.integral.bean.IntegralSearchResultBean;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 积分商城商品信息的适配器
 */
public class IntegralSearchGoodsAdapter extends BaseQuickAdapter<IntegralSearchResultBean.ListBean,BaseViewHolder> {


    /**
     * The layout id comes from the caller, so that layout must contain every view id that convert
     * looks up.
     */
    public IntegralSearchGoodsAdapter(int layoutResId, List<IntegralSearchResultBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, IntegralSearchResultBean.ListBean itemBean) {
        ImageView showImageView = holder.getView(R.id.iv_goods);
        // Corner radius 15; the four flags choose which corners are rounded and are passed as
        // given.
        CornerTransform transform = NetImageUtils.getCornerTransform(showImageView, 15, false, false, true,true);
        //商品列表展示图
        NetImageUtils.loadRoundImage(showImageView, itemBean.getThumb(), transform);
        //商品标题
        holder.setText(R.id.tv_goods_name, itemBean.getName());
        // The sales figure goes through getSaleVolume before the 人付款 suffix is appended.
        holder.setText(R.id.tv_sales_number,String.format("%s人付款",StringUtils.getSaleVolume(itemBean.getSales_volume())));
        // isEmptyStr is given "" as its second argument, which serves as the fallback text for the
        // ship city.
        holder.setText(R.id.tv_address_city,StringUtils.isEmptyStr(itemBean.getShip_city(),""));
        //商品标签
        holder.getView(R.id.ll_label).setVisibility(
                !TextUtils.isEmpty(itemBean.getSelf_id()) && !"0".equals(itemBean.getSelf_id()) ||  itemBean.getPostage_free()==1? View.VISIBLE : View.GONE);
        //只要商品是官方自营的,显示满减标签
        holder.getView(R.id.tv_full_reduce).setVisibility(
                !TextUtils.isEmpty(itemBean.getSelf_id()) && !"0".equals(itemBean.getSelf_id()) ?
                View.VISIBLE : View.GONE);
        //是否包邮
        holder.getView(R.id.tv_free_poster).setVisibility(itemBean.getPostage_free()==1?View.VISIBLE:View.GONE);
        // The points price view is set on every bind, and cleared when there is no price, so a
        // recycled row never keeps an earlier item's value.
        TextView point = holder.getView(R.id.tv_integral_points);
        String activity_min_price = itemBean.getActivity_min_price();
        //商品价格
        if (activity_min_price != null && activity_min_price.length() > 0) {
            // A null or empty activity price clears tv_integral_points.
            point.setText(StringUtils.notNullStr(activity_min_price));
        } else {
            point.setText("");
        }


    }
}
