/*
 * Binds a list of recommended scenic spots into clickable cards. Each row loads a rounded image
 * with an error placeholder and shows the scenic name in either a two-line text view or a one-line
 * one, chosen only after the text has been laid out. Row taps go to the registered
 * onItemClickListener with the tapped row's layout position, and the adapter does not redraw any
 * rows when a tap happens.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.CityRecommendBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcRecommendItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;

/**
 * 景区推荐使用的 adapter
 */
public class AttractionsTicketsRecommendAdapter extends BaseBindingAdapter<CityRecommendBean.DataBean.ListBean, AttractionsTicketsRecommendAdapter.MyViewHolder> {
    /**
     * Index of the last tapped row, overwritten on each tap that reaches a listener or by
     * setPosition.
     */
    private int mSelectPosition = 0;//当前选中的索引
    private onItemClickListener listener;

    public AttractionsTicketsRecommendAdapter(Context cxt, List<CityRecommendBean.DataBean.ListBean> data) {
        super(cxt, data);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, so the RecyclerView attaches the row itself.
        AttractionsticketsRcRecommendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attractionstickets_rc_recommend_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }
    public void setPosition(int positon) {
        mSelectPosition=positon;
    }
    protected class MyViewHolder extends BaseBindViewHolder<CityRecommendBean.DataBean.ListBean>{
        private AttractionsticketsRcRecommendItemBinding binding;
        public MyViewHolder(AttractionsticketsRcRecommendItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        @Override
        public void bindData(final CityRecommendBean.DataBean.ListBean data) {
            GlideImageUtils.getInstance().showRadiusImageAndSetErrorImg(mContext,binding.ivIcon,data.getImg(),6,R.mipmap.attractions_tickets_empty_pic);
            binding.tvTwoLine.setText(data.getScenic_name());
            //获得景区名称的行数
            binding.tvTwoLine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {

                    // The line count is only valid after layout, so it is read in a pre-draw
                    // callback rather than straight after setText. Any count other than exactly 2
                    // (0, 1, or 3 or more) takes the one-line branch, which copies the name into
                    // tvOneLine.
                    int linenum = binding.tvTwoLine.getLineCount();
                    if (linenum == 2) { //景区的行的行数为2时，显示第2个TextView并隐藏第一个TextView

                        binding.tvOneLine.setVisibility(View.GONE);
                        binding.tvTwoLine.setVisibility(View.VISIBLE);
                    } else { //行数为1的时候

                        binding.tvOneLine.setVisibility(View.VISIBLE);
                        binding.tvOneLine.setText(data.getScenic_name());
                        binding.tvTwoLine.setVisibility(View.GONE);
                    }

                    // Removing the listener makes the check run once per bind, and each bind
                    // registers a fresh one. Returning false cancels the current frame, so the
                    // changed visibility is drawn on the next pass rather than one frame late.
                    binding.tvTwoLine.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
            binding.rlWholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing, and the selected index is not updated
                    // either.
                    if (listener != null) {
                        mSelectPosition=getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }
                }
            });
        }
    }
    /**
     * Receives the layout position of the tapped row, which indexes the data as it was last laid
     * out.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
