/*
 * Binds one goods tile of an activity in the activity list: the goods price, a rounded image, and
 * a tap that opens that goods' detail page.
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

public class PinTuanListItemListAdapter extends BaseQuickAdapter<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean, PinTuanListItemListAdapter.MyViewHolder> {

    private Context mContext;
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> mList;

    public PinTuanListItemListAdapter(List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> data, Context mContext) {


        // Inflates pintuan_main_list_item_item; the variant adapter whose name ends in 1 uses its
        // own layout and sizes its image in code.
        super(R.layout.pintuan_main_list_item_item, data);
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean item) {

        // Shows the price field, whereas the reminder-list tile shows the original price.
        helper.tv_origin_price.setText(item.getPrice());

        // The image is drawn with corner radius 4; its size comes from the layout, since no code
        // here sets it.
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_icon, item.getImage(), 4);

        helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routes with the goods id as a string and the same fixed "5" as the other tiles.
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
