/*
 * Binds one goods tile of an activity the same way as the plain list adapter, but sizes each image
 * as a square so that three tiles share one row. The side length is worked out once in the
 * constructor from the screen width and reused on every bind.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

public class PinTuanListItemListAdapter1 extends BaseQuickAdapter<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean, PinTuanListItemListAdapter1.MyViewHolder> {

    private Context mContext;
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> mList;
    /**
     * Square side of each goods image in pixels, set once in the constructor: screen width minus
     * dip2Px(54) minus 24, divided by three with integer division, minus dip2Px(6). For example,
     * on a 1080-wide screen where dip2Px gives 162 and 18, the result is (1080 - 162 - 24) / 3 -
     * 18 = 894 / 3 - 18 = 280.
     */
    private int screenWidth;

    public PinTuanListItemListAdapter1(List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> data, Context mContext) {

        super(R.layout.pintuan_main_list_item_item1, data);
        this.mContext = mContext;
        this.mList = data;
        //获取屏幕宽度
        screenWidth = AppUiUtils.getScreenWidth(mContext) - AppUiUtils.dip2Px(mContext, 54) - 24;
        //一行显示3个商品
        screenWidth = screenWidth / 3 - AppUiUtils.dip2Px(mContext, 6);



    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean item) {

        helper.tv_origin_price.setText(item.getPrice());

        // Width and height get the same value, which makes the image square. The params are
        // changed in place and set back so the view lays out again with them.
        ViewGroup.LayoutParams parames = helper.iv_icon.getLayoutParams();
        parames.height = screenWidth;
        parames.width = screenWidth;
        helper.iv_icon.setLayoutParams(parames);

        // The image loads after its size is set, with corner radius 4.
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
            tv_origin_price = view.findViewById(R.id.tv_origin_price);
            iv_icon = view.findViewById(R.id.iv_icon);
            ll_itemView = view.findViewById(R.id.ll_itemView);

        }
    }

}
