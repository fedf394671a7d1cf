/*
 * Binds a list of MyBusinessBean store records into RecyclerView rows through the
 * RecyclerViewAdapter base. createViewHolder inflates the row layout and caches its four views in
 * MyViewHolder, and bindDataToView fills them for each item. Each row shows a logo, with a
 * placeholder when there is none, the store name and a formatted creation time. Rows whose deleted
 * flag is "1" are dimmed, show a state label and ignore taps. Other rows open either the online
 * store screen or the offline store detail screen, passing the item id as SHOP_ID.
 */
package com.garbezo.xiaoba.life.adapter.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreDetailActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.team.MyBusinessBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * File description:我的商城Adapter
 *
 */

public class MyBusinessAdapter extends RecyclerViewAdapter<MyBusinessBean, MyBusinessAdapter.MyViewHolder> {

    /**
     * Passes null as the base class's second argument; row taps are set directly on itemView in
     * bindDataToView instead.
     */
    public MyBusinessAdapter(List<MyBusinessBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bessness, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final MyBusinessBean item) {
        // A null or empty logo URL skips the network load and sets the placeholder directly, so a
        // recycled row does not keep a previous store's image.
        if (!TextUtils.isEmpty(item.getLogo())) {
            NetImageUtils.loadSimpleImage(item.getLogo(), holder.mIcon, R.drawable.placeholder_avatar);
        } else {
            holder.mIcon.setImageResource(R.drawable.placeholder_avatar);
        }
        holder.mName.setText(item.getStorename());
        String createtime = item.getCreatetime();
        // Without a timestamp a fixed zero date string is shown, so the recycled row does not keep
        // its earlier text.
        if (!TextUtils.isEmpty(createtime)) {
            String stampToDate = DateTimeUtils.stampToDate(createtime);
            holder.mTime.setText(stampToDate);
        } else {
            holder.mTime.setText("0000-00-00 00:00:00");
        }
        String delete = item.getDeleted();//是否删除0正常1已删除
        // Both branches reset alpha, label visibility and the click listener because the holder is
        // reused for other items; "1".equals also treats a null flag as not deleted.
        if ("1".equals(delete)) {
            holder.itemView.setAlpha(0.5f);
            holder.mState.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        }else {
            holder.itemView.setAlpha(1.0f);
            holder.mState.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = UIUtils.getActivityFromView(v);
                    // Only a type of "0" opens the online store screen; any other value, null
                    // included, opens the offline store detail.
                    boolean isOnlineStore = "0".equals(item.getType());//0，表示为线上店铺
                    Intent intent;
                    if (isOnlineStore) {
                        intent = new Intent(activity, OnlineStoreMainActivity.class);
                    } else {
                        intent = new Intent(activity, OfflineStoreDetailActivity.class);
                    }
                    intent.putExtra("SHOP_ID", item.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }


    static class MyViewHolder extends RecyclerViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mTime;
        TextView mState;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
