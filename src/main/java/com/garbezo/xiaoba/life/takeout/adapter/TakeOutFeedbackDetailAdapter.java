/*
 * Lists the replies of one feedback entry, binding each reply's date and content into the
 * takeout_item_feedback_detail layout. onCreateVH inflates the binding, and onBindVH passes the
 * reply at that position in mDataList to the holder's bindData.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutFeedbackDetail;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackDetailBinding;

import java.util.List;

/**
 * 外卖反馈回复详情
 */

public class TakeOutFeedbackDetailAdapter extends BaseBindingAdapter<TakeOutFeedbackDetail.Reply, BaseBindViewHolder> {

    public TakeOutFeedbackDetailAdapter(Context context, List<TakeOutFeedbackDetail.Reply> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TakeoutItemFeedbackDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.takeout_item_feedback_detail, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must be within the current list size.
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<TakeOutFeedbackDetail.Reply> {
        private TakeoutItemFeedbackDetailBinding binding;

        public ViewHolder(TakeoutItemFeedbackDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final TakeOutFeedbackDetail.Reply data) {
            String created_at = data.getCreated_at();
            // Only the first 10 characters of created_at are shown, so a 19-character timestamp
            // keeps just its first 10; an empty or shorter value skips setText and leaves tvTime's
            // current text in place.
            if (!TextUtils.isEmpty(created_at) && created_at.length() >= 10) {
                binding.tvTime.setText(created_at.substring(0, 10));
            }

            // The reply content is set on every bind, so a recycled row always shows the current
            // reply's text.
            binding.tvContent.setText(data.getContent());

        }
    }

}
