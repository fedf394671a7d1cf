/*
 * Lists city search results one bean per row; the only binding is writing the city name into
 * tv_city_name, and no styling is applied here.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.CityDataBean;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class CitySearchResultAdapter extends BaseQuickAdapter<CityDataBean, BaseViewHolder> {

    public CitySearchResultAdapter(List<CityDataBean> data) {
        super(R.layout.offline_item_city_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDataBean item) {
        helper.setText(R.id.tv_city_name,item.getName());
    }

}
