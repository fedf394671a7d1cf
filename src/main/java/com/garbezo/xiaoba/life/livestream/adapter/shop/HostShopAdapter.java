/*
 * Shows the live-room shop list to the host. The action button toggles with the product's
 * is_introduce flag, which is the same flag the base adapter uses for the teaching badge, so the
 * button and badge always agree.
 */
package com.garbezo.xiaoba.life.livestream.adapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopItemMode;

/**
 * @desc 直播内主机端--商品列表适配器
 */
public class HostShopAdapter extends BaseChatRoomShopAdapter {
    public HostShopAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomShopItemMode item) {
        super.convert(helper, item);
        final TextView tvShopOrBuy = helper.getView(R.id.tvShopOrBuy);

        //主机端--商品列表--设置按钮
        if (item.getIs_introduce() == 1) {
            //主机端--取消讲解
            tvShopOrBuy.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_stream_bg_ebebeb_stroke_cccccc_corner_30));
            // With is_introduce at 1, the button offers to stop the introduction, drawn with the
            // grey outlined background and the translucent text color.
            tvShopOrBuy.setText("取消讲解");
            tvShopOrBuy.setTextColor(ContextCompat.getColor(mContext, R.color.live_stream_color_66000000));
        } else {
            //讲解
            tvShopOrBuy.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_stream_bg_ff7641_ff0b40_corner_30));
            // Any other value offers to start it, using the same background and white text as the
            // audience buy button.
            tvShopOrBuy.setText("讲解");
            tvShopOrBuy.setTextColor(Color.WHITE);
        }

    }
}
