/*
 * Lists the user's feedback entries, each with a type label, date, content, reply status and any
 * attached pictures. Entries with at least one reply are clickable and open the feedback detail
 * route by id; entries without replies are not clickable. Pictures appear in a nested horizontal
 * list driven by ThreeMallFeedbackPictureAdapter.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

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
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallFeedbackDetail;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackListBinding;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class ThreeMallFeedbackListAdapter extends BaseBindingAdapter<ThreeMallFeedbackDetail, BaseBindViewHolder>  {
    public ThreeMallFeedbackListAdapter(Context context, List<ThreeMallFeedbackDetail> list) {
            super(context, list);
        }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemFeedbackListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_feedback_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class ViewHolder extends BaseBindViewHolder<ThreeMallFeedbackDetail> {
        private ThreeMallItemFeedbackListBinding binding;

        public ViewHolder(ThreeMallItemFeedbackListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallFeedbackDetail data) {
            // Only type "1" is labelled as a problem report; any other value, including null, gets
            // the suggestion label.
            if ("1".equals(data.getType())) {
                binding.tvType.setText("问题反馈");
            } else {
                binding.tvType.setText("意见或建议");
            }
            String created_at = data.getCreated_at();
            // Uses the same 10-character trim as the reply rows; shorter values leave tvTime
            // unchanged.
            if (!TextUtils.isEmpty(created_at) && created_at.length() >= 10) {
                binding.tvTime.setText(created_at.substring(0, 10));
            }
            binding.tvContent.setText(data.getContent());
            List<ThreeMallFeedbackDetail.Reply> reply = data.getReply();
            // A null or empty reply list counts as unanswered.
            if (reply != null && reply.size() > 0) {
                binding.tvStatus.setTextColor(Color.parseColor("#FF5700"));
                binding.tvStatus.setText("已回复");
                itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    // The detail page is looked up by the entry's id, passed under the key "id".
                    bundle.putString("id", data.getId());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/feedback/detail", bundle);
                });
            } else {
                binding.tvStatus.setTextColor(Color.parseColor("#999999"));
                binding.tvStatus.setText("未回复");
                // setOnClickListener, even with null, leaves the view clickable, so
                // setClickable(false) follows to stop the row from taking clicks and showing press
                // feedback.
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            }
            List<String> img = data.getImg();
            // Each bind that has images attaches a new horizontal layout manager and picture
            // adapter built from that entry's list.
            if (img != null && img.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, binding.recyclerView);
                ThreeMallFeedbackPictureAdapter adapter = new ThreeMallFeedbackPictureAdapter(mContext, img);
                binding.recyclerView.setAdapter(adapter);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
