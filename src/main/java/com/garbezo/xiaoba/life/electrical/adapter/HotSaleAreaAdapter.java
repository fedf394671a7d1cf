/*
 * Shows one cell per string in the hot-sale area and gives each of the first four cells its own
 * background image chosen by position; the string itself is not read.
 */
package com.garbezo.xiaoba.life.electrical.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.electrical.R;

import java.util.List;

public class HotSaleAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSaleAreaAdapter(Context context, List<String> datas) {
        super(R.layout.electrical_item_hot_sale_area, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView mIvBottomBg = helper.getView(R.id.iv_bottom_bg);

        // Positions beyond 3 set no image, so those cells keep whatever background the layout or
        // an earlier binding left in the view.
        if (position == 0){
            mIvBottomBg.setImageResource(R.mipmap.electrical_paster_orange_icon);
        }else if (position == 1){
            mIvBottomBg.setImageResource(R.mipmap.electrical_light_blue_icon);
        }else if (position == 2){
            mIvBottomBg.setImageResource(R.mipmap.electrical_light_pink_icon);
        }else if (position == 3){
            mIvBottomBg.setImageResource(R.mipmap.electrical_light_cyan_icon);
        }
    }
}
