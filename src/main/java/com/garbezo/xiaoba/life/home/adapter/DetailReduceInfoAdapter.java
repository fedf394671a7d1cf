/*
 * Shows each string as one label with a fixed text color and a rounded background, writing the
 * text through StringUtils.setNotNullText.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class DetailReduceInfoAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    public DetailReduceInfoAdapter(List<String> data){
        super(R.layout.home_item_detail_page_reduce_info , data) ;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView tv_reduce_info = helper.getView(R.id.tv_reduce_info_text) ;

        // Both branches apply the same text color and background, so a label looks alike whether
        // or not its text contains 减.
        if(item.contains("减")){
            tv_reduce_info.setTextColor(Color.parseColor("#F9591B"));
            tv_reduce_info.setBackgroundResource(R.drawable.common_shape_bg_feebe8_edge_corner_5);

        }else{
            tv_reduce_info.setTextColor(Color.parseColor("#F9591B"));
            tv_reduce_info.setBackgroundResource(R.drawable.common_shape_bg_feebe8_edge_corner_5);

        }
        // The text is written with the same helper DiscountInfoAdapter uses, after the styling so
        // the label is complete in one bind.
        StringUtils.setNotNullText(tv_reduce_info , item);

    }
}
