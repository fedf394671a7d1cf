/*
 * Renders each waiting-to-travel order as a row: departure and arrival dates reformatted to month
 * and day, a relative-day label beside each date, times, stations, train code, run time and a
 * nested vertical list of the order's passengers. Each date string goes through sdf to a
 * timestamp. JudgeWhatDayIsItToday.getResult then picks the label, and sdf1 formats the date that
 * is shown. Tapping any part of a row opens the order-details route with the order's number in a
 * Bundle, so the adapter's context must be a BaseActivity.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.WaitingToTravelListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelListItemBinding;
import com.garbezo.xiaoba.life.train.utils.JudgeWhatDayIsItToday;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TrainTicketForTravelAdapter extends BaseBindingAdapter<WaitingToTravelListBean.DataBean, TrainTicketForTravelAdapter.MyViewHolder> {
    private onItemClickListener listener;
    private List<WaitingToTravelListBean.DataBean> list;
    private int mSelectPosition = 0;
    /**
     * Parses the order's date strings in year-month-day form; both formats are shared by every row
     * of this adapter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Output form for the dates shown: month and day with Chinese unit characters, without the
     * year.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");

    public TrainTicketForTravelAdapter(Context context, List<WaitingToTravelListBean.DataBean> list) {
        super(context, list);

    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainTicketForTravelListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_ticket_for_travel_list_item, parent, false);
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

    protected class MyViewHolder extends BaseBindViewHolder<WaitingToTravelListBean.DataBean> {
        private TrainTicketForTravelListItemBinding binding;

        public MyViewHolder(TrainTicketForTravelListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(WaitingToTravelListBean.DataBean data) {
            // Only the last row shows the divider; a single-row list shows it on row 0.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            } else {
                binding.llSpiltLine.setVisibility(View.GONE);
            }
            // These empty defaults match none of the labels checked below. A parse failure
            // therefore leaves both labels hidden and both date texts blank.
            String whatKindOfDayLeft = "";
            String whatKindOfDayRight = "";
            binding.tvDepartureTime.setText("");
            binding.tvTimeOfArrival.setText("");
            // Any exception, including a parse error or a null date, is swallowed. Steps finished
            // before it keep their result, so a bad arrival date still leaves the departure date
            // and its label shown.
            try {
                //出发日期
                whatKindOfDayLeft = JudgeWhatDayIsItToday.getResult(sdf.parse(data.getDepart_time()).getTime());
                //日期格式转换
                binding.tvDepartureTime.setText(sdf1.format(new Date(sdf.parse(data.getDepart_time()).getTime())));
                //到达日期
                whatKindOfDayRight = JudgeWhatDayIsItToday.getResult(sdf.parse(data.getArrival_date()).getTime());
                //日期格式转换
                binding.tvTimeOfArrival.setText(sdf1.format(new Date(sdf.parse(data.getArrival_date()).getTime())));
            } catch (Exception e) {

            }
            // Only the results 今天, 明天 and 后天 are shown; any other result hides the label.
            if ("今天".equals(whatKindOfDayLeft)
                    || "明天".equals(whatKindOfDayLeft)
                    || "后天".equals(whatKindOfDayLeft)) {
                binding.tvWhatKindOfDayLeft.setVisibility(View.VISIBLE);
                binding.tvWhatKindOfDayLeft.setText(whatKindOfDayLeft);
            } else {
                binding.tvWhatKindOfDayLeft.setVisibility(View.GONE);
            }

            // The arrival date follows the same rule.
            if ("今天".equals(whatKindOfDayRight)
                    || "明天".equals(whatKindOfDayRight)
                    || "后天".equals(whatKindOfDayRight)) {
                binding.tvWhatKindOfDayRight.setVisibility(View.VISIBLE);
                binding.tvWhatKindOfDayRight.setText(whatKindOfDayRight);
            } else {
                binding.tvWhatKindOfDayRight.setVisibility(View.GONE);
            }

            binding.tvRecentTicketDepartureTime.setText(data.getStart_time());
            binding.tvRecentTicketTimeOfArrival.setText(data.getArrival_time());
            binding.tvRecentTicketPointOfOrigin.setText(data.getFrom_station_name());
            binding.tvRecentTicketTerminalPoint.setText(data.getTo_station_name());
            binding.tvRecentTicketTrainNumber.setText(data.getTrain_code());
            //判断当运行时间小于10小时，隐藏0
            if(data.getRun_time_minutes().startsWith("0")){
                binding.tvRecentTicketElapsedTime.setText(data.getRun_time_minutes()+"分");
            }else{
                binding.tvRecentTicketElapsedTime.setText(data.getRun_time());
            }

            // Each bind sets a new vertical layout manager and a new passenger adapter built from
            // this order's passenger list.
            RecyclerViewHelper.getInstance().initLinerLayout(mContext,RecyclerViewHelper.VERTICAL,binding.rcPassenger);
            TrainTicketForTravelInnerListAdapter adapter = new TrainTicketForTravelInnerListAdapter(mContext,data.getOrder_passenger());
            binding.rcPassenger.setAdapter(adapter);


            // The whole row is the click target, and the order number is passed under the key
            // order_sn.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn",data.getTrain_order_sn());
                    // The cast requires mContext to be a BaseActivity; any other context throws
                    // ClassCastException on tap.
                    UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://train/order/details",bundle);
                }
            });
        }
    }

    //Item的点击监听
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
