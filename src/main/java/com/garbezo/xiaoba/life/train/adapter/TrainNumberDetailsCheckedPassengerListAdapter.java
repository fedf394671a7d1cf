/*
 * Draws one row per chosen passenger, showing the name, a passenger type label with its colour,
 * the ID number, the seat type name and a delete icon. The rows come from the list given to the
 * constructor, or from setList, which swaps in a new list and redraws every row. Tapping the
 * delete icon opens a confirmation dialog. On confirm, the dialog posts a CommonEvent carrying the
 * row position through EventManager, and the adapter leaves its own list unchanged. The divider
 * line is hidden on the last row only.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsCheckedPassengerListItemBinding;

import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class TrainNumberDetailsCheckedPassengerListAdapter extends BaseBindingAdapter<PassengerListBean.DataBean, TrainNumberDetailsCheckedPassengerListAdapter.MyViewHolder> {

    private List<PassengerListBean.DataBean> list;
    private int mSelectPosition = 0;
    private onItemClickListener listener;
    private String mSeatType;
    private Map<Integer, String> map;
    private onSeatTypeNameClickListener onSeatTypeNameClickListener;
    private boolean isSetNewSeatType = false;

    public TrainNumberDetailsCheckedPassengerListAdapter(Context context, List<PassengerListBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Points both the local field and the inherited mDataList at the same list, so onBindVH reads
     * the new rows. notifyDataSetChanged then rebinds every visible row, which also moves the
     * hidden divider to the new last row.
     */
    public void setList(List<PassengerListBean.DataBean> listBean) {
        this.list = listBean;
        this.mDataList = listBean;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainNumberDetailsCheckedPassengerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_number_details_checked_passenger_list_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<PassengerListBean.DataBean> {
        private TrainNumberDetailsCheckedPassengerListItemBinding binding;
        private CharSequence defaultSeatTypeText;

        public MyViewHolder(TrainNumberDetailsCheckedPassengerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the seat text once, before any bind has overwritten it, so this holds the text
            // from the item layout. A recycled holder can then restore it after showing a previous
            // passenger's seat.
            this.defaultSeatTypeText = binding.tvSeatTypeName.getText();

        }

        @Override
        public void bindData(final PassengerListBean.DataBean data) {

            // The position is compared with the current list size at bind time. With one row,
            // position 0 equals 1 - 1, so its divider is hidden.
            if (getLayoutPosition() == mDataList.size() - 1)
                binding.llSpiltLine.setVisibility(View.GONE);
            else
                binding.llSpiltLine.setVisibility(View.VISIBLE);

            binding.tvName.setText(data.getName());

            // Types 1 to 4 get a grey label and type 5 gets a blue one. For any other value both
            // text and colour stay as the view last had them, which on a recycled row are the
            // previous passenger's.
            if (data.getPassenger_type() == 1) {
                binding.tvPassengerType.setText("成人");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));

            } else if (data.getPassenger_type() == 2) {
                binding.tvPassengerType.setText("儿童");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 3) {
                binding.tvPassengerType.setText("学生");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 4) {
                binding.tvPassengerType.setText("残军");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            } else if (data.getPassenger_type() == 5) {
                binding.tvPassengerType.setText("随行儿童");
                binding.tvPassengerType.setTextColor(Color.parseColor("#0087FF"));
            }

            // The ID number is concatenated after a fixed prefix, so a null number shows the text
            // "null".
            binding.tvIdNumber.setText("证件号码：" + data.getNumber());

            // A null or empty seat type name shows the seat text view's layout default text.
            if (!TextUtils.isEmpty(data.getSeat_type_name())) {
                binding.tvSeatTypeName.setText(data.getSeat_type_name());
            } else {
                binding.tvSeatTypeName.setText(defaultSeatTypeText);
            }

            // Setting a listener on every bind replaces whatever a recycled row held before.
            // Tapping the seat name does nothing here.
            binding.tvSeatTypeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time. This way
                    // it matches the row's current layout position if rows have shifted since
                    // binding.
                    showDialog(getLayoutPosition());
                }
            });
        }
    }

    //弹出二次确认框
    private void showDialog(final int position) {
        // mContext is cast to FragmentActivity, so this adapter must be built with one or the cast
        // throws ClassCastException.
        CommonTipsDialog.show((FragmentActivity) mContext)
                .setTitle("")
                .setLinearLayoutVisble()
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setDialogContent("您确定要删除该乘车人吗?")
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg, Color.parseColor("#00CBA3"))
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // The position is sent as a string, for example row 2 becomes "2". The
                        // list itself is not changed here.
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_NUMBER_DETAILS_CHECKED_PASSENGER_LIST, position + ""));
                    }

                    @Override
                    public void onCancel() {
                    }
                }).contentCenter();

    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the value. No method in this file reads mSelectPosition.
     */
    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onSeatTypeNameClickListener{
        void onSeatTypeNameClick(int position);
    };

    public void setClickListener(onSeatTypeNameClickListener listener) {
        this.onSeatTypeNameClickListener = listener;
    }

}
