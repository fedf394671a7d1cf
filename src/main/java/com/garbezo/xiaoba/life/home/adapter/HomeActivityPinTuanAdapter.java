/*
 * Shows a horizontal-style list of goods cards, each with a price split across two text views and
 * an image with rounded corners. The base adapter owns the list and calls convert once per visible
 * row. Every card, whatever its goods, opens the same web page through the in-app browser route. A
 * listener interface can be stored through its setter, but convert does not call it.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.PanicGoodsBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

//首页爆款推荐Adapter
public class HomeActivityPinTuanAdapter extends BaseQuickAdapter<PanicGoodsBean.DataBean.GoodsBean, HomeActivityPinTuanAdapter.MyViewHolder> {
    private List<PanicGoodsBean.DataBean.GoodsBean> mList;
    private Context mContext;

    private ItemClickListener itemClickListener;

    /**
     * The base adapter keeps the list it is given. The context is used for image loading and is
     * later cast to Activity, so it must be an Activity or a tap will throw ClassCastException.
     */
    public HomeActivityPinTuanAdapter(List<PanicGoodsBean.DataBean.GoodsBean> data, Context context) {
        super(R.layout.home_activity_pintuan_item, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(MyViewHolder helper, PanicGoodsBean.DataBean.GoodsBean item) {
        // The price and both price views go to StringUtils.setDoubleValue, and that method decides
        // what text each view gets.
        StringUtils.setDoubleValue(item.getPrice(), helper.tv_panic_price1, helper.tv_panic_price2, false);
        // Loads the image through the shared Glide helper, with 4 as the corner radius argument.
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_panic_image1, item.getImage(), 4);

        // The handler uses neither the item nor the position, so every card opens the same page.
        helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The browser target reads these three keys. Both title flags are false here.
                bundle.putString("url", Html5Url.TUANQIANGGOU);
                bundle.putBoolean("show_title", false);
                bundle.putBoolean("change_title", false);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onGoodsShareClick(int i);

        void onGoodsDetailClick(int i);
    }

    /**
     * Looks up the four views once for each inflated row, so convert can bind them without
     * repeated findViewById calls.
     */
    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_panic_image1;
        TextView tv_panic_price1;
        TextView tv_panic_price2;
        LinearLayout ll_itemView;

        public MyViewHolder(View view) {
            super(view);
            tv_panic_price1 = (TextView) view.findViewById(R.id.tv_panic_price1);
            tv_panic_price2 = (TextView) view.findViewById(R.id.tv_panic_price2);

            iv_panic_image1 = (ImageView) view.findViewById(R.id.iv_panic_image1);

            ll_itemView = (LinearLayout) view.findViewById(R.id.ll_itemView);
        }

    }
}
