/*
 * Binds each activity row of a reminder list: a nested horizontal goods list, a label for the
 * group type, the name and time span, up to three avatar images, a participant line and a status
 * area. Tapping the reminder button sends a cancel request for that activity and removes the row
 * once the request succeeds. Tapping elsewhere on the row opens the goods list route with the
 * activity id. On those clicks the context passed in is cast to Activity and to BaseActivity, so
 * it must be a BaseActivity or the cast throws.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.CancelReminderApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongTiXingBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinTuanHuoDongTiXingListAdapter extends
        BaseQuickAdapter<PinTuanHuoDongTiXingBean.DataBean.ListBean, PinTuanHuoDongTiXingListAdapter.MyViewHolder> {

    private Context mContext;
    private List<PinTuanHuoDongTiXingBean.DataBean.ListBean> mList;

    public PinTuanHuoDongTiXingListAdapter(List<PinTuanHuoDongTiXingBean.DataBean.ListBean> data, Context mContext) {
        super(R.layout.pintuan_huodong_tixing_list_item, data);
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanHuoDongTiXingBean.DataBean.ListBean item) {

        // A fresh layout manager and sub adapter are made on every bind, so a recycled holder
        // never keeps the goods of the row it showed before.
        helper.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PinTuanHuoDongTiXingListSubAdapter mSubAdapter = new PinTuanHuoDongTiXingListSubAdapter(item.getGoods(), mContext);
        helper.mRecyclerView.setAdapter(mSubAdapter);

        // Only group type 2 gets the pingtuan_panic_goods_list_label image; every other value,
        // unknown ones included, falls to the ordinary label. Both branches set an image, so a
        // reused holder drops its old label.
        if (item.getGroup_type() == 2) {  //拼手气
            helper.iv_action_group_type.setImageResource(R.mipmap.pingtuan_panic_goods_list_label);
        } else {  //普通拼团
            helper.iv_action_group_type.setImageResource(R.mipmap.pingtuan_goods_list_label);
        }

        //活动名称
        helper.tv_name.setText(item.getName());

        //活动时间
        helper.tv_activity_time.setText("活动时间：" + item.getActivity_start_at() + "-" + item.getActivity_end_at());

        //拼团成功用户头像
        if (item.getImages().size() == 1) {

            // Each branch sets all three avatar views, because the holder is reused and an earlier
            // row may have left any of them visible or hidden.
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

            // Three or more images fill the slots from the first three entries; a list of five
            // shows entries 0, 1 and 2 and ignores the rest.
            helper.iv_image1.setVisibility(View.VISIBLE);
            helper.iv_image2.setVisibility(View.VISIBLE);
            helper.iv_image3.setVisibility(View.VISIBLE);

            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image1, item.getImages().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image2, item.getImages().get(1));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_image3, item.getImages().get(2));

        } else {

            // An empty image list hides every avatar slot.
            helper.iv_image1.setVisibility(View.GONE);
            helper.iv_image2.setVisibility(View.GONE);
            helper.iv_image3.setVisibility(View.GONE);

        }

        //参与人数
        if (item.getJoin_type() == 1) {
            //真实值
            helper.join_value.setText("已有" + item.getJoin_value() + "人参与拼团");
            // Join type 1 shows the count as a real number of joiners in grey; any other type
            // shows it as a popularity value in orange. Both branches clear the compound drawables
            // so none carries over from another row.
            helper.join_value.setTextColor(Color.parseColor("#999999"));
            helper.join_value.setCompoundDrawables(null, null, null, null);
        } else {
            //虚拟值
            helper.join_value.setText("人气值" + item.getJoin_value());
            helper.join_value.setTextColor(Color.parseColor("#FFB404"));
            helper.join_value.setCompoundDrawables(null, null, null, null);
        }

        //活动状态
        if (item.getActivity_status() == 1) {
            // Status 1 is the only case that shows the reminder button; its status text is still
            // set but stays hidden. Status 2 shows the in-progress text, and any other value is
            // treated as ended. Each branch sets both views' visibility because holders are
            // reused.
            helper.tv_reminder.setVisibility(View.VISIBLE);
            helper.tv_houdong.setVisibility(View.GONE);
            helper.tv_houdong.setText("活动预热中");
            helper.tv_houdong.setTextColor(Color.parseColor("#F41A3C"));
        } else if (item.getActivity_status() == 2) {
            helper.tv_reminder.setVisibility(View.GONE);
            helper.tv_houdong.setVisibility(View.VISIBLE);
            helper.tv_houdong.setText("活动进行中");
            helper.tv_houdong.setTextColor(Color.parseColor("#F41A3C"));
        } else {
            helper.tv_reminder.setVisibility(View.GONE);
            helper.tv_houdong.setVisibility(View.VISIBLE);
            helper.tv_houdong.setText("活动已结束");
            helper.tv_houdong.setTextColor(Color.parseColor("#999999"));
        }

        helper.tv_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time, not bind time, though the removal
                // after success looks the row up by id instead.
                getCancelReminder(item.getId(), helper.getAdapterPosition());
            }
        });

        helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quick second tap is dropped so the route is not opened twice.
                if (MyCommonUtils.isFastDoubleClick(view)) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_id", String.valueOf(item.getId()));
                    // The activity id travels as a string under the key activity_id.
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/shangpin/list", bundle);
                }
            }
        });


    }


    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callbacks keyed by item position, stored through setItemClickListener.
     */
    public interface ItemClickListener {

        void onGoodsShareClick(int position);

        void onGoodsDetailClick(int position);
    }


    /**
     * Looks up its views once when created; the same holder is bound to many items in turn, so
     * convert must reset every view whose state varies per row.
     */
    protected class MyViewHolder extends BaseViewHolder {

        RecyclerView mRecyclerView;
        TextView tv_name, tv_activity_time, join_value, tv_reminder, tv_houdong;
        ImageView iv_image1, iv_image2, iv_image3, iv_action_group_type;
        LinearLayout ll_itemView;

        public MyViewHolder(View view) {
            super(view);

            mRecyclerView = view.findViewById(R.id.mRecyclerView);
            tv_name = view.findViewById(R.id.tv_name);
            tv_activity_time = view.findViewById(R.id.tv_activity_time);
            join_value = view.findViewById(R.id.join_value);
            tv_reminder = view.findViewById(R.id.tv_reminder);
            tv_houdong = view.findViewById(R.id.tv_houdong);
            iv_image1 = view.findViewById(R.id.iv_image1);
            iv_image2 = view.findViewById(R.id.iv_image2);
            iv_image3 = view.findViewById(R.id.iv_image3);
            ll_itemView = view.findViewById(R.id.ll_itemView);
            iv_action_group_type = (ImageView) view.findViewById(R.id.iv_action_group_type);


        }
    }

    //取消提醒
    public void getCancelReminder(final int activity_id, final int mposition) {

        // The request carries one parameter, the activity id as a string; id 42 is sent as "42".
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", String.valueOf(activity_id));

        CancelReminderApi mCancelReminderApi = new CancelReminderApi(map);

        HttpUtils.doHttp((BaseActivity) mContext, mCancelReminderApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean mData) {
                // The row is removed only on success, at the position its activity holds when the
                // response arrives. On error nothing changes and the row stays in the list.
                List<PinTuanHuoDongTiXingBean.DataBean.ListBean> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    // Rows are matched by id. The break stops at the first match, so with
                    // duplicate ids only one row goes. If no row has the id, for instance because
                    // it was already removed, the list is left unchanged.
                    if (data.get(i).getId() == activity_id) {
                        remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }


}
