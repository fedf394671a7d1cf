/*
 * Shows team members or businesses as rows with a rounded avatar, a formatted phone number and the
 * month coin amount. The type string given at construction decides only which placeholder image
 * the avatar falls back to.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MyTeamDetailAdapter extends BaseQuickAdapter<CoinTributaryBean.CoinTributaryInfo,MyTeamDetailAdapter.MyViewHolder>{

    /**
     * Values for the type argument. Any value other than TYPE_MEMBER is handled the same way as a
     * business.
     */
    public static final String TYPE_MEMBER = "0";
    public static final String TYPE_BUSINESS = "1";
    private String type;

    /**
     * type must not be null, because convert calls equals on it.
     */
    public MyTeamDetailAdapter(List<CoinTributaryBean.CoinTributaryInfo> data,String type) {
        super(R.layout.mine_item_team_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(final MyViewHolder helper, final CoinTributaryBean.CoinTributaryInfo item) {
        // Member and member info are read without null checks, so each item must carry both.
        CoinTributaryBean.CoinTributaryInfo.MemberBean member = item.getMember();
        //商家信息
        CoinTributaryBean.CoinTributaryInfo.MemberInfoBean member_info = item.getMember_info();
        if (type.equals(TYPE_MEMBER)){
            // Both branches use corner radius 7, and only the fallback resource differs.
            NetImageUtils.loadRoundImage(helper.iv_user_icon, member_info.getHead_pic(),7,R.mipmap.common_user_default_icon);
        }else{
            NetImageUtils.loadRoundImage(helper.iv_user_icon, member_info.getHead_pic(),7,R.mipmap.offline_placeholder_store_1);
        }

        //手机号
        StringUtils.setNotNullText(helper.tv_phone, StringUtils.formatPhoneNumber(member.getUsername()));
        //团队消费金额
        StringUtils.setNotNullText(helper.tv_month_money, String.valueOf(item.getMonth_coin()));


    }


    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_user_icon;
        TextView tv_phone;
        TextView tv_month_money;

        public MyViewHolder(View view) {
            super(view);
            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_month_money = view.findViewById(R.id.tv_month_money);
        }
    }



}
