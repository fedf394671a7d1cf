/*
 * Shows the live-room shop list to viewers: the base adapter fills each row, and then the action
 * button is styled as a fixed buy button.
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
 * @desc 直播内--观众端--商品列表适配器
 */
public class AudienceShopAdapter extends BaseChatRoomShopAdapter {
    public AudienceShopAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveRoomShopItemMode item) {
        // The base fills the shared fields first. The button styling below does not depend on the
        // item, so viewers see the same label whether or not the product is being introduced.
        super.convert(helper, item);
        final TextView tvShopOrBuy = helper.getView(R.id.tvShopOrBuy);

        //观众显示 去抢购
        tvShopOrBuy.setBackground(ContextCompat.getDrawable(mContext, R.drawable.live_stream_bg_ff7641_ff0b40_corner_30));
        tvShopOrBuy.setText("去抢购");
        tvShopOrBuy.setTextColor(Color.WHITE);
    }
}
