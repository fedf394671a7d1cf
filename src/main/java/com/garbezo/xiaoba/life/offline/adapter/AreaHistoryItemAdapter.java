/*
 * Shows each area entry as a bordered chip holding the area name. The list library inflates the
 * row layout and calls convert once for each row it binds.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.AreaDataBean;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.List;

public class AreaHistoryItemAdapter extends BaseQuickAdapter<AreaDataBean, BaseViewHolder> {

    public AreaHistoryItemAdapter(List<AreaDataBean> data) {
        super(R.layout.offline_item_city_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean item) {
        TextView tvCityName = helper.getView(R.id.tv_city_name);
        // setPadding takes pixels, so 45 and 13 are not scaled by screen density, unlike the dp2px
        // padding used in other adapters here.
        tvCityName.setPadding(45,13,45,13);
        // Draws a border of a fixed ARGB color; 10 and 2 are passed straight to the shape helper's
        // styling arguments.
        ShapeHelper.getInstance().setShapeEdgeBg(tvCityName, Color.parseColor("#FFE3E3E3"), 10, 2);
        tvCityName.setText(item.getName());
    }

}
