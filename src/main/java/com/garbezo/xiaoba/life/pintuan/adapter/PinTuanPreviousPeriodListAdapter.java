/*
 * Binds one row per past group-buy activity, showing its name, group-type label, time range,
 * participation text, up to three circular images and a horizontal nested list of its goods. Each
 * call to convert builds a fresh nested adapter from the item's goods. Tapping a row, unless it
 * counts as a fast repeat click, routes to the goods list with the activity id in a Bundle. The
 * context given to the constructor is cast to Activity on click, so it must be an Activity.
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
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanHuoDongListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.List;

/**
 * Items are activity DataBeans, and rows use the custom MyViewHolder so the views are looked up
 * once per holder rather than on every bind.
 */
public class PinTuanPreviousPeriodListAdapter extends BaseQuickAdapter<PinTuanHuoDongListBean.ActivitiesBean.DataBean, PinTuanPreviousPeriodListAdapter.MyViewHolder> {

    /**
     * Used to build the nested layout manager and adapter, to load images, and, cast to Activity,
     * as the starting point for routing.
     */
    private Context mContext;
    private List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> mList;
    private ItemClickListener itemClickListener;

    public PinTuanPreviousPeriodListAdapter(List<PinTuanHuoDongListBean.ActivitiesBean.DataBean> data, Context context) {
        super(R.layout.pintuan_previous_list_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final PinTuanHuoDongListBean.ActivitiesBean.DataBean item) {
        // A new layout manager and nested adapter are set on every bind because holders are
        // recycled; reusing them would leave the previous activity's goods in the inner list.
        helper.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PinTuanpreviousListItemListAdapter adapter=new PinTuanpreviousListItemListAdapter(item.getGoods(),mContext);
        helper.mRecyclerView.setAdapter(adapter);
        helper.tv_name.setText(item.getName());
        // Only group_type 2 picks the panic-buy label; every other value falls back to the regular
        // label. getCollage() must not return null here.
        helper.ivGroupType.setImageResource(item.getCollage().getGroup_type() == 2 ? R.mipmap.pingtuan_panic_goods_list_label : R.mipmap.pingtuan_goods_list_label);
        // With start "10:00" and end "12:00" the text becomes the time label followed by
        // "10:00-12:00".
        helper.tv_activity_time.setText("活动时间：" + item.getActivity_start_at() + "-" + item.getActivity_end_at());
        // join_type 1 shows a head count of participants; any other value shows the same number as
        // a popularity value in a different color.
        if (item.getJoin_type() == 1) {
            helper.join_value.setText("已有" + item.getJoin_value() + "人参与拼团");
            helper.join_value.setTextColor(Color.parseColor("#999999"));
        } else {
            helper.join_value.setText("人气值" + item.getJoin_value());
            helper.join_value.setTextColor(Color.parseColor("#FFB404"));
        }

        // Visibility is set in every branch so a recycled holder never keeps images from an
        // earlier row. For example, five images show only the first three, and an empty list hides
        // all three views. getImages() must not be null.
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


          helper.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap that arrives too soon after the first, so the goods list is
                // not opened twice.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                Bundle bundle=new Bundle();
                // The numeric id is sent as a String under the key "activity_id".
                bundle.putString("activity_id",String.valueOf(item.getId()));
                UIRouterUtils.openRouterUri((Activity)mContext, "xblife://pintuan/shangpin/list",bundle);
            }
        });


    }


    protected class MyViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;
        TextView tv_name;
        ImageView ivGroupType;
        TextView tv_activity_time;
        TextView join_value;
        ImageView iv_image1;
        ImageView iv_image2;
        ImageView iv_image3;
        LinearLayout ll_itemView;

        public MyViewHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.mRecyclerView);
            tv_name = view.findViewById(R.id.tv_name);
            ivGroupType = view.findViewById(R.id.iv_group_type);
            tv_activity_time = view.findViewById(R.id.tv_activity_time);
            join_value = view.findViewById(R.id.join_value);
            iv_image1 = view.findViewById(R.id.iv_image1);
            iv_image2 = view.findViewById(R.id.iv_image2);
            iv_image3 = view.findViewById(R.id.iv_image3);
            ll_itemView = view.findViewById(R.id.ll_itemView);
        }

    }

    /**
     * Callback contract for share and detail taps by position; setItemClickListener stores it in
     * the itemClickListener field.
     */
    public interface ItemClickListener {
        void onGoodsShareClick(int position);
        void onGoodsDetailClick(int position);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
