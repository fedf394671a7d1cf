/*
 * Builds the recent airfare-search list from stored search records of type 4, asking for up to
 * MAX_LIMIT of them. Each record's describe text holds the from city, to city, from code and to
 * code joined by "-". Records that do not split into exactly four parts are left out. The
 * constructor loads the data once, and loadData can be called again to rebuild the list. Each row
 * shows only the record's name text.
 */
package com.garbezo.xiaoba.life.module.airfare.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 机票历史搜索
 */
public class JPHistoryAdapter extends RecyclerViewAdapter<JPHistoryBean, JPHistoryAdapter.MyViewHolder> {

    /**
     * Passed as the limit to SearchRecordUtils.loadAll. The list can hold fewer rows than this
     * when records are skipped.
     */
    private static final int MAX_LIMIT = 10;

    public JPHistoryAdapter(OnItemClickListener itemClickListener) {
        super(itemClickListener);
        // Loading in the constructor means the adapter already holds data before it is attached.
        loadData();
    }

    /**
     * 加载界面数据
     */
    public void loadData() {
        // 4: 机票搜索记录类型
        List<SearchRecord> list = SearchRecordUtils.loadAll(4, MAX_LIMIT);
        List<JPHistoryBean> data = new ArrayList<>();
        for (SearchRecord record :
                list) {
            JPHistoryBean jpHistoryBean = new JPHistoryBean();
            jpHistoryBean.setContent(record.getName());
            jpHistoryBean.setTimestamp(record.getTimestamp());

            // For example, "A-B-C-D" gives four parts and is kept. "A-B-C-" gives only three,
            // because split drops trailing empty strings, so it is skipped. A city name that
            // itself contains "-" also gives more than four parts and is skipped.
            String[] strings = record.getDescribe().split("-");
            if(strings.length == 4){
                jpHistoryBean.setFromCityName(strings[0]);
                jpHistoryBean.setToCityName(strings[1]);
                jpHistoryBean.setFromCityCode(strings[2]);
                jpHistoryBean.setToCityCode(strings[3]);
                data.add(jpHistoryBean);
            }
        }
        // Only records with exactly four parts reach the base adapter.
        setData(data);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_airfare_history, parent, false);
        return new MyViewHolder(itemView, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, JPHistoryBean item) {
        // The city names, city codes and timestamp stay on the bean but are not displayed.
        holder.contentView.setText(item.getContent());
    }

    static class MyViewHolder extends RecyclerViewHolder {
        private TextView contentView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            contentView = (TextView) itemView.findViewById(R.id.item_airlines_history_content);
        }
    }
}
