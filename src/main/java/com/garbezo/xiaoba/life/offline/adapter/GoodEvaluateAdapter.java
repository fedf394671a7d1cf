/*
 * Shows one positive-review row per string, each with a RatingBar sized by
 * AppUiUtils.setRatingBarHeight from the unchecked star image, using the stored Context.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.List;

public class GoodEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public GoodEvaluateAdapter(Context mContext,List<String> data) {
        super(R.layout.offline_item_good_evaluate, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RatingBar ratingBar = helper.getView(R.id.mRatingBar);
        // Applied on every bind, so recycled rows get the same rating bar sizing as new ones.
        AppUiUtils.setRatingBarHeight(mContext, ratingBar, R.mipmap.common_ratingbar_unchecked_icon);
    }

}
