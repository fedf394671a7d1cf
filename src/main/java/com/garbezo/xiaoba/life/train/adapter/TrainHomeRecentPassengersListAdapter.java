/*
 * Shows the passengers of a recent ticket order as a list of rows, each with a masked name and the
 * seat text from getCxin. setList swaps the backing list and redraws all rows; no row reacts to
 * taps in the code shown.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.HomeRecentTicketBean;
import com.garbezo.xiaoba.life.train.databinding.TrainHomeRecentPassengersListItemBinding;

import java.util.List;

public class TrainHomeRecentPassengersListAdapter extends BaseBindingAdapter<HomeRecentTicketBean.DataBean.OrderPassengerBean, TrainHomeRecentPassengersListAdapter.MyViewHolder>
{
    private TrainHomeRecentPassengersListAdapter.onItemClickListener listener;
    private int mSelectPosition = 0;
    private boolean isShowPrice = false;
    private List<HomeRecentTicketBean.DataBean.OrderPassengerBean> list;


    public TrainHomeRecentPassengersListAdapter(Context context, List<HomeRecentTicketBean.DataBean.OrderPassengerBean> list) {
        super(context, list);
    }

    /**
     * Both references are replaced so that binding reads the new list, and then every row is
     * redrawn.
     */
    public void setList(List<HomeRecentTicketBean.DataBean.OrderPassengerBean> list) {
        this.list = list;
        mDataList = list;
        this.notifyDataSetChanged();

    }


    @Override
    public TrainHomeRecentPassengersListAdapter.MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainHomeRecentPassengersListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_home_recent_passengers_list_item, parent, false);
        return new TrainHomeRecentPassengersListAdapter.MyViewHolder(itemBinding);
    }

    @Override
    public void onBindVH(TrainHomeRecentPassengersListAdapter.MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<HomeRecentTicketBean.DataBean.OrderPassengerBean> {
        private TrainHomeRecentPassengersListItemBinding binding;

        public MyViewHolder(TrainHomeRecentPassengersListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public void bindData(HomeRecentTicketBean.DataBean.OrderPassengerBean data) {
            String name = data.getPassenger_name();
            // Masks all but the last two characters with a single star: "ABCD" becomes "*CD" and
            // "ABC" becomes "*BC". A two-character name keeps its last character, so "AB" becomes
            // "*B", and a one-character name is shown as is.
            if (name.length()>=3){
                name="*"+name.substring(name.length()-2,name.length());
            }else if (name.length()==2){
                name="*"+name.substring(1);
            }
            binding.tvPassengerName.setText(name);
            // The seat text is shown exactly as the bean returns it.
            binding.tvSeatNumber.setText(data.getCxin());
        }
    }

    /**
     * Only stores the position; nothing is redrawn.
     */
    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }
    public void setListener(TrainHomeRecentPassengersListAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
