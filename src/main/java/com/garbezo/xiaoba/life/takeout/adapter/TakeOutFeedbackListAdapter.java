/*
 * Builds rows for a list of feedback entries: each row shows a type label, a shortened creation
 * time, the content, a reply status and, when there are pictures, a horizontal strip driven by
 * TakeOutFeedbackPictureAdapter. A row becomes clickable only when its entry has at least one
 * reply; the click routes to the feedback detail screen with the entry id in a Bundle. onBindVH
 * passes the entry at each position in mDataList to bindData, which sets the click listener, time
 * and strip visibility on every path so recycled rows do not keep old state.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutFeedbackDetail;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackListBinding;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

/**
 * 外卖反馈列表
 */

public class TakeOutFeedbackListAdapter extends BaseBindingAdapter<TakeOutFeedbackDetail, BaseBindViewHolder> {

    public TakeOutFeedbackListAdapter(Context context, List<TakeOutFeedbackDetail> list) {
        super(context, list);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TakeoutItemFeedbackListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.takeout_item_feedback_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must be within the current list size.
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<TakeOutFeedbackDetail> {
        private TakeoutItemFeedbackListBinding binding;

        public ViewHolder(TakeoutItemFeedbackListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final TakeOutFeedbackDetail data) {

            // Type "1" selects the first label; any other value, including null, gets the second,
            // because the literal is the receiver of equals.
            if ("1".equals(data.getType())) {
                binding.tvType.setText("问题反馈");
            } else {
                binding.tvType.setText("意见或建议");
            }

            String created_at = data.getCreated_at();
            // Only the first 10 characters are shown. An empty or shorter value clears tvTime.
            if (!TextUtils.isEmpty(created_at) && created_at.length() >= 10) {
                binding.tvTime.setText(created_at.substring(0, 10));
            } else {
                binding.tvTime.setText("");
            }

            binding.tvContent.setText(data.getContent());

            List<TakeOutFeedbackDetail.Reply> reply = data.getReply();
            // A null list and an empty list both count as having no replies.
            if (reply != null && reply.size() > 0) {
                binding.tvStatus.setTextColor(Color.parseColor("#FF5700"));
                binding.tvStatus.setText("已回复");

                // The Bundle carries only the entry id under the key "id", and mContext is cast to
                // Activity, so the adapter must be built with an Activity context for the tap to
                // route.
                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());

                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://takeout/take_out/feedback/detail", bundle);

                });

            } else {
                // With no replies, any earlier click listener is removed here.
                itemView.setOnClickListener(null);
                binding.tvStatus.setTextColor(Color.parseColor("#999999"));
                binding.tvStatus.setText("未回复");
            }

            //图片
            List<String> img = data.getImg();
            if (img != null && img.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                // The layout manager and a new picture adapter are set on every bind, so the strip
                // always shows this entry's list; three URLs give three thumbnails.
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, binding.recyclerView);

                TakeOutFeedbackPictureAdapter adapter = new TakeOutFeedbackPictureAdapter(mContext, img);
                binding.recyclerView.setAdapter(adapter);

            } else {
                // A null or empty image list hides the strip, so a recycled row does not show
                // another entry's pictures.
                binding.recyclerView.setVisibility(View.GONE);
            }


        }
    }

}
