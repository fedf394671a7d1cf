/*
 * Binds one fuel-card row per CardItemBean.ListBean. The type picks the logo and label, and the
 * status together with the type picks the background. The card number is formatted through
 * StringUtils.divideBy4Space. Taps on the default toggle and the delete label are registered as
 * child clicks for whoever listens to this adapter. changeDefault keeps exactly one item flagged
 * as default in mData.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.CardItemBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

/**
 * Description:中石化和中石油油卡；
 */
public class CardAdapter extends BaseQuickAdapter<CardItemBean.ListBean, BaseViewHolder> {

    /**
     * Starts with an empty list, so rows only appear once data is supplied through the base
     * adapter.
     */
    public CardAdapter() {
        super(R.layout.rechargecenter_adapter_oil_card, new ArrayList<CardItemBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CardItemBean.ListBean item) {

        TextView tvHint = helper.getView(R.id.tv_hint);
        ImageView ivLogo = helper.getView(R.id.iv_card_logo);
        // Any type other than CardType.PETROLEUM, including unexpected values, gets the Sinopec
        // logo and label.
        if (item.getType() == CardType.PETROLEUM) { //中石油
            ivLogo.setImageResource(R.mipmap.rechargecenter_petroleum_logo_card);
            tvHint.setText("中国石油");
        } else {
            ivLogo.setImageResource(R.mipmap.rechargecenter_sinopec_logo_card);
            tvHint.setText("中国石化");
        }

        //status 为1 正常：中石油背景为blue，中石化为green
        //status 为-1 挂失：背景为缺角图片
        if (item.getStatus() == 1) { //正常状态
            if (item.getType() == CardType.PETROLEUM) { //中石油
                helper.setBackgroundRes(R.id.ll_container, R.drawable.rechargecenter_bg_round_blue);
            } else {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.rechargecenter_bg_round_green);
            }
        } else {//挂失及其他非正常状态
            // Any status other than 1 (-1 or anything else) gets the same half-card background,
            // whatever the card type.
            helper.setBackgroundRes(R.id.ll_container, R.mipmap.rechargecenter_stop_card_half_bg);
        }

        helper.setText(R.id.tv_number, StringUtils.divideBy4Space(item.getCard_number())); //卡号
        //卡状态 checkbox 正常的时候展示
        helper.setVisible(R.id.rb_checked, item.getStatus() == 1);
        //非正常状态展示停用标识
        helper.setGone(R.id.tv_stop_card, item.getStatus() != 1);
        // The checked state and the label both come from isDefault, so they always agree. For
        // example, true shows "默认油卡" and false shows "设为默认".
        helper.setChecked(R.id.rb_checked, item.isDefault());
        helper.setText(R.id.rb_checked, item.isDefault() ? "默认油卡" : "设为默认");

        // The text is set for every status. -1 reads "已禁用" and any other value reads "无效",
        // including 1, where the flag view is driven by the setGone call above.
        helper.setText(R.id.tv_stop_card, item.getStatus() == -1 ? "已禁用" : "无效");
        //监听默认油卡变化
        helper.addOnClickListener(R.id.rb_checked);

        //删除卡
        helper.addOnClickListener(R.id.tv_delete);
    }


    /**
     * 将指定位置设为默认油卡
     */
    public void changeDefault(int trulyPos) {
        // The index goes straight into mData, so callers must pass a data position, and an
        // out-of-range value throws. Choosing the row that is already default returns without a
        // refresh.
        if (mData.get(trulyPos).isDefault()) {
            return;
        }
        // Clearing every flag first keeps the invariant of a single default. For example, with
        // item 0 as default, changeDefault(2) leaves only item 2 true.
        for (CardItemBean.ListBean item : mData) {
            item.setDefault(false);
        }
        mData.get(trulyPos).setDefault(true);
        // A full refresh is used because the row that lost the default flag is not tracked.
        notifyDataSetChanged();
    }

}
