/*
 * Lists the still-incomplete group-buy teams shown in a dialog, with each row giving the leader's
 * avatar, a formatted phone number or a placeholder, how many people the team still lacks, a live
 * countdown to its end time and a button. Binding follows the goods-page list: a one-second
 * MyCountDownTimer rewrites the row's end-time label. It is stored on the holder so the next bind
 * can cancel it, and in countDownMap so cancelAllTimers can stop all of them. Button taps pass the
 * item's id to ItemClickListener.onGoodsDetailClick.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.http.bean.UngroupListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class PinTuanActionDialogAdapter extends BaseQuickAdapter<UngroupListBean.DataBean.ListBean, PinTuanActionDialogAdapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener itemClickListener;
    /**
     * Holds only the timer from the latest bind that started one; per-row timers live in the
     * holders and in countDownMap.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * One entry per row view, keyed by the end-time TextView's hash code, so a new timer for a
     * reused row replaces the old entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public PinTuanActionDialogAdapter(List<UngroupListBean.DataBean.ListBean> list, Context context) {
        super(R.layout.home_activity_goods_pintuan_dialog_item, list);
        mContext = context;
        countDownMap = new SparseArray<>();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(MyViewHolder helper, UngroupListBean.DataBean.ListBean item) {
        GlideImageUtils.getInstance().showRadiusImage(mContext,helper.iv_icon,item.getHead_pic(),4);
        if (TextUtils.isEmpty(item.getMember_phone())) {
            helper.tv_goods_name.setText("未绑定手机号");
        } else {
            helper.tv_goods_name.setText(StringUtils.formatPhoneNumber1(item.getMember_phone()) + "");
        }
        // last_count is the number of people the team still needs, placed between a fixed prefix
        // and the people unit.
        helper.tv_group_num.setText("还差" + item.getLast_count() + "人");

        // Stops the timer left by this row's previous item so its ticks no longer overwrite the
        // label; the reference stays on the holder until a new timer replaces it.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        if (!TextUtils.isEmpty(item.getGroup_end_at())) {
            long curTime = System.currentTimeMillis();
            final long deadline = MyDateUtils.dateToStamp(item.getGroup_end_at(), "yyyy-MM-dd HH:mm:ss");
            // The parsed end time is compared with currentTimeMillis, so it is taken as epoch
            // milliseconds; diff is the time remaining.
            final long diff = deadline - curTime;
            if (diff > 0) {
                myCountDownTimer = new MyCountDownTimer(diff, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            // Worked example: 3,725,000 ms gives day 0 and hour 1, then a
                            // remainder of 125,000 gives min 2 and 5 seconds, so fillZero receives
                            // 1, 2 and 5.
                            long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long diff = millisUntilFinished % (1000 * 60 * 60 * 24);
                            long hour = diff / (1000 * 60 * 60);
                            diff = diff % (1000 * 60 * 60);
                            long min = diff / (1000 * 60);
                            diff = diff % (1000 * 60);
                            long secounds = diff / 1000;
                            StringUtils.setNotNullText(helper.tv_group_end_at, String.format("剩余%s:%s:%s", MyDateUtils.fillZero(day * 24 + hour) + "", MyDateUtils.fillZero(min), MyDateUtils.fillZero(secounds)));
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
                // The timer is put on the holder before it starts, then recorded under the
                // end-time view's hash code for cancelAllTimers.
                helper.countDownTimer = myCountDownTimer;
                myCountDownTimer.start();
                countDownMap.put(helper.tv_group_end_at.hashCode(), helper.countDownTimer);
            } else {
                // A deadline at or before now shows the ended label and starts no timer.
                helper.tv_group_end_at.setText("已结束");
            }
        } else {
            helper.tv_group_end_at.setText("");
        }

        helper.tv_in_pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item's own id to the listener, which must already be set, since it is
                // called without a check.
                itemClickListener.onGoodsDetailClick(item.getId());
            }
        });
    }

    public interface ItemClickListener {
        void onGoodsDetailClick(int group_id);
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_icon;
        TextView tv_goods_name;
        TextView tv_group_num;
        TextView tv_group_end_at;
        TextView tv_in_pintuan;
        CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_group_num = view.findViewById(R.id.tv_group_num);
            tv_group_end_at = view.findViewById(R.id.tv_group_end_at);
            tv_in_pintuan = view.findViewById(R.id.tv_in_pintuan);
        }
    }

    /**
     * Cancels each recorded timer; the map keeps its entries after cancelling.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, len = countDownMap.size(); i < len; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }
}
