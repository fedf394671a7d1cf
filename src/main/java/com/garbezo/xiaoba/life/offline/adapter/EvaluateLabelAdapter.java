/*
 * Inflates one offline_item_evaluate_label row per string; convert binds no data, so each row
 * shows its layout as inflated.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;

import java.util.List;

public class EvaluateLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluateLabelAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_evaluate_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getLayoutPosition();
    }

}
