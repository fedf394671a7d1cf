/*
 * Turns each train entry of a schedule query into one row: departure and arrival times, train
 * code, run time, stations, extra arrival days, lowest price, a horizontal strip of seat classes,
 * and a note when the train cannot be bought now. Rows read the base class's mDataList, which
 * setList replaces. mIsShowPrice is shared by every row and handed to a new
 * TrainScheduleListInnerAdapter on each bind, so setIsShowPrice must redraw all rows for the
 * change to appear. Two callbacks leave the adapter: a tap on the timetable area reports the
 * position and entry, and a tap on the whole row also reports whether any seat class still has
 * tickets.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.ScheduleListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityItemBinding;

import java.util.List;

public class TrainScheduleListAdapter extends BaseBindingAdapter<ScheduleListBean.DataBean, TrainScheduleListAdapter.MyViewHolder> {
    /**
     * Receives taps on the timetable area; when it is null those taps are ignored.
     */
    private onItemClickListener listener;
    /**
     * Receives whole-row taps together with the computed seat availability; when it is null those
     * taps are ignored.
     */
    private onWholeItemClickListener onWholeItemClickListener;
    private List<ScheduleListBean.DataBean> list;
    /**
     * Last row picked, overwritten by setPosition and by either tap handler before its callback
     * runs.
     */
    private int mSelectPosition = 0;
    /**
     * Read during each bind and copied into that row's seat adapter, so a change reaches only rows
     * bound after it.
     */
    private boolean mIsShowPrice = false;


    public TrainScheduleListAdapter(Context context, List<ScheduleListBean.DataBean> list) {
        super(context, list);

    }

    /**
     * Stores the given list by reference as the adapter's data and redraws every row; later
     * changes to that list appear only after another notify.
     */
    public void setList(List<ScheduleListBean.DataBean> listDataBean) {
        list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }
    /**
     * The full redraw is what pushes the new flag into every visible row, because each inner
     * adapter takes the flag only when its row is bound.
     */
    public void setIsShowPrice(boolean isShowPrice){
        mIsShowPrice = isShowPrice;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainScheduleListActivityItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_schedule_list_activity_item, parent, false);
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

    public void setClickListener(onWholeItemClickListener listener){
        onWholeItemClickListener = listener;
    }

    protected class MyViewHolder extends BaseBindViewHolder<ScheduleListBean.DataBean> {
        private TrainScheduleListActivityItemBinding binding;

        public MyViewHolder(TrainScheduleListActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ScheduleListBean.DataBean data) {
            // Only the last row shows the bottom divider; with three entries, position 2 shows it
            // and positions 0 and 1 hide it.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llBottomSpilt.setVisibility(View.VISIBLE);
            } else {
                binding.llBottomSpilt.setVisibility(View.GONE);
            }
            binding.tvRecentTicketDepartureTime.setText(data.getStartTime());
            binding.tvRecentTicketTimeOfArrival.setText(data.getArriveTime());
            binding.tvRecentTicketTrainNumber.setText(data.getTrainCode());
            //判断当运行时间小于10小时，隐藏0
            if(data.getRunTime().startsWith("0")){
                binding.tvRecentTicketElapsedTime.setText(data.getRunTimeMinute()+"分");
            }else{
                binding.tvRecentTicketElapsedTime.setText(data.getRunTime());
            }

            binding.tvRecentTicketPointOfOrigin.setText(data.getFrom_station_name());
            binding.tvRecentTicketTerminalPoint.setText(data.getTo_station_name());
            // A nonzero day offset is shown with a plus sign, so 1 becomes "+1"; zero hides the
            // label.
            if (data.getArriveDays() != 0) {
                binding.tvAddedDays.setVisibility(View.VISIBLE);
                binding.tvAddedDays.setText("+" + data.getArriveDays());
            } else {
                binding.tvAddedDays.setVisibility(View.GONE);
            }
            binding.tvLowestPrice.setText(data.getMin_price());

            binding.llTimetable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated only when a listener exists, so with none set the
                    // tap changes nothing.
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition, mDataList.get(mSelectPosition));
                    }
                }
            });

            binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWholeItemClickListener == null) {
                        return;
                    }
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows the row if items moved after binding.
                    mSelectPosition = getLayoutPosition();
                    List<ScheduleListBean.DataBean.ZwDataBean> zw_data = mDataList.get(mSelectPosition).getZw_data();
                    boolean hasSeat = false;
                    // Stops at the first seat class whose count parses to a nonzero value: counts
                    // "0", "0", "5" give true at the third, and an empty list gives false. Each
                    // count must be an integer string for parseInt.
                    for (int i = 0; i < zw_data.size(); i++) {
                        if (Integer.parseInt(zw_data.get(i).getNum()) != 0) {
                            hasSeat = true;
                            break;
                        }
                    }
                    onWholeItemClickListener.onWholeItemClick(mSelectPosition, hasSeat,mDataList.get(mSelectPosition));
                }
            });
            // Each bind resets the layout manager and builds a new seat adapter. The price flag is
            // set before setAdapter because the inner setter does not redraw on its own.
            if ((data.getZw_data() != null && data.getZw_data().size() > 0)) {
                binding.rc.setVisibility(View.VISIBLE);
                RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, binding.rc);
                TrainScheduleListInnerAdapter adapter = new TrainScheduleListInnerAdapter(mContext, data.getZw_data());
                adapter.setIsShowPrice(mIsShowPrice);
                binding.rc.setAdapter(adapter);
            } else {
                binding.rc.setVisibility(View.GONE);
            }
            // Any value other than exactly "Y", including null, shows the message view; an empty
            // note leaves that view's current text unchanged.
            if(!"Y".equals(data.getCanBuyNow())){
                binding.tvMsg.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getNote())){
                    binding.tvMsg.setText(data.getNote());
                }
            }else{
                binding.tvMsg.setVisibility(View.GONE);
            }

        }
    }

    //Item的点击监听
    public interface onItemClickListener {
        /**
         * Called with the tapped row's current position and its entry from mDataList.
         */
        void onItemClick(int position, ScheduleListBean.DataBean data);
    }

    public  interface  onWholeItemClickListener{
        /**
         * hasSeat is true when at least one seat class of the entry has a nonzero count.
         */
        void onWholeItemClick(int position,boolean hasSeat,ScheduleListBean.DataBean data);
    }
}
