/*
 * Fills member rows for a RecyclerView from MyVipBean items through the RecyclerViewAdapter base.
 * createViewHolder inflates the row and caches seven views, and bindDataToView sets them for each
 * item. Each row shows a circular avatar and the nickname, plus an optional red phone number that
 * starts a call when the name or number is tapped. It also shows a level label and badge chosen
 * from the level code and a join date. A count of shared first-tier members appears only when the
 * host is FirstVipActivity.
 */
package com.garbezo.xiaoba.life.adapter.team;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.team.FirstVipActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.team.MyVipBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.HtmlUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * File description:我的会员Adapter
 *
 */

public class MyVipAdapter extends RecyclerViewAdapter<MyVipBean, MyVipAdapter.MyViewHolder> {

    public MyVipAdapter(List<MyVipBean> data) {
        super(data, null);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_vip, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, MyVipBean item) {
        if (!TextUtils.isEmpty(item.getAvatar())) {
            NetImageUtils.loadCircleImage(item.getAvatar(), holder.mIcon, R.drawable.placeholder_avatar);
        } else {
            holder.mIcon.setImageResource(R.drawable.placeholder_avatar);
        }

        String nickname = item.getNickname();
        final String mobile = item.getMobile();
        // With no mobile the phone text is cleared and both listeners are removed, so a recycled
        // row cannot dial a number left over from another member.
        if (TextUtils.isEmpty(mobile)) {
            holder.mName.setText(nickname);
            holder.mPhone.setText("");
            holder.mName.setOnClickListener(null);
            holder.mPhone.setOnClickListener(null);
        } else {
            holder.mName.setText(nickname);
            // The number is wrapped in parentheses and coloured red through an HTML font tag, so
            // "123" shows as a red "(123)".
            holder.mPhone.setText(HtmlUtils.fromHtml("<font color='#FF0000'>(" + mobile + ")</font>"));
            // One listener is shared by the name and phone views; it resolves the Activity from
            // the tapped view at click time and passes the captured mobile to
            // DialogUtils.callPhone.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = UIUtils.getActivityFromView(v);
                    DialogUtils.callPhone(activity, mobile);
                }
            };
            holder.mName.setOnClickListener(listener);
            holder.mPhone.setOnClickListener(listener);
        }


        String id = item.getLevel();//1普通，2永久或临时会员，3城市代理人
        // A null level becomes an empty string because switching on a null String throws
        // NullPointerException; the empty string then falls to the default case.
        if (id == null) {
            id = "";
        }
        switch (id) {
            case "1":
                holder.mVIP.setText("普通会员");
                holder.mLevel.setImageResource(R.drawable.xb_team_level_normal);
                break;
            case "2":
                // Level 2 counts as permanent when the expiry date is null, empty or "0"; any
                // other value selects the temporary label and badge.
                boolean isForeverVip = TextUtils.isEmpty(item.getExpiry_date()) || "0".equals(item.getExpiry_date());
                if (isForeverVip) {
                    holder.mVIP.setText("永久会员");
                    holder.mLevel.setImageResource(R.drawable.xb_team_level_forever);
                } else {
                    holder.mVIP.setText("临时会员");
                    holder.mLevel.setImageResource(R.drawable.xb_team_level_temp);
                }
                break;
            case "3":
                holder.mVIP.setText("城市代理人");
                holder.mLevel.setImageResource(R.drawable.xb_team_level_city);
                break;
            // Unknown codes blank the label and show a transparent badge, so a recycled row drops
            // the previous member's level.
            default:
                holder.mVIP.setText("");
                holder.mLevel.setImageResource(R.drawable.transparent);
                break;
        }
        // 仅在一级会员页面显示
        Activity activity = UIUtils.getActivityFromView(holder.mShareCount);
        if (activity instanceof FirstVipActivity) {
            holder.mShareCount.setVisibility(View.VISIBLE);
            // The one_tiers count is placed between fixed text and coloured red with a font tag;
            // under any other host the view is GONE and takes no space.
            holder.mShareCount.setText(HtmlUtils.fromHtml("已分享一级会员" + "<font color='#FF0000'>" + item.getOne_tiers() + "</font>" + "个"));
        } else {
            holder.mShareCount.setVisibility(View.GONE);
        }

        // Multiplying by the long literal 1000L makes the product use long arithmetic, so 1
        // becomes 1000 before formatting with the yyyy-MM-dd pattern.
        holder.mTime.setText(DateTimeUtils.stampToDate(item.getCreatetime() * 1000L, "yyyy-MM-dd"));

    }

    static class MyViewHolder extends RecyclerViewHolder {
        ImageView mIcon;
        ImageView mLevel;
        TextView mName;
        TextView mPhone;
        TextView mShareCount;
        TextView mTime;
        TextView mVIP;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mLevel = (ImageView) itemView.findViewById(R.id.iv_level);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mShareCount = (TextView) itemView.findViewById(R.id.tv_share_count);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mVIP = (TextView) itemView.findViewById(R.id.tv_vip);
        }
    }
}
