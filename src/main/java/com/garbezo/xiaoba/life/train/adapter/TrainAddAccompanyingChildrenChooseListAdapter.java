/*
 * Turns a list of passenger beans into a single-choice list in which each row shows the name and
 * the last three characters of the document number. Tapping a row stores its position as the
 * selection and switches the adapter into click mode. It then rebinds every row, so the tapped row
 * takes the selected style and all others take the unselected style. mSelectPosition and isClick
 * are adapter fields shared by every holder. Taps do nothing until a listener is set. Highlighting
 * depends on isClick, so a position given to setPosition shows no style before the first handled
 * tap.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainAddAccompanyingChildrenChooseListItemBinding;

import java.util.List;

public class TrainAddAccompanyingChildrenChooseListAdapter extends BaseBindingAdapter<PassengerListBean.DataBean, TrainAddAccompanyingChildrenChooseListAdapter.MyViewHolder>
{
    /**
     * Receives the tapped position; while it is null, the row click handler does nothing at all.
     */
    private TrainAddAccompanyingChildrenChooseListAdapter.onItemClickListener listener;
    private int mSelectPosition = 0;
    /**
     * Stays false until the first handled tap; until then bindData sets only the texts and leaves
     * colours, mark and background as they are.
     */
    private boolean isClick = false;

    public TrainAddAccompanyingChildrenChooseListAdapter(Context context, List<PassengerListBean.DataBean> list) {
        super(context, list);
    }


    @Override
    public TrainAddAccompanyingChildrenChooseListAdapter.MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainAddAccompanyingChildrenChooseListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_add_accompanying_children_choose_list_item, parent, false);
        return new TrainAddAccompanyingChildrenChooseListAdapter.MyViewHolder(itemBinding);
    }

    @Override
    public void onBindVH(TrainAddAccompanyingChildrenChooseListAdapter.MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * Each holder records the layout's own styling when it is created, so an unselected row can be
     * put back to its inflated look after it has shown the selected style.
     */
    protected class MyViewHolder extends BaseBindViewHolder<PassengerListBean.DataBean> {
        private TrainAddAccompanyingChildrenChooseListItemBinding binding;
        private final ColorStateList defaultNameColors;
        private final ColorStateList defaultIdColors;
        private final int defaultMarkVisibility;

        public MyViewHolder(TrainAddAccompanyingChildrenChooseListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            // These are read before any bind, so they hold the layout defaults and not the
            // highlight colour.
            this.defaultNameColors = itemBinding.tvPassengerName.getTextColors();
            this.defaultIdColors = itemBinding.tvPassengerId.getTextColors();
            this.defaultMarkVisibility = itemBinding.ivMark.getVisibility();
        }

        @Override
        public void bindData(PassengerListBean.DataBean data) {
            binding.tvPassengerName.setText(data.getName());
            String number = data.getNumber();
            // Shows only the last three characters: an 18-character number gives substring(15,
            // 18), its final three. A number of three characters or fewer is shown whole.
            if (number.length()>3){
                binding.tvPassengerId.setText("证件尾号"+number.substring(number.length()-3,number.length()));
            }else{
                binding.tvPassengerId.setText("证件尾号"+number);
            }
            if (isClick){
                // Compares against the holder's current layout position, so the selected style
                // follows the stored position rather than a bean.
                if (mSelectPosition==getLayoutPosition()){
                    binding.tvPassengerName.setTextColor(Color.parseColor("#0087FF"));
                    binding.tvPassengerId.setTextColor(Color.parseColor("#0087FF"));
                    binding.ivMark.setVisibility(View.VISIBLE);
                    binding.llBg.setBackgroundResource(R.drawable.train_add_accompanying_children_choose_list_selected_bg);
                }else {
                    binding.llBg.setBackgroundResource(R.drawable.train_add_accompanying_children_choose_list_unselected_bg);
                    binding.tvPassengerName.setTextColor(defaultNameColors);
                    binding.tvPassengerId.setTextColor(defaultIdColors);
                    binding.ivMark.setVisibility(defaultMarkVisibility);
                }
            }

            // Attached again on every bind. Order matters: the position and flag are stored first,
            // then notifyDataSetChanged rebinds all rows so the old highlight is cleared, then the
            // listener is told.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        mSelectPosition = getLayoutPosition();
                        isClick=true;
                        notifyDataSetChanged();
                        listener.onItemClick(getLayoutPosition());

                    }
                }
            });
        }
    }

    /**
     * Only stores the value; no refresh happens, and it shows no style until isClick has been set
     * by a tap.
     */
    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    public void setListener(TrainAddAccompanyingChildrenChooseListAdapter.onItemClickListener listener) {
        this.listener = listener;
    }
    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
