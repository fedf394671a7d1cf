/*
 * Lists the saved train passengers; each row shows the name, passenger type, ID number and any
 * pending-verification label, with buttons to delete or edit that passenger. MyViewHolder.bindData
 * fills a row from mDataList and wires its clicks. A row tap stores the row's layout position in
 * mSelectPosition and hands it to the listener set through setListener. Deleting goes through a
 * confirmation dialog and a PassengerDeleteApi request. On success it posts a
 * TRAIN_REFRESH_PASSENGER_LIST event, so whoever handles that event reloads the list, not this
 * adapter. mContext is cast to Activity, FragmentActivity and BaseActivity, so the context given
 * to the constructor has to be all three.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.PassengerDeleteApi;
import com.garbezo.xiaoba.life.train.beans.PassengerListBean;
import com.garbezo.xiaoba.life.train.databinding.TrainPassengerListItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class TrainPassengerListAdapter extends BaseBindingAdapter<PassengerListBean.DataBean, TrainPassengerListAdapter.MyViewHolder> {
    private int mSelectPosition = 0;
    private List<PassengerListBean.DataBean> list;

    public TrainPassengerListAdapter(Context context, List<PassengerListBean.DataBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainPassengerListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_passenger_list_item, parent, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<PassengerListBean.DataBean> {
        private TrainPassengerListItemBinding binding;
        /**
         * The name's original text colors, captured once when the holder is created. bindData uses
         * them to undo the grey given to unverified passengers when the holder is reused for
         * another passenger.
         */
        private ColorStateList nameColors;

        public MyViewHolder(TrainPassengerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.nameColors = binding.tvName.getTextColors();
        }

        @Override
        public void bindData(PassengerListBean.DataBean data) {
            // The divider is shown only on the last row, at mDataList.size() - 1, so with five
            // passengers only position 4 shows it.
            if(getLayoutPosition()==mDataList.size()-1){
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            } else {
                binding.llSpiltLine.setVisibility(View.GONE);
            }
            binding.tvName.setText(data.getName());
            // Types 1 to 4 map to the adult, child, student and disabled-military labels; any
            // other value sets no text here.
            if (data.getPassenger_type() == 1) {
                binding.tvPassengerType.setText("成人");
            } else if (data.getPassenger_type() == 2) {
                binding.tvPassengerType.setText("儿童");
            } else if (data.getPassenger_type() == 3) {
                binding.tvPassengerType.setText("学生");
            } else if (data.getPassenger_type() == 4) {
                binding.tvPassengerType.setText("残军");
            }
            // The captured colors are restored first, so the grey set below applies only to a
            // passenger who is still pending verification.
            binding.tvName.setTextColor(nameColors);
            // Identity is checked first: a verification_status of 0 shows the identity-pending
            // label and greys the name, whatever phone_status holds.
            if (data.getVerification_status() == 0) {//需要校验
                binding.tvIsToBeVerified.setText("身份待校验");
                binding.tvName.setTextColor(Color.parseColor("#BDBDBD"));
                binding.tvIsToBeVerified.setVisibility(View.VISIBLE);
            } else {
                binding.tvIsToBeVerified.setVisibility(View.GONE);
            }
            // phone_status matters only once identity is verified. For example,
            // verification_status 1 with phone_status 0 shows the phone-pending label and greys
            // the name, while nonzero values for both hide the label.
            if (data.getVerification_status() != 0) {//手机校验
                if (data.getPhone_status() == 0) {
                    binding.tvIsToBeVerified.setText("手机号待校验");
                    binding.tvName.setTextColor(Color.parseColor("#BDBDBD"));
                    binding.tvIsToBeVerified.setVisibility(View.VISIBLE);
                } else {
                    binding.tvIsToBeVerified.setVisibility(View.GONE);
                }
            }
            binding.tvIdNumber.setText("证件号码：" + data.getNumber());
            // The listener captures this row's data, so the dialog acts on the passenger bound at
            // the time of the tap.
            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(data);
                }
            });
            // Editing is offered only when is_get equals -1. The edit route receives the passenger
            // serialized as JSON under passenger_msg_detail, plus is_show_delete_text set to true.
            if (data.getIs_get() == -1) {
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_show_delete_text", true);
                        bundle.putString("passenger_msg_detail", JsonUtils.toJson(data));
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://train/add/or/edit/passenger", bundle);
                    }
                });
            } else {
                binding.ivEdit.setVisibility(View.GONE);
            }
            // A tap does nothing unless a listener is set; with one, the layout position is saved
            // in mSelectPosition before the listener is called with it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        mSelectPosition = getLayoutPosition();
                        listener.onItemClick(mSelectPosition);
                    }

                }
            });
        }

        /**
         * Shows a two-button confirmation dialog with an empty title; only the confirm button
         * sends the delete request, and cancel does nothing.
         */
        private void showDialog(PassengerListBean.DataBean data) {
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
                            // The request sends the passenger id, converted to a string, under the
                            // key id, and shows a progress indicator while it runs.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", data.getId() + "");
                            PassengerDeleteApi addFavoriteApi = new PassengerDeleteApi(map);
                            addFavoriteApi.setUseProgressWrapStyle(true);
                            addFavoriteApi.setShowProgress(true);
                            HttpUtils.doHttp((BaseActivity) mContext, addFavoriteApi, new HttpUtils.Callback() {
                                @Override
                                public void onSuccess(CommonBean response) {
                                    // Only a response code of 0 shows the toast and posts the
                                    // refresh event. The row is not removed locally, so it stays
                                    // until the list is rebuilt from fresh data.
                                    if (response.getCode() == 0) {
                                        ToastUtils.showToast("删除乘车人成功");
                                        //在这里提示刷新
                                        EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {

                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .contentCenter();
        }
    }

    /**
     * Overwrites the stored position without redrawing any row.
     */
    public void setPosition(int positon) {
        mSelectPosition = positon;
    }

    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * With no listener, row taps are ignored, while the delete and edit buttons keep working.
     */
    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
