/*
 * Binds asset-change notice rows, where the item's type decides the title, icon and tap target,
 * and the time and body are shown as text. The base adapter calls createViewHolder once per holder
 * and bindDataToView on each reuse. Type 1 opens the total jifen detail with the notice_jifen
 * icon. Any other non-empty type opens the weibi detail with the notice_webill icon.
 */
package com.garbezo.xiaoba.life.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.message.bean.MoneyListBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.List;

public class MoneyListAdapter extends RecyclerViewAdapter<MoneyListBean, MoneyListAdapter.MyViewHolder> {

    public MoneyListAdapter(List<MoneyListBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // The row is inflated against parent without attaching, so its layout params come from
        // parent while the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_assets_message, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final MoneyListBean item) {
        // An empty type sets no title, icon or click listener; the title is left empty, and a
        // reused row keeps the icon and listener from its previous item.
        holder.tv_assets_state.setText("");
        if (!TextUtils.isEmpty(item.getType())) {
            // The type is compared as a string, so only "1" matches; values such as "01" or "2"
            // fall to the else branch.
            if (item.getType().equals("1")) {
                holder.tv_assets_state.setText("积分变动通知");
                // The listener passes the activity found from the tapped view at click time, so it
                // keeps no context from bind time.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AssetsDetailActivity.launchTotalJifenDetail(UIUtils.getActivityFromView(v));
                    }
                });
                holder.iv_assets_icon.setImageResource(R.drawable.notice_jifen);
            } else {
                holder.tv_assets_state.setText("微币变动通知");
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AssetsDetailActivity.launchWeibiDetail(UIUtils.getActivityFromView(v));
                    }
                });
                holder.iv_assets_icon.setImageResource(R.drawable.notice_webill);
            }
        }

        // An empty time or body leaves that field empty.
        holder.tv_time.setText("");
        // The time is reset first so a reused row doesn't keep the previous item's time.
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            holder.tv_time.setText(DateTimeUtils.stampToDate(item.getCreatetime()));
        }

        StringUtils.setNotNullText(holder.tv_money_change_detail, item.getBody());
    }

    /**
     * Caches the row's views by id when the holder is built; every bind reads these fields.
     */
    public class MyViewHolder extends RecyclerViewHolder {

        private TextView tv_time;
        private TextView tv_assets_state;
        private TextView tv_money_change_detail;
        private RoundImageView iv_assets_icon;
        LinearLayout ll_item;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_assets_state = (TextView) itemView.findViewById(R.id.tv_assets_state);
            tv_money_change_detail = (TextView) itemView.findViewById(R.id.tv_money_change_detail);
            iv_assets_icon = (RoundImageView) itemView.findViewById(R.id.iv_assets_icon);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
