/*
 * Shows four fixed shopping categories, each with an icon, a title and button text chosen by
 * layout position. The strings in the list are never read and only decide how many rows exist.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;

import java.util.List;

public class PointsIncreaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PointsIncreaseAdapter(Context mContext, List<String> list) {
        super(R.layout.earning_item_points_increase_sort, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Layout position includes header rows, so a header would shift each category down by one
        // row.
        int layoutPosition = helper.getLayoutPosition();
        ImageView iv_sort = helper.getView(R.id.iv_sort);
        TextView tv_small_title = helper.getView(R.id.tv_small_title);
        TextView tv_sort_describe = helper.getView(R.id.tv_sort_describe);
        TextView tv_go_to_watch = helper.getView(R.id.tv_go_to_watch);
        // Only rows 0 to 3 get values; any later row keeps whatever its recycled view last
        // displayed, or the layout defaults.
        if (layoutPosition == 0) {
            iv_sort.setImageResource(R.mipmap.earning_hotel_icon);
            tv_small_title.setText("销巴酒店");
            tv_go_to_watch.setText("去看看");
        } else if (layoutPosition == 1) {
            iv_sort.setImageResource(R.mipmap.earning_airplane_icon);
            tv_small_title.setText("销巴机票");
            tv_go_to_watch.setText("去转转");
        } else if (layoutPosition == 2) {
            iv_sort.setImageResource(R.mipmap.earning_electrical_icon);
            tv_small_title.setText("销巴电器");
            tv_go_to_watch.setText("去挑选");
        } else if (layoutPosition == 3) {
            iv_sort.setImageResource(R.mipmap.earning_supermarket_icon);
            tv_small_title.setText("销巴超市");
            tv_go_to_watch.setText("去逛逛");
        }
    }
}
