/*
 * Drives a multi-select passenger list in which each row shows name, passenger type, verification
 * state and ID number, with a checkbox. A row's checkbox state comes from the checkStatus map,
 * keyed by row position. Callers fill that map through setmCheckedList, which matches ids against
 * already chosen passengers, or through setCheckedIndexList, which takes explicit positions. Both
 * also replace the shown rows and refresh. Checkbox changes are passed to onCheckedListener, and
 * the adapter does not write checkStatus on a tap. setmIsAlreadyFull tells the adapter that
 * further checks must be refused. Deleting a row either reports its position through
 * onItemClickListener or calls the delete API and posts a refresh event.
 */
package com.garbezo.xiaoba.life.train.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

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
import com.garbezo.xiaoba.life.train.databinding.TrainChoosePassengerListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class TrainChoosePassengerListAdapter extends BaseBindingAdapter<PassengerListBean.DataBean, TrainChoosePassengerListAdapter.MyViewHolder> {
    /**
     * Used only by the delete confirmation, and only for rows whose bean reports being an
     * accompanying child.
     */
    private TrainChoosePassengerListAdapter.onItemClickListener listener;
    /**
     * While null, checkbox changes are not reported at all.
     */
    private TrainChoosePassengerListAdapter.onCheckedListener checkedListener;
    /**
     * Last position touched by a checkbox change, a row click or a delete.
     */
    private int mSelectPosition = 0;
    /**
     * When true, a new check is refused: the checkbox is reset and the listener's showDialog is
     * called.
     */
    private boolean mIsAlreadyFull = false;
    /**
     * Records which setter last filled checkStatus; bindData reads the map for checkbox state in
     * either mode.
     */
    private boolean mIsCheckedByIndex = false;
    /**
     * One field shared by all holders and rewritten on each bind from that row's verification
     * fields. bindData reads it right afterwards to decide whether to attach the row click
     * listener.
     */
    private boolean isEnable = false;

    private List<PassengerListBean.DataBean> mCheckedList = new ArrayList<>();
    private List<Integer> mCheckedIndexList = new ArrayList<>();
    private List<PassengerListBean.DataBean> dataList;
    /**
     * Maps position to checked state. bindData unboxes get(position), so every bound position
     * needs an entry, which each setter provides for every row of the list it is given.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();


    public TrainChoosePassengerListAdapter(Context context, List<PassengerListBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Clears and rebuilds the map, with row i checked only when some chosen bean has the same id
     * and the row is not an accompanying child. Rows of type 5 are then forced on. Example: chosen
     * ids [7] and row ids [3, 7, 9], where the third row is type 5, gives {0:false, 1:true,
     * 2:true}.
     */
    public void setmCheckedList(List<PassengerListBean.DataBean> list, List<PassengerListBean.DataBean> listDataBean) {
        mIsCheckedByIndex = false;
        mCheckedList.clear();
        checkStatus.clear();

        mCheckedList.addAll(list);
        for (int i = 0; i < listDataBean.size(); i++) {
            checkStatus.put(i, false);
            for (int j = 0; j < mCheckedList.size(); j++) {
                if (listDataBean.get(i).getId() == mCheckedList.get(j).getId()&&!listDataBean.get(i).isAccompanyingChildren()) {
                    checkStatus.put(i, true);
                }

            }
            //随行儿童一直选中
            if (listDataBean.get(i).getPassenger_type() == 5) {
                checkStatus.put(i, true);
            }
        }
        // Both list references are replaced together so that row positions line up with the keys
        // just written.
        dataList = listDataBean;
        this.mDataList = listDataBean;
        Log.e("sdfdf", "onChecked:checkStatus: "+checkStatus.toString() );

        this.notifyDataSetChanged();
        Log.e("sdfdf", "onChecked:checkStatus:notifyDataSetChanged: "+checkStatus.toString());

    }

    /**
     * Overwrites keys 0 to size-1 without clearing the map first. Example: indexList [0, 2] over
     * three rows gives {0:true, 1:false, 2:true}.
     */
    public void setCheckedIndexList(List<Integer> indexList, List<PassengerListBean.DataBean> listDataBean) {
        mIsCheckedByIndex = true;
        for (int i = 0; i < listDataBean.size(); i++) {
            if (indexList.contains(i)) {
                checkStatus.put(i, true);
            } else {
                checkStatus.put(i, false);
            }
        }

        mCheckedIndexList.clear();
        mCheckedIndexList.addAll(indexList);
        dataList = listDataBean;
        this.mDataList = listDataBean;
        this.notifyDataSetChanged();
    }

    /**
     * Swaps the rows without touching checkStatus, so the map must already hold an entry for every
     * new position.
     */
    public void setList(List<PassengerListBean.DataBean> list) {
        this.dataList = list;
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public TrainChoosePassengerListAdapter.MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        TrainChoosePassengerListItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.train_choose_passenger_list_item, parent, false);
        return new TrainChoosePassengerListAdapter.MyViewHolder(itemBinding);
    }

    @Override
    public void onBindVH(TrainChoosePassengerListAdapter.MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }


    protected class MyViewHolder extends BaseBindViewHolder<PassengerListBean.DataBean> {
        private TrainChoosePassengerListItemBinding binding;

        public MyViewHolder(TrainChoosePassengerListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public void bindData(PassengerListBean.DataBean data) {
            Log.e("sdfdf", "onChecked:adapter: "+mCheckedList );
            // The divider is hidden only on the last row.
            if (getLayoutPosition() == mDataList.size() - 1) {
                binding.llSpiltLine.setVisibility(View.GONE);
            } else {
                binding.llSpiltLine.setVisibility(View.VISIBLE);
            }
            if (!mIsCheckedByIndex) {
                // The listener is cleared before restoring the state, so this programmatic
                // setChecked does not fire a callback left over from an earlier bind of this
                // holder.
                binding.cbChoosePassenger.setOnCheckedChangeListener(null);
                binding.cbChoosePassenger.setChecked(checkStatus.get(getLayoutPosition()));
                Log.e("sdfdf","onChecked:setChecked: "+getLayoutPosition() +"::"+ checkStatus.get(getLayoutPosition()));

            } else {
                Log.e("sdfdf","mIsCheckedByIndex:before :for"+mCheckedIndexList);

                binding.cbChoosePassenger.setOnCheckedChangeListener(null);
                binding.cbChoosePassenger.setChecked(checkStatus.get(getLayoutPosition()));

            }


            binding.tvName.setText(data.getName());
            // Types 1 to 5 each get a label; type 5 uses the highlight colour and the others use
            // grey.
            if (data.getPassenger_type()==1){
                binding.tvPassengerType.setText("成人");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            }else if (data.getPassenger_type()==2){
                binding.tvPassengerType.setText("儿童");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            }else if (data.getPassenger_type()==3){
                binding.tvPassengerType.setText("学生");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            }else if (data.getPassenger_type()==4){
                binding.tvPassengerType.setText("残军");
                binding.tvPassengerType.setTextColor(Color.parseColor("#999999"));
            }else if (data.getPassenger_type()==5){
                binding.tvPassengerType.setText("随行儿童");
                Log.e("sdfdf", "onChecked:data.getPassenger_type() == 5 " );
                binding.tvPassengerType.setTextColor(Color.parseColor("#0087FF"));
            }


            // A row with identity status 0 is greyed out and disabled in both checkbox and click
            // area, with a pending-identity label.
            if (data.getVerification_status()==0){
                binding.tvIsToBeVerified.setText("身份待校验");
                binding.tvName.setTextColor(Color.parseColor("#BDBDBD"));
                binding.tvIsToBeVerified.setVisibility(View.VISIBLE);
                binding.cbChoosePassenger.setEnabled(false);
                binding.rlClickArea.setEnabled(false);
                isEnable=false;
            }else {
                binding.tvName.setTextColor(Color.parseColor("#333333"));
                binding.cbChoosePassenger.setEnabled(true);
                binding.rlClickArea.setEnabled(true);
                isEnable=true;
                binding.tvIsToBeVerified.setVisibility(View.GONE);
            }

            // Runs only after identity has passed, so it decides the final state. Example:
            // verification 1 and phone 0 leaves the row disabled with the pending-phone label,
            // while both non-zero enables it.
            if (data.getVerification_status()!=0){
                if (data.getPhone_status()==0){
                    binding.tvIsToBeVerified.setText("手机号待校验");
                    binding.tvName.setTextColor(Color.parseColor("#BDBDBD"));
                    binding.tvIsToBeVerified.setVisibility(View.VISIBLE);
                    binding.cbChoosePassenger.setEnabled(false);
                    binding.rlClickArea.setEnabled(false);
                    isEnable=false;
                }else {
                    binding.tvName.setTextColor(Color.parseColor("#333333"));
                    binding.cbChoosePassenger.setEnabled(true);
                    binding.rlClickArea.setEnabled(true);
                    isEnable=true;
                    binding.tvIsToBeVerified.setVisibility(View.GONE);
                }
            }
            binding.tvIdNumber.setText("证件号码："+data.getNumber());

            binding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(data);
                }
            });
            //添加我的乘车人的编辑按钮显示控制
            if (data.getIs_get()==-1){
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("is_show_delete_text",true);
                        bundle.putBoolean("is_from_choose_passenger_activity",true);
                        bundle.putString("passenger_msg_detail",JsonUtils.toJson(data));
                        UIRouterUtils.openRouterUri((Activity) mContext,"xblife://train/add/or/edit/passenger",bundle);
                    }
                });
            }else {
                binding.ivEdit.setVisibility(View.GONE);
            }

            // Attached after the state restore, so only user changes and row-click toggles reach
            // it. When the list is full, the reset to false re-enters this listener with false, so
            // onUnChecked is reported for the same position before showDialog runs.
            binding.cbChoosePassenger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.e("dfgsrgrgh","onCheckedChanged: ");

                    if (null != checkedListener) {
                        mSelectPosition = getLayoutPosition();
                        if (isChecked) {
                            if (!mIsAlreadyFull) {

                                checkedListener.onChecked(mSelectPosition);
                                Log.e("sdfdf","onChecked:!mIsAlreadyFull ");

                            } else {

                                binding.cbChoosePassenger.setChecked(false);
                                checkedListener.showDialog();

                            }

                        } else {
                            checkedListener.onUnChecked(mSelectPosition);
                            Log.e("sdfdf", "onUnChecked ");

                        }
                    }
                }
            });


            // Decides from checkStatus, the state written by the setters, and not from the
            // checkbox itself. Toggling goes through the checked listener above.
            if (isEnable){
                binding.rlClickArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectPosition = getLayoutPosition();
                        boolean booleanValue = checkStatus.get(getLayoutPosition());
                        if(!mIsAlreadyFull) {
                            if (booleanValue){
                                binding.cbChoosePassenger.setChecked(false);
                            }else {

                                binding.cbChoosePassenger.setChecked(true);
                            }
                        }else{
                            if (booleanValue){
                                binding.cbChoosePassenger.setChecked(false);
                            }else {
                                checkedListener.showDialog();
                                binding.cbChoosePassenger.setChecked(false);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Asks for confirmation before deleting. For an accompanying-child row, confirming only
         * reports the position to the listener and shows a toast, with no request. Other rows send
         * a delete request by id. On response code 0 it shows a toast and posts a refresh event so
         * the list is reloaded elsewhere. mContext must be both a FragmentActivity and a
         * BaseActivity for the casts.
         */
        private void showDialog(PassengerListBean.DataBean data) {
            CommonTipsDialog.show((FragmentActivity) (mContext)).setTitle("").setLinearLayoutVisble()
                    .setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setDialogContent("您确定要删除该乘车人吗?")
                    .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                    .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg,Color.parseColor("#00CBA3"))
                    .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg,Color.parseColor("#FFFFFF"))
                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            if (data.isAccompanyingChildren()) {
                                if (null != listener) {
                                    mSelectPosition = getLayoutPosition();
                                    listener.onItemClick(mSelectPosition);
                                    ToastUtils.showToast("删除乘车人成功");
                                }
                            } else {
                                Map<String, String> params = new HashMap<>();
                                params.put("id", data.getId() + "");
                                PassengerDeleteApi api = new PassengerDeleteApi(params);
                                api.setUseProgressWrapStyle(true);
                                api.setShowProgress(true);
                                HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
                                    @Override
                                    public void onSuccess(CommonBean bean) {
                                        if (bean.getCode() == 0) {
                                            ToastUtils.showToast("删除乘车人成功");
                                            EventManager.getInstance().postEvent(new CommonEvent(EventType.TRAIN_REFRESH_PASSENGER_LIST));
                                        }

                                    }

                                    @Override
                                    public void onError(ApiException error) {

                                    }
                                });

                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).contentCenter();
        }
    }

    public void setPosition(int positon) {
        this.mSelectPosition = positon;
    }

    /**
     * Only stores the flag; it affects the next check attempts and does not redraw rows.
     */
    public void setmIsAlreadyFull(boolean isAlreadyFull) {
        this.mIsAlreadyFull = isAlreadyFull;
    }

    public void setListener(TrainChoosePassengerListAdapter.onItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnCheckedListener(TrainChoosePassengerListAdapter.onCheckedListener listener) {
        checkedListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * onChecked and onUnChecked receive the row position; showDialog is called when a check is
     * refused because the list is full.
     */
    public interface onCheckedListener {
        void onChecked(int position);

        void showDialog();

        void onUnChecked(int position);
    }
}
