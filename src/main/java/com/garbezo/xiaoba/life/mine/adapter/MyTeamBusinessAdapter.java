/*
 * Lists team members with a circular avatar, the member's username, a fixed 会员 label and the
 * creation time, adding a top space above the first row only. Tapping a row serializes the whole
 * item to JSON and opens the member detail route with type 0. The custom holder looks up each view
 * once when it is created, so convert only assigns data.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MyTeamBusinessAdapter extends BaseQuickAdapter<CoinTributaryBean.CoinTributaryInfo, MyTeamBusinessAdapter.MyViewHolder> {
    private final int ID_NORMAL = 10;
    private final int ID_INTEGRAL_VIP = 25;
    private final int ID_TEM_VIP = 35;
    private final int ID_FOREVER_VIP = 40;
    private final int ID_INTEGRAL_CITY = 20;
    private final int ID_TEM_CITY = 30;
    private final int ID_FOREVER_CITY = 50;
    private List<CoinTributaryBean.CoinTributaryInfo> mData;
    private int memberLevel;

    public MyTeamBusinessAdapter(List<CoinTributaryBean.CoinTributaryInfo> data) {
        super(R.layout.mine_item_team_business, data);
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final CoinTributaryBean.CoinTributaryInfo item) {
        // Final so the click handler can use it, and it may be null, which the phone branch below
        // handles.
        final CoinTributaryBean.CoinTributaryInfo.MemberBean member = item.getMember();
        //商家信息
        CoinTributaryBean.CoinTributaryInfo.MemberInfoBean member_info = item.getMember_info();

        // Without member info the default user icon is loaded instead, so a recycled row does not
        // keep another member's avatar.
        if (member_info != null) {
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_user_icon,
                    member_info.getHead_pic(), R.mipmap.common_user_default_icon);

        } else {
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_user_icon, R.mipmap.common_user_default_icon);
        }

        // Layout position 0 is the first row. Every other row hides the space, so recycling does
        // not leave it visible.
        if (helper.getLayoutPosition() == 0) {
            helper.first_position_space.setVisibility(View.VISIBLE);
        } else {
            helper.first_position_space.setVisibility(View.GONE);
        }
        //手机号
        if (member != null) {
            // A null username is shown as empty text.
            StringUtils.setNotNullText(helper.tv_phone, member.getUsername());
            // The label is the same for every row that has a member, whatever its source type.
            helper.tv_month_money.setText("会员");

        } else {
            // Both texts are cleared when there is no member, because the view may be reused from
            // a row that had one.
            helper.tv_phone.setText("");
            helper.tv_month_money.setText("");
        }
        //时间
        helper.tv_time.setText(item.getCreated_at());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // Source type 1 is set on the bound item itself before it is serialized, so the
                // detail screen receives 1, and the list item keeps that value afterwards.
                item.setSource_type(1);
                bundle.putString("member_info", JsonUtils.toJson(item));
                bundle.putInt("type", 0);
                // The cast requires the adapter's context to be an Activity.
                UIRouterUtils.openRouterUri((Activity) mContext,"xblife://mine/member_detail",bundle);

            }
        });

    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_user_icon;
        TextView tv_phone;
        TextView tv_month_money;
        TextView tv_time;
        View item_layout;
        View first_position_space;
        ImageView iv_level;

        public MyViewHolder(View view) {
            super(view);

            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_month_money = view.findViewById(R.id.tv_month_money);
            tv_time = view.findViewById(R.id.tv_time);
            item_layout = view.findViewById(R.id.item_layout);
            first_position_space = view.findViewById(R.id.first_position_space);
            iv_level = view.findViewById(R.id.iv_level);
        }
    }
}
