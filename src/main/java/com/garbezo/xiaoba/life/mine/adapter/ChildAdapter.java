/*
 * Shows the question titles of one service type and opens QuestionDetailsActivity for the tapped
 * question, passing its id as the "id" extra. The expanded flag is fixed when the adapter is
 * built. The parent list builds a new adapter on each bind, so a changed flag arrives as a new
 * adapter rather than through a setter.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.activity.QuestionDetailsActivity;
import com.garbezo.xiaoba.life.mine.bean.BusinessQuestionBean;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyHolder> {

    List<BusinessQuestionBean.ServiceTypeBean.QuestionTypeBean> mList;
    private Context mContext;
    boolean hasMore;

    public ChildAdapter(Context context, List<BusinessQuestionBean.ServiceTypeBean.QuestionTypeBean> list, boolean hasMore) {
        this.mContext = context;
        this.mList = list;
        this.hasMore = hasMore;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_item_call_center, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        BusinessQuestionBean.ServiceTypeBean.QuestionTypeBean bean = mList.get(position);
        holder.tv_category_title.setText(bean.getTitle());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuestionDetailsActivity.class);
                // The position captured at bind time indexes the list, so the click opens the
                // question that the row was bound with.
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at two while collapsed. With 5 questions this returns 2 when collapsed and
        // 5 when expanded. With 2 or fewer questions the flag is ignored and all are shown, which
        // is why the parent hides the arrow in that case.
        return mList.size() > 2 ? (hasMore ? mList.size() : 2) : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_category_title;

        public MyHolder(View itemView) {
            super(itemView);
            tv_category_title = itemView.findViewById(R.id.tv_category_title);
        }

    }
}
