/*
 * Shows a row of series names as selectable tabs and highlights the one that matches the search.
 * Which positions are highlighted is worked out once, in the constructor, by initTitleData. That
 * method also writes the highlighted index to preferences under "checkedId". onBindViewHolder only
 * reads that map to choose the text colour and background. Taps are forwarded to an
 * OnItemClickListener with the row's current layout position.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.PrefUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果车系导航
 */
public class SearchResultTitleAdapter extends RecyclerView.Adapter<SearchResultTitleAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;
    private final LayoutInflater mInflater;
    /**
     * Maps each position to whether it is highlighted. Only initTitleData fills it and nothing
     * here updates it, so it must hold an entry for every index of mData when rows bind, or
     * unboxing a missing value throws.
     */
    private HashMap<Integer, Boolean> isChecked;
    private int checkedColor= Color.parseColor("#ffffff");
    private int uncheckedColor=Color.parseColor("#666666");
    private String keyWordStr;
    private String brandName;
    private OnItemClickListener mOnItemClickListener;

    public  interface  OnItemClickListener{
        void  onItemClick(View v,int positon);
    }
    public  void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener=listener;
    }



    public SearchResultTitleAdapter(Context mContext, List<String> mData,String keyWordStr,String brandName) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
        this.keyWordStr=keyWordStr;
        this.brandName=brandName;
        initTitleData();
    }

    /**
     * When brandName equals keyWordStr only position 0 is checked. Otherwise every entry equal to
     * the keyword is checked and "checkedId" ends up as the last match. For example, ["A","B","C"]
     * with keyword "B" and brand "X" gives {0:false,1:true,2:false} and checkedId 1. With no match
     * or an empty list nothing is checked and the preference is not written.
     */
    private void initTitleData() {
        isChecked=new HashMap<>();
        for (int j = 0; j < mData.size(); j++) {
            // brandName must not be null, since equals is called on it for every entry.
            if (brandName.equals(keyWordStr)) {
                if (j==0){
                    isChecked.put(0,true);
                    PrefUtils.putInt(mContext,"checkedId",0);
                }else {
                    isChecked.put(j,false);
                }
            } else if (mData.get(j).equals(keyWordStr) ) {
                isChecked.put(j,true);
                PrefUtils.putInt(mContext,"checkedId",j);
            } else {
                isChecked.put(j,false);
            }
        }
    }

    @Override
    public SearchResultTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_result_car_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String item = mData.get(position);
        holder.tv_car_series.setText(item);
        if(isChecked.get(position)){
            holder.tv_car_series.setTextColor(checkedColor);
            holder.tv_car_series.setBackgroundResource(R.drawable.shape_button_red_filled_bg_corner_five);
        }else {
            holder.tv_car_series.setTextColor(uncheckedColor);
            holder.tv_car_series.setBackgroundResource(R.drawable.shape_bg_gray_edge_five_corner);
        }
        // The click listener is attached only if one was set before this row bound. Setting it
        // later leaves rows that are already bound without a handler until they bind again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than taken from the bind,
                    // so it follows the row if items shift.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_series;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_car_series = (TextView) itemView.findViewById(R.id.tv_car_series);
        }
    }
}
