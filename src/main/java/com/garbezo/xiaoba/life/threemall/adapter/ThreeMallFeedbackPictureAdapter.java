/*
 * Shows feedback pictures as images loaded through FrescoUtils from each string in the list.
 * Tapping one opens a full preview of the whole list, starting at the tapped picture.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackPictureBinding;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeMallFeedbackPictureAdapter extends BaseBindingAdapter<String, BaseBindViewHolder> {
    public ThreeMallFeedbackPictureAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemFeedbackPictureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_feedback_picture, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<String> {
        private ThreeMallItemFeedbackPictureBinding binding;

        public ViewHolder(ThreeMallItemFeedbackPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final String data) {
            FrescoUtils.showBasicPic(data, binding.iv);
            // The preview gets the whole list and the tapped row's layout position, read at click
            // time; the cast needs mDataList to be an ArrayList at runtime, or it throws
            // ClassCastException.
            itemView.setOnClickListener(view -> UIRouterUtils.goToPreviewPic((Activity) mContext, (ArrayList) mDataList, getLayoutPosition(),
                    ""));
        }
    }
}
