/*
 * Shows each logistics detail of a mall order as a cell holding its SKU image, loaded through
 * Fresco, and opens that item's goods detail page when the cell is tapped. The custom holder finds
 * the picture view once, and convert fills it on every bind.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.bean.MallOrderDetailBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

public class MultiLogisticsPictureAdapter extends BaseQuickAdapter<MallOrderDetailBean.DataBean.OrderLogistics.OrderLogisticsDetail,MultiLogisticsPictureAdapter.MyViewHolder> {
    /**
     * Kept because the click handler needs a Context to route to the goods detail screen.
     */
    private Context mContext;

    public MultiLogisticsPictureAdapter(Context mContext, List<MallOrderDetailBean.DataBean.OrderLogistics.OrderLogisticsDetail> data) {
        super(R.layout.mine_item_multi_logistices_picture, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(final MyViewHolder helper, final MallOrderDetailBean.DataBean.OrderLogistics.OrderLogisticsDetail item) {
        FrescoUtils.showBasicPic(item.getSku_image(),helper.iv_picture);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always the fixed string "0", and the goods id comes from
                // the bound item, so each cell opens its own product.
                MyRouterUtils.openGoodsDetail(mContext, "0", item.getReal_goods_id());
            }
        });
    }
    protected class MyViewHolder extends BaseViewHolder {
        private SimpleDraweeView iv_picture;

        public MyViewHolder(View view) {
            super(view);
            iv_picture = (SimpleDraweeView) view.findViewById(R.id.iv_picture);
        }
    }
}
