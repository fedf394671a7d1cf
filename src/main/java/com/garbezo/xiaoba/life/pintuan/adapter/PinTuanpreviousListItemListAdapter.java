/*
 * Binds each goods item of a past activity to a tile showing its price and an image with corner
 * radius 4. Tapping the tile opens the goods detail screen with the source value "5" and the goods
 * id. The constructor's context is used for image loading and routing.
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
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class PinTuanpreviousListItemListAdapter extends BaseQuickAdapter<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean, PinTuanpreviousListItemListAdapter.MyViewHolder> {
    private ItemClickListener itemClickListener;
    private Context mContext;
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> mList;

    public PinTuanpreviousListItemListAdapter(List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> data, Context context) {
        super(R.layout.pintuan_previous_list_item_item, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean item) {
        // The view named tv_origin_price shows the item's current price.
        helper.tv_origin_price.setText(item.getPrice());
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_icon, item.getImage(), 4);
        helper.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getGoods_id()));
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up the tile's views once per holder; list_item is bound to R.id.ll_itemView, so that
     * layout is the tap target.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        LinearLayout list_item;
        TextView tv_origin_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            list_item = itemView.findViewById(R.id.ll_itemView);

        }
    }

    /**
     * Callbacks that receive a row position, for share and detail actions; they are registered
     * through setItemClickListener.
     */
    public interface ItemClickListener {
        void onGoodsShareClick(int position);

        void onGoodsDetailClick(int position);
    }
}
