/*
 * Renders a list of city names as selectable rows. bindData sets the name, hides the divider on
 * the first row, and styles the row as selected or not by comparing its layout position with
 * mSelectPosition. A click moves the selection to the clicked row, tells the listener, and rebinds
 * every row so both the old and new selection are restyled.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCollectionCityRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.List;

public class AttractionsTicketsCollectionCityAdapter extends BaseBindingAdapter<String, AttractionsTicketsCollectionCityAdapter.MyViewHolder> {
    /**
     * Index of the selected city; 0 by default, so the first city is highlighted until setPosition
     * or a click changes it.
     */
    private int mSelectPosition = 0;

    public AttractionsTicketsCollectionCityAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @NonNull
    @Override

    public AttractionsTicketsCollectionCityAdapter.MyViewHolder onCreateVH(@NonNull ViewGroup viewGroup, int viewType) {
        AttractionsticketsCollectionCityRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.attractionstickets_collection_city_rc_item, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(@NonNull AttractionsTicketsCollectionCityAdapter.MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<String> {
        private AttractionsticketsCollectionCityRcItemBinding binding;

        public MyViewHolder(AttractionsticketsCollectionCityRcItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(String data) {
            binding.tvCityName.setText(data);
            // The divider shows on every row except position 0, so with three cities, positions 1
            // and 2 show it.
            if (getLayoutPosition() == 0) {
                binding.llSpiltLine.setVisibility(View.GONE);
            } else {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            }

            // Selected row: size 16, selected underline drawable and fake bold; every other row:
            // size 14, unselected underline and regular weight.
            if (mSelectPosition == getLayoutPosition()) {//处于选中状态
                setTextCheck(binding.tvCityName, 16, R.drawable.attractionstickets_collection_city_selected_line, true);
            } else {
                setTextCheck(binding.tvCityName, 14, R.drawable.attractionstickets_collection_city_unselected_line, false);
            }
            //设置当前选中状态
            itemView.setOnClickListener(v -> {
                // Here the selection changes even when no listener is set.
                mSelectPosition = getLayoutPosition();
                if (listener != null) {
                    listener.onItemClick(mSelectPosition);
                }
                // A full refresh is needed so the previously selected row is rebound and drawn
                // unselected.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * 设置城市item的样式
     *
     * @param tv         控件
     * @param textSize   字体大小
     * @param res        下划线图片资源
     * @param tpFakeBoldStatus 是否设置粗体
     */
    private void setTextCheck(TextView tv, float textSize, int res,boolean tpFakeBoldStatus) {

        //设置字体
        tv.setTextSize(textSize);
        //设置下划线图片
        AppUiUtils.setBottomDrawable(tv, res);
        //设置粗体
        TextPaint tp = tv.getPaint();
        // Fake bold is set on the view's own paint, so unselected rows must reset it to false or a
        // recycled view would stay bold.
        tp.setFakeBoldText(tpFakeBoldStatus);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 设置监听器
    ///////////////////////////////////////////////////////////////////////////

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    private onItemClickListener listener;

    public void setPosition(int positon) {
        // Only stores the index; rows already bound keep their look until the adapter is
        // refreshed.
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
