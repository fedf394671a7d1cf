/*
 * Shows saved search-history entries as bordered chips, using the same row layout and styling as
 * AreaHistoryItemAdapter. The chip text is derived from each entry's keyword through
 * MyCommonUtils.getCurrentCityName rather than shown as stored.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.greendao.bean.SearchHistoryBean;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.List;

public class CityHistoryItemAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public CityHistoryItemAdapter(Context mContext, List<SearchHistoryBean> data) {
        super(R.layout.offline_item_city_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        TextView tvCityName = helper.getView(R.id.tv_city_name);
        // The pixel padding and border arguments match AreaHistoryItemAdapter exactly, so the two
        // chip lists look alike only while both are changed together.
        tvCityName.setPadding(45, 13, 45, 13);
        ShapeHelper.getInstance().setShapeEdgeBg(tvCityName, Color.parseColor("#FFE3E3E3"), 10, 2);
        tvCityName.setText(MyCommonUtils.getCurrentCityName(item.getKeyword()));
    }

}
