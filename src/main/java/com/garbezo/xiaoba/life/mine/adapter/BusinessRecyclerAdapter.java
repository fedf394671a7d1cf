/*
 * Binds a list of service types; each row shows an icon, a name, an arrow and a nested vertical
 * list of that type's questions. Each row's expanded flag lives in mExpanded, keyed by adapter
 * position. A tap on the row's click_layout flips that flag and calls notifyItemChanged, which
 * reruns onBindViewHolder for the row. The rebind reads the flag into hasMore, picks the arrow
 * image and hands the flag to a new ChildAdapter, which then shows either the first two questions
 * or all of them.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.BusinessQuestionBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

/**
 * Lists service types, each with a nested list of its questions that collapses or expands through
 * a per-row expanded flag.
 */
public class BusinessRecyclerAdapter extends RecyclerView.Adapter<BusinessRecyclerAdapter.MyHolder> {

    private List<BusinessQuestionBean.ServiceTypeBean> mList;
    private Context mContext;
    /**
     * Holds the state of the row being bound or toggled; each row's own state is kept in mExpanded.
     */
    private boolean hasMore;
    /**
     * SparseBooleanArray.get returns false for a position with no entry, so every row starts
     * collapsed. Entries are tied to positions, not to particular beans.
     */
    private final SparseBooleanArray mExpanded = new SparseBooleanArray();
    private OnItemClickListener mOnItemClickListener;

    public BusinessRecyclerAdapter(Context context, List<BusinessQuestionBean.ServiceTypeBean> List) {
        hasMore = false;
        this.mContext = context;
        this.mList = List;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_item_call_center_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        BusinessQuestionBean.ServiceTypeBean bean = mList.get(position);
        hasMore = mExpanded.get(position);
        FrescoUtils.showBasicPic(bean.getIcon(), holder.image_type);
        holder.text_issue_type.setText(bean.getName());
        // With two or fewer questions the collapsed view already shows them all, so there is
        // nothing to toggle and the arrow is hidden; three or more show it.
        if (bean.getQuestion_type().size() <= 2) {
            holder.my_arrow.setVisibility(View.GONE);
        } else {
            holder.my_arrow.setVisibility(View.VISIBLE);
        }
        // An up arrow marks an expanded row and a down arrow a collapsed one.
        if (hasMore) {
            holder.my_arrow.setImageResource(R.mipmap.call_up_big);
        } else {
            holder.my_arrow.setImageResource(R.mipmap.call_down_big);
        }
        holder.itemView.setTag(position);

        //设置点击事件
        holder.click_layout.setTag(position);
        // When a listener is set, this replaces the holder's own itemView listener, so a tap on
        // the row reaches onItemClick. Without a listener, itemView taps go to the holder's
        // onClick, which acts only on click_layout's id.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // Vertical scrolling is switched off so the nested question list does not scroll on its
        // own inside the outer list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);

        holder.recyclerView.setLayoutManager(manager);
        // A fresh ChildAdapter is built on every bind and carries the row's current flag; this is
        // how a toggle reaches the nested list.
        holder.recyclerView.setAdapter(new ChildAdapter(mContext, bean.getQuestion_type(), hasMore));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private SimpleDraweeView image_type;
        private TextView text_issue_type;
        private ImageView my_arrow;
        private View transparent_view;
        private LinearLayout click_layout;

        public MyHolder(View itemView) {
            super(itemView);
            click_layout = itemView.findViewById(R.id.click_layout);
            recyclerView = itemView.findViewById(R.id.child_recyclerView);
            image_type = itemView.findViewById(R.id.image_type);
            text_issue_type = itemView.findViewById(R.id.text_issue_type);
            my_arrow = itemView.findViewById(R.id.my_arrow);
            itemView.setOnClickListener(this);
            click_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the row's current flag, stores its inverse and rebinds only that row. For
            // example, a row with 5 questions goes from showing 2 to showing 5.
            if (v.getId() == R.id.click_layout) {
                hasMore = mExpanded.get(getLayoutPosition());
                if (hasMore) {
                    hasMore = false;
                    mExpanded.put(getLayoutPosition(), hasMore);
                    notifyItemChanged(getLayoutPosition());
                } else {
                    hasMore = true;
                    mExpanded.put(getLayoutPosition(), hasMore);
                    notifyItemChanged(getLayoutPosition());
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
