/*
 * Lists shop goods: convert loads each goods thumbnail with rounded corners and the shop logo into
 * a circular image, fills the name, lowest activity price, shipping city and shop name, and makes
 * the row open the goods detail page. MyViewHolder looks up its six views once per inflated row,
 * and convert then assigns all six on every bind, so a recycled row keeps nothing from its
 * previous item.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class ShareGoodsListAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.ListBean, ShareGoodsListAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodsListBean.DataBean.ListBean> mList;

    public ShareGoodsListAdapter(Context mContext, List<GoodsListBean.DataBean.ListBean> mList) {
        super(R.layout.earning_item_share_integral_goods, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(MyViewHolder helper, final GoodsListBean.DataBean.ListBean item) {
        NetImageUtils.loadRoundImage(helper.iv_icon, item.getThumb(), 6);
        helper.tv_title.setText(item.getName());
        helper.tv_price.setText(item.getActivity_min_price());
        helper.tv_address.setText(item.getShip_city());

        NetImageUtils.display(helper.mall_icon, item.getLogo());
        helper.tv_mall_name.setText(item.getShop_name());

        // The click goes straight to MyRouterUtils with the context kept from the constructor, the
        // fixed argument "1" and the item id; there is no listener to set and no fast-click filter
        // here.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRouterUtils.openGoodsDetail(mContext, "1", item.getId());
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {

        ImageView iv_icon;
        TextView tv_title, tv_price, tv_address, tv_mall_name;
        CircleImageView mall_icon;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_address = (TextView) view.findViewById(R.id.tv_address);

            mall_icon = (CircleImageView) view.findViewById(R.id.mall_icon);
            tv_mall_name = (TextView) view.findViewById(R.id.tv_mall_name);

        }
    }
}
