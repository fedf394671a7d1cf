/*
 * Binds each group-buying activity row in a RecyclerView. Each row gets a nested goods list, up to
 * three circular images, a bottom button that depends on the activity's status, and either a start
 * time or a live countdown to the end. convert runs on every bind and reuses the holder's timer
 * slot. It cancels the old timer before it may start a new one, and it records each started timer
 * in countDownMap so cancelAllTimers can stop them all. Button taps call getCreateReminder or
 * getCancelReminder, and their success callbacks flip the item's reminder flag and redraw the row.
 * The context is cast to Activity or BaseActivity on clicks, so any other context throws
 * ClassCastException there.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.CancelReminderApi;
import com.garbezo.xiaoba.life.pintuan.api.CreateReminderApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinTuanHuoDongListAdapter extends BaseQuickAdapter<PinTuanHuoDongListBean.ActivitiesBean.DataBean, PinTuanHuoDongListAdapter.MyViewHolder> {

    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> mList;
    private Context mContext;
    private ItemClickListener itemClickListener;

    /**
     * Timers started by convert, keyed by the hash code of the row's hm_date view. A rebound
     * holder keeps the same hm_date view, so it replaces its own entry. Entries are added but
     * never removed.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * data becomes the backing list of BaseQuickAdapter. context is kept for layout managers,
     * image loading, navigation and network requests.
     */
    public PinTuanHuoDongListAdapter(List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> data, Context context) {
        super(R.layout.pintuan_main_list_item, data);
        this.mContext = context;
        this.mList = data;
        countDownMap = new SparseArray<>();
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongListBean.ActivitiesBean.DataBean item) {
        // Holders are recycled, so a countdown left from the previous item would keep writing into
        // hm_date. Cancelling first leaves at most one running timer per holder.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> mData = new ArrayList<>();

        // group_type 2 picks the panic-buy label image; any other value picks the normal label.
        helper.iv_home_group_type.setImageResource(item.getCollage().getGroup_type() == 2 ? R.mipmap.pingtuan_panic_goods_list_label : R.mipmap.pingtuan_goods_list_label);
        helper.tv_name.setText(item.getName());

        // The layout depends on the size of the whole list, not on this item. With exactly one
        // activity, the row uses the three-column grid and shows at most six goods. With two or
        // more, a horizontal strip shows every good. For example, a single activity with 8 goods
        // shows its first 6, in two rows of three.
        if (getData().size() == 1) {
            helper.mRecyclerView.setVisibility(View.GONE);
            helper.mRecyclerView1.setVisibility(View.VISIBLE);

            // In the single-row layout the background also depends on status: 1 gets the first
            // variant, anything else the plain one.
            if (item.getActivity_status() == 1) {
                helper.ll_itemView.setBackgroundResource(R.mipmap.pintuan_huoodng_item_bg1);
            } else {
                helper.ll_itemView.setBackgroundResource(R.mipmap.pintuan_huoodng_item_bg);
            }

            if (item.getGoods().size() >= 6) {
                for (int i = 0; i < 6; i++) {
                    mData.add(item.getGoods().get(i));
                }
            } else {
                mData.addAll(item.getGoods());
            }
            PinTuanListItemListAdapter1 mPinTuanListItemListAdapter = new PinTuanListItemListAdapter1(mData, mContext);
            helper.mRecyclerView1.setAdapter(mPinTuanListItemListAdapter);

        } else {
            helper.mRecyclerView.setVisibility(View.VISIBLE);
            helper.mRecyclerView1.setVisibility(View.GONE);
            // This local mList shadows the field and is the item's own goods list. The horizontal
            // layout manager is set again on each bind, unlike the grid, which the holder sets
            // once.
            List<PinTuanHuoDongListBean.ActivitiesBean.DataBean.GoodsBean> mList = item.getGoods();
            helper.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            helper.ll_itemView.setBackgroundResource(R.drawable.pintuan_bg_pintuan_list_item_bg);
            PinTuanListItemListAdapter mPinTuanListItemListAdapter = new PinTuanListItemListAdapter(mList, mContext);
            helper.mRecyclerView.setAdapter(mPinTuanListItemListAdapter);
        }

        // Up to three images are shown circle-cropped, and images beyond the third are ignored.
        // Views for missing images are hidden, so a recycled row never shows the previous item's
        // pictures, and an empty list hides all three.
        if (item.getImages().size() == 1) {
            helper.iv_image1.setVisibility(View.VISIBLE);
            helper.iv_image2.setVisibility(View.GONE);
            helper.iv_image3.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image1, item.getImages().get(0));
        } else if (item.getImages().size() == 2) {
            helper.iv_image1.setVisibility(View.VISIBLE);
            helper.iv_image2.setVisibility(View.VISIBLE);
            helper.iv_image3.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image1, item.getImages().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image2, item.getImages().get(1));
        } else if (item.getImages().size() >= 3) {
            helper.iv_image1.setVisibility(View.VISIBLE);
            helper.iv_image2.setVisibility(View.VISIBLE);
            helper.iv_image3.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image1, item.getImages().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image2, item.getImages().get(1));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image3, item.getImages().get(2));
        } else {
            helper.iv_image1.setVisibility(View.GONE);
            helper.iv_image2.setVisibility(View.GONE);
            helper.iv_image3.setVisibility(View.GONE);
        }

        // The colour is reset to white on every bind because the reminded branch below turns it
        // orange. Without the reset, a recycled row would keep that colour.
        helper.tv_bottom_txt.setTextColor(Color.parseColor("#ffffff"));
        //活动状态(1未开始 2已经开始)
        if (item.getActivity_status() == 1) {
            // 拼团活动未开始

            helper.iv_bottom_logo.setVisibility(View.VISIBLE);
            // Not started: the button acts as a reminder toggle. A reminder_status other than 0
            // swaps in the cancel text, the orange colour and the second background, and hides the
            // logo.
            helper.iv_jiantou.setVisibility(View.GONE);
            helper.tv_bottom_txt.setText("提醒我");
            helper.ll_onclick.setBackgroundResource(R.drawable.pintuan_bg_pintuan_item_bt1);
            //提醒状态(0未提醒/1已提醒)
            if (item.getReminder_status() == 0) {
                helper.tv_bottom_txt.setText("提醒我");
            } else {
                helper.tv_bottom_txt.setText("取消提醒");
                helper.iv_bottom_logo.setVisibility(View.GONE);
                helper.tv_bottom_txt.setTextColor(Color.parseColor("#ED9C00"));
                helper.ll_onclick.setBackgroundResource(R.drawable.pintuan_bg_pintuan_item_bt2);
            }

            // The start time is split into a month-day string for tv_enroll_start_at and an
            // hour:minute string plus the open-time suffix for hm_date. A null or empty value
            // leaves both views as they were.
            String start_at = item.getActivity_start_at();
            if (start_at != null && start_at.length() > 0) {
                long start_longtime = MyDateUtils.getTimeMills(start_at);
                String start_monthday = MyDateUtils.stampToDate(start_longtime, "MM月dd日");
                String start_hm = MyDateUtils.stampToDate(start_longtime, "HH:mm");

                StringUtils.setNotNullText(helper.tv_enroll_start_at, start_monthday);
                StringUtils.setNotNullText(helper.hm_date, start_hm + "点开团");
            }

        } else if (item.getActivity_status() == 2) {
            // 拼团活动进行中

            helper.iv_bottom_logo.setVisibility(View.GONE);
            // Running: the button becomes a buy-now link with an arrow, and hm_date shows a
            // countdown to activity_end_at.
            helper.iv_jiantou.setVisibility(View.VISIBLE);
            helper.tv_bottom_txt.setText("立即抢购");
            helper.ll_onclick.setBackgroundResource(R.drawable.pintuan_bg_pintuan_item_bt);

            try {
                StringUtils.setNotNullText(helper.tv_enroll_start_at, "距结束");
                if (!TextUtils.isEmpty(item.getActivity_end_at())) {
                    // The remaining milliseconds run until the end time, parsed with the pattern
                    // yyyy-MM-dd HH:mm:ss. A value of zero or less skips the timer and shows the
                    // ended text at once.
                    long enrollEndTimer = MyDateUtils.dateToStamp(item.getActivity_end_at(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                    if (enrollEndTimer > 0) { // 倒时计时
                        // Ticks once a second. Days are folded into the hour part, so it can
                        // exceed 24. For 90061000 ms, day, hour, minute and second each come out
                        // as 1, so the hour part is 1 × 24 + 1 = 25.
                        helper.countDownTimer = new MyCountDownTimer(enrollEndTimer, 1000, new MyCountDownTimer.Callback() {
                            @Override
                            public void onTick(final long millisUntilFinished) {
                                if (millisUntilFinished > 0) {
                                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                                    long hour = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                                    long minute = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                                    long second = (millisUntilFinished % (60 * 1000)) / 1000;
                                    String time_hour = MyDateUtils.fillZero(day * 24 + hour) + "";
                                    String time_minute = MyDateUtils.fillZero(minute) + "";
                                    String time_second = MyDateUtils.fillZero(second) + "";
                                    String time_content = String.format("%s:%s:%s", time_hour, time_minute, time_second);
                                    StringUtils.setNotNullText(helper.hm_date, time_content);
                                }
                            }

                            @Override
                            public void onFinish() {
                                helper.hm_date.setText("已结束");
                            }
                        });

                        helper.countDownTimer.start();
                        // The timer is recorded so cancelAllTimers can reach it even after the
                        // holder is rebound elsewhere.
                        countDownMap.put(helper.hm_date.hashCode(), helper.countDownTimer);

                    } else {
                        helper.hm_date.setText("已结束");
                    }
                }

            } catch (Exception e) {
                // Any exception from parsing the end time or starting the timer is only printed,
                // and hm_date keeps whatever text it had.
                e.printStackTrace();
            }
        }

        //参与拼团的人气值  1:参与拼团人数 其他:人气值
        if (item.getJoin_type() == 1) {
            // join_type 1 shows a grey participant count; any other value shows the same number as
            // an orange popularity value.
            helper.tv_count.setText("已有" + item.getJoin_value() + "人参与拼团");
            helper.tv_count.setTextColor(Color.parseColor("#999999"));
        } else {
            helper.tv_count.setText("人气值" + item.getJoin_value());
            helper.tv_count.setTextColor(Color.parseColor("#FFB404"));
        }

        //提醒状态(0未提醒/1已提醒)
        helper.ll_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is dropped, so only one reminder request or navigation
                // starts.
                if (MyCommonUtils.isFastDoubleClick(v)) return;
                if (item.getActivity_status() == 1) {
                    if (item.getReminder_status() == 0) {
                        // The current flag picks create or cancel. The adapter position is passed
                        // so the success callback can update and redraw this row.
                        getCreateReminder(item.getId(), helper.getAdapterPosition());
                    } else {
                        getCancelReminder(item.getId(), helper.getAdapterPosition());
                    }
                    return;
                }
                // Status 2 opens the goods list route with the activity id as a string extra and
                // logs an analytics event. Any status other than 1 or 2 does nothing.
                if (item.getActivity_status() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", String.valueOf(item.getId()));
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/shangpin/list", bundle);

                    Map<String, Object> map = new HashMap<>();
                    map.put("Activity_right_off", "PinTuanHuoDongListAdapter");
                    MobclickAgent.onEventObject(mContext, "Activity_right_off", map);
                    return;
                }
            }
        });
        // A tap anywhere on the row opens the same goods list and logs the same event as the buy
        // button, whatever the status.
        helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyCommonUtils.isFastDoubleClick(v)) return;
                Bundle bundle = new Bundle();
                bundle.putString("activity_id", String.valueOf(item.getId()));
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/shangpin/list", bundle);

                Map<String, Object> map = new HashMap<>();
                map.put("Activity_right_off", "PinTuanHuoDongListAdapter");
                MobclickAgent.onEventObject(mContext, "Activity_right_off", map);
            }
        });

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Caches the row's views and the countdown timer currently bound to it, which convert cancels
     * and replaces.
     */
    protected class MyViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView, mRecyclerView1;
        TextView tv_name;
        TextView tv_enroll_start_at, hm_date;
        TextView tv_count;
        ImageView iv_jiantou;
        TextView tv_bottom_txt;
        ImageView iv_bottom_logo, iv_home_group_type;
        LinearLayout ll_onclick;
        LinearLayout ll_itemView;
        ImageView iv_image1,iv_image2,iv_image3;
        CountDownTimer countDownTimer;

        public MyViewHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);
            mRecyclerView1 = view.findViewById(R.id.mRecyclerView1);
            // The grid layout manager and spacing decoration are set once per holder. Adding the
            // decoration on every bind would stack another copy each time.
            mRecyclerView1.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView1.addItemDecoration(new SpaceItemDecoration(12, 12));
            tv_name = view.findViewById(R.id.tv_name);
            tv_enroll_start_at = view.findViewById(R.id.tv_enroll_start_at);
            hm_date = view.findViewById(R.id.hm_date);
            tv_count = view.findViewById(R.id.tv_count);
            iv_jiantou = view.findViewById(R.id.iv_jiantou);
            tv_bottom_txt = view.findViewById(R.id.tv_bottom_txt);
            iv_bottom_logo = view.findViewById(R.id.iv_bottom_logo);
            iv_home_group_type = view.findViewById(R.id.iv_home_group_type);
            ll_onclick = view.findViewById(R.id.ll_onclick);
            ll_itemView = view.findViewById(R.id.ll_itemView);
            iv_image1 = view.findViewById(R.id.iv_image1);
            iv_image2 = view.findViewById(R.id.iv_image2);
            iv_image3 = view.findViewById(R.id.iv_image3);
        }
    }

    /**
     * Callbacks for goods detail and share taps by position, stored through setItemClickListener.
     */
    public interface ItemClickListener {
        void onGoodsDetailClick(int position);

        void onGoodsShareClick(int position);
    }


    /**
     * Sends a create-reminder request for activity_id through HttpUtils, with the context cast to
     * BaseActivity. On success, the item at mposition - 1 in getData() gets reminder_status 1 and
     * row mposition is redrawn. The position is therefore taken as one past the data index:
     * position 3 updates data item 2. On error the row is left unchanged.
     */
    public void getCreateReminder(int activity_id, final int mposition) {
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", String.valueOf(activity_id));
        CreateReminderApi api = new CreateReminderApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("添加成功，将在活动开始时定时推送拼团活动");
                getData().get(mposition - 1).setReminder_status(1);
                notifyItemChanged(mposition);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Mirror of getCreateReminder. It sends the cancel request, and on success it sets
     * reminder_status to 0 for data item mposition - 1 and redraws row mposition.
     */
    public void getCancelReminder(int activity_id, final int mposition) {
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", String.valueOf(activity_id));
        CancelReminderApi api = new CancelReminderApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("提醒已取消");
                getData().get(mposition - 1).setReminder_status(0);
                notifyItemChanged(mposition);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Cancels every timer recorded in countDownMap by walking it by index. The entries stay in the
     * map afterwards. A null map returns at once.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int position;
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            position = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(position);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
