/*
 * Lists free-shipping promotions, each with a condition label, up to three goods thumbnails in a
 * nested grid, and a live countdown to its end time. Each holder has at most one timer: it is
 * cancelled at the start of every bind and replaced when the end time is still ahead. Every
 * started timer is also recorded in countDownMap so cancelAllTimers can stop them all. The context
 * must be a FullFreePosterActivity, because row clicks cast it to BaseActivity and a finished
 * countdown calls its httpData.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.activity.FullFreePosterActivity;
import com.garbezo.xiaoba.life.home.bean.FreePosterListBean;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 满包邮
 */
public class FullFreePosterAdapter extends RecyclerView.Adapter<FullFreePosterAdapter.MyViewHolder> {
    private Context mCtx;
    private List<FreePosterListBean.DataBean.ListBean> data;
    private long tempTime;
    /**
     * Keyed by the hash code of each holder's tv_days view, so rebinding a holder overwrites its
     * own entry instead of adding another one.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Optional id forwarded with row clicks, and left out when null or empty.
     */
    private String selfId;

    public FullFreePosterAdapter(Context mCtx, List<FreePosterListBean.DataBean.ListBean> data, String self_id) {
        this.mCtx = mCtx;
        this.data = data;
        this.selfId = self_id;
        countDownMap = new SparseArray<>();
    }

    public void setGetTime(long time) {
        tempTime = time;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout parameters are not applied and
        // RecyclerView supplies its defaults.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.home_item_full_mail, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //倒计时
        if (holder.countDownTimer != null) {
            // Stops the timer started for the item this recycled holder showed before, so two
            // timers never write into the same views.
            holder.countDownTimer.cancel();
        }

        final FreePosterListBean.DataBean.ListBean listBean = data.get(position);
        // Padding and background are reapplied on each bind: 9dp horizontally and 4dp vertically,
        // converted to pixels.
        holder.tv_part_goods_text.setPadding(ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(4.0F), ConvertUtils.dp2px(9.0F), ConvertUtils.dp2px(4.0F));
        ShapeHelper.getInstance().setRectRoundBg(holder.tv_part_goods_text, Color.parseColor("#F5A359"), ConvertUtils.dp2px(26));
        listBean.getApply_range();
        StringUtils.setNotNullText(holder.tv_part_goods_text, "活动商品");
        String amount_requirements = listBean.getAmount_requirements();
        // With amount_requirements "99" the label reads "满99包邮"; a null or empty value falls back
        // to the promotion name.
        if (!TextUtils.isEmpty(amount_requirements)) {
            StringUtils.setNotNullText(holder.tv_free_poster_condition, String.format("满%s包邮", amount_requirements));
        } else {
            StringUtils.setNotNullText(holder.tv_free_poster_condition, listBean.getName());
        }
        ShapeHelper.getInstance().setRectRoundBg(holder.ll_time_countdown, Color.parseColor("#F2F2F2"),  ConvertUtils.dp2px(4));

        // Runs on every bind, calling initGridLayout again on the same nested RecyclerView.
        RecyclerViewHelper.getInstance().initGridLayout(mCtx, holder.image_recyclerview, 3);

        final List<FreePosterListBean.DataBean.ListBean.GoodsBean> goodsData = listBean.getGoods();
        if (goodsData != null && goodsData.size() > 0) {
            List<String> listStr = new ArrayList<>();
            // Only the first three thumbnails are kept, so with five goods, indices 0 to 2 are
            // shown. A tapped position therefore indexes goodsData directly.
            for (int i = 0; i < goodsData.size(); i++) {
                if (i < 3) {
                    listStr.add(goodsData.get(i).getThumb());
                }
            }
            ActivitiesImageAdapter activitiesImageAdapter = new ActivitiesImageAdapter(mCtx, listStr);
            holder.image_recyclerview.setAdapter(activitiesImageAdapter);
            activitiesImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FreePosterListBean.DataBean.ListBean.GoodsBean goodBean = goodsData.get(position);
                    MyRouterUtils.openGoodsDetail(mCtx, "0", goodBean.getId());
                }
            });
        } else {
            // Clearing the adapter keeps a recycled holder from showing the previous promotion's
            // thumbnails.
            holder.image_recyclerview.setAdapter(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Every row click sends type "2", and adds self_id only when it is set.
                bundle.putString("activities_id", listBean.getId());
                bundle.putString("activities_type", "2");
                if (!TextUtils.isEmpty(selfId)) {
                    bundle.putString("self_id", selfId);
                }
                UIRouterUtils.openRouterUri((BaseActivity) mCtx, "xblife://home/activities_detail", bundle);
            }
        });
        // Remaining milliseconds: an end time 90 seconds ahead gives 90000 and starts a timer,
        // while an end time now or in the past goes straight to zeros.
        long time = MyDateUtils.getTimeMills(listBean.getEnd_time()) - System.currentTimeMillis();
        if (time > 0) {
            // The timer gets the remaining time and a 1000 ms interval. Each tick passes the
            // milliseconds left to setDayHoursMinutesSeconds, which fills the four fields.
            holder.countDownTimer = new MyCountDownTimer(time, 1000, new MyCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    MyDateUtils.setDayHoursMinutesSeconds(millisUntilFinished, holder.tv_days, holder.tv_hours, holder.tv_minutes, holder.tv_seconds);
                }

                @Override
                public void onFinish() {
                    // On finish all four fields show 0 and the activity reloads its data.
                    holder.tv_days.setText("0");
                    holder.tv_hours.setText("0");
                    holder.tv_minutes.setText("0");
                    holder.tv_seconds.setText("0");
                    ((FullFreePosterActivity) mCtx).httpData();
                }
            });
            holder.countDownTimer.start();
            countDownMap.put(holder.tv_days.hashCode(), holder.countDownTimer);
        } else {
            holder.tv_days.setText("0");
            holder.tv_hours.setText("0");
            holder.tv_minutes.setText("0");
            holder.tv_seconds.setText("0");
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        return data != null && data.size() != 0 ? data.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_days, tv_part_goods_text, tv_free_poster_condition, tv_hours, tv_minutes, tv_seconds;
        LinearLayout ll_item, ll_time_countdown;
        RecyclerView image_recyclerview;
        CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_days = (TextView) itemView.findViewById(R.id.tv_days);
            tv_hours = (TextView) itemView.findViewById(R.id.tv_hours);
            tv_minutes = (TextView) itemView.findViewById(R.id.tv_minutes);
            tv_seconds = (TextView) itemView.findViewById(R.id.tv_seconds);
            tv_part_goods_text = (TextView) itemView.findViewById(R.id.tv_part_goods_text);
            ll_time_countdown = (LinearLayout) itemView.findViewById(R.id.ll_time_countdown);
            image_recyclerview = (RecyclerView) itemView.findViewById(R.id.image_recyclerview);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_free_poster_condition = itemView.findViewById(R.id.tv_free_poster_condition);
        }
    }


    /**
     * Cancels every timer recorded in countDownMap, including those whose holders were later
     * rebound; the entries themselves stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }


}
