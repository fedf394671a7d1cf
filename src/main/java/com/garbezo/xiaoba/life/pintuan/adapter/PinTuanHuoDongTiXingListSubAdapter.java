/*
 * Binds one goods tile in the horizontal strip nested inside each reminder activity row: it shows
 * the goods' original price and image, and opens that goods' detail page when tapped. The parent
 * row adapter makes a new instance of this adapter on every bind and hands it that activity's
 * goods list.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongTiXingBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class PinTuanHuoDongTiXingListSubAdapter extends
        BaseQuickAdapter<PinTuanHuoDongTiXingBean.DataBean.ListBean.GoodsBean, PinTuanHuoDongTiXingListSubAdapter.MyViewHolder> {

    private Context mContext;
    private List<PinTuanHuoDongTiXingBean.DataBean.ListBean.GoodsBean> mList;

    public PinTuanHuoDongTiXingListSubAdapter(List<PinTuanHuoDongTiXingBean.DataBean.ListBean.GoodsBean> data, Context mContext) {
        super(R.layout.pintuan_previous_list_item_item, data);
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongTiXingBean.DataBean.ListBean.GoodsBean item) {

        // The original price string is shown exactly as received, with no formatting or currency
        // sign added.
        helper.tv_origin_price.setText(item.getOrigin_price());

        // The image is drawn with a corner radius of 4 through the shared Glide helper; its size
        // comes from the layout.
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_icon, item.getImage(), 4);

        helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The goods id is turned into a string before routing, and "5" is passed unchanged
                // to the router, the same as in the other goods tile adapters.
                MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getGoods_id()));

            }
        });


    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {

        void onGoodsShareClick(int position);

        void onGoodsDetailClick(int position);
    }

    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_origin_price;
        ImageView iv_icon;
        LinearLayout ll_itemView;

        public MyViewHolder(View view) {
            super(view);
            // Views are found once per holder and reused for every item it is bound to.
            tv_origin_price = view.findViewById(R.id.tv_origin_price);
            iv_icon = view.findViewById(R.id.iv_icon);
            ll_itemView = view.findViewById(R.id.ll_itemView);

        }
    }

}
