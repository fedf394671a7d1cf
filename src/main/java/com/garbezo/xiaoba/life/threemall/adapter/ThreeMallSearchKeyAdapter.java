/*
 * Lists search keyword suggestions, one text row per suggestion. A tapped row's keyword is
 * reported through an optional OnItemClickListener that the caller sets. onBindVH passes the
 * suggestion at each position to MyViewHolder.bindData, which shows the keyword and attaches the
 * click.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.SearchSuggestionBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSearchKeyBinding;

import java.util.List;

public class ThreeMallSearchKeyAdapter extends BaseBindingAdapter<SearchSuggestionBean.SearchThinkInfo, ThreeMallSearchKeyAdapter.MyViewHolder> {

    /**
     * Optional and may stay null, in which case taps are ignored. Each click reads the field at
     * click time, so setting it after rows are bound still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the keyword text of the tapped suggestion, as returned by getKw.
     */
    public interface OnItemClickListener {
        void onItemClick(String key);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ThreeMallSearchKeyAdapter(Context mContext, List<SearchSuggestionBean.SearchThinkInfo> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemSearchKeyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_search_key, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(final MyViewHolder holder, final int position) {
        SearchSuggestionBean.SearchThinkInfo searchKeyInfo = mDataList.get(position);
        holder.bindData(searchKeyInfo);
    }

    protected class MyViewHolder extends BaseBindViewHolder<SearchSuggestionBean.SearchThinkInfo> {
        private ThreeMallItemSearchKeyBinding binding;

        public MyViewHolder(ThreeMallItemSearchKeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(SearchSuggestionBean.SearchThinkInfo data) {

            String kw = data.getKw();
            binding.tvSearchItemName.setText(kw);

            // The keyword is captured at bind time, so a click reports the text shown in this row
            // even if the data list changed since the last bind.
            itemView.setOnClickListener(v -> {
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(kw);
                }
            });

        }


    }

}
