/*
 * Binds each daily-goods entry to a tile that shows its image. A tap on any tile opens the same
 * daily-goods route, whatever item it holds.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomePageAddBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 * 首页-日用超品Adapter
 */

public class HomeBetterGoodsAdapter extends BaseQuickAdapter<HomePageAddBean.AdBean.AppIndexDayGoodsBean.AdDataBeanXXX, BaseViewHolder> {
    private Context mContext;

    /**
     * The context is cast to BaseActivity on click, so it must be one, or the tap throws
     * ClassCastException.
     */
    public HomeBetterGoodsAdapter(Context context, List<HomePageAddBean.AdBean.AppIndexDayGoodsBean.AdDataBeanXXX> datas) {
        super(R.layout.home_item_daily_better_goods_entrance, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageAddBean.AdBean.AppIndexDayGoodsBean.AdDataBeanXXX item) {
        ImageView imageView = helper.getView(R.id.iv_goods_iamge);
        // The image is loaded with 0 as the last argument. The view id is used as it stands.
        NetImageUtils.loadRoundImage(imageView, item.getImages(), 0);
        // The listener is set again on each bind, which replaces the one left on a recycled view.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://home/daily_goods");
            }
        });
    }
}
