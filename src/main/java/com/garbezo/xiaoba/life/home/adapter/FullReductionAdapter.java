/*
 * Binds discount-tier promotions into cards. Each card shows a scope label, all tiers joined into
 * one headline, up to three goods thumbnails and a live countdown to the promotion's end. Each
 * countdown timer belongs to two owners: the holder keeps it so the next bind can cancel it, and
 * countDownMap keeps it so cancelAllTimers can stop every timer at once. Several steps cast mCtx
 * to a specific activity type, so the adapter must be built with the activity that hosts this
 * list.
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
import com.garbezo.xiaoba.life.home.activity.FullReductionActivity;
import com.garbezo.xiaoba.life.home.bean.FullReductionListBean;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名： FullReductionAdapter
 */
public class FullReductionAdapter extends RecyclerView.Adapter<FullReductionAdapter.MyViewHolder> {

    private Context mCtx;
    private List<FullReductionListBean.DataBean.ListBean> data;
    private String selfId;
    private long  tempTime;

    /**
     * Timers started by onBindViewHolder, keyed by the hashCode of the holder's tv_days view;
     * rebinding the same holder overwrites its entry rather than adding a new one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * The list is kept as given, not copied, so the caller's later edits to it show up after a
     * notify call; self_id may be null or empty, and then it is left out of the detail bundle.
     */
    public FullReductionAdapter(Context ctx, List<FullReductionListBean.DataBean.ListBean> data, String self_id) {
        this.mCtx = ctx;
        this.data = data;
        this.selfId = self_id;
        countDownMap = new SparseArray<>();
    }

    public void setGetTime(long getTime) {
        tempTime = getTime;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means layout parameters declared on the item's root view
        // are not resolved against the RecyclerView.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.home_item_full_reduction, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // A recycled holder may still own a running timer from the item it showed before;
        // cancelling it first stops that timer from writing the old item's time into these views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        final FullReductionListBean.DataBean.ListBean listBean = data.get(i);
        // Padding and the rounded orange background are reapplied on every bind rather than once
        // per holder.
        holder.tv_part_goods_text.setPadding(ConvertUtils.dp2px(9), ConvertUtils.dp2px(4), ConvertUtils.dp2px(9), ConvertUtils.dp2px(4));
        ShapeHelper.getInstance().setRectRoundBg(holder.tv_part_goods_text, Color.parseColor("#F5A359"), ConvertUtils.dp2px(26));
        String applyRange = listBean.getApply_range();
        //1全部商品，2部分商品
        if ("1".equals(applyRange)) {
            StringUtils.setNotNullText(holder.tv_part_goods_text, "全部商品");
        } else if ("2".equals(applyRange)) {
            StringUtils.setNotNullText(holder.tv_part_goods_text, "部分商品");
        }

        final List<FullReductionListBean.DataBean.ListBean.RequirementsBean> requirements = listBean.getRequirements();

        // Each non-null tier becomes one 满amount减discount phrase, and phrases are joined by
        // commas; for example, tiers (100, 10) and (200, 30) give 满100减10,满200减30. With a null or
        // empty tier list, the promotion name is shown instead.
        if (requirements != null && requirements.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int z = 0; z < requirements.size(); z++) {
                FullReductionListBean.DataBean.ListBean.RequirementsBean requirementsBean = requirements.get(z);
                if (requirementsBean != null) {
                    String requirementsString=String.format("满%s减%s",requirementsBean.getAmount_requirements(),requirementsBean.getDiscount_amount());
                    if (z > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(requirementsString);
                }
            }
            StringUtils.setNotNullText(holder.tv_activity_name, stringBuilder.toString());
        } else {
            StringUtils.setNotNullText(holder.tv_activity_name, listBean.getName());
        }

        ShapeHelper.getInstance().setRectRoundBg(holder.ll_time_countdown, Color.parseColor("#F2F2F2"), ConvertUtils.dp2px(4));

        // A 3-column grid matches the at most three thumbnails collected below.
        RecyclerViewHelper.getInstance().initGridLayout(mCtx, holder.image_recyclerview, 3);
        // 商品
        final List<FullReductionListBean.DataBean.ListBean.GoodsBean> goodsData = listBean.getGoods();
        if (goodsData != null && goodsData.size() > 0) {
            List<String> imageData = new ArrayList<>();
            final List<FullReductionListBean.DataBean.ListBean.GoodsBean> shownGoods = new ArrayList<>();
            // Only positions 0 to 2 are checked and null goods are skipped, so imageData and
            // shownGoods grow together and stay the same length and order; a thumbnail's position
            // therefore matches its goods entry.
            for (int j = 0; j < goodsData.size(); j++) {
                if (j < 3) {
                    FullReductionListBean.DataBean.ListBean.GoodsBean goodsBean = goodsData.get(j);
                    if (goodsBean != null) {
                        imageData.add(goodsBean.getThumb());
                        shownGoods.add(goodsBean);
                    }
                }
            }

            ActivitiesImageAdapter activitiesImageAdapter = new ActivitiesImageAdapter(mCtx, imageData);
            holder.image_recyclerview.setAdapter(activitiesImageAdapter);
            activitiesImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The clicked position is looked up in shownGoods, the goods whose thumbnails
                    // are shown.
                    FullReductionListBean.DataBean.ListBean.GoodsBean goodsBean = shownGoods.get(i);
                    MyRouterUtils.openGoodsDetail(mCtx, "0", goodsBean.getId());
                }
            });
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous item's
            // thumbnails.
            holder.image_recyclerview.setAdapter(null);
        }

        // A tap opens the promotion detail route with this promotion's id and type "1"; mCtx is
        // cast to BaseActivity here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle mBundle = new Bundle();

                mBundle.putString("activities_id", listBean.getId());
                mBundle.putString("activities_type", "1");
                if (!TextUtils.isEmpty(selfId)) {
                    mBundle.putString("self_id", selfId);
                }

                UIRouterUtils.openRouterUri((BaseActivity) mCtx, "xblife://home/activities_detail", mBundle);
            }
        });
        // Milliseconds left until the end time; zero or less means the promotion has ended, so all
        // four fields show 0 and no timer is started.
        long timestamp = MyDateUtils.getTimeMills(listBean.getEnd_time()) - System.currentTimeMillis();
        if (timestamp > 0) {
            holder.countDownTimer = new MyCountDownTimer(timestamp, 1000, new MyCountDownTimer.Callback() {
                @Override
                public void onTick(long mills) {
                    MyDateUtils.setDayHoursMinutesSeconds(mills, holder.tv_days, holder.tv_hours, holder.tv_minutes, holder.tv_seconds);
                }

                @Override
                public void onFinish() {
                    // At the end the digits are zeroed and the hosting FullReductionActivity
                    // reloads through httpData, which casts mCtx to that activity.
                    holder.tv_days.setText("0");
                    holder.tv_hours.setText("0");
                    holder.tv_minutes.setText("0");
                    holder.tv_seconds.setText("0");
                    ((FullReductionActivity) mCtx).httpData();
                }
            });
            holder.countDownTimer.start();
            // Recording the timer here is what lets cancelAllTimers reach it later.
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
        // A null list counts as empty.
        if (data != null && data.size() != 0) {
            return data.size();
        }
        return 0;
    }

    /**
     * Cancels every recorded timer but leaves the entries in the map, so no timer keeps ticking
     * into views or triggering httpData after the list's host calls it.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_days;
        TextView tv_hours;
        TextView tv_minutes;
        TextView tv_seconds;
        private TextView tv_part_goods_text;
        LinearLayout ll_time_countdown;
        RecyclerView image_recyclerview;
        LinearLayout ll_item;
        TextView tv_activity_name;
        /**
         * The last timer started for this holder; the next bind cancels it before any new timer is
         * started.
         */
        CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_hours = itemView.findViewById(R.id.tv_hours);
            tv_minutes = itemView.findViewById(R.id.tv_minutes);
            tv_seconds = itemView.findViewById(R.id.tv_seconds);
            tv_part_goods_text = itemView.findViewById(R.id.tv_part_goods_text);
            ll_time_countdown = itemView.findViewById(R.id.ll_time_countdown);
            image_recyclerview = itemView.findViewById(R.id.image_recyclerview);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_activity_name = itemView.findViewById(R.id.tv_activity_name);
        }
    }
}
