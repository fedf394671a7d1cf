/*
 * Lays out a strip of store image cells with edge lines only at the two ends. Position is compared
 * with the size of the list captured at construction, so that list must be the one the adapter
 * displays.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class StoreDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mData;

    public StoreDetailImageAdapter(Context mContext, List<String> data) {
        super(R.layout.offline_item_store_image, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 第一个加一条最左边竖线
        // 最后一个加一条最右侧竖线

        int position = helper.getLayoutPosition();
        if (position == 0) {
            helper.getView(R.id.view_left_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_right_line).setVisibility(View.GONE);
        } else if ((position == mData.size() - 1)) {
            helper.getView(R.id.view_right_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_left_line).setVisibility(View.GONE);
        } else {
            // Middle cells hide both lines explicitly, because recycled views may still show a
            // line from an earlier bind at an edge.
            helper.getView(R.id.view_right_line).setVisibility(View.GONE);
            helper.getView(R.id.view_left_line).setVisibility(View.GONE);
        }
    }

}
