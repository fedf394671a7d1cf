/*
 * Lays out the task center's sign-in strip, one cell per SignRecordBean, from item_day_signin, or
 * from item_day_signin2 when there are more than seven records. Each bind hides the connecting
 * line on the outer side of the first and last cells, then picks the icon, label and label colour.
 * The last record is always shown as the reward cell, labelled 奖励 with a gift icon. Other cells
 * show 今天 or the tag name with dashes turned to dots, and use signed "1" to choose between the
 * signed and unsigned looks.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.task.TaskCenterBean;

import java.util.List;

/**
 * 说明：首页任务中心--签到列表--适配器
 *
 */
public class SignInTaskAdapter extends RecyclerView.Adapter<SignInTaskAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds the view inflated most recently in onCreateViewHolder.
     */
    private View mView;
    private List<TaskCenterBean.DataBean.SignRecordBean> mData;
    private final LayoutInflater mInflater;

    public SignInTaskAdapter(Context context, List<TaskCenterBean.DataBean.SignRecordBean> datas) {
        this.mContext = context;
        this.mData = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on the list size at creation time, e.g. 8 records use
        // item_day_signin2 and 7 use item_day_signin. Holders already created keep their layout if
        // the list size changes later.
        if (mData.size() > 7) {
            mView = mInflater.inflate(R.layout.item_day_signin2, null, false);
        } else {
            mView = mInflater.inflate(R.layout.item_day_signin, null, false);
        }
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //控制两端线条的显示
        if (position == 0) {
            // With a single record, position 0 wins, so that cell hides the left line but keeps
            // the right one.
            holder.iv_line_left.setVisibility(View.INVISIBLE);
            holder.iv_line_right.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            holder.iv_line_left.setVisibility(View.VISIBLE);
            holder.iv_line_right.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_line_left.setVisibility(View.VISIBLE);
            holder.iv_line_right.setVisibility(View.VISIBLE);
        }

        TaskCenterBean.DataBean.SignRecordBean signRecordBean = mData.get(position);
        String signed = signRecordBean.getSigned();
        String tagName = signRecordBean.getTagName();

        //设置中间对钩图标和时间显示
        if (position == mData.size() - 1) {
            // The reward cell's label is fixed whatever its tagName. Signed "1" gives white text
            // and the received-gift icon; anything else gives half_white text and the plain gift
            // icon.
            holder.tv_time.setText("奖励");
            if ("1".equals(signed)) {
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.iv_flag_icon.setImageResource(R.mipmap.task_gift_got_already_icon);
            } else {
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.half_white));
                holder.iv_flag_icon.setImageResource(R.mipmap.task_gift_icon);
            }
        } else {
            // For today the text is always white; only the icon depends on signed.
            if ("今天".equals(tagName)) {
                if ("1".equals(signed)) {
                    holder.iv_flag_icon.setImageResource(R.mipmap.task_signed_icon);
                } else {
                    holder.iv_flag_icon.setImageResource(R.mipmap.task_today_icon);
                }
                holder.tv_time.setText(tagName);
                holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // Every dash is replaced, e.g. tag "a-b-c" is shown as "a.b.c".
                if(tagName.contains("-")){
                    tagName = tagName.replace("-", ".");
                }
                holder.tv_time.setText(tagName);
                // "1".equals also treats a null signed as unsigned.
                if ("1".equals(signed)) {
                    holder.iv_flag_icon.setImageResource(R.mipmap.task_signed_icon);
                    holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.iv_flag_icon.setImageResource(R.mipmap.task_unsigned_icon);
                    holder.tv_time.setTextColor(mContext.getResources().getColor(R.color.half_white));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // One cell per record, including the reward cell at the end.
        return mData.size();
    }

    /**
     * Caches the cell's icons, lines and label, found once per inflated cell.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_line_left;
        ImageView iv_line_right;
        ImageView iv_flag_icon;
        TextView tv_time;
        RelativeLayout rl_signin_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_flag_icon = (ImageView) itemView.findViewById(R.id.iv_flag_icon);
            iv_line_left = (ImageView) itemView.findViewById(R.id.iv_line_left);
            iv_line_right = (ImageView) itemView.findViewById(R.id.iv_line_right);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rl_signin_item = (RelativeLayout) itemView.findViewById(R.id.rl_signin_item);
        }
    }

    //刷新 签到按钮接口
    public ICheckSignInStatus iCheckSignInStatus;
    /**
     * Stores the host's callback, replacing any earlier one.
     */
    public void setICheckSignInStatus(ICheckSignInStatus iCheckSignInStatus) {
        this.iCheckSignInStatus = iCheckSignInStatus;
    }
    public interface ICheckSignInStatus {//检查签到规则是否通知签到按钮是否可以点击
        void updateBtnStatus(boolean isVisible);
    }
}
