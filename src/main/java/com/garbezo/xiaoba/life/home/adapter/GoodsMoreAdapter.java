/*
 * convert binds nothing, so each string in the list yields one row of
 * home_item_goods_detail_more_info exactly as defined in XML, and the strings themselves are not
 * displayed.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;

import java.util.List;

/**
 * @类名： GoodsMoreAdapter
 */
public class GoodsMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public GoodsMoreAdapter(Context ctx, List<String> data) {
        super(R.layout.home_item_goods_detail_more_info, data);
        this.mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, String moreDetailBean) {
    }
}
