/*
 * Binds map point-of-interest results to rows of the address-selection list, putting each item's
 * title and snippet into the two text views of one shared row layout.
 */
package com.garbezo.xiaoba.life.house.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.house.R;

public class HouseAddressSelectAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private Context mContext;

    public HouseAddressSelectAdapter(Context context) {
        // Every row inflates this one layout, and convert fills its two text views for each item.
        super(R.layout.house_item_address_select);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiItem item) {

        helper.setText(R.id.tv_address_title, item.getTitle());
        helper.setText(R.id.tv_address_content, item.getSnippet());
    }
}
