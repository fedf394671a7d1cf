/*
 * Binds goods entries for the share-integral screen. Each row shows a Fresco thumbnail, title,
 * activity price, ship city, shop logo and shop name. A row tap opens goods detail through
 * MyRouterUtils. Before each holder is created, density is rescaled to a 375-wide design, so the
 * row layout inflates at that scale.
 */
package com.garbezo.xiaoba.life.integral.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.integral.R;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class ShareGoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.ListBean,ShareGoodsListAdapter.MyViewHolder>  {

    private Context mContext;

    private List<GoodsListBean.DataBean.ListBean> mList;

    /**
     * The context must be an Activity, because onCreateViewHolder casts it to one; it is also the
     * context the router opens detail from.
     */
    public ShareGoodsListAdapter(Context context, List<GoodsListBean.DataBean.ListBean> data){
        super(R.layout.integral_item_share_integral_goods,data);
        mContext=context;
        mList=data;
    }
    @Override
    public ShareGoodsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before super inflates the row, so dimension values in the item layout are resolved
        // with the converted density.
        AutoSize.autoConvertDensityBaseOnWidth((Activity) mContext, 375);
        return super.onCreateViewHolder(parent, viewType);
    }
    @Override
    protected void convert(final MyViewHolder helper, final GoodsListBean.DataBean.ListBean item) {
        // The thumbnail goes through Fresco into a SimpleDraweeView, and the shop logo goes
        // through NetImageUtils into a CircleImageView.
        FrescoUtils.showBasicPic(item.getThumb(),helper.iv_icon);
        helper.tv_title.setText(item.getName());
        // The price is shown as the raw string, not split into whole and fractional parts.
        helper.tv_price.setText(item.getActivity_min_price());
        helper.tv_address.setText(item.getShip_city());
        NetImageUtils.display(helper.mall_icon,item.getLogo());
        helper.tv_mall_name.setText(item.getShop_name());
        // The listener is set again on every bind, so the final item it captures matches what the
        // recycled row now shows; taps here have no double-tap guard.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens detail for the item id, passing "1" as the router's second argument as
                // given.
                MyRouterUtils.openGoodsDetail(mContext, "1", item.getId());
            }
        });

    }

    /**
     * Caches each child view once per inflated row, so convert only reads fields.
     */
    protected class MyViewHolder extends BaseViewHolder {
        SimpleDraweeView iv_icon;
        TextView tv_title;
        TextView tv_price;
        TextView tv_address;
        CircleImageView mall_icon;
        TextView tv_mall_name;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            mall_icon = (CircleImageView) view.findViewById(R.id.mall_icon);
            tv_mall_name = (TextView) view.findViewById(R.id.tv_mall_name);

        }
    }
}
