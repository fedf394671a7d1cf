/*
 * Shows footprint groups, each with a title from its key and a nested vertical list of its value
 * entries drawn by AttractionsticketsFootprintListChildAdapter. The outer adapter holds the child
 * adapter's click listener and gives it to every child adapter it creates. A tap on any nested
 * entry therefore reaches one callback with a scenic id.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.FootprintBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintListItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

/**
 * 足迹列表适配器
 *
 */

public class AttractionsticketsFootprintListAdapter extends BaseBindingAdapter<FootprintBean.DataBean,
        AttractionsticketsFootprintListAdapter.MyViewHolder> {

    private AttractionsticketsFootprintListChildAdapter.ManageItemClickListener listener;

    public AttractionsticketsFootprintListAdapter(Context context, List<FootprintBean.DataBean> list) {
        super(context, list);
    }

    /**
     * The listener is copied into child adapters only when a group is bound, so it must be set
     * before the groups are bound. Groups bound earlier keep the child adapter they got without
     * it.
     */
    public void setListener(AttractionsticketsFootprintListChildAdapter.ManageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsFootprintListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.attractionstickets_footprint_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * 自定义ViewHolder
     */
    protected class MyViewHolder extends BaseBindViewHolder<FootprintBean.DataBean> {
        private AttractionsticketsFootprintListItemBinding binding;

        public MyViewHolder(AttractionsticketsFootprintListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(FootprintBean.DataBean data) {
            binding.tvTitle.setText(data.getKey());
            List<FootprintBean.DataBean.ValueBean> value = data.getValue();
            // Groups with a null or empty value get no nested adapter.
            if (value != null && value.size() > 0) {
                // 加载子列表
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, binding.recyclerView);
                // A fresh child adapter is built on every bind, so a recycled holder drops the
                // previous group's entries instead of reusing them.
                AttractionsticketsFootprintListChildAdapter adapter =
                        new AttractionsticketsFootprintListChildAdapter(mContext, value);
                if (listener != null) {
                    adapter.setListener(listener);
                }
                binding.recyclerView.setAdapter(adapter);
            } else {
                // Clearing the adapter stops a recycled holder from still showing the previous
                // group's nested entries.
                binding.recyclerView.setAdapter(null);
            }
        }
    }
}
