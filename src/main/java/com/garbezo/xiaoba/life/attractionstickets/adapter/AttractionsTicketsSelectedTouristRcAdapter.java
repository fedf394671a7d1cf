/*
 * Lists the tourists already chosen for an order, one row each with name, ID number, phone and a
 * delete icon. A tap on that icon only reports the row's layout position through onDeleteClick and
 * leaves the data alone. A tourist is removed only when the caller changes the list and passes it
 * to setList, which redraws every row.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.TouristListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSelectedTouristRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.List;

public class AttractionsTicketsSelectedTouristRcAdapter extends BaseBindingAdapter<TouristListBean.DataBean, AttractionsTicketsSelectedTouristRcAdapter.MyViewHolder> {
    private List<TouristListBean.DataBean> list;
    private onItemClickListener listener;
    private int mSelectPosition = 0;

    public AttractionsTicketsSelectedTouristRcAdapter(Context cxt, List<TouristListBean.DataBean> data) {
        super(cxt, data);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsSelectedTouristRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attractionstickets_selected_tourist_rc_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Stores the caller's list as is, shared with mDataList, then rebinds every row. The full
     * refresh also lets the new last row hide its divider and the old last row show one.
     */
    public void setList(List<TouristListBean.DataBean> listDataBean) {
        list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    protected class MyViewHolder extends BaseBindViewHolder<TouristListBean.DataBean> {
        private AttractionsticketsSelectedTouristRcItemBinding binding;

        public MyViewHolder(AttractionsticketsSelectedTouristRcItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void bindData(final TouristListBean.DataBean data) {
            //最后一个不需要显示分割线
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.rlSpiltLine.setVisibility(View.GONE);
            } else {
                binding.rlSpiltLine.setVisibility(View.VISIBLE);
            }
            //游客姓名
            binding.tvName.setText(data.getName());
            //游客身份证号
            binding.tvIdNumber.setText("身份证： " + data.getNumber());
            //游客联系方式
            binding.tvPhoneNumber.setText("联系电话：" + data.getPhone());

            //删除游客
            binding.ivReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the delete icon does nothing.
                    if (listener != null) {
                        listener.onDeleteClick(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Only deletion is reported, and taps elsewhere on the row have no handler here.
     */
    public interface onItemClickListener {
        void onDeleteClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
