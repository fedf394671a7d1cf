/*
 * Lists the replies to one feedback entry; each row shows a shortened timestamp and the reply
 * text. onCreateVH inflates a single item layout, and onBindVH passes the reply at each position
 * to the holder.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallFeedbackDetail;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackDetailBinding;

import java.util.List;

public class ThreeMallFeedbackDetailAdapter extends BaseBindingAdapter<ThreeMallFeedbackDetail.Reply, BaseBindViewHolder>  {
    public ThreeMallFeedbackDetailAdapter(Context context, List<ThreeMallFeedbackDetail.Reply> list) {
            super(context, list);
        }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemFeedbackDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_feedback_detail, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<ThreeMallFeedbackDetail.Reply> {
        private ThreeMallItemFeedbackDetailBinding binding;

        public ViewHolder(ThreeMallItemFeedbackDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallFeedbackDetail.Reply data) {
            String created_at = data.getCreated_at();
            // Only the first 10 characters of created_at are shown, so a 19-character date-time
            // keeps its leading 10; empty or shorter values skip setText, and tvTime keeps the
            // text it already had.
            if (!TextUtils.isEmpty(created_at) && created_at.length() >= 10) {
                binding.tvTime.setText(created_at.substring(0, 10));
            }
            // The content is set on every bind, whatever the time check decided.
            binding.tvContent.setText(data.getContent());
        }
    }
}
