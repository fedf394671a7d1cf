/*
 * Lists the user's submitted feedback in a RecyclerView. Each row shows the message text, previews
 * of its attached images and the reply. When there is no reply, the row shows a waiting notice.
 * Rows have no click handling of their own.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.common.ImageUploadHelper;
import com.garbezo.xiaoba.life.response.more.FeedbackBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class FeedbackAdapter extends RecyclerViewAdapter<FeedbackBean, FeedbackAdapter.MyViewHolder> {
    public FeedbackAdapter(List<FeedbackBean> data) {
        // The second super argument is passed as null, and no click listener is set here.
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, FeedbackBean item) {
        // Only adapter position 0 shows the divider. Other rows hide it so recycled views do not
        // keep it.
        if (holder.getAdapterPosition() == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        holder.contentView.setText(item.getContent());
        // A new ImageUploadHelper is built on every bind for this row's nested RecyclerView, with
        // the flag true. It then previews the item's image list.
        ImageUploadHelper helper = new ImageUploadHelper(holder.recyclerView, true);
        helper.previewImages(item.getImages());
        FeedbackBean.ReplyBean reply = item.getReply();
        // When StringUtils.objectIsEmpty reports the reply as empty, the fixed text "请等待回复" is
        // shown. Otherwise the reply's content is shown.
        if (StringUtils.objectIsEmpty(reply)) {
            holder.replyView.setText("请等待回复");
        } else {
            holder.replyView.setText(reply.getContent());
        }
    }

    /**
     * Holds the row views, including the nested RecyclerView that ImageUploadHelper fills with
     * image previews.
     */
    static class MyViewHolder extends RecyclerViewHolder {
        View dividerView;
        TextView contentView;
        RecyclerView recyclerView;
        TextView replyView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            dividerView = itemView.findViewById(R.id.item_feedback_divider);
            contentView = (TextView) itemView.findViewById(R.id.item_feedback_content);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_feedback_preview);
            replyView = (TextView) itemView.findViewById(R.id.item_feedback_reply);
        }
    }
}
