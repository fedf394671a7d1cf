/*
 * Fills each beta-test lab card from a LaboratoryListBean: a rounded Fresco image, a title and
 * remark with fallback text, the participant count as "joined/capacity" and the end time. The key
 * split is has_online_android. When it is set, the feature is live, so the join button is hidden
 * and a tips row shows the live version, with an upgrade hint when that version is newer than the
 * installed app. Otherwise the join button's text, colours and background show joined, full or
 * open. Taps on the join button reach the caller through BaseQuickAdapter's child click listener.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.LaboratoryListBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class LaboratoryAdapter extends BaseQuickAdapter<LaboratoryListBean, BaseViewHolder> {

    public LaboratoryAdapter() {
        super(R.layout.mine_item_laboratory);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaboratoryListBean item) {
        SimpleDraweeView ivJoinImg = helper.getView(R.id.iv_join_img);
        ImageView ivLabOnLine = helper.getView(R.id.iv_lab_online);
        TextView tvJoinHint = helper.getView(R.id.tv_join_hint);
        TextView tvJoinNumber = helper.getView(R.id.tv_join_number);
        LinearLayout llJoinTest = helper.getView(R.id.ll_join_test);
        LinearLayout llJoinTips =  helper.getView(R.id.ll_join_tips);
        TextView tvJoinTips = helper.getView(R.id.tv_join_tips);
        // Hidden at the start of every bind so a recycled card drops an earlier card's tips; the
        // branches below turn it back on where needed.
        llJoinTips.setVisibility(View.GONE);

        FrescoUtils.showRadiusPic(item.getImg(), ivJoinImg, 8.0F);

        String has_online_android = item.getHas_online_android();

        // isEmptyStr puts the fallback text in place of an empty title or remark. The count reads,
        // for example, "12/50" for 12 joined of 50 places.
        helper.setText(R.id.tv_lab_title, StringUtils.isEmptyStr(item.getTitle(), "标题未知"))
                .setText(R.id.tv_join_content, StringUtils.isEmptyStr(item.getRemark(), "暂无内容"))
                .setText(R.id.tv_join_number, String.format("%s/%s", item.getPart_in_count(), item.getPeople_num()))
                .setText(R.id.tv_end_time, String.format("内测结束时间：%s", item.getEnd_time()));

        // Registered before the branch, so the id is listed even when the button ends up GONE.
        helper.addOnClickListener(R.id.ll_join_test);
        if (!TextUtils.isEmpty(has_online_android)) {
            ivLabOnLine.setVisibility(View.VISIBLE);
            llJoinTest.setVisibility(View.GONE);

            // 上线版本高于当前应用版本时提示升级
            if(UserCallCenterUtil.compareVersion(has_online_android, AppUtils.getAppVersionName()) > 0){
                llJoinTips.setVisibility(View.VISIBLE);
                tvJoinTips.setText(String.format("上线版本：%s  请升级到最新版本体验",has_online_android));
            } else {
                llJoinTips.setVisibility(View.VISIBLE);
                tvJoinTips.setText(String.format("上线版本：%s", has_online_android));
            }

        } else {
            ivLabOnLine.setVisibility(View.GONE);
            llJoinTest.setVisibility(View.VISIBLE);
            // The card counts as full when people_num equals part_in_count. A user who already
            // joined still sees the joined state rather than the full state.
            if (item.getPeople_num().equals(item.getPart_in_count())) {
                if (item.getIs_part_in().equals("1")) {
                    // For joined users the tips row appears unless jump_type is 1; its text is not
                    // set in this branch.
                    if(item.getJump_type() != 1){
                        llJoinTips.setVisibility(View.VISIBLE);
                    }
                    tvJoinHint.setText("已参与");
                    tvJoinHint.setTextColor(Color.WHITE);
                    tvJoinNumber.setTextColor(Color.WHITE);
                    llJoinTest.setBackgroundResource(R.drawable.gradual_mine_laboratory_has_sel_bg);
                } else {
                    tvJoinHint.setText("已达上限");
                    tvJoinHint.setTextColor(0xFF999999);
                    tvJoinNumber.setTextColor(0xFF999999);
                    llJoinTest.setBackgroundResource(R.drawable.mine_bg_laboratory_disable);
                }
            } else {
                // With places left, joined users get the same joined look as above. Everyone else
                // sees the open "参与内测" (join the test) button on the selectable background.
                if (item.getIs_part_in().equals("1")) {
                    if(item.getJump_type() != 1){
                        llJoinTips.setVisibility(View.VISIBLE);
                    }
                    tvJoinHint.setText("已参与");
                    tvJoinHint.setTextColor(Color.WHITE);
                    tvJoinNumber.setTextColor(Color.WHITE);
                    llJoinTest.setBackgroundResource(R.drawable.gradual_mine_laboratory_has_sel_bg);
                } else {
                    tvJoinHint.setText("参与内测");
                    tvJoinHint.setTextColor(Color.WHITE);
                    tvJoinNumber.setTextColor(Color.WHITE);
                    llJoinTest.setBackgroundResource(R.drawable.gradual_mine_laboratory_sel_bg);
                }
            }
        }

    }

}
