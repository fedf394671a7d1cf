/*
 * Lists team members with a circular avatar, a username, a label chosen by source type, a time and
 * an activation marker. For an activated member, the time depends on the sort key set through
 * updateOrderType: activation time when the key equals "activation_at", creation time otherwise.
 * Tapping a row serializes the item to JSON and opens the member detail route with type 1 for
 * source type 4, and type 0 for any other value.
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

public class MyTeamMemberAdapter extends BaseQuickAdapter<CoinTributaryBean.CoinTributaryInfo, MyTeamMemberAdapter.MyViewHolder> {
    private final int ID_NORMAL = 10;
    private final int ID_INTEGRAL_VIP = 25;
    private final int ID_TEM_VIP = 35;
    private final int ID_FOREVER_VIP = 40;
    private final int ID_INTEGRAL_CITY = 20;
    private final int ID_TEM_CITY = 30;
    private final int ID_FOREVER_CITY = 50;
    private List<CoinTributaryBean.CoinTributaryInfo> mData;
    private int memberLevel;
    private int mType;
    /**
     * Null until updateOrderType is called, and while it is null activated rows show their
     * creation time.
     */
    private String orderType;

    public MyTeamMemberAdapter(List<CoinTributaryBean.CoinTributaryInfo> data, int type) {
        super(R.layout.mine_item_team_member, data);
        mData = data;
        mType = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final CoinTributaryBean.CoinTributaryInfo item) {
        final CoinTributaryBean.CoinTributaryInfo.MemberBean member = item.getMember();
        //商家信息
        CoinTributaryBean.CoinTributaryInfo.MemberInfoBean member_info = item.getMember_info();
        // Labels by source type: 1 会员, 2 支付宝, 3 微信, 4 商户. Any other value leaves phone and label
        // empty.
        int source_type = item.getSource_type();

        // Falls back to the default icon so a recycled row does not keep another member's avatar.
        if (member_info != null) {
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_user_icon,
                    member_info.getHead_pic(), R.mipmap.common_user_default_icon);

        } else {
            GlideImageUtils.getInstance().showCircleCropImage(mContext, helper.iv_user_icon, R.mipmap.common_user_default_icon);
        }

        //手机号
        helper.tv_phone.setText("");
        // Both texts are reset before the source-type checks, so a recycled row shows no old text
        // when no branch matches.
        helper.tv_month_money.setText("");
        // A null member leaves both texts empty whatever the source type is.
        if (member != null) {
            if (source_type == 1) {
                helper.tv_phone.setText(StringUtils.notNullStr(member.getUsername()));
                helper.tv_month_money.setText("会员");
            } else if (source_type == 2) {
                helper.tv_phone.setText(StringUtils.notNullStr(member.getUsername()));
                helper.tv_month_money.setText("支付宝");
            } else if (source_type == 3) {
                helper.tv_phone.setText(StringUtils.notNullStr(member.getUsername()));
                helper.tv_month_money.setText("微信");
            } else if (source_type == 4) {
                helper.tv_phone.setText(StringUtils.notNullStr(member.getUsername()));
                helper.tv_month_money.setText("商户");
            }
        }

        //时间
        if (item.getIs_activation() == 1){
            // Example: with orderType "activation_at" an activated row shows getActivation_at, but
            // with orderType null it shows getCreated_at, the same as a row that is not activated.
            if ("activation_at".equals(orderType)){
                helper.tv_time.setText(item.getActivation_at());
            }else{
                helper.tv_time.setText(item.getCreated_at());
            }

            // Only activated rows show the marker, and the else branch hides it again on recycled
            // cells.
            helper.tv_acitvation.setVisibility(View.VISIBLE);
        }else{
            helper.tv_time.setText(item.getCreated_at());
            helper.tv_acitvation.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("member_info", JsonUtils.toJson(item));
                // Source type is read when the row is clicked, from the same item object that was
                // bound.
                if (item.getSource_type() == 4 ){
                    bundle.putInt("type", 1);
                }else{
                    bundle.putInt("type", 0);
                }

                UIRouterUtils.openRouterUri((Activity) mContext,"xblife://mine/member_detail",bundle);

            }
        });


    }

    /**
     * Only the stored key changes. Rows that are already bound keep their old time until the
     * adapter binds them again.
     */
    public void updateOrderType(String orderType) {
        this.orderType = orderType;
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_user_icon;
        TextView tv_phone;
        TextView tv_time;
        TextView tv_month_money;
        View item_layout;
        ImageView iv_level;
        TextView tv_acitvation;

        public MyViewHolder(View view) {
            super(view);

            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_time = view.findViewById(R.id.tv_time);
            tv_month_money = view.findViewById(R.id.tv_month_money);
            item_layout = view.findViewById(R.id.item_layout);
            iv_level = view.findViewById(R.id.iv_level);
            tv_acitvation = view.findViewById(R.id.tv_acitvation);
        }
    }
}
