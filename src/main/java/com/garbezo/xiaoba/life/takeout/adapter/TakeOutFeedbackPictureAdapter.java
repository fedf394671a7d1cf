/*
 * Shows feedback pictures, one URL per row, in the takeout_item_feedback_picture layout.
 * onCreateVH inflates the binding, onBindVH hands the URL at each position to bindData, and
 * bindData loads it with Fresco and makes the row open a picture preview over the whole list,
 * starting at the tapped row.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackPictureBinding;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖反馈图片
 */

public class TakeOutFeedbackPictureAdapter extends BaseBindingAdapter<String, BaseBindViewHolder> {

    public TakeOutFeedbackPictureAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TakeoutItemFeedbackPictureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.takeout_item_feedback_picture, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must be within the current list size.
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<String> {
        private TakeoutItemFeedbackPictureBinding binding;

        public ViewHolder(TakeoutItemFeedbackPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final String data) {
            // FrescoUtils loads the URL into the binding's iv view.
            FrescoUtils.showBasicPic(data, binding.iv);

            // The tap passes the full URL list and this row's layout position, so tapping the
            // second thumbnail opens the preview at index 1; the casts require mDataList to be an
            // ArrayList and mContext to be an Activity at runtime.
            itemView.setOnClickListener(view -> UIRouterUtils.goToPreviewPic((Activity) mContext, (ArrayList) mDataList, getLayoutPosition(), ""));

        }
    }

}
