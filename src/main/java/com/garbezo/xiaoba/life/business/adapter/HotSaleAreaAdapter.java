/*
 * Gives each row of the hot-sale area a background image chosen only by its layout position; the
 * string item is not read. Positions 0 through 3 each get their own image. Later positions keep
 * whatever the layout or a reused view already holds.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.R;

import java.util.List;

public class HotSaleAreaAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public HotSaleAreaAdapter(Context context, List<String> data) {
        super(R.layout.business_item_hot_sale_area,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position alone picks the image, so reordering the data does not change which
        // row gets which background.
        int position = helper.getLayoutPosition();
        //设置不同的背景效果
        ImageView iv_bottom_bg = helper.getView(R.id.iv_bottom_bg);
        if(position == 0 ){
            iv_bottom_bg.setImageResource(R.mipmap.business_paster_orange_icon);
        }else if(position == 1 ){
            iv_bottom_bg.setImageResource(R.mipmap.business_light_blue_icon);
        }else if(position == 2 ){
            iv_bottom_bg.setImageResource(R.mipmap.business_light_pink_icon);
        }else if(position == 3 ){
            iv_bottom_bg.setImageResource(R.mipmap.business_light_cyan_icon);
        }
    }
}
