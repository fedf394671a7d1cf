/*
 * Shows saved tourists as a horizontal row of name chips that can be selected in one of two modes.
 * In single mode the selection is a row index in mSelectPosition, where -1 means none. In multi
 * mode it is a list of tourist ids in checkedList, capped at maxCount. Taps, setAlreadyCheckedList
 * and remove change this state and then redraw every row, and taps also report the new selection
 * to the listener. Set the mode, the cap and the data before calling setAlreadyCheckedList,
 * because it branches on the mode and matches ids against mDataList.
 */
package com.garbezo.xiaoba.life.attractionstickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.TouristListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTouristHorizontalRcItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttractionsTicketsTouristHorizontalRcAdapter extends BaseBindingAdapter<TouristListBean.DataBean, AttractionsTicketsTouristHorizontalRcAdapter.MyViewHolder> {
    private List<TouristListBean.DataBean> list;
    private onItemClickListener listener;
    /**
     * A row index, not a tourist id. A value of -1 means nothing is selected in single mode.
     */
    private int mSelectPosition = -1;//当前选中的索引
    /**
     * Cap for multi mode. Once it is reached, a new pick evicts the oldest one.
     */
    private int maxCount = 1;//最多可选中的个数
    private boolean isOnlyNeedOneTouristInformation = true;//是否只需要选择一个游客信息
    /**
     * Ids in the order they were picked, because new ids are appended, so index 0 is the oldest.
     */
    private List<Integer> checkedList = new ArrayList<>();//游客id的集合

    public AttractionsTicketsTouristHorizontalRcAdapter(Context cxt, List<TouristListBean.DataBean> data) {
        super(cxt, data);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        AttractionsticketsTouristHorizontalRcItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attractionstickets_tourist_horizontal_rc_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    public void setList(List<TouristListBean.DataBean> listDataBean) {
        list = listDataBean;
        mDataList = listDataBean;
        notifyDataSetChanged();
    }

    private List<Integer> alreadyCheckedList;//已经选中的游客id的集合

    public void setAlreadyCheckedList(List<Integer> alreadyCheckedList) {
        this.alreadyCheckedList = alreadyCheckedList;
        // A null argument throws here. An empty list clears the selection in both modes.
        switch (alreadyCheckedList.size()) {
            case 0:
                mSelectPosition = -1;
                checkedList.clear();
                break;
            default:
                if (isOnlyNeedOneTouristInformation) {//如果是只需选择一个游客信息的话
                    // Single mode uses only the first id and picks the first row whose id matches
                    // it. If no row matches, mSelectPosition keeps its previous value, and
                    // checkedList is left untouched in this mode.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (alreadyCheckedList.get(0) == mDataList.get(i).getId()) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                } else {
                    // The ids are copied into checkedList, so later changes to the caller's list
                    // do not affect it. The maxCount cap is not applied here.
                    checkedList.clear();
                    checkedList.addAll(alreadyCheckedList);
                }
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * 移除一个已经选中的游客信息
     */
    public void remove(int removeId) {
        // In single mode every call clears the selection, whatever removeId is.
        if (isOnlyNeedOneTouristInformation) {
            mSelectPosition = -1;
        } else {
            if (checkedList.contains(removeId)) {
                // indexOf returns an int, so this removes by index and drops the first entry equal
                // to removeId.
                checkedList.remove(checkedList.indexOf(removeId));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否只需要选择一个游客的信息
     */
    public void setOnlyNeedOneTouristInformation(boolean onlyNeedOneTouristInformation) {
        isOnlyNeedOneTouristInformation = onlyNeedOneTouristInformation;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    protected class MyViewHolder extends BaseBindViewHolder<TouristListBean.DataBean> {
        private AttractionsticketsTouristHorizontalRcItemBinding binding;

        public MyViewHolder(AttractionsticketsTouristHorizontalRcItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public void bindData(final TouristListBean.DataBean data) {
            if (isOnlyNeedOneTouristInformation) {//如果是只需选择一个游客信息的话
                // Single mode compares row positions, while multi mode below compares tourist ids.
                if (mSelectPosition == getLayoutPosition()) {
                    binding.rlBg.setBackgroundResource(R.mipmap.attractionstickets_item_choose_bg);
                } else {
                    binding.rlBg.setBackgroundResource(R.drawable.attractionstickets_tourist_horizontal_rc_item_unselected_bg_shape);
                }
            } else {//多选
                if (checkedList.contains(data.getId())) {
                    binding.rlBg.setBackgroundResource(R.mipmap.attractionstickets_item_choose_bg);
                } else {
                    binding.rlBg.setBackgroundResource(R.drawable.attractionstickets_tourist_horizontal_rc_item_unselected_bg_shape);
                }
            }

            binding.tvPersonName.setText(data.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (isOnlyNeedOneTouristInformation) {//如果是只需选择一个游客信息的话
                            int position = getLayoutPosition();
                            // Tapping the selected row again clears it and reports -1 to the
                            // listener.
                            if (mSelectPosition == position) {//再次点击，取消选中
                                mSelectPosition = -1;
                            } else {
                                mSelectPosition = getLayoutPosition();
                            }
                            listener.onSingleChecked(mSelectPosition);
                        } else {
                            if (checkedList.contains(data.getId())) {//多选，再次点击取消选中
                                // indexOf yields an int index, so this removes the entry holding
                                // the id rather than treating the id as an index.
                                checkedList.remove(checkedList.indexOf(data.getId()));
                            } else {

                                //已达上限时移除最早选中的一个
                                if (checkedList.size() == maxCount) {
                                    checkedList.remove(0);
                                }
                                checkedList.add(data.getId());
                            }
                            // The listener receives a copy of checkedList. Later clicks do not
                            // change the list it holds.
                            listener.onComplexChecked(new ArrayList<>(checkedList));
                        }
                        // Redraws every row, because both the newly picked chip and the previous
                        // one change background. It runs only when a listener is set.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * onSingleChecked gets a row index or -1, and onComplexChecked gets tourist ids in the order
     * they were picked.
     */
    public interface onItemClickListener {
        void onSingleChecked(int position);

        void onComplexChecked(List<Integer> checkedIds);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
