/*
 * Lists fans as rows showing avatar, account, level, shared-member count and join date. The
 * constructor's flag decides how the account is shown: the value "one" shows the username as it
 * is, and any other value passes it through StringUtils.formatPhoneNumber.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.FansInfoBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class FansInfoAdapter extends BaseQuickAdapter<FansInfoBean.DataBean.ListBean, BaseViewHolder> {

    private String level_flag_value;

    public FansInfoAdapter(List<FansInfoBean.DataBean.ListBean> mData, String level_flag_value) {
        super(R.layout.mine_item_fans_info, mData);
        this.level_flag_value = level_flag_value;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfoBean.DataBean.ListBean item) {

        FansInfoBean.DataBean.ListBean.Member member = item.getMember();

        ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
        TextView tvMemberAccount = helper.getView(R.id.tv_member_account);//用户名
        TextView tvMemberLevel = helper.getView(R.id.tv_member_level);
        TextView tvAlreadyShareNumber = helper.getView(R.id.tv_already_share_number);//已分享会员数量

        NetImageUtils.loadRoundImage(ivUserIcon, item.getHead_pic(), 8, R.mipmap.common_user_default_icon);

        // All three texts are cleared first so a recycled row does not keep another fan's values
        // when a field is missing.
        tvMemberAccount.setText("");
        tvMemberLevel.setText("");
        tvAlreadyShareNumber.setText("");

        // A missing member, empty username or null level leaves those views blank here.
        if (member != null) {
            if (!TextUtils.isEmpty(member.getUsername())) {
                if (level_flag_value.equals("one")) {
                    tvMemberAccount.setText(member.getUsername());
                } else {
                    tvMemberAccount.setText(StringUtils.formatPhoneNumber(member.getUsername()));
                }
            }
            // The level name goes through setNotNullText; when the levels object is null, the
            // level text stays cleared.
            FansInfoBean.DataBean.ListBean.MemberLevelsBean member_levels = member.getMember_levels();
            if (member_levels != null) {
                StringUtils.setNotNullText(tvMemberLevel, member_levels.getName());
            }
        }

        FansInfoBean.DataBean.ListBean.MemberTeamBean member_team = item.getMember_team();

        if (member_team != null) {
            // The team's one-count fills the %s; for example, a count of 3 reads 已分享一类会员3个.
            StringUtils.setNotNullText(tvAlreadyShareNumber, String.format("已分享一类会员%s个", member_team.getOne()));
        }

        // created_at is converted to epoch milliseconds by MyDateUtils.getTimeMills and then
        // formatted with the pattern yyyy.MM.dd.
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_time), MyDateUtils.stampToDate(MyDateUtils.getTimeMills(item.getCreated_at()), "yyyy.MM.dd"));
    }
}
