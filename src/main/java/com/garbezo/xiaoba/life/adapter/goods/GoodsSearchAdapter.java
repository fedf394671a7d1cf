/*
 * Shows search-history keywords, each row holding the keyword and a delete icon. Deleting removes
 * the entry from the list in memory and from the stored records, using a record type chosen by the
 * activity's selected tab. Tapping a keyword starts a goods search when tab 0 is selected and a
 * store search otherwise. The list passed in is used directly, so removals also change the
 * caller's list.
 */
package com.garbezo.xiaoba.life.adapter.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsSearchActivity;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;

import java.util.List;

/**
 * 搜索界面的搜索历史记录RecyclerView的适配器
 */
public class GoodsSearchAdapter extends RecyclerView.Adapter<GoodsSearchAdapter.ViewHolder> {
    private GoodsSearchActivity activity;
    /**
     * Shared with the caller; setData swaps in a new list and redraws.
     */
    private List<String> list;

    public GoodsSearchAdapter(GoodsSearchActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // 创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(activity, R.layout.item_search_keyword_history,null);
        return new ViewHolder(inflate);
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder != null) {
            // With a null or empty list nothing is bound, and the row keeps whatever text and
            // listeners it had.
            if (list != null && list.size() > 0) {
                final String keyword = list.get(position);
                holder.tv_item.setText(keyword);
                holder.iv_del.setImageResource(R.drawable.sort_nor_delet);
                holder.iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // earlier removals shift rows. NO_POSITION means the holder is no longer
                        // attached to a valid position, and the click is then ignored.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The row is removed by position, while the stored record is deleted by
                        // the keyword captured at bind time.
                        list.remove(pos);
                        // record type: 0 for goods, 6 for stores
                        if(activity.getSelectedTabPosition() == 0){
                            SearchRecordUtils.delete(0, keyword);
                        }else {
                            SearchRecordUtils.delete(6, keyword);
                        }

                        // A full redraw rebinds every row, so each listener captures its row's
                        // current keyword.
                        notifyDataSetChanged();
                    }
                });

                holder.tv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tab other than 0 is treated as a store search.
                        if(activity.getSelectedTabPosition() == 0){
                            activity.goToSearchGoods(keyword);
                        }else {
                            activity.goToSearchStore(keyword);
                        }
                    }
                });
            }
        }
    }

    // 获取条目总数
    @Override
    public int getItemCount() {
        // The list is read directly here, so it must not be null.
        return list.size();
    }

    // ViewHolder内部类
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 条目对应的view
        View rootView;
        // 条目内容
        private final TextView tv_item;
        // 删除按钮
        private final ImageView iv_del;

        /**
         * Both child views are looked up once when the holder is created and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // 条目内容
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            // 删除按钮
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
