/*
 * Shows a member's details from JSON passed in the launching Intent. onCreateViewBefore fills
 * mMemberInfoJson and mType through the router. onCreate then binds the views, registers the back
 * button and runs initData, which closes the page when the JSON is empty. Otherwise initData
 * parses the JSON and fills the share count, the monthly coin amount (split at the decimal point),
 * the rank, the name label, the avatar and the join date.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.CoinTributaryBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.math.BigDecimal;

/**
 * 功能：会员详情
 */
public class MemberDetailActivity extends BaseActivity {

    /**
     * Raw JSON from the "member_info" extra; a null or empty value makes initData finish the
     * activity.
     */
    String mMemberInfoJson;
    /**
     * A value of 0 shows the member layout with a name label chosen by source; any other value
     * labels the name as 商家. It is 0 when the "type" extra is absent.
     */
    int mType;

    private CoinTributaryBean.CoinTributaryInfo mCoinTributaryInfo;

    private TextView tv_user_name;
    private TextView tv_create_time;
    private TextView tv_share_member_number;
    private TextView tv_total_award;
    private TextView tv_total_award1;
    private TextView tv_ranking;
    private CircleImageView iv_avatar;
    private TextView tv_share_member_tip;


    @Override
    protected int getLayoutRes() {
        return R.layout.mine_member_detail_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }


    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Lets the content draw behind a transparent status bar and switches the status bar to
        // light mode.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound first because initData writes into them.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tv_user_name=findViewById(R.id.tv_user_name);
        tv_create_time=findViewById(R.id.tv_create_time);
        tv_total_award=findViewById(R.id.tv_total_award);
        tv_total_award1=findViewById(R.id.tv_total_award1);
        iv_avatar=findViewById(R.id.iv_avatar);
        tv_share_member_number=findViewById(R.id.tv_share_member_number);
        tv_ranking=findViewById(R.id.tv_ranking);
        tv_share_member_tip=findViewById(R.id.tv_share_member_tip);
    }

    private void initListener() {
        addClickListener(R.id.iv_back);
    }

    private void initData() {
        if (TextUtils.isEmpty(mMemberInfoJson)) {
            finish();
            return;
        }
        // The parse result is used directly; the member and member_info parts are each checked for
        // null below.
        mCoinTributaryInfo = JsonUtils.fromJson(mMemberInfoJson, CoinTributaryBean.CoinTributaryInfo.class);
        CoinTributaryBean.CoinTributaryInfo.MemberBean member = mCoinTributaryInfo.getMember();

        int source_type = mCoinTributaryInfo.getSource_type();

        if (member != null) {
            tv_share_member_number.setText(String.valueOf(member.getShare_count()));
            // Formats month_coin with formatBalance4 and normalises it through BigDecimal, whose
            // constructor throws NumberFormatException on non-numeric text. The integer part and
            // the fractional part then go to two separate text views.
            tv_total_award.setText(StringUtils.getPriceBeforeDot(new BigDecimal(StringUtils.formatBalance4(mCoinTributaryInfo.getMonth_coin())).toString()));
            tv_total_award1.setText(StringUtils.getPriceAfterDot(new BigDecimal(StringUtils.formatBalance4(mCoinTributaryInfo.getMonth_coin())).toString()));
            tv_ranking.setText(member.getRank());
            //会员
            if (mType == 0) {
                tv_share_member_tip.setText("专属粉丝数量");
                // Source types 1 to 4 choose the prefix 会员, 支付宝, 微信 or 商家; any other value leaves
                // tv_user_name unchanged.
                if (source_type == 1) {
                    tv_user_name.setText(String.format("会员 | %s", member.getUsername()));
                }else if (source_type == 2) {
                    tv_user_name.setText(String.format("支付宝 | %s", member.getUsername()));
                }else if (source_type == 3) {
                    tv_user_name.setText(String.format("微信 | %s", member.getUsername()));
                }else if (source_type == 4) {
                    tv_user_name.setText(String.format("商家 | %s", member.getUsername()));
                }
            } else {
                tv_share_member_tip.setText("已分享会员");
                tv_user_name.setText(String.format("商家 | %s", member.getUsername()));
            }
        }

        CoinTributaryBean.CoinTributaryInfo.MemberInfoBean member_info = mCoinTributaryInfo.getMember_info();
        if (member_info != null) {
            // Loads the avatar only when member_info exists, with the avatar placeholder resource
            // while it loads.
            NetImageUtils.display(iv_avatar, member_info.getHead_pic(), R.mipmap.common_placeholder_avatar);
        }
        String created_at = mCoinTributaryInfo.getCreated_at();
        // Leaves the join-date view as it is when created_at is null or empty; otherwise, for
        // example, "2020-01-01" is shown as "2020-01-01加入".
        if(!TextUtils.isEmpty(created_at)){
            tv_create_time.setText(String.format("%s加入",created_at));
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        { int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            }
        }
    }
}
