/*
 * Shows one review row per string, each with a RatingBar sized by AppUiUtils.setRatingBarHeight
 * from the unchecked star image, using the Context kept in mContext.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.List;

public class EvaluateContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public EvaluateContentAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_evaluate_content, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RatingBar ratingBar = helper.getView(R.id.mRatingBar);
        // Runs on every bind, including recycled rows, so the rating bar's sizing is applied again
        // each time a row appears.
        AppUiUtils.setRatingBarHeight(mContext, ratingBar, R.mipmap.common_ratingbar_unchecked_icon);
    }

}
