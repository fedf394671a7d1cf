/*
 * Shows hot-search categories, each row holding a title and its own vertical inner list built from
 * the category's hot_search entries. One click listener, set on the outer adapter, is handed to
 * every inner adapter created afterwards, so it should be set before rows are bound. The outer
 * list's size is read once at construction and decides whether every row gets a fixed width. The
 * last row also shows an extra block.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.HotSearchListsBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHotsearchListsBinding;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class HotSearchListsAdapter extends BaseBindingAdapter<HotSearchListsBean, HotSearchListsAdapter.MyViewHolder> {

    /**
     * Holds the position most recently passed to onBindVH. bindData reads it right after to tell
     * whether the row is the last one.
     */
    private int mPosition;
    private HotSearchListsInnerAdapter.OnItemClickListener onItemClickListener;
    /**
     * Counted from the list given to the constructor and never updated afterwards, so later
     * changes to the data do not change the width rule.
     */
    private int mSize;//记录list的size，多于一个时固定背景、布局宽度
    public HotSearchListsAdapter(Context context, List<HotSearchListsBean> dataBeans) {
        super(context, dataBeans);
        mSize=dataBeans.size();
    }

    public void setOnItemClickListener(HotSearchListsInnerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemHotsearchListsBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()),
                R.layout.three_mall_item_hotsearch_lists, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        mPosition=position;
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<HotSearchListsBean> {

        private ThreeMallItemHotsearchListsBinding binding;

        public MyViewHolder(ThreeMallItemHotsearchListsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final HotSearchListsBean bean) {

            // With two or more categories, both the background and the content layout are fixed at
            // 293 dp converted to pixels. With one category, the widths from the layout file stay.
            // Both casts require the views to sit in RelativeLayout parents.
            if (mSize>1){
                RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) binding.rlBackground.getLayoutParams();
                params.width=AppUiUtils.dip2Px(mContext,293);
                binding.rlBackground.setLayoutParams(params);

                RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams) binding.ll.getLayoutParams();
                params1.width=AppUiUtils.dip2Px(mContext,293);
                binding.ll.setLayoutParams(params1);
            }
            // For example, with three categories only position 2 shows llIsvisible. Every other
            // row hides it, which also resets recycled rows.
            if (mPosition==mDataList.size()-1)
            {
                binding.llIsvisible.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.llIsvisible.setVisibility(View.GONE);
            }
            binding.hotsearchTitle.setText(bean.getClassify_name());
            List<HotSearchListsBean.HotSearchBean> hotSearchBeans=bean.getHot_search();
            // A null or empty hot_search list clears the inner RecyclerView's adapter.
            if (hotSearchBeans!=null&&hotSearchBeans.size()>0){
                // A new inner adapter is made on every bind, and the layout manager is set again
                // each time before the adapter is attached.
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL,
                        binding.hotSearchListsInnerRecyclerView);
                HotSearchListsInnerAdapter innerAdapter=new HotSearchListsInnerAdapter(mContext,hotSearchBeans);
                if (onItemClickListener!=null) {
                    innerAdapter.setListener(onItemClickListener);
                }
                binding.hotSearchListsInnerRecyclerView.setAdapter(innerAdapter);
            } else {
                binding.hotSearchListsInnerRecyclerView.setAdapter(null);
            }
        }

    }

}
