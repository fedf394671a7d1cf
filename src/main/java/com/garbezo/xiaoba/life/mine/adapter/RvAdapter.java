/*
 * Lists question entries one row each, using the mine_item_call_center layout. Binding sets the
 * row title and a click that starts QuestionDetailsActivity with the question's id under the extra
 * "id". The list is used as passed, and a null list gives zero rows.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.activity.QuestionDetailsActivity;
import com.garbezo.xiaoba.life.mine.bean.CustomerBean;

import java.util.List;

/**
 * The questions of every category of the customer-service centre, one after another; a tap opens
 * the question's answer.
 */
public class RvAdapter extends RecyclerView.Adapter<RvAdapter.MyHolder> {

    private final Context mContext;
    /**
     * Held as passed. Changing it from outside needs a notify call on this adapter before the list
     * shows the change.
     */
    private final List<CustomerBean.QuestionBean.QuestionTypeBean> mList;

    public RvAdapter(Context context, List<CustomerBean.QuestionBean.QuestionTypeBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_item_call_center, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final CustomerBean.QuestionBean.QuestionTypeBean bean = mList.get(position);
        holder.tv_category_title.setText(bean.getTitle());
        // The listener is set again on each bind and replaces the one for the row's previous item,
        // so a recycled row opens its current question.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext starts the screen, so it should be the hosting Activity rather than an
                // application context.
                Intent intent = new Intent(mContext, QuestionDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv_category_title;

        MyHolder(View itemView) {
            super(itemView);
            tv_category_title = itemView.findViewById(R.id.tv_category_title);
        }
    }
}
