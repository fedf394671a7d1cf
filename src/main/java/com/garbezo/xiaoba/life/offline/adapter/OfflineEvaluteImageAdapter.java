/*
 * Fills the nested review image grid, where each string is an image URL that NetImageUtils.display
 * loads into the row's iv_evalute. OfflineEvaluteAdapter creates a fresh instance on every bind of
 * a review row.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class OfflineEvaluteImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public OfflineEvaluteImageAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_evalute_image, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivEvalute = helper.getView(R.id.iv_evalute);
        NetImageUtils.display(ivEvalute, item);
    }
}
