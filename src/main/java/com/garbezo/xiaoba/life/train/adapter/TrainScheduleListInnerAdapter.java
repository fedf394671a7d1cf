/*
 * Draws one train's seat classes as cells in a horizontal list. Each cell shows the class name, an
 * availability text derived from the numeric ticket count and, when enabled, the price. The row
 * adapter creates one of these per bind and sets the price flag before attaching it, because
 * setIsShowPrice here only stores the flag and each cell reads it while binding. Each holder
 * records its views' starting text colors when it is created and restores them on every bind, so
 * the grey applied to a sold-out class does not stay on a recycled cell.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityInnerItemBinding;

import java.util.List;

//火车列表界面
public class TrainScheduleListInnerAdapter extends BaseBindingAdapter<ScheduleListBean.DataBean.ZwDataBean, TrainScheduleListInnerAdapter.MyViewHolder> {
    private onItemClickListener listener;
    private List<ScheduleListBean.DataBean.ZwDataBean> list;
    private int mSelectPosition = 0;
    /**
     * Read in bindData; changing it after cells are bound has no visible effect until they are
     * bound again.
     */
    private boolean isShowPrice = false;
    public TrainScheduleListInnerAdapter(Context context, List<ScheduleListBean.DataBean.ZwDataBean> list) {
        super(context, list);

    }

    /**
     * Replaces the data by reference and redraws all cells.
     */
    public void setList(List<ScheduleListBean.DataBean.ZwDataBean> list) {
        this.list = list;
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setIsShowPrice(boolean isShowPrice){
        this.isShowPrice = isShowPrice;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainScheduleListActivityInnerItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_schedule_list_activity_inner_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    protected class MyViewHolder extends BaseBindViewHolder<ScheduleListBean.DataBean.ZwDataBean> {
        private TrainScheduleListActivityInnerItemBinding binding;
        /**
         * Colors the inflated layout gives these views, kept so that each bind starts from them.
         */
        private final ColorStateList seatTypeColors;
        private final ColorStateList numberColors;
        private final ColorStateList priceColors;

        public MyViewHolder(TrainScheduleListActivityInnerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            seatTypeColors = binding.tvSeatType.getTextColors();
            numberColors = binding.tvNumberOfTickets.getTextColors();
            priceColors = binding.tvTicketPrice.getTextColors();
        }

        @Override
        public void bindData(ScheduleListBean.DataBean.ZwDataBean data) {
            // The divider width depends on how many classes the list holds: 2 or 3 classes give
            // 144, and any other count, such as 1 or 4, gives 66. It is set on every bind because
            // a recycled cell may carry the other width.
            if(mDataList.size() == 2 || mDataList.size() == 3){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llSpiltLine.getLayoutParams();
                layoutParams.width = 144;
                binding.llSpiltLine.setLayoutParams(layoutParams);
            }else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llSpiltLine.getLayoutParams();
                layoutParams.width = 66;
                binding.llSpiltLine.setLayoutParams(layoutParams);
            }
            // The first cell has no divider before it.
            if (getLayoutPosition() == 0) {
                binding.llSpiltLine.setVisibility(View.GONE);
            } else {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            }
            // The count arrives as text and must parse as an integer.
            int num = Integer.parseInt(data.getNum());
            // Resetting all three colors first means only the zero branch below leaves them grey.
            binding.tvSeatType.setTextColor(seatTypeColors);
            binding.tvNumberOfTickets.setTextColor(numberColors);
            binding.tvTicketPrice.setTextColor(priceColors);
            // Counts 11 through 9998 show the generic available text. 0 shows the none text in
            // grey, and 9999 shows "*". Everything else, such as 1 to 10, 10000 or a negative
            // value, shows the number followed by 张, so 5 becomes "5张".
            if(num > 10 && num < 9999){
                binding.tvNumberOfTickets.setText("有票");
            }else if(num == 0){
                String color = "#AAAAAA";
                binding.tvNumberOfTickets.setText("无");
                binding.tvSeatType.setTextColor(Color.parseColor(color));
                binding.tvNumberOfTickets.setTextColor(Color.parseColor(color));
                binding.tvTicketPrice.setTextColor(Color.parseColor(color));
            }else if(num == 9999){
                binding.tvNumberOfTickets.setText("*");
            }else {
                binding.tvNumberOfTickets.setText(num+"张");
            }
            binding.tvSeatType.setText(data.getName());
            // The price is prefixed with ¥, so a price of 120 shows "¥120".
            if(isShowPrice){
                binding.tvTicketPrice.setVisibility(View.VISIBLE);
                binding.tvTicketPrice.setText("¥"+data.getPrice());
            }else{
                binding.tvTicketPrice.setVisibility(View.GONE);
            }
        }
    }

    //Item的点击监听
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
